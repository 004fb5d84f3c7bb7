/*
 * Binds the payment detail screen's views into the fields of a PaymentDetailActivity and wires its
 * inputs back to that activity. Back and confirm clicks both go to onViewClicked(View), and every
 * edit of the money box ends in afterRemarkChanged(Editable). The views that got a listener are
 * kept in fields of this binder, so unbind() can detach exactly what the constructor attached. The
 * constructor must run after the activity's layout is inflated, and unbind() may run only once.
 */
package com.lanravik.oa.view.activity.word.lifehospital;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanravik.oa.R;

public class PaymentDetailActivity_ViewBinding implements Unbinder {
  private PaymentDetailActivity target;

  private View ivBackView;

  private View etInputMoneyView;

  private TextWatcher etInputMoneyTextWatcher;

  @UiThread
  public PaymentDetailActivity_ViewBinding(PaymentDetailActivity target) {
    // The decor view is used as the search root, so the content view must already be set, or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaymentDetailActivity_ViewBinding(final PaymentDetailActivity target, View source) {
    this.target = target;

    // Scratch variable reused for each view that both fills a field and gets a listener.
    View view;
    target.vTitleBar = Utils.findRequiredView(source, R.id.v_title_bar, "field 'vTitleBar'");
    // The description string only goes into the exception message if the id is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The clicked view is passed on, because back and confirm share one handler on the target.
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
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    target.tvPaytype = Utils.findRequiredViewAsType(source, R.id.tv_paytype, "field 'tvPaytype'", TextView.class);
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
    target.tvMoneyTotal = Utils.findRequiredViewAsType(source, R.id.tv_money_total, "field 'tvMoneyTotal'", TextView.class);
    target.tvMoneyPayed = Utils.findRequiredViewAsType(source, R.id.tv_money_payed, "field 'tvMoneyPayed'", TextView.class);
    target.tvMoneyUnpayed = Utils.findRequiredViewAsType(source, R.id.tv_money_unpayed, "field 'tvMoneyUnpayed'", TextView.class);
    target.tvMoneycurPayed = Utils.findRequiredViewAsType(source, R.id.tv_money_cur_payed, "field 'tvMoneycurPayed'", TextView.class);
    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
    // This view gets a field on the target and a text watcher, so it is found once and kept in
    // etInputMoneyView.
    view = Utils.findRequiredView(source, R.id.et_input_money, "field 'et_input_money' and method 'afterRemarkChanged'");
    target.et_input_money = Utils.castView(view, R.id.et_input_money, "field 'et_input_money'", EditText.class);
    etInputMoneyView = view;
    // The watcher is held in a field because removeTextChangedListener needs the same instance
    // that was added.
    etInputMoneyTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
        // Only afterTextChanged forwards to the target, so the handler sees the finished text of
        // each edit.
        target.afterRemarkChanged(editable);
      }
    };
    ((TextView) view).addTextChangedListener(etInputMoneyTextWatcher);
    target.et_remark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'et_remark'", EditText.class);
    // The confirm view sets no field on the target; it is found only to attach the click handler
    // and is kept for unbind().
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Assigned in the constructor like the other kept views; Java allows the field to be declared
   * after it.
   */
  private View tvConfirmView;

  @Override
  @CallSuper
  public void unbind() {
    PaymentDetailActivity target = this.target;
    // A second unbind() throws instead of failing on the already-null view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the views, so the null check above catches any later call.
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
    target.tvOrderTime = null;
    target.tvPaytype = null;
    target.tvOrderNumber = null;
    target.tvMoneyTotal = null;
    target.tvMoneyPayed = null;
    target.tvMoneyUnpayed = null;
    target.tvMoneycurPayed = null;
    target.tvTotalMoney = null;
    target.et_input_money = null;
    target.et_remark = null;

    // The listeners capture the target, so each is detached before the kept view is dropped.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ((TextView) etInputMoneyView).removeTextChangedListener(etInputMoneyTextWatcher);
    etInputMoneyTextWatcher = null;
    etInputMoneyView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
