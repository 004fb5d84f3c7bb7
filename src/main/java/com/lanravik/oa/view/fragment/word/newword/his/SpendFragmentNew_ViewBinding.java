/*
 * Connects SpendFragmentNew's three view fields to the inflated layout. unbind clears them and may
 * run only once.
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

public class SpendFragmentNew_ViewBinding implements Unbinder {
  private SpendFragmentNew target;

  @UiThread
  public SpendFragmentNew_ViewBinding(SpendFragmentNew target, View source) {
    this.target = target;

    // Each lookup fails if the layout has no view with the id or the view has the wrong type.
    target.mRvCustomerHistory = Utils.findRequiredViewAsType(source, R.id.rv_customer_history, "field 'mRvCustomerHistory'", RecyclerView.class);
    target.mTvAddRecord = Utils.findRequiredViewAsType(source, R.id.tv_add_record, "field 'mTvAddRecord'", TextView.class);
    target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'mStateLayout'", StateLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpendFragmentNew target = this.target;
    // A second call to unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are cleared so the fragment holds no view references after unbinding.
    target.mRvCustomerHistory = null;
    target.mTvAddRecord = null;
    target.mStateLayout = null;
  }
}
