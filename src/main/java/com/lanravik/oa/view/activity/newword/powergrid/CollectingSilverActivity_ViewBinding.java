/*
 * Wires a CollectingSilverActivity to its layout. The constructor looks up each view by id, checks
 * its type and stores it in the matching activity field. It also attaches debounced click
 * listeners on the back, search and scan views, and all three call the activity's single
 * onViewClicked handler. Those three views are kept here as well, so unbind can detach their
 * listeners after it has nulled the activity's fields. Binding needs the content view to be set
 * already, and unbind may run only once.
 */
package com.lanravik.oa.view.activity.newword.powergrid;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanravik.oa.R;
import com.lanravik.oa.widget.NoScrollViewPager;

public class CollectingSilverActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null afterwards marks the binding as cleared, which makes a second
   * unbind throw.
   */
  private CollectingSilverActivity target;

  /**
   * Kept apart from the activity's field because unbind nulls that field first and still needs the
   * view to remove its listener.
   */
  private View viewIvBack;

  private View viewTvSearch;

  private View viewIvRightScan;

  @UiThread
  public CollectingSilverActivity_ViewBinding(CollectingSilverActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // inflated or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CollectingSilverActivity_ViewBinding(final CollectingSilverActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the quoted field if the id is
    // absent, so a layout change shows up at bind time rather than as a later null.
    target.mVTitleBar = Utils.findRequiredView(source, R.id.v_title_bar, "field 'mVTitleBar'");
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    viewIvBack = view;
    // The debouncing listener drops clicks that arrive while a previous click is still being
    // handled, so a quick double tap fires onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'mTvSearch' and method 'onViewClicked'");
    target.mTvSearch = Utils.castView(view, R.id.tv_search, "field 'mTvSearch'", TextView.class);
    viewTvSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right_scan, "field 'mIvRightScan' and method 'onViewClicked'");
    target.mIvRightScan = Utils.castView(view, R.id.iv_right_scan, "field 'mIvRightScan'", ImageView.class);
    viewIvRightScan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mIvRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'mIvRight'", ImageView.class);
    target.mRlLayoutTitle = Utils.findRequiredViewAsType(source, R.id.rl_layout_title, "field 'mRlLayoutTitle'", LinearLayout.class);
    target.mRbStayCharge = Utils.findRequiredViewAsType(source, R.id.rb_stay_charge, "field 'mRbStayCharge'", RadioButton.class);
    target.mRbCollectArrears = Utils.findRequiredViewAsType(source, R.id.rb_collect_arrears, "field 'mRbCollectArrears'", RadioButton.class);
    target.mRgCollectMoney = Utils.findRequiredViewAsType(source, R.id.rg_collect_money, "field 'mRgCollectMoney'", RadioGroup.class);
    // Bound as the project's NoScrollViewPager, so the layout must use that class at this id or
    // the type check throws.
    target.mVpViewpager = Utils.findRequiredViewAsType(source, R.id.vp_viewpager, "field 'mVpViewpager'", NoScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectingSilverActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first is what makes a repeated call hit the check above.
    this.target = null;

    target.mVTitleBar = null;
    target.mIvBack = null;
    target.mTvSearch = null;
    target.mIvRightScan = null;
    target.mIvRight = null;
    target.mRlLayoutTitle = null;
    target.mRbStayCharge = null;
    target.mRbCollectArrears = null;
    target.mRgCollectMoney = null;
    target.mVpViewpager = null;

    // Listeners are removed so the views no longer hold the activity through the anonymous
    // listeners.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvSearch.setOnClickListener(null);
    viewTvSearch = null;
    viewIvRightScan.setOnClickListener(null);
    viewIvRightScan = null;
  }
}
