/*
 * Binds the label row holder's single text view from an inflated row view, and clears it again on
 * unbind. The constructor must run first, and unbind may be called only once per instance.
 */
package com.lanravik.oa.view.adapter.word.hosp;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanravik.oa.R;

public class AddLabelAdapter$ContentHolder_ViewBinding implements Unbinder {
  private AddLabelAdapter.ContentHolder target;

  @UiThread
  public AddLabelAdapter$ContentHolder_ViewBinding(AddLabelAdapter.ContentHolder target, View source) {
    this.target = target;

    target.tvValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tvValue'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddLabelAdapter.ContentHolder target = this.target;
    // A second unbind finds the target already null and throws, because the first call cleared it
    // on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvValue = null;
  }
}
