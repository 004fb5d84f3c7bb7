/*
 * Binds DiagnosisFragment's date bar and its two date texts from the inflated view, and routes
 * clicks on the start field, end field and confirm button to its onViewClicked. The parent binding
 * runs first, so inherited fields are set before these. unbind reverses the work: it clears the
 * target and fields, removes the three click listeners and then lets the parent unbind.
 */
package com.lanravik.oa.view.activity.word.hosp;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanravik.oa.R;

public class DiagnosisFragment_ViewBinding extends BaseHospFragment_ViewBinding {
  private DiagnosisFragment target;

  /**
   * The three clicked views are kept only so unbind can detach their listeners.
   */
  private View viewStartTime;

  private View viewEndTime;

  private View viewConfirm;

  @UiThread
  public DiagnosisFragment_ViewBinding(DiagnosisFragment target, View source) {
    super(target, source);

    this.target = target;

    target.mVChooseTime = Utils.findRequiredViewAsType(source, R.id.v_choose_time, "field 'mVChooseTime'", LinearLayout.class);
    target.mTvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'mTvStartTime'", TextView.class);
    target.mTvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'mTvEndTime'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.v_start_time, "method 'onViewClicked'");
    viewStartTime = view;
    // DebouncingOnClickListener drops rapid repeat clicks before forwarding the view to
    // onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_end_time, "method 'onViewClicked'");
    viewEndTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    DiagnosisFragment target = this.target;
    // A null target marks a finished unbind, so a second call throws instead of clearing fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVChooseTime = null;
    target.mTvStartTime = null;
    target.mTvEndTime = null;

    viewStartTime.setOnClickListener(null);
    viewStartTime = null;
    viewEndTime.setOnClickListener(null);
    viewEndTime = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;

    super.unbind();
  }
}
