/*
 * Connects AttendanceCalendarActivity's annotated fields to views found by id under a root view,
 * and sends clicks on the back and next views to its onViewClicked. The constructor fills every
 * field and attaches both click listeners, keeping those two views so unbind can detach them
 * later. unbind clears the fields and listeners and can run only once per binding.
 */
package com.lanravik.oa.view.activity.word.newIntelligence;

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

public class AttendanceCalendarActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; set to null by unbind, which marks the binding as cleared.
   */
  private AttendanceCalendarActivity target;

  /**
   * Kept only so unbind can remove the click listener it attached.
   */
  private View ivBackView;

  private View tvNextView;

  @UiThread
  public AttendanceCalendarActivity_ViewBinding(AttendanceCalendarActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set on the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AttendanceCalendarActivity_ViewBinding(final AttendanceCalendarActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the root, so every bound id must exist in
    // the layout.
    target.vTitleBar = Utils.findRequiredView(source, R.id.v_title_bar, "field 'vTitleBar'");
    // One lookup serves both the field and the click listener, so the same view is kept in
    // ivBackView.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so double taps do
    // not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mTvShortName = Utils.findRequiredViewAsType(source, R.id.tv_short_name, "field 'mTvShortName'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvShiftInfo = Utils.findRequiredViewAsType(source, R.id.tv_shift_info, "field 'mTvShiftInfo'", TextView.class);
    target.mTvTimes = Utils.findRequiredViewAsType(source, R.id.tv_times, "field 'mTvTimes'", TextView.class);
    target.mLlEmptyAttendance = Utils.findRequiredView(source, R.id.ll_empty_attendance, "field 'mLlEmptyAttendance'");
    target.mLlNotEmptyAttendance = Utils.findRequiredView(source, R.id.ll_not_empty_attendance, "field 'mLlNotEmptyAttendance'");
    target.mTvTimeWork = Utils.findRequiredViewAsType(source, R.id.tv_time_work, "field 'mTvTimeWork'", TextView.class);
    target.mTvTimeWorkTruly = Utils.findRequiredViewAsType(source, R.id.tv_time_work_truly, "field 'mTvTimeWorkTruly'", TextView.class);
    target.mIvWifiWork = Utils.findRequiredViewAsType(source, R.id.iv_wifi_work, "field 'mIvWifiWork'", ImageView.class);
    target.mIvLocationWork = Utils.findRequiredViewAsType(source, R.id.iv_location_work, "field 'mIvLocationWork'", ImageView.class);
    target.mTvWifiWork = Utils.findRequiredViewAsType(source, R.id.tv_wifi_work, "field 'mTvWifiWork'", TextView.class);
    target.mTvStateWork = Utils.findRequiredViewAsType(source, R.id.tv_state_work, "field 'mTvStateWork'", TextView.class);
    target.mTvTimeClose = Utils.findRequiredViewAsType(source, R.id.tv_time_close, "field 'mTvTimeClose'", TextView.class);
    target.mTvTimeCloseTruly = Utils.findRequiredViewAsType(source, R.id.tv_time_close_truly, "field 'mTvTimeCloseTruly'", TextView.class);
    target.mIvWifiClose = Utils.findRequiredViewAsType(source, R.id.iv_wifi_close, "field 'mIvWifiClose'", ImageView.class);
    target.mIvLocationClose = Utils.findRequiredViewAsType(source, R.id.iv_location_close, "field 'mIvLocationClose'", ImageView.class);
    target.mTvWifiClose = Utils.findRequiredViewAsType(source, R.id.tv_wifi_close, "field 'mTvWifiClose'", TextView.class);
    target.mTvStateClose = Utils.findRequiredViewAsType(source, R.id.tv_state_close, "field 'mTvStateClose'", TextView.class);
    // The next view is bound like the back view: field, kept reference and debounced click all
    // share one lookup.
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'mTvNext' and method 'onViewClicked'");
    target.mTvNext = Utils.castView(view, R.id.tv_next, "field 'mTvNext'", TextView.class);
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AttendanceCalendarActivity target = this.target;
    // A second unbind throws because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vTitleBar = null;
    target.ivBack = null;
    target.tvTitleName = null;
    target.mRv = null;
    target.mTvShortName = null;
    target.mTvName = null;
    target.mTvTime = null;
    target.mTvShiftInfo = null;
    target.mTvTimes = null;
    target.mLlEmptyAttendance = null;
    target.mLlNotEmptyAttendance = null;
    target.mTvTimeWork = null;
    target.mTvTimeWorkTruly = null;
    target.mIvWifiWork = null;
    target.mIvLocationWork = null;
    target.mTvWifiWork = null;
    target.mTvStateWork = null;
    target.mTvTimeClose = null;
    target.mTvTimeCloseTruly = null;
    target.mIvWifiClose = null;
    target.mIvLocationClose = null;
    target.mTvWifiClose = null;
    target.mTvStateClose = null;
    target.mTvNext = null;

    // Detaching the listeners stops the views from still referring to the activity through them.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}
