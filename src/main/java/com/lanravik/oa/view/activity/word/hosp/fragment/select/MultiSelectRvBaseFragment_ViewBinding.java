/*
 * Binds the picker's title row, item list and heading into the target's fields and routes clicks
 * on cancel, the outer area and confirm to onViewClicked. unbind undoes both and may be called
 * only once.
 */
package com.lanravik.oa.view.activity.word.hosp.fragment.select;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanravik.oa.R;

public class MultiSelectRvBaseFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private MultiSelectRvBaseFragment target;

  /**
   * The clickable views are kept so unbind can detach their listeners.
   */
  private View cancelView;

  private View outerView;

  private View confirmView;

  @UiThread
  public MultiSelectRvBaseFragment_ViewBinding(final MultiSelectRvBaseFragment target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or of another type; the quoted text names the field
    // in that error.
    target.mRvTitle = Utils.findRequiredViewAsType(source, R.id.rv_title, "field 'mRvTitle'", RecyclerView.class);
    target.mRvItem = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'mRvItem'", RecyclerView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_multi_choose_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    cancelView = view;
    // Clicks go through DebouncingOnClickListener, which drops repeat clicks that arrive in quick
    // succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_outer, "method 'onViewClicked'");
    outerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MultiSelectRvBaseFragment target = this.target;
    // Unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvTitle = null;
    target.mRvItem = null;
    target.mTvTitle = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
    outerView.setOnClickListener(null);
    outerView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
