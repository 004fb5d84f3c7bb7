/*
 * Binds WorkPlanActivity's title bar, tab strip and pager fields from the layout, and routes
 * clicks on back and new-plan to onViewClicked. Lookups throw at bind time if an id is missing or
 * has the wrong view type. unbind nulls those fields and clears both click listeners; a second
 * call throws.
 */
package com.lanravik.oa.view.activity.word.qualityWork;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.astuetz.PagerSlidingTabStrip;
import com.lanravik.oa.R;

public class WorkPlanActivity_ViewBinding implements Unbinder {
  private WorkPlanActivity target;

  /**
   * Kept so unbind can clear the click listeners on these two views.
   */
  private View ivBackView;
  private View tvNextView;

  @UiThread
  public WorkPlanActivity_ViewBinding(WorkPlanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkPlanActivity_ViewBinding(final WorkPlanActivity target, View source) {
    this.target = target;

    View view;
    target.vTitleBar = Utils.findRequiredView(source, R.id.v_title_bar, "field 'vTitleBar'");
    // The back view is fetched untyped so the same reference can be stored, cast with a type check
    // and given a listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener drops extra clicks until the current one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextView = view;
    // New-plan clicks also go to onViewClicked, which tells the two apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Typed lookups: a missing id or a view that is not a PagerSlidingTabStrip or ViewPager throws
    // here.
    target.mTabs = Utils.findRequiredViewAsType(source, R.id.tabs_work_plan, "field 'mTabs'", PagerSlidingTabStrip.class);
    target.mVp = Utils.findRequiredViewAsType(source, R.id.vp_work_plan, "field 'mVp'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkPlanActivity target = this.target;
    // Rejects a second unbind, since target is already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vTitleBar = null;
    target.ivBack = null;
    target.tvTitleName = null;
    target.tvNext = null;
    target.mTabs = null;
    target.mVp = null;

    // Listeners are cleared so the views no longer call into the released activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}
