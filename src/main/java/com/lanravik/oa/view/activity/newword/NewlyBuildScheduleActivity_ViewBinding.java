/*
 * Connects the schedule-creation screen's views to fields on the activity and routes their clicks
 * to the activity's onViewClicked. The constructor looks up each view by id under a root view,
 * stores it on the target and attaches debouncing click listeners to six of them. It keeps those
 * six views so unbind can later detach their listeners and null every field it set. Unbind must
 * come after binding and can run only once per binding.
 */
package com.lanravik.oa.view.activity.newword;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanravik.oa.R;
import com.lanravik.oa.widget.SlideView;

public class NewlyBuildScheduleActivity_ViewBinding implements Unbinder {
  private NewlyBuildScheduleActivity target;

  /**
   * Only views that received a click listener are kept here, since unbind needs them to remove the
   * listeners; views that are only stored on the target are not held.
   */
  private View cancelView;
  private View rightButtonView;
  private View startTimeView;
  private View endTimeView;
  private View remindView;
  private View repeatView;

  @UiThread
  public NewlyBuildScheduleActivity_ViewBinding(NewlyBuildScheduleActivity target) {
    // The window's decor view is used as the search root, so every id looked up below must exist
    // somewhere in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewlyBuildScheduleActivity_ViewBinding(final NewlyBuildScheduleActivity target, View source) {
    this.target = target;

    target.vTitleBar = Utils.findRequiredView(source, R.id.v_title_bar, "field 'vTitleBar'");
    View view;
    // One lookup serves both the field and the listener, so the same view object is stored on the
    // target and kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    cancelView = view;
    // Every listener in this constructor calls the same onViewClicked, so that method has to tell
    // the clicks apart from the view it receives. The debouncing base drops extra clicks that
    // arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right_button, "field 'tvRightButton' and method 'onViewClicked'");
    target.tvRightButton = Utils.castView(view, R.id.tv_right_button, "field 'tvRightButton'", TextView.class);
    rightButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mSvAllDay = Utils.findRequiredViewAsType(source, R.id.sv_all_day, "field 'mSvAllDay'", SlideView.class);
    target.mTvYmdStart = Utils.findRequiredViewAsType(source, R.id.tv_ymd_start, "field 'mTvYmdStart'", TextView.class);
    target.mTvYmdEnd = Utils.findRequiredViewAsType(source, R.id.tv_ymd_end, "field 'mTvYmdEnd'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'mTvStartTime' and method 'onViewClicked'");
    target.mTvStartTime = Utils.castView(view, R.id.tv_start_time, "field 'mTvStartTime'", TextView.class);
    startTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'mTvEndTime' and method 'onViewClicked'");
    target.mTvEndTime = Utils.castView(view, R.id.tv_end_time, "field 'mTvEndTime'", TextView.class);
    endTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mTvRemind = Utils.findRequiredViewAsType(source, R.id.tv_remind, "field 'mTvRemind'", TextView.class);
    target.mTvRepeat = Utils.findRequiredViewAsType(source, R.id.tv_repeat, "field 'mTvRepeat'", TextView.class);
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
    // The remind and repeat rows get a click listener but no field on the target, so only this
    // binding keeps a reference to them.
    view = Utils.findRequiredView(source, R.id.ll_remind, "method 'onViewClicked'");
    remindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_repeat, "method 'onViewClicked'");
    repeatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field cleared first, so a second unbind finds null
    // and throws instead of clearing twice.
    NewlyBuildScheduleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vTitleBar = null;
    target.tvCancel = null;
    target.tvTitleName = null;
    target.tvRightButton = null;
    target.mSvAllDay = null;
    target.mTvYmdStart = null;
    target.mTvYmdEnd = null;
    target.mTvStartTime = null;
    target.mTvEndTime = null;
    target.mTvRemind = null;
    target.mTvRepeat = null;
    target.mEtContent = null;

    // The anonymous listeners capture the target, so removing them stops these views from holding
    // on to the activity after unbinding.
    cancelView.setOnClickListener(null);
    cancelView = null;
    rightButtonView.setOnClickListener(null);
    rightButtonView = null;
    startTimeView.setOnClickListener(null);
    startTimeView = null;
    endTimeView.setOnClickListener(null);
    endTimeView = null;
    remindView.setOnClickListener(null);
    remindView = null;
    repeatView.setOnClickListener(null);
    repeatView = null;
  }
}
