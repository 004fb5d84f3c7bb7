/*
 * Assigns TypeDateRangeHolder's two tap areas and two date labels from the row layout, and clears
 * them on unbind.
 */
package com.lanravik.oa.view.adapter.word.hosp.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanravik.oa.R;

public class TypeDateRangeHolder_ViewBinding implements Unbinder {
  private TypeDateRangeHolder target;

  @UiThread
  public TypeDateRangeHolder_ViewBinding(TypeDateRangeHolder target, View source) {
    this.target = target;

    // Each lookup fails if its id is missing from the layout; the two labels must also be
    // TextViews.
    target.vStartTime = Utils.findRequiredView(source, R.id.v_start_time_return, "field 'vStartTime'");
    target.vEndTime = Utils.findRequiredView(source, R.id.v_end_time_return, "field 'vEndTime'");
    target.mTvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time_return, "field 'mTvStartTime'", TextView.class);
    target.mTvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time_return, "field 'mTvEndTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TypeDateRangeHolder target = this.target;
    // target is nulled before the fields, so calling unbind twice throws rather than clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vStartTime = null;
    target.vEndTime = null;
    target.mTvStartTime = null;
    target.mTvEndTime = null;
  }
}
