/*
 * Connects an AttendanceClockActivityNew to the views of its layout. The constructor looks up each
 * view id under a root view, casts it to the type of the matching activity field and stores it
 * there. It also gives the back and next views debounced click handlers that call the activity's
 * onViewClicked. unbind undoes all of this once, nulling every field and detaching both handlers.
 */
package com.lanravik.oa.view.activity.word.newIntelligence;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanravik.oa.R;

public class AttendanceClockActivityNew_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity so unbind can clear its fields; a null value means the bindings have
   * already been cleared.
   */
  private AttendanceClockActivityNew target;

  /**
   * Kept separately because unbind nulls target.mIvBack before it detaches this view's click
   * listener.
   */
  private View viewIvBack;

  private View viewTvNext;

  @UiThread
  public AttendanceClockActivityNew_ViewBinding(AttendanceClockActivityNew target) {
    // Searches from the window's decor view, so the activity's content must already be set before
    // this runs, or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AttendanceClockActivityNew_ViewBinding(final AttendanceClockActivityNew target,
      View source) {
    this.target = target;

    View view;
    target.mVTitleBar = Utils.findRequiredView(source, R.id.v_title_bar, "field 'mVTitleBar'");
    // The quoted description names both the field and the click method, because this one view
    // serves both; Utils puts it into the exception it throws when the id is missing.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    viewIvBack = view;
    // The debounced listener suppresses rapid repeat clicks, then passes the clicked view on so
    // onViewClicked can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'mTvTitleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'mTvNext' and method 'onViewClicked'");
    target.mTvNext = Utils.castView(view, R.id.tv_next, "field 'mTvNext'", TextView.class);
    viewTvNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvShortName = Utils.findRequiredViewAsType(source, R.id.tv_short_name, "field 'mTvShortName'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.tvDepartment = Utils.findRequiredViewAsType(source, R.id.tv_department, "field 'tvDepartment'", TextView.class);
    target.mVEmptyHint = Utils.findRequiredView(source, R.id.v_empty_hint, "field 'mVEmptyHint'");
    target.mTvEmptyHint = Utils.findRequiredViewAsType(source, R.id.tv_empty_hint, "field 'mTvEmptyHint'", TextView.class);
    target.mNotEmpty = Utils.findRequiredView(source, R.id.v_not_empty, "field 'mNotEmpty'");
    target.mVWork = Utils.findRequiredViewAsType(source, R.id.layout_work, "field 'mVWork'", ViewGroup.class);
    target.mVOff = Utils.findRequiredViewAsType(source, R.id.layout_off, "field 'mVOff'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AttendanceClockActivityNew target = this.target;
    // A second unbind throws instead of silently nulling views that are already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.mVTitleBar = null;
    target.mIvBack = null;
    target.mTvTitleName = null;
    target.mTvNext = null;
    target.mTvShortName = null;
    target.mTvName = null;
    target.tvDepartment = null;
    target.mVEmptyHint = null;
    target.mTvEmptyHint = null;
    target.mNotEmpty = null;
    target.mVWork = null;
    target.mVOff = null;

    // Listeners are removed through the saved view references, since the activity fields were
    // nulled above.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvNext.setOnClickListener(null);
    viewTvNext = null;
  }
}
