/*
 * Looks up the six views of the medical record header holder in its row view, and clears them all
 * again on unbind. mVCaseTime is fetched as a plain View because the holder only toggles its
 * visibility. Every lookup is required, so a header layout missing any of these ids fails while
 * the binding is being constructed.
 */
package com.lanravik.oa.view.adapter.word.hosp;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanravik.oa.R;

public class CreateCaseAdapterNew$HeaderViewHolder_ViewBinding implements Unbinder {
  private CreateCaseAdapterNew.HeaderViewHolder target;

  @UiThread
  public CreateCaseAdapterNew$HeaderViewHolder_ViewBinding(CreateCaseAdapterNew.HeaderViewHolder target,
      View source) {
    this.target = target;

    // These assignments must finish before bindData runs, because bindData writes to all six
    // fields without null checks.
    target.mVCaseTime = Utils.findRequiredView(source, R.id.v_case_time, "field 'mVCaseTime'");
    target.mTvSection = Utils.findRequiredViewAsType(source, R.id.tv_section, "field 'mTvSection'", TextView.class);
    target.mTvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'mTvNumber'", TextView.class);
    target.mTvCaseTime = Utils.findRequiredViewAsType(source, R.id.tv_case_time, "field 'mTvCaseTime'", TextView.class);
    target.mTvOpeTime = Utils.findRequiredViewAsType(source, R.id.tv_ope_time, "field 'mTvOpeTime'", TextView.class);
    target.mTvTemplate = Utils.findRequiredViewAsType(source, R.id.tv_template, "field 'mTvTemplate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateCaseAdapterNew.HeaderViewHolder target = this.target;
    // Clearing the target first makes any later unbind throw, so the fields are released exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVCaseTime = null;
    target.mTvSection = null;
    target.mTvNumber = null;
    target.mTvCaseTime = null;
    target.mTvOpeTime = null;
    target.mTvTemplate = null;
  }
}
