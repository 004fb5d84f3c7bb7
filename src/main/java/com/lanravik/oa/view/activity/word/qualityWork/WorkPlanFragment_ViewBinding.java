/*
 * Copies the RecyclerView and StateLayout out of the inflated root into the fragment's fields.
 * Butter Knife's required lookups throw if either id is missing or the view has the wrong type.
 * unbind clears both fields and drops the fragment reference.
 */
package com.lanravik.oa.view.activity.word.qualityWork;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanravik.oa.R;
import com.lanravik.oa.widget.stateLayout.StateLayout;

public class WorkPlanFragment_ViewBinding implements Unbinder {
  private WorkPlanFragment target;

  @UiThread
  public WorkPlanFragment_ViewBinding(WorkPlanFragment target, View source) {
    this.target = target;

    target.mRvWorkPlan = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRvWorkPlan'", RecyclerView.class);
    target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'mStateLayout'", StateLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkPlanFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvWorkPlan = null;
    target.mStateLayout = null;
  }
}
