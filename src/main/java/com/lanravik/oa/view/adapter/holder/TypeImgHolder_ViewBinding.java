/*
 * Butter Knife view binding for TypeImgHolder. The constructor assigns the picture RecyclerView
 * from the item view. unbind clears it and the target reference, and a repeated unbind throws.
 */
package com.lanravik.oa.view.adapter.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanravik.oa.R;

public class TypeImgHolder_ViewBinding implements Unbinder {
  private TypeImgHolder target;

  @UiThread
  public TypeImgHolder_ViewBinding(TypeImgHolder target, View source) {
    this.target = target;

    // Throws if rv_leave_picture is missing or not a RecyclerView. The holder's constructor uses
    // this field right after binding.
    target.mRvPictures = Utils.findRequiredViewAsType(source, R.id.rv_leave_picture, "field 'mRvPictures'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TypeImgHolder target = this.target;
    // The target was nulled by an earlier unbind, so this call fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvPictures = null;
  }
}
