/*
 * Connects ReturnVisitFragment's three view fields to the inflated layout. No click handler is
 * attached, so unbind only clears the fields and marks the binding as used.
 */
package com.lanravik.oa.view.fragment.word.newword.his;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanravik.oa.R;
import com.lanravik.oa.widget.stateLayout.StateLayout;

public class ReturnVisitFragment_ViewBinding implements Unbinder {
  private ReturnVisitFragment target;

  @UiThread
  public ReturnVisitFragment_ViewBinding(ReturnVisitFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the layout has no view with this id or the view is of the
    // wrong type; the quoted field name is used in that error message.
    target.mRvCustomerHistory = Utils.findRequiredViewAsType(source, R.id.rv_customer_history, "field 'mRvCustomerHistory'", RecyclerView.class);
    target.mTvAddRecord = Utils.findRequiredViewAsType(source, R.id.tv_add_record, "field 'mTvAddRecord'", TextView.class);
    target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'mStateLayout'", StateLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReturnVisitFragment target = this.target;
    // A second call to unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvCustomerHistory = null;
    target.mTvAddRecord = null;
    target.mStateLayout = null;
  }
}
