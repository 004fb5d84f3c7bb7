/*
 * Connects ReserveFragment's three view fields to the inflated layout and sends taps on the
 * add-record view to onViewClicked. unbind undoes this: it clears the fields and the click
 * listener, and it may run only once.
 */
package com.lanravik.oa.view.fragment.word.newword.his;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanravik.oa.R;
import com.lanravik.oa.widget.stateLayout.StateLayout;

public class ReserveFragment_ViewBinding implements Unbinder {
  private ReserveFragment target;

  /**
   * Kept so that unbind can remove the click listener from the same view.
   */
  private View addRecordView;

  @UiThread
  public ReserveFragment_ViewBinding(final ReserveFragment target, View source) {
    this.target = target;

    View view;
    target.mRvCustomerHistory = Utils.findRequiredViewAsType(source, R.id.rv_customer_history, "field 'mRvCustomerHistory'", RecyclerView.class);
    // One lookup serves both the field and the click handler; the view is then cast to TextView
    // for mTvAddRecord.
    view = Utils.findRequiredView(source, R.id.tv_add_record, "field 'mTvAddRecord' and method 'onViewClicked'");
    target.mTvAddRecord = Utils.castView(view, R.id.tv_add_record, "field 'mTvAddRecord'", TextView.class);
    addRecordView = view;
    // ButterKnife's DebouncingOnClickListener drops repeated taps that arrive too quickly, so a
    // double tap does not start the add screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'mStateLayout'", StateLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReserveFragment target = this.target;
    // A second call to unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvCustomerHistory = null;
    target.mTvAddRecord = null;
    target.mStateLayout = null;

    // Removing the listener drops the anonymous class's reference to the fragment along with the
    // view reference.
    addRecordView.setOnClickListener(null);
    addRecordView = null;
  }
}
