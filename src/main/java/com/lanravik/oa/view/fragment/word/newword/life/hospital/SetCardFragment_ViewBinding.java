/*
 * Binds SetCardFragment's list and state layout from the given root view; unbind clears both
 * fields, and a second unbind throws IllegalStateException.
 */
package com.lanravik.oa.view.fragment.word.newword.life.hospital;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanravik.oa.R;
import com.lanravik.oa.widget.stateLayout.StateLayout;

public class SetCardFragment_ViewBinding implements Unbinder {
  private SetCardFragment target;

  @UiThread
  public SetCardFragment_ViewBinding(SetCardFragment target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is missing or the view has another type.
    target.mRvSetCard = Utils.findRequiredViewAsType(source, R.id.rv_set_card, "field 'mRvSetCard'", RecyclerView.class);
    target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'mStateLayout'", StateLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetCardFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvSetCard = null;
    target.mStateLayout = null;
  }
}
