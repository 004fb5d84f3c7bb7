/*
 * Binds PowerGridFragment's three view fields and routes clicks on tv_add_record to its
 * onViewClicked through a debouncing listener. The clicked view is kept in viewAddRecord so that
 * unbind can remove the listener after clearing the fields. A missing id or a wrong view type
 * fails in the constructor.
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

public class PowerGridFragment_ViewBinding implements Unbinder {
  private PowerGridFragment target;

  /**
   * Held only so that unbind can detach the click listener.
   */
  private View viewAddRecord;

  @UiThread
  public PowerGridFragment_ViewBinding(final PowerGridFragment target, View source) {
    this.target = target;

    target.mRvCustomerHistory = Utils.findRequiredViewAsType(source, R.id.rv_customer_history, "field 'mRvCustomerHistory'", RecyclerView.class);
    // Found once, then cast for the field and reused for the click listener.
    View view = Utils.findRequiredView(source, R.id.tv_add_record, "field 'mTvAddRecord' and method 'onViewClicked'");
    target.mTvAddRecord = Utils.castView(view, R.id.tv_add_record, "field 'mTvAddRecord'", TextView.class);
    viewAddRecord = view;
    // ButterKnife's DebouncingOnClickListener drops clicks that arrive before the previous click's
    // re-enable is posted, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'mStateLayout'", StateLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PowerGridFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvCustomerHistory = null;
    target.mTvAddRecord = null;
    target.mStateLayout = null;

    // Removing the listener drops the anonymous class's reference to target, the fragment it
    // captured.
    viewAddRecord.setOnClickListener(null);
    viewAddRecord = null;
  }
}
