/*
 * Butter Knife view binding for TypeEditTextHolder. The constructor assigns the edit box, name
 * label and star from the item view. unbind nulls these three fields and the target reference. A
 * second unbind throws instead of silently doing nothing.
 */
package com.lanravik.oa.view.adapter.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanravik.oa.R;

public class TypeEditTextHolder_ViewBinding implements Unbinder {
  private TypeEditTextHolder target;

  @UiThread
  public TypeEditTextHolder_ViewBinding(TypeEditTextHolder target, View source) {
    this.target = target;

    // Throws if et_value is missing or not an EditText, and likewise for the two TextViews below,
    // so the layout must define all three ids.
    target.etValue = Utils.findRequiredViewAsType(source, R.id.et_value, "field 'etValue'", EditText.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvStar = Utils.findRequiredViewAsType(source, R.id.tv_star, "field 'tvStar'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TypeEditTextHolder target = this.target;
    // This guard relies on the target being cleared on the next line during the first unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etValue = null;
    target.tvName = null;
    target.tvStar = null;
  }
}
