/*
 * Looks up the fragment's views by id, stores them in its fields, and sends taps on tv_see_history
 * to onViewClicked through a debouncing listener. unbind nulls every field and removes that
 * listener. It works once: a second call finds target null and throws IllegalStateException.
 */
package com.lanravik.oa.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanravik.oa.R;
import com.lanravik.oa.widget.stateLayout.StateLayout;

public class NewAchievementsFragment_ViewBinding implements Unbinder {
  private NewAchievementsFragment target;

  /**
   * Kept so unbind can remove the listener from the same view it was set on.
   */
  private View seeHistoryView;

  @UiThread
  public NewAchievementsFragment_ViewBinding(final NewAchievementsFragment target, View source) {
    this.target = target;

    View view;
    target.mRvIntegral = Utils.findRequiredViewAsType(source, R.id.rv_integral, "field 'mRvIntegral'", RecyclerView.class);
    target.mRvShare = Utils.findRequiredViewAsType(source, R.id.rv_share, "field 'mRvShare'", RecyclerView.class);
    target.mVTitleBar = Utils.findRequiredView(source, R.id.v_title_bar, "field 'mVTitleBar'");
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    target.mTvMyTitleName = Utils.findRequiredViewAsType(source, R.id.tv_my_title_name, "field 'mTvMyTitleName'", TextView.class);
    // One lookup serves both the field and the click method, and the message names both, so a
    // missing view reports which binding needed it.
    view = Utils.findRequiredView(source, R.id.tv_see_history, "field 'mTvSeeHistory' and method 'onViewClicked'");
    target.mTvSeeHistory = Utils.castView(view, R.id.tv_see_history, "field 'mTvSeeHistory'", TextView.class);
    seeHistoryView = view;
    // The debouncing listener drops rapid repeat taps, so a quick double tap opens the history
    // screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mLlMyTitleLayout = Utils.findRequiredViewAsType(source, R.id.ll_my_title_layout, "field 'mLlMyTitleLayout'", LinearLayout.class);
    target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'mStateLayout'", StateLayout.class);
    target.mLlShare = Utils.findRequiredViewAsType(source, R.id.ll_share, "field 'mLlShare'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewAchievementsFragment target = this.target;
    // Clearing target first makes a second unbind fail fast instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvIntegral = null;
    target.mRvShare = null;
    target.mVTitleBar = null;
    target.mIvBack = null;
    target.mTvMyTitleName = null;
    target.mTvSeeHistory = null;
    target.mLlMyTitleLayout = null;
    target.mStateLayout = null;
    target.mLlShare = null;

    // Removing the listener stops the view's listener from keeping a reference to the fragment
    // after unbind.
    seeHistoryView.setOnClickListener(null);
    seeHistoryView = null;
  }
}
