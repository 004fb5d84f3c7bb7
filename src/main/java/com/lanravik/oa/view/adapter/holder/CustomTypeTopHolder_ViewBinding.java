/*
 * Butter Knife view binding for CustomTypeTopHolder. The constructor assigns the holder's label
 * from the item view. unbind clears that label and detaches the holder, so a second unbind fails.
 */
package com.lanravik.oa.view.adapter.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanravik.oa.R;

public class CustomTypeTopHolder_ViewBinding implements Unbinder {
  private CustomTypeTopHolder target;

  @UiThread
  public CustomTypeTopHolder_ViewBinding(CustomTypeTopHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the item layout has no view with this id, or if that view
    // is not a TextView.
    target.mTvValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'mTvValue'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomTypeTopHolder target = this.target;
    // The target is nulled before its fields are cleared, so this check makes unbind usable only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvValue = null;
  }
}
