/*
 * Looks up the holder's two grids and its submit button by id in the item view and assigns them to
 * its fields. The lookup fails with a descriptive error if a view is missing or has the wrong
 * type. unbind clears those fields and the stored target, so a second call throws.
 */
package com.lanravik.oa.view.adapter.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanravik.oa.R;

public class TypeManagerHolder_ViewBinding implements Unbinder {
  private TypeManagerHolder target;

  @UiThread
  public TypeManagerHolder_ViewBinding(TypeManagerHolder target, View source) {
    this.target = target;

    target.mRvCopy = Utils.findRequiredViewAsType(source, R.id.rv_copy, "field 'mRvCopy'", RecyclerView.class);
    target.mRvExamination = Utils.findRequiredViewAsType(source, R.id.rv_examination, "field 'mRvExamination'", RecyclerView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TypeManagerHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvCopy = null;
    target.mRvExamination = null;
    target.tvSubmit = null;
  }
}
