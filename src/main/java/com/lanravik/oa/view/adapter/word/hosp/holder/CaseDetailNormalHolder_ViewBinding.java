/*
 * Looks up the four views that CaseDetailNormalHolder's bindData styles, assigns them to its
 * fields and clears them again on unbind.
 */
package com.lanravik.oa.view.adapter.word.hosp.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanravik.oa.R;

public class CaseDetailNormalHolder_ViewBinding implements Unbinder {
  private CaseDetailNormalHolder target;

  @UiThread
  public CaseDetailNormalHolder_ViewBinding(CaseDetailNormalHolder target, View source) {
    this.target = target;

    // findRequiredView fails, with the quoted field name in its message, if the id is missing from
    // the row layout, so every id here must exist there.
    target.mVConstraint = Utils.findRequiredView(source, R.id.v_constraint, "field 'mVConstraint'");
    target.mTvFirst = Utils.findRequiredViewAsType(source, R.id.tv_first, "field 'mTvFirst'", TextView.class);
    target.mVDividerTop = Utils.findRequiredView(source, R.id.v_divider_top, "field 'mVDividerTop'");
    target.mVDividerBottom = Utils.findRequiredView(source, R.id.v_divider_bottom, "field 'mVDividerBottom'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CaseDetailNormalHolder target = this.target;
    // target is cleared before the fields, so a second unbind call reaches this check and throws
    // instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVConstraint = null;
    target.mTvFirst = null;
    target.mVDividerTop = null;
    target.mVDividerBottom = null;
  }
}
