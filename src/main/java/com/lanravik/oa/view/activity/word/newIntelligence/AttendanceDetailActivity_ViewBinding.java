/*
 * Connects an AttendanceDetailActivity to its layout: it stores each statistics text view and
 * header view in the matching activity field. Five views are given debounced click handlers that
 * all call the activity's onViewClicked, which then branches on the view id. Two of those views,
 * the calendar text and the container, are looked up only for their clicks and get no field.
 * unbind can run once; it clears every field, detaches the five listeners and releases the saved
 * views.
 */
package com.lanravik.oa.view.activity.word.newIntelligence;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanravik.oa.R;

public class AttendanceDetailActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, and a second unbind call checks for that.
   */
  private AttendanceDetailActivity target;

  private View viewIvBack;

  private View viewTvNext;

  private View viewIvRight;

  /**
   * The calendar and container views exist only as these references, because the activity has no
   * fields for them; without them unbind could not remove their listeners.
   */
  private View viewTvCalendar;

  private View viewLlContainer;

  @UiThread
  public AttendanceDetailActivity_ViewBinding(AttendanceDetailActivity target) {
    // The root is the window's decor view, so the content view must already be set; otherwise each
    // required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AttendanceDetailActivity_ViewBinding(final AttendanceDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent from the layout, and its message contains the quoted
    // description.
    target.vTitleBar = Utils.findRequiredView(source, R.id.v_title_bar, "field 'vTitleBar'");
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'mTvNext' and method 'onViewClicked'");
    target.mTvNext = Utils.castView(view, R.id.tv_next, "field 'mTvNext'", TextView.class);
    viewTvNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'mIvRight' and method 'onViewClicked'");
    target.mIvRight = Utils.castView(view, R.id.iv_right, "field 'mIvRight'", ImageView.class);
    viewIvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvShortName = Utils.findRequiredViewAsType(source, R.id.tv_short_name, "field 'mTvShortName'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvWorkDays = Utils.findRequiredViewAsType(source, R.id.tv_work_days, "field 'mTvWorkDays'", TextView.class);
    target.mTvWorkShifts = Utils.findRequiredViewAsType(source, R.id.tv_work_shifts, "field 'mTvWorkShifts'", TextView.class);
    target.mTvRestDays = Utils.findRequiredViewAsType(source, R.id.tv_rest_days, "field 'mTvRestDays'", TextView.class);
    target.mTvLate = Utils.findRequiredViewAsType(source, R.id.tv_late, "field 'mTvLate'", TextView.class);
    target.mTvLeaveEarly = Utils.findRequiredViewAsType(source, R.id.tv_leave_early, "field 'mTvLeaveEarly'", TextView.class);
    target.mTvLackCard = Utils.findRequiredViewAsType(source, R.id.tv_lack_card, "field 'mTvLackCard'", TextView.class);
    target.mTvAbsent = Utils.findRequiredViewAsType(source, R.id.tv_absent, "field 'mTvAbsent'", TextView.class);
    target.mTvOutside = Utils.findRequiredViewAsType(source, R.id.tv_outside, "field 'mTvOutside'", TextView.class);
    target.mTvOvertime = Utils.findRequiredViewAsType(source, R.id.tv_overtime, "field 'mTvOvertime'", TextView.class);
    target.mTvDepartment = Utils.findRequiredViewAsType(source, R.id.tv_department, "field 'mTvDepartment'", TextView.class);
    // "method 'onViewClicked'" with no field name marks a view that is bound only for clicks.
    view = Utils.findRequiredView(source, R.id.tv_calendar, "method 'onViewClicked'");
    viewTvCalendar = view;
    // The clicked view is passed through unchanged, so onViewClicked sees R.id.tv_calendar and
    // opens the calendar.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_container, "method 'onViewClicked'");
    viewLlContainer = view;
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
    AttendanceDetailActivity target = this.target;
    // Clearing target first means a repeated call fails here instead of running past it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.vTitleBar = null;
    target.ivBack = null;
    target.tvTitleName = null;
    target.mTvNext = null;
    target.mIvRight = null;
    target.mTvShortName = null;
    target.mTvName = null;
    target.mTvWorkDays = null;
    target.mTvWorkShifts = null;
    target.mTvRestDays = null;
    target.mTvLate = null;
    target.mTvLeaveEarly = null;
    target.mTvLackCard = null;
    target.mTvAbsent = null;
    target.mTvOutside = null;
    target.mTvOvertime = null;
    target.mTvDepartment = null;

    // All five listeners are cleared, including the two on views the activity never held as
    // fields.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvNext.setOnClickListener(null);
    viewTvNext = null;
    viewIvRight.setOnClickListener(null);
    viewIvRight = null;
    viewTvCalendar.setOnClickListener(null);
    viewTvCalendar = null;
    viewLlContainer.setOnClickListener(null);
    viewLlContainer = null;
  }
}
