/*
 * Connects TalentPoolActivity's annotated fields and click handler to the views in its layout, and
 * undoes that on unbind. The constructor looks up each id in the given root view and assigns it to
 * the matching field. For the six clickable ids it also installs a DebouncingOnClickListener that
 * forwards to onViewClicked. The clickable views are kept in this object's own fields so unbind
 * can remove their listeners after nulling the activity's fields. target is cleared first, so a
 * second unbind call throws.
 */
package com.lanravik.oa.view.activity.word.talent;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanravik.oa.R;
import com.lanravik.oa.widget.stateLayout.StateLayout;

public class TalentPoolActivity_ViewBinding implements Unbinder {
  private TalentPoolActivity target;

  /**
   * These references are kept only so unbind can remove the click listeners; dateView has no
   * activity field of its own.
   */
  private View backView;

  private View nextView;

  private View stateFirstFilterView;

  private View stateSecondFilterView;

  private View stateListView;

  private View dateView;

  @UiThread
  public TalentPoolActivity_ViewBinding(TalentPoolActivity target) {
    // Uses the window's decor view as the root, so each id is searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TalentPoolActivity_ViewBinding(final TalentPoolActivity target, View source) {
    this.target = target;

    // findRequiredView fails when the id is missing, naming the field from the quoted description
    // in its message.
    target.vTitleBar = Utils.findRequiredView(source, R.id.v_title_bar, "field 'vTitleBar'");
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    backView = view;
    // The debouncing listener drops repeated taps that come too quickly, then calls the activity's
    // shared onViewClicked switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'mTvNext' and method 'onViewClicked'");
    target.mTvNext = Utils.castView(view, R.id.tv_next, "field 'mTvNext'", TextView.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_filter_state_f, "field 'mLlFilterStateF' and method 'onViewClicked'");
    target.mLlFilterStateF = view;
    stateFirstFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_filter_state_s, "field 'mLlFilterStateS' and method 'onViewClicked'");
    target.mLlFilterStateS = view;
    stateSecondFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIvStateF = Utils.findRequiredViewAsType(source, R.id.iv_state_f, "field 'mIvStateF'", ImageView.class);
    target.mIvStateS = Utils.findRequiredViewAsType(source, R.id.iv_state_s, "field 'mIvStateS'", ImageView.class);
    target.mTvStateF = Utils.findRequiredViewAsType(source, R.id.tv_state_f, "field 'mTvStateF'", TextView.class);
    target.mTvStateS = Utils.findRequiredViewAsType(source, R.id.tv_state_s, "field 'mTvStateS'", TextView.class);
    target.mVFilterStateF = Utils.findRequiredView(source, R.id.v_filter_state_f, "field 'mVFilterStateF'");
    target.mVFilterStateS = Utils.findRequiredView(source, R.id.v_filter_state_s, "field 'mVFilterStateS'");
    view = Utils.findRequiredView(source, R.id.v_state, "field 'mVState' and method 'onViewClicked'");
    target.mVState = view;
    stateListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv_items, "field 'mRv'", RecyclerView.class);
    target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'mStateLayout'", StateLayout.class);
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
    target.mVPatch = Utils.findRequiredView(source, R.id.iv_patch, "field 'mVPatch'");
    target.mRvState = Utils.findRequiredViewAsType(source, R.id.rv_state, "field 'mRvState'", RecyclerView.class);
    // ll_choose_date only gets a listener; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.ll_choose_date, "method 'onViewClicked'");
    dateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TalentPoolActivity target = this.target;
    // A null target means the bindings were already cleared, so a second call throws instead of
    // touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views.
    target.vTitleBar = null;
    target.ivBack = null;
    target.tvTitleName = null;
    target.mTvNext = null;
    target.mLlFilterStateF = null;
    target.mLlFilterStateS = null;
    target.mIvStateF = null;
    target.mIvStateS = null;
    target.mTvStateF = null;
    target.mTvStateS = null;
    target.mVFilterStateF = null;
    target.mVFilterStateS = null;
    target.mVState = null;
    target.mRv = null;
    target.mStateLayout = null;
    target.mTvDate = null;
    target.mVPatch = null;
    target.mRvState = null;

    // Listeners are removed so the views no longer hold the listeners, which capture the activity.
    backView.setOnClickListener(null);
    backView = null;
    nextView.setOnClickListener(null);
    nextView = null;
    stateFirstFilterView.setOnClickListener(null);
    stateFirstFilterView = null;
    stateSecondFilterView.setOnClickListener(null);
    stateSecondFilterView = null;
    stateListView.setOnClickListener(null);
    stateListView = null;
    dateView.setOnClickListener(null);
    dateView = null;
  }
}
