/*
 * Butter Knife view binding for TypeChooseHolder. The constructor assigns the value, name and star
 * labels from the item view. unbind nulls all three and drops the target reference. That order
 * makes a repeated unbind throw rather than act on a holder twice.
 */
package com.lanravik.oa.view.adapter.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanravik.oa.R;

public class TypeChooseHolder_ViewBinding implements Unbinder {
  private TypeChooseHolder target;

  @UiThread
  public TypeChooseHolder_ViewBinding(TypeChooseHolder target, View source) {
    this.target = target;

    // Each lookup throws if the layout lacks the id or the view is not a TextView, so the row
    // layout must provide tv_value, tv_name and tv_star.
    target.tvValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tvValue'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvStar = Utils.findRequiredViewAsType(source, R.id.tv_star, "field 'tvStar'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TypeChooseHolder target = this.target;
    // A null target means unbind has already run, since the reference is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvValue = null;
    target.tvName = null;
    target.tvStar = null;
  }
}
