/*
 * Binds the holder's value text view by id from the item view and clears it again on unbind.
 * unbind may be called only once: a second call throws, because the stored target is already null.
 */
package com.lanravik.oa.view.adapter.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanravik.oa.R;

public class TypeMoneyCountHolder_ViewBinding implements Unbinder {
  private TypeMoneyCountHolder target;

  @UiThread
  public TypeMoneyCountHolder_ViewBinding(TypeMoneyCountHolder target, View source) {
    this.target = target;

    target.mTvValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'mTvValue'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TypeMoneyCountHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvValue = null;
  }
}
