/*
 * Connects BaseLifeHospFragment's annotated fields to views under the given root and sends clicks
 * on the three filter tabs and the panel backdrop to its onViewClicked. The constructor looks up
 * each view by id and stores it on the fragment. It keeps the four clickable views in its own
 * fields so unbind can detach their listeners. unbind clears the fragment's view fields and those
 * listeners, and a second call throws.
 */
package com.lanravik.oa.view.fragment.word.newword.life.hospital;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanravik.oa.R;
import com.lanravik.oa.widget.stateLayout.StateLayout;

public class BaseLifeHospFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings are already cleared.
   */
  private BaseLifeHospFragment target;

  /**
   * This field and the next three keep the clickable views (product tab, brand tab, series tab,
   * backdrop) so unbind can remove their listeners.
   */
  private View view2131296790;

  private View view2131296725;

  private View view2131296808;

  private View view2131298033;

  @UiThread
  public BaseLifeHospFragment_ViewBinding(final BaseLifeHospFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException if the id is missing or the view has
    // another type; the quoted text names the field in that message.
    target.mIvProductP = Utils.findRequiredViewAsType(source, R.id.iv_product_p, "field 'mIvProductP'", ImageView.class);
    target.mVProductStateP = Utils.findRequiredView(source, R.id.v_product_state_p, "field 'mVProductStateP'");
    target.mRvProduct = Utils.findRequiredViewAsType(source, R.id.rv_product, "field 'mRvProduct'", RecyclerView.class);
    // Looked up as a plain View first, so the same instance can both fill the field and receive
    // the click listener.
    view = Utils.findRequiredView(source, R.id.ll_product_p, "field 'mLlProductP' and method 'onViewClicked'");
    target.mLlProductP = Utils.castView(view, R.id.ll_product_p, "field 'mLlProductP'", LinearLayout.class);
    view2131296790 = view;
    // DebouncingOnClickListener ignores clicks until it re-enables itself on the main thread, so a
    // fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvBrandB = Utils.findRequiredViewAsType(source, R.id.tv_brand_b, "field 'mTvBrandB'", TextView.class);
    target.mIvBrandB = Utils.findRequiredViewAsType(source, R.id.iv_brand_b, "field 'mIvBrandB'", ImageView.class);
    target.mVBrandB = Utils.findRequiredView(source, R.id.v_brand_b, "field 'mVBrandB'");
    view = Utils.findRequiredView(source, R.id.ll_brand_b, "field 'mLlBrandB' and method 'onViewClicked'");
    target.mLlBrandB = Utils.castView(view, R.id.ll_brand_b, "field 'mLlBrandB'", LinearLayout.class);
    view2131296725 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvSeriesS = Utils.findRequiredViewAsType(source, R.id.tv_series_s, "field 'mTvSeriesS'", TextView.class);
    target.mIvSeriesS = Utils.findRequiredViewAsType(source, R.id.iv_series_s, "field 'mIvSeriesS'", ImageView.class);
    target.mVSeriesS = Utils.findRequiredView(source, R.id.v_series_s, "field 'mVSeriesS'");
    view = Utils.findRequiredView(source, R.id.ll_series_s, "field 'mLlSeriesS' and method 'onViewClicked'");
    target.mLlSeriesS = Utils.castView(view, R.id.ll_series_s, "field 'mLlSeriesS'", LinearLayout.class);
    view2131296808 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRvState = Utils.findRequiredViewAsType(source, R.id.rv_state, "field 'mRvState'", RecyclerView.class);
    // The backdrop is also clickable, which is how a tap outside the option list reaches
    // onViewClicked and closes the panel.
    view = Utils.findRequiredView(source, R.id.v_state, "field 'mVState' and method 'onViewClicked'");
    target.mVState = Utils.castView(view, R.id.v_state, "field 'mVState'", FrameLayout.class);
    view2131298033 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvProductTypeP = Utils.findRequiredViewAsType(source, R.id.tv_product_type_p, "field 'mTvProductTypeP'", TextView.class);
    target.mLlType = Utils.findRequiredViewAsType(source, R.id.ll_type, "field 'mLlType'", LinearLayout.class);
    target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'mStateLayout'", StateLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseLifeHospFragment target = this.target;
    // Guards against a second unbind; the target reference is dropped before the fields are
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields releases the view tree while the fragment object itself
    // lives on.
    target.mIvProductP = null;
    target.mVProductStateP = null;
    target.mRvProduct = null;
    target.mLlProductP = null;
    target.mTvBrandB = null;
    target.mIvBrandB = null;
    target.mVBrandB = null;
    target.mLlBrandB = null;
    target.mTvSeriesS = null;
    target.mIvSeriesS = null;
    target.mVSeriesS = null;
    target.mLlSeriesS = null;
    target.mRvState = null;
    target.mVState = null;
    target.mTvProductTypeP = null;
    target.mLlType = null;
    target.mStateLayout = null;

    // Listeners are removed because each one holds the fragment through target.
    view2131296790.setOnClickListener(null);
    view2131296790 = null;
    view2131296725.setOnClickListener(null);
    view2131296725 = null;
    view2131296808.setOnClickListener(null);
    view2131296808 = null;
    view2131298033.setOnClickListener(null);
    view2131298033 = null;
  }
}
