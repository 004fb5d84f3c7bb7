/*
 * Butter Knife view binding for CopyGiveMeActivity. The constructor looks up each required view
 * under a root view and stores it in the activity's fields. It also sends clicks on iv_back to
 * onViewClicked through a debouncing listener. unbind undoes both steps: it nulls the activity's
 * fields and detaches the click listener, and it may run only once per binding.
 */
package com.lanravik.oa.view.activity.newword;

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

/**
 * Connects CopyGiveMeActivity's bound fields and its back click to the views.
 */
public class CopyGiveMeActivity_ViewBinding implements Unbinder {
  private CopyGiveMeActivity target;

  /**
   * Kept only so unbind can remove the click listener it set on the back view.
   */
  private View ivBackView;

  @UiThread
  public CopyGiveMeActivity_ViewBinding(CopyGiveMeActivity target) {
    // The window's decor view is the root, so the content view must already be set or the required
    // lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CopyGiveMeActivity_ViewBinding(final CopyGiveMeActivity target, View source) {
    this.target = target;

    View view;
    target.mVTitleBar = Utils.findRequiredView(source, R.id.v_title_bar, "field 'mVTitleBar'");
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.mTvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'mTvTitleName'", TextView.class);
    target.mTabs = Utils.findRequiredViewAsType(source, R.id.tabs_copy, "field 'mTabs'", PagerSlidingTabStrip.class);
    target.mVp = Utils.findRequiredViewAsType(source, R.id.vp_copy, "field 'mVp'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CopyGiveMeActivity target = this.target;
    // A second call finds target null and throws instead of detaching twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVTitleBar = null;
    target.mIvBack = null;
    target.mTvTitleName = null;
    target.mTabs = null;
    target.mVp = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
