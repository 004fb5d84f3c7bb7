/*
 * Binds the bill adapter's product-time text view from a given source view, and clears it on
 * unbind. Each instance can be unbound only once.
 */
package com.lanravik.oa.view.adapter.word.hosp;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanravik.oa.R;

public class BillAdapter_ViewBinding implements Unbinder {
  private BillAdapter target;

  @UiThread
  public BillAdapter_ViewBinding(BillAdapter target, View source) {
    this.target = target;

    target.mTvProductTime = Utils.findRequiredViewAsType(source, R.id.tv_product_time, "field 'mTvProductTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BillAdapter target = this.target;
    // unbind nulls the target first, so a repeated call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvProductTime = null;
  }
}
