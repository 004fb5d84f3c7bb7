/*
 * Connects RefundSureActivity's annotated view fields to views found by id in its layout and sends
 * clicks on the back and confirm views to its onViewClicked. The one-argument constructor binds
 * against the activity window's decor view, and the two-argument form takes any root view. Each
 * required lookup throws if the id is missing or, for typed lookups, if the view is of another
 * class, so a layout mismatch shows up when binding. unbind nulls every bound field and removes
 * both click listeners.
 */
package com.lanravik.oa.view.activity.word.lifehospital;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanravik.oa.R;

public class RefundSureActivity_ViewBinding implements Unbinder {
  private RefundSureActivity target;

  /**
   * Held so unbind can clear the click listeners set on the back and confirm views.
   */
  private View viewBack;

  private View viewConfirm;

  @UiThread
  public RefundSureActivity_ViewBinding(RefundSureActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RefundSureActivity_ViewBinding(final RefundSureActivity target, View source) {
    this.target = target;

    View view;
    // vTitleBar is bound as a plain View; RefundSureActivity casts its layout params itself when
    // it sets the bar's height.
    target.vTitleBar = Utils.findRequiredView(source, R.id.v_title_bar, "field 'vTitleBar'");
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.tvShortName = Utils.findRequiredViewAsType(source, R.id.tv_short_name, "field 'tvShortName'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.ivCard = Utils.findRequiredViewAsType(source, R.id.iv_card, "field 'ivCard'", ImageView.class);
    target.tvCard = Utils.findRequiredViewAsType(source, R.id.tv_card, "field 'tvCard'", TextView.class);
    target.mTvOrdertime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'mTvOrdertime'", TextView.class);
    target.mTvpaytype = Utils.findRequiredViewAsType(source, R.id.tv_paytype, "field 'mTvpaytype'", TextView.class);
    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
    target.et_remark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'et_remark'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tv_confirm' and method 'onViewClicked'");
    target.tv_confirm = Utils.castView(view, R.id.tv_confirm, "field 'tv_confirm'", TextView.class);
    viewConfirm = view;
    // Confirm clicks also pass through a debouncing listener, which ignores rapid repeats, before
    // reaching onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // et_input_money is bound as a TextView, matching its field type, and only displays the refund
    // total.
    target.et_input_money = Utils.findRequiredViewAsType(source, R.id.et_input_money, "field 'et_input_money'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RefundSureActivity target = this.target;
    // A second unbind call throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vTitleBar = null;
    target.ivBack = null;
    target.tvTitleName = null;
    target.mRv = null;
    target.tvShortName = null;
    target.tvName = null;
    target.tvPhone = null;
    target.ivCard = null;
    target.tvCard = null;
    target.mTvOrdertime = null;
    target.mTvpaytype = null;
    target.tvTotalMoney = null;
    target.et_remark = null;
    target.tv_confirm = null;
    target.et_input_money = null;

    // Listeners are removed after the fields are nulled so the views no longer hold the anonymous
    // listeners, which reference the activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
  }
}
