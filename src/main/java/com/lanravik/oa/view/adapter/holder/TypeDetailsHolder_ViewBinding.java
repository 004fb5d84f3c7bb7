/*
 * Butter Knife view binding for TypeDetailsHolder. The constructor assigns the field container,
 * delete icon and title from the item view. unbind nulls these three fields and the target
 * reference, and it refuses to run twice. Each required view must be present with the matching
 * class.
 */
package com.lanravik.oa.view.adapter.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanravik.oa.R;

public class TypeDetailsHolder_ViewBinding implements Unbinder {
  private TypeDetailsHolder target;

  @UiThread
  public TypeDetailsHolder_ViewBinding(TypeDetailsHolder target, View source) {
    this.target = target;

    // These lookups throw if an id is missing or the view has the wrong class: ll_container must
    // be a LinearLayout, iv_delete an ImageView and tv_title a TextView.
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TypeDetailsHolder target = this.target;
    // The target is cleared before the fields, so a second call finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llContainer = null;
    target.ivDelete = null;
    target.tvTitle = null;
  }
}
