/*
 * Connects AlreadyVisitFragment's two annotated view fields to the views in its inflated layout,
 * then sets them back to null when the binding is released.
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

public class AlreadyVisitFragment_ViewBinding implements Unbinder {
  private AlreadyVisitFragment target;

  @UiThread
  public AlreadyVisitFragment_ViewBinding(AlreadyVisitFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is of another class, and the error
    // message names the field.
    target.mRvCustomerHistory = Utils.findRequiredViewAsType(source, R.id.rv_customer_history, "field 'mRvCustomerHistory'", RecyclerView.class);
    target.mTvAddRecord = Utils.findRequiredViewAsType(source, R.id.tv_add_record, "field 'mTvAddRecord'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlreadyVisitFragment target = this.target;
    // A second unbind fails here because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvCustomerHistory = null;
    target.mTvAddRecord = null;
  }
}
