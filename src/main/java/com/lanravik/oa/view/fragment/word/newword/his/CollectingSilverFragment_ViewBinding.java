/*
 * Fills CollectingSilverFragment's list and state-layout fields from its inflated layout and
 * clears them on unbind.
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

public class CollectingSilverFragment_ViewBinding implements Unbinder {
  private CollectingSilverFragment target;

  @UiThread
  public CollectingSilverFragment_ViewBinding(CollectingSilverFragment target, View source) {
    this.target = target;

    target.mRvCollectingSilver = Utils.findRequiredViewAsType(source, R.id.rv_collecting_silver, "field 'mRvCollectingSilver'", RecyclerView.class);
    // The view under state_layout must exist and be a StateLayout, or this throws and names
    // mStateLayout.
    target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'mStateLayout'", StateLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectingSilverFragment target = this.target;
    // Once target is cleared, the binding refuses a second unbind rather than nulling fields of a
    // fragment it no longer tracks.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvCollectingSilver = null;
    target.mStateLayout = null;
  }
}
