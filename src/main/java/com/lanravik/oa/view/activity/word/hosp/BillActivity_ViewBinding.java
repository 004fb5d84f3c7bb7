/*
 * Binds a BillActivity's views. The constructor looks up each required id under the source view
 * and fills the activity's title bar, back icon, title, list and state layout fields. It routes
 * taps on the back icon and on the mix and advance-receive texts to onViewClicked, which tells
 * them apart by id. The three clickable views are also held here, and unbind, which may run once,
 * nulls the activity's fields and detaches their listeners.
 */
package com.lanravik.oa.view.activity.word.hosp;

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
import com.lanravik.oa.widget.stateLayout.StateLayout;

public class BillActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null here means the bindings are already cleared.
   */
  private BillActivity target;

  /**
   * Held here so unbind can remove listeners after the activity's fields are cleared; the mix and
   * advance-receive views exist only here.
   */
  private View viewIvBack;

  private View viewTvMix;

  private View viewTvAdvanceReceive;

  @UiThread
  public BillActivity_ViewBinding(BillActivity target) {
    // Looks ids up in the window's decor view, so the content must already be set or the required
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BillActivity_ViewBinding(final BillActivity target, View source) {
    this.target = target;

    View view;
    // The quoted text names the field in the exception thrown when the id is missing.
    target.vTitleBar = Utils.findRequiredView(source, R.id.v_title_bar, "field 'vTitleBar'");
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // Each debounced listener forwards the tapped view, so one handler serves all three clickable
    // views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.mRvBills = Utils.findRequiredViewAsType(source, R.id.rv_bills, "field 'mRvBills'", RecyclerView.class);
    target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'mStateLayout'", StateLayout.class);
    // Only a click handler is bound, so the activity gets no field for this view.
    view = Utils.findRequiredView(source, R.id.tv_mix, "method 'onViewClicked'");
    viewTvMix = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_advance_receive, "method 'onViewClicked'");
    viewTvAdvanceReceive = view;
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
    BillActivity target = this.target;
    // Throwing on a null target makes a second unbind fail at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vTitleBar = null;
    target.ivBack = null;
    target.tvTitleName = null;
    target.mRvBills = null;
    target.mStateLayout = null;

    // Removing listeners drops the views' links to the activity held by the anonymous listeners.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvMix.setOnClickListener(null);
    viewTvMix = null;
    viewTvAdvanceReceive.setOnClickListener(null);
    viewTvAdvanceReceive = null;
  }
}
