/*
 * Connects ReturnvVisitPlanFragment's fields to the views in its inflated layout and sends clicks
 * on three of those views to the fragment's onViewClicked. The constructor looks up each view by
 * id and stores it in the fragment. It also keeps each clickable view itself, so that unbind can
 * later clear the fragment's fields and remove those listeners.
 */
package com.lanravik.oa.view.fragment.word.newword;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanravik.oa.R;

public class ReturnvVisitPlanFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private ReturnvVisitPlanFragment target;

  /**
   * The increase, save and visit-type views are kept here only so unbind can remove their
   * listeners after the fragment's own fields have been nulled.
   */
  private View viewTvIncrease;

  private View viewBtSave;

  private View viewTvVisitType;

  @UiThread
  public ReturnvVisitPlanFragment_ViewBinding(final ReturnvVisitPlanFragment target,
      View source) {
    this.target = target;

    View view;
    // The RecyclerView only gets a field and no click listener, so no extra view reference is
    // stored for it.
    target.mRvReturnVisitPlan = Utils.findRequiredViewAsType(source, R.id.rv_return_visit_plan, "field 'mRvReturnVisitPlan'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_increase, "field 'mTvIncrease' and method 'onViewClicked'");
    target.mTvIncrease = Utils.castView(view, R.id.tv_increase, "field 'mTvIncrease'", TextView.class);
    viewTvIncrease = view;
    // A debouncing listener passes one click on to onViewClicked and drops any repeat clicks that
    // arrive before it resets; all three clickable views share the same handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_save, "field 'mBtSave' and method 'onViewClicked'");
    target.mBtSave = Utils.castView(view, R.id.bt_save, "field 'mBtSave'", Button.class);
    viewBtSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_visit_type, "field 'mTvVisitType' and method 'onViewClicked'");
    target.mTvVisitType = Utils.castView(view, R.id.tv_visit_type, "field 'mTvVisitType'", TextView.class);
    viewTvVisitType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReturnvVisitPlanFragment target = this.target;
    // The target is copied to a local and the field is nulled before anything else, so a second
    // unbind throws at once instead of running the cleanup twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvReturnVisitPlan = null;
    target.mTvIncrease = null;
    target.mBtSave = null;
    target.mTvVisitType = null;

    // Listeners are removed so the views no longer hold anonymous classes that reference the
    // fragment.
    viewTvIncrease.setOnClickListener(null);
    viewTvIncrease = null;
    viewBtSave.setOnClickListener(null);
    viewBtSave = null;
    viewTvVisitType.setOnClickListener(null);
    viewTvVisitType = null;
  }
}
