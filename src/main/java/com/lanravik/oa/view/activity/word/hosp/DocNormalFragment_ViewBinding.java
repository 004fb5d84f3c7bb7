/*
 * Binds DocNormalFragment's list and state layout from the inflated view; unbind nulls both, and
 * clears its own reference so a second unbind throws.
 */
package com.lanravik.oa.view.activity.word.hosp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanravik.oa.R;
import com.lanravik.oa.widget.stateLayout.StateLayout;

public class DocNormalFragment_ViewBinding implements Unbinder {
  private DocNormalFragment fragment;

  @UiThread
  public DocNormalFragment_ViewBinding(DocNormalFragment target, View source) {
    this.fragment = target;

    target.mRvItems = Utils.findRequiredViewAsType(source, R.id.rv_items, "field 'mRvItems'", RecyclerView.class);
    target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'mStateLayout'", StateLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DocNormalFragment target = this.fragment;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    target.mRvItems = null;
    target.mStateLayout = null;
  }
}
