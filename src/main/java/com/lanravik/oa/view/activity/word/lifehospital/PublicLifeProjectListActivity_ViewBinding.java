/*
 * Finds the activity's views by id, stores them in its fields, and sends clicks on six of those
 * views to onViewClicked through debounced listeners. unbind reverses this by clearing the fields
 * and removing the listeners.
 */
package com.lanravik.oa.view.activity.word.lifehospital;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanravik.oa.R;
import com.lanravik.oa.widget.MyViewPager;

public class PublicLifeProjectListActivity_ViewBinding implements Unbinder {
  /**
   * Cleared on unbind; a null here marks bindings as already cleared.
   */
  private PublicLifeProjectListActivity target;

  /**
   * Each click-bound view is kept so unbind can remove its listener after the activity fields are
   * nulled.
   */
  private View ivBackView;

  private View ivSearchView;

  private View tvProductView;

  private View tvSingleTimeProjectView;

  private View tvSetCardView;

  private View ivAddShopCartView;

  @UiThread
  public PublicLifeProjectListActivity_ViewBinding(PublicLifeProjectListActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublicLifeProjectListActivity_ViewBinding(final PublicLifeProjectListActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is missing from source; the string names the field
    // or method for that error message.
    target.mVTitleBar = Utils.findRequiredView(source, R.id.v_title_bar, "field 'mVTitleBar'");
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    // castView checks the found view against the field's type before assigning it.
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    ivBackView = view;
    // Butterknife's DebouncingOnClickListener drops a click that arrives right after another
    // debounced click, so fast repeated taps trigger onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'mTvTitleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_search1, "field 'mIvSearch' and method 'onViewClicked'");
    target.mIvSearch = Utils.castView(view, R.id.iv_search1, "field 'mIvSearch'", ImageView.class);
    ivSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mMyViewpager = Utils.findRequiredViewAsType(source, R.id.my_viewpager, "field 'mMyViewpager'", MyViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_product, "field 'mTvProduct' and method 'onViewClicked'");
    target.mTvProduct = Utils.castView(view, R.id.tv_product, "field 'mTvProduct'", TextView.class);
    tvProductView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_single_time_project, "field 'mTvSingleTimeProject' and method 'onViewClicked'");
    target.mTvSingleTimeProject = Utils.castView(view, R.id.tv_single_time_project, "field 'mTvSingleTimeProject'", TextView.class);
    tvSingleTimeProjectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This label is bound to its field but gets no click listener.
    target.mTvCourseTreatment = Utils.findRequiredViewAsType(source, R.id.tv_course_treatment, "field 'mTvCourseTreatment'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_set_card, "field 'mTvSetCard' and method 'onViewClicked'");
    target.mTvSetCard = Utils.castView(view, R.id.tv_set_card, "field 'mTvSetCard'", TextView.class);
    tvSetCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_shop_cart, "field 'mIvAddShopCart' and method 'onViewClicked'");
    target.mIvAddShopCart = Utils.castView(view, R.id.iv_add_shop_cart, "field 'mIvAddShopCart'", ImageView.class);
    ivAddShopCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvShopCartNumber = Utils.findRequiredViewAsType(source, R.id.tv_shop_cart_number, "field 'mTvShopCartNumber'", TextView.class);
    target.mLlSetCard = Utils.findRequiredViewAsType(source, R.id.ll_set_card, "field 'mLlSetCard'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublicLifeProjectListActivity target = this.target;
    // Calling unbind a second time throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVTitleBar = null;
    target.mIvBack = null;
    target.mTvTitleName = null;
    target.mIvSearch = null;
    target.mMyViewpager = null;
    target.mTvProduct = null;
    target.mTvSingleTimeProject = null;
    target.mTvCourseTreatment = null;
    target.mTvSetCard = null;
    target.mIvAddShopCart = null;
    target.mTvShopCartNumber = null;
    target.mLlSetCard = null;

    // Clearing the listeners stops these views from calling into the activity after unbind.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
    tvProductView.setOnClickListener(null);
    tvProductView = null;
    tvSingleTimeProjectView.setOnClickListener(null);
    tvSingleTimeProjectView = null;
    tvSetCardView.setOnClickListener(null);
    tvSetCardView = null;
    ivAddShopCartView.setOnClickListener(null);
    ivAddShopCartView = null;
  }
}
