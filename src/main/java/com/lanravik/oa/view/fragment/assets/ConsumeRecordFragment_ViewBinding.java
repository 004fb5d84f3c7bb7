/*
 * Connects ConsumeRecordFragment's two bound fields to their views in the inflated layout, and
 * later clears them. The constructor finds each view by id, and unbind nulls both fields so the
 * fragment no longer holds view references.
 */
package com.lanravik.oa.view.fragment.assets;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanravik.oa.R;
import com.lanravik.oa.widget.stateLayout.StateLayout;

public class ConsumeRecordFragment_ViewBinding implements Unbinder {
  private ConsumeRecordFragment target;

  @UiThread
  public ConsumeRecordFragment_ViewBinding(ConsumeRecordFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, when the id is missing from source or the
    // view has another type.
    target.mRvRecord = Utils.findRequiredViewAsType(source, R.id.rv_record, "field 'mRvRecord'", RecyclerView.class);
    target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'mStateLayout'", StateLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConsumeRecordFragment target = this.target;
    // target is cleared before the fields, so a second unbind call throws instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvRecord = null;
    target.mStateLayout = null;
  }
}
