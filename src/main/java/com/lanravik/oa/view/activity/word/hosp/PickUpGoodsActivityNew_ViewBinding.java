/*
 * Adds a debounced click binding from PickUpGoodsActivityNew's search button to onViewClicked on
 * top of the parent binding, and detaches it in unbind, which throws if called twice.
 */
package com.lanravik.oa.view.activity.word.hosp;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanravik.oa.R;

public class PickUpGoodsActivityNew_ViewBinding extends BaseHospVpActivity_ViewBinding {
  private PickUpGoodsActivityNew target;

  @UiThread
  public PickUpGoodsActivityNew_ViewBinding(PickUpGoodsActivityNew target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PickUpGoodsActivityNew_ViewBinding(PickUpGoodsActivityNew target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The search id must be in the layout or the lookup throws.
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
    viewSubi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  private View viewSubi;


  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;


    // Removing the listener ends its reference to target before the parent bindings are cleared.
    viewSubi.setOnClickListener(null);
    viewSubi = null;
    super.unbind();
  }
}
