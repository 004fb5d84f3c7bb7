/*
 * Fills HandleCollectMoneyActivity's view fields by looking up each id under a root view. Six of
 * those views — back, control, customer account, card voucher, increment and confirm — are given
 * click listeners that all call the activity's onViewClicked. Every lookup is required, so a
 * missing id or an incompatible view type makes the constructor throw. unbind first clears the
 * activity's fields through a local copy of target, then uses the six views kept here to remove
 * their listeners. It may run only once.
 */
package com.lanravik.oa.view.activity.newword.powergrid;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanravik.oa.R;

/**
 * Binds HandleCollectMoneyActivity's views into its fields and its clickable views to onViewClicked.
 * unbind reverses this and may run only once.
 */
public class HandleCollectMoneyActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind. A null value means the bindings are gone, and
   * unbind throws on seeing it.
   */
  private HandleCollectMoneyActivity target;

  /**
   * Stored only so that unbind can reach this view's listener after the activity's own field has
   * been cleared. The same holds for the five fields that follow.
   */
  private View viewIvBack;

  private View viewIvControl;

  private View viewTvCustomerAccount;

  private View viewTvIncrement;

  private View viewTvCardVoucher;

  private View viewTvConfirm;

  /**
   * Searches the whole window from its decor view, so the activity must have set its content
   * before creating this binding.
   */
  @UiThread
  public HandleCollectMoneyActivity_ViewBinding(HandleCollectMoneyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Field assignments follow the binding's own order, not the layout's. Clickable views take the
   * longer route of lookup, cast, remember and listen.
   */
  @UiThread
  public HandleCollectMoneyActivity_ViewBinding(final HandleCollectMoneyActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no iv_back, so a layout change that drops this id shows up as soon
    // as the activity binds.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    viewIvBack = view;
    // The debouncing listener drops a repeat click that lands before the main thread's next pass,
    // which keeps a double tap on back from reaching onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All six listeners funnel into this one method, so the activity must branch on the view
        // it is given.
        target.onViewClicked(v);
      }
    });
    target.mTvDoBusinessDate = Utils.findRequiredViewAsType(source, R.id.tv_do_business_date, "field 'mTvDoBusinessDate'", TextView.class);
    target.mTvSeeHistory = Utils.findRequiredViewAsType(source, R.id.tv_see_history, "field 'mTvSeeHistory'", TextView.class);
    target.mTvMyTitleName = Utils.findRequiredViewAsType(source, R.id.tv_my_title_name, "field 'mTvMyTitleName'", TextView.class);
    // No type is checked here, because the field takes any View with this id.
    target.mVTitleBar = Utils.findRequiredView(source, R.id.v_title_bar, "field 'mVTitleBar'");
    target.mLlMyTitleLayout = Utils.findRequiredViewAsType(source, R.id.ll_my_title_layout, "field 'mLlMyTitleLayout'", LinearLayout.class);
    target.mTvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'mTvOrderNumber'", TextView.class);
    target.mTvDrawer = Utils.findRequiredViewAsType(source, R.id.tv_drawer, "field 'mTvDrawer'", TextView.class);
    target.mTvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'mTvOrderTime'", TextView.class);
    target.mTvReceivablePrice = Utils.findRequiredViewAsType(source, R.id.tv_receivable_price, "field 'mTvReceivablePrice'", TextView.class);
    target.mTvCustomerBalance = Utils.findRequiredViewAsType(source, R.id.tv_customer_balance, "field 'mTvCustomerBalance'", TextView.class);
    target.mTvOpenBillType = Utils.findRequiredViewAsType(source, R.id.tv_open_bill_type, "field 'mTvOpenBillType'", TextView.class);
    target.mTvIncrementMoney = Utils.findRequiredViewAsType(source, R.id.tv_increment_money, "field 'mTvIncrementMoney'", TextView.class);
    target.mTvThisFormIncrement = Utils.findRequiredViewAsType(source, R.id.tv_this_form_increment, "field 'mTvThisFormIncrement'", TextView.class);
    target.mTvOrderPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_price, "field 'mTvOrderPrice'", TextView.class);
    target.mTvArrearsMoney = Utils.findRequiredViewAsType(source, R.id.tv_arrears_money, "field 'mTvArrearsMoney'", TextView.class);
    target.mTvOweMoney = Utils.findRequiredViewAsType(source, R.id.tv_owe_money, "field 'mTvOweMoney'", TextView.class);
    target.mTvOnLinePayment = Utils.findRequiredViewAsType(source, R.id.tv_on_line_payment, "field 'mTvOnLinePayment'", TextView.class);
    // A TextView turned into a click target. The cast below throws if the layout uses a view that
    // is not a TextView for this id.
    view = Utils.findRequiredView(source, R.id.tv_customer_account, "field 'mTvCustomerAccount' and method 'onViewClicked'");
    target.mTvCustomerAccount = Utils.castView(view, R.id.tv_customer_account, "field 'mTvCustomerAccount'", TextView.class);
    viewTvCustomerAccount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvReceivableMoney = Utils.findRequiredViewAsType(source, R.id.tv_receivable_money, "field 'mTvReceivableMoney'", TextView.class);
    // This RecyclerView and the two below are only located. Adapters and layout managers are left
    // for the activity to set.
    target.mRvProject = Utils.findRequiredViewAsType(source, R.id.rv_project, "field 'mRvProject'", RecyclerView.class);
    target.mLlProject = Utils.findRequiredViewAsType(source, R.id.ll_project, "field 'mLlProject'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_control, "field 'mIvControl' and method 'onViewClicked'");
    target.mIvControl = Utils.castView(view, R.id.iv_control, "field 'mIvControl'", ImageView.class);
    viewIvControl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRvPayment = Utils.findRequiredViewAsType(source, R.id.rv_payment, "field 'mRvPayment'", RecyclerView.class);
    target.mRvPaymentInfo = Utils.findRequiredViewAsType(source, R.id.rv_payment_info, "field 'mRvPaymentInfo'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_card_voucher, "field 'mTvCardVoucher' and method 'onViewClicked'");
    target.mTvCardVoucher = Utils.castView(view, R.id.tv_card_voucher, "field 'mTvCardVoucher'", TextView.class);
    viewTvCardVoucher = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvCardVoucherMoney = Utils.findRequiredViewAsType(source, R.id.tv_card_voucher_money, "field 'mTvCardVoucherMoney'", TextView.class);
    target.mTvPaymentMoney = Utils.findRequiredViewAsType(source, R.id.tv_payment_money, "field 'mTvPaymentMoney'", TextView.class);
    // Bound like the other click targets. Its cast below fails if the layout's view for
    // tv_increment is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_increment, "field 'mTvIncrement' and method 'onViewClicked'");
    target.mTvIncrement = Utils.castView(view, R.id.tv_increment, "field 'mTvIncrement'", TextView.class);
    viewTvIncrement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Confirm goes through the same debounced listener, so a fast double tap calls onViewClicked
    // only once for it.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm' and method 'onViewClicked'");
    target.mTvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
    viewTvConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These layouts are only looked up. Their visibility or content is left to the activity, as
    // the binding attaches nothing to them.
    target.mLlAccountBalance = Utils.findRequiredViewAsType(source, R.id.ll_account_balance, "field 'mLlAccountBalance'", LinearLayout.class);
    target.mLlCardVoucher = Utils.findRequiredViewAsType(source, R.id.ll_card_voucher, "field 'mLlCardVoucher'", LinearLayout.class);
    target.mLlCollectAdvance = Utils.findRequiredViewAsType(source, R.id.ll_collect_advance, "field 'mLlCollectAdvance'", LinearLayout.class);
    target.mLlOrderInformation = Utils.findRequiredViewAsType(source, R.id.ll_order_information, "field 'mLlOrderInformation'", LinearLayout.class);
  }

  /**
   * Reverses the constructor: it nulls every activity field, then detaches the six listeners.
   * CallSuper makes overriding subclasses call this method too.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets target be cleared up front, so a second call fails at the check below
    // instead of clearing twice.
    HandleCollectMoneyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity must not read these fields after unbind, because each one is null from here on.
    target.mIvBack = null;
    target.mTvDoBusinessDate = null;
    target.mTvSeeHistory = null;
    target.mTvMyTitleName = null;
    target.mVTitleBar = null;
    target.mLlMyTitleLayout = null;
    target.mTvOrderNumber = null;
    target.mTvDrawer = null;
    target.mTvOrderTime = null;
    target.mTvReceivablePrice = null;
    target.mTvCustomerBalance = null;
    target.mTvOpenBillType = null;
    target.mTvIncrementMoney = null;
    target.mTvThisFormIncrement = null;
    target.mTvOrderPrice = null;
    target.mTvArrearsMoney = null;
    target.mTvOweMoney = null;
    target.mTvOnLinePayment = null;
    target.mTvCustomerAccount = null;
    target.mTvReceivableMoney = null;
    target.mRvProject = null;
    target.mLlProject = null;
    target.mIvControl = null;
    target.mRvPayment = null;
    target.mRvPaymentInfo = null;
    target.mTvCardVoucher = null;
    target.mTvCardVoucherMoney = null;
    target.mTvPaymentMoney = null;
    target.mTvIncrement = null;
    target.mTvConfirm = null;
    target.mLlAccountBalance = null;
    target.mLlCardVoucher = null;
    target.mLlCollectAdvance = null;
    target.mLlOrderInformation = null;

    // Removing each listener releases the activity held through the listener's captured target.
    // Each view reference is then dropped as well.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewIvControl.setOnClickListener(null);
    viewIvControl = null;
    viewTvCustomerAccount.setOnClickListener(null);
    viewTvCustomerAccount = null;
    viewTvIncrement.setOnClickListener(null);
    viewTvIncrement = null;
    viewTvCardVoucher.setOnClickListener(null);
    viewTvCardVoucher = null;
    viewTvConfirm.setOnClickListener(null);
    viewTvConfirm = null;
  }
}
