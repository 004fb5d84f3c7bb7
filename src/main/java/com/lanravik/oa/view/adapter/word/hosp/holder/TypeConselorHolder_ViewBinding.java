/*
 * Assigns TypeConselorHolder's staff text view from the row layout and clears it on unbind.
 */
package com.lanravik.oa.view.adapter.word.hosp.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanravik.oa.R;

public class TypeConselorHolder_ViewBinding implements Unbinder {
  private TypeConselorHolder target;

  @UiThread
  public TypeConselorHolder_ViewBinding(TypeConselorHolder target, View source) {
    this.target = target;

    // Fails if the id is missing from the layout or the view found is not a TextView.
    target.mTvConselor = Utils.findRequiredViewAsType(source, R.id.tv_conselor, "field 'mTvConselor'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TypeConselorHolder target = this.target;
    // Clearing target first makes a second unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvConselor = null;
  }
}
