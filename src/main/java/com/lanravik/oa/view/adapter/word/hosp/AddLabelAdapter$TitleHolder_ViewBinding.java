/*
 * Binds the heading row holder's text view from an inflated row view, and clears it on unbind. The
 * constructor fills the field, and unbind may be called only once per instance.
 */
package com.lanravik.oa.view.adapter.word.hosp;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanravik.oa.R;

public class AddLabelAdapter$TitleHolder_ViewBinding implements Unbinder {
  private AddLabelAdapter.TitleHolder target;

  @UiThread
  public AddLabelAdapter$TitleHolder_ViewBinding(AddLabelAdapter.TitleHolder target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddLabelAdapter.TitleHolder target = this.target;
    // The first unbind clears the target, so any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
  }
}
