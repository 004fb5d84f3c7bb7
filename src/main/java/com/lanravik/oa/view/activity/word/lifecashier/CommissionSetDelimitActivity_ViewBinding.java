/*
 * Binds the title bar, back button, title text, confirm button and list of
 * CommissionSetDelimitActivity into the activity's fields. Clicks on back and confirm go to the
 * activity's onViewClicked through debouncing listeners. The two clickable views are also kept
 * here so unbind can remove their listeners; unbind clears every bound field and may run only
 * once.
 */
package com.lanravik.oa.view.activity.word.lifecashier;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanravik.oa.R;

public class CommissionSetDelimitActivity_ViewBinding implements Unbinder {
  private CommissionSetDelimitActivity target;

  private View backView;

  private View nextView;

  @UiThread
  public CommissionSetDelimitActivity_ViewBinding(CommissionSetDelimitActivity target) {
    // Uses the activity's decor view as the root, so the ids are looked up in its whole layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommissionSetDelimitActivity_ViewBinding(final CommissionSetDelimitActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing id makes findRequiredView throw, with this description naming the field in the
    // error.
    target.vTitleBar = Utils.findRequiredView(source, R.id.v_title_bar, "field 'vTitleBar'");
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    backView = view;
    // The debouncing listener ignores repeat clicks until its posted reset runs, so a quick double
    // tap on back calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRvSet = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRvSet'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommissionSetDelimitActivity target = this.target;
    // Nulling target on the first call makes any second unbind throw instead of touching views
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vTitleBar = null;
    target.ivBack = null;
    target.tvTitleName = null;
    target.tvNext = null;
    target.mRvSet = null;

    // Listeners are cleared before the view references are dropped, so the views stop holding
    // callbacks that reach the activity.
    backView.setOnClickListener(null);
    backView = null;
    nextView.setOnClickListener(null);
    nextView = null;
  }
}
