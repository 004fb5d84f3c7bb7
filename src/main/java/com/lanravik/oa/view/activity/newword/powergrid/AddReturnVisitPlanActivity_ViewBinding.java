/*
 * Binds AddReturnVisitPlanActivity's title, radio and pager views to its fields and routes
 * back-icon clicks to its onViewClicked, then clears both in unbind. Each lookup searches under
 * the given root and throws if the id is absent or has the wrong type, so the layout must contain
 * every listed id. The back view is also stored here so unbind can detach its listener. unbind may
 * run once, and a second call throws.
 */
package com.lanravik.oa.view.activity.newword.powergrid;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanravik.oa.R;
import com.lanravik.oa.widget.MyViewPager;

public class AddReturnVisitPlanActivity_ViewBinding implements Unbinder {
  private AddReturnVisitPlanActivity target;

  /**
   * Held only so unbind can remove the click listener set below.
   */
  private View viewIvBack;

  @UiThread
  public AddReturnVisitPlanActivity_ViewBinding(AddReturnVisitPlanActivity target) {
    // Defaults the search root to the window's decor view, which requires the content view to be
    // set already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddReturnVisitPlanActivity_ViewBinding(final AddReturnVisitPlanActivity target,
      View source) {
    this.target = target;

    View view;
    target.mVTitleBar = Utils.findRequiredView(source, R.id.v_title_bar, "field 'mVTitleBar'");
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    viewIvBack = view;
    // The debouncing listener ignores repeat clicks arriving before the first is handled, so a
    // double tap finishes the activity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Calls the no-argument overload, which matches the activity's single onViewClicked
        // method.
        target.onViewClicked();
      }
    });
    target.mTvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
    target.mTvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'mTvTitleName'", TextView.class);
    target.mCbChoice = Utils.findRequiredViewAsType(source, R.id.cb_choice, "field 'mCbChoice'", CheckBox.class);
    target.mTvRightButtonPreview = Utils.findRequiredViewAsType(source, R.id.tv_right_button_preview, "field 'mTvRightButtonPreview'", TextView.class);
    target.mTvRightButton = Utils.findRequiredViewAsType(source, R.id.tv_right_button, "field 'mTvRightButton'", TextView.class);
    target.mImTitleAdd = Utils.findRequiredViewAsType(source, R.id.im_title_add, "field 'mImTitleAdd'", ImageView.class);
    target.mTvRightComplate = Utils.findRequiredViewAsType(source, R.id.tv_right_complate, "field 'mTvRightComplate'", TextView.class);
    target.mRlLayoutTitle = Utils.findRequiredViewAsType(source, R.id.rl_layout_title, "field 'mRlLayoutTitle'", RelativeLayout.class);
    target.mRbSingleTime = Utils.findRequiredViewAsType(source, R.id.rb_single_time, "field 'mRbSingleTime'", RadioButton.class);
    target.mRbFollowUp = Utils.findRequiredViewAsType(source, R.id.rb_follow_up, "field 'mRbFollowUp'", RadioButton.class);
    // The radio group is only bound here, and the activity attaches its checked-change listener
    // later in initView.
    target.mRgCopy = Utils.findRequiredViewAsType(source, R.id.rg_copy, "field 'mRgCopy'", RadioGroup.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.my_viewpager, "field 'mViewpager'", MyViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddReturnVisitPlanActivity target = this.target;
    // Guards against a second unbind, before any field has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVTitleBar = null;
    target.mIvBack = null;
    target.mTvCancel = null;
    target.mTvTitleName = null;
    target.mCbChoice = null;
    target.mTvRightButtonPreview = null;
    target.mTvRightButton = null;
    target.mImTitleAdd = null;
    target.mTvRightComplate = null;
    target.mRlLayoutTitle = null;
    target.mRbSingleTime = null;
    target.mRbFollowUp = null;
    target.mRgCopy = null;
    target.mViewpager = null;

    // Detaching the listener drops the captured reference to the activity held by the anonymous
    // class.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
