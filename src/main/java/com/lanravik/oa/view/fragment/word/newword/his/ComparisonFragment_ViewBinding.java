/*
 * Fills ComparisonFragment's list and state-layout fields from its inflated layout and clears them
 * on unbind.
 */
package com.lanravik.oa.view.fragment.word.newword.his;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanravik.oa.R;
import com.lanravik.oa.widget.stateLayout.StateLayout;

public class ComparisonFragment_ViewBinding implements Unbinder {
  private ComparisonFragment target;

  @UiThread
  public ComparisonFragment_ViewBinding(ComparisonFragment target, View source) {
    this.target = target;

    // The list field is looked up under the id rv, so the layout must define that id on a
    // RecyclerView.
    target.mRvComparison = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRvComparison'", RecyclerView.class);
    target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'mStateLayout'", StateLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ComparisonFragment target = this.target;
    // A second unbind throws here because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvComparison = null;
    target.mStateLayout = null;
  }
}
