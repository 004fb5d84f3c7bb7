/*
 * Binds IntegralHistoryFragment's only view field, the RecyclerView, from the inflated layout and
 * clears it on unbind. A missing rv_customer_history view, or one of another type, fails in the
 * constructor.
 */
package com.lanravik.oa.view.fragment.word.newword.his;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanravik.oa.R;

public class IntegralHistoryFragment_ViewBinding implements Unbinder {
  private IntegralHistoryFragment target;

  @UiThread
  public IntegralHistoryFragment_ViewBinding(IntegralHistoryFragment target, View source) {
    this.target = target;

    target.mRvCustomerHistory = Utils.findRequiredViewAsType(source, R.id.rv_customer_history, "field 'mRvCustomerHistory'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralHistoryFragment target = this.target;
    // A second unbind throws, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvCustomerHistory = null;
  }
}
