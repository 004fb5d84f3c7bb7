/*
 * Looks up a RecyclerView, a TextView and a StateLayout in an inflated layout and stores them in a
 * SpendFragment's fields, then clears those fields again on unbind. Construct it once, after the
 * layout exists; a missing id or a view of the wrong class throws at that point.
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

public class SpendFragment_ViewBinding implements Unbinder {
  private SpendFragment target;

  @UiThread
  public SpendFragment_ViewBinding(SpendFragment target, View source) {
    this.target = target;

    target.mRvCustomerHistory = Utils.findRequiredViewAsType(source, R.id.rv_customer_history, "field 'mRvCustomerHistory'", RecyclerView.class);
    target.mTvAddRecord = Utils.findRequiredViewAsType(source, R.id.tv_add_record, "field 'mTvAddRecord'", TextView.class);
    target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'mStateLayout'", StateLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpendFragment target = this.target;
    // A second call finds target already null and throws, so each binding can be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvCustomerHistory = null;
    target.mTvAddRecord = null;
    target.mStateLayout = null;
  }
}
