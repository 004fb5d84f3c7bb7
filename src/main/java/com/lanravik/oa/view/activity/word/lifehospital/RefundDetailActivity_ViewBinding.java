/*
 * Binds RefundDetailActivity's views and listeners in the way ButterKnife does. The constructor
 * finds each view by id under the root view and assigns it to the activity's fields. It wires the
 * back and confirm clicks to onViewClicked and the amount field's text changes to onTextChanged.
 * unbind reverses this: it clears every field and detaches each listener it added, and it may run
 * only once.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanravik.oa.R;

public class RefundDetailActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind. A second unbind uses this to detect the repeat.
     */
    private RefundDetailActivity target;

    /**
     * The views that received listeners are kept so unbind can detach exactly those listeners.
     */
    private View backView;
    private View confirmView;
    private View inputMoneyView;
    /**
     * Held so the same watcher instance can be removed from the amount field in unbind.
     */
    private TextWatcher inputMoneyWatcher;

    @UiThread
    public RefundDetailActivity_ViewBinding(RefundDetailActivity target) {
        // Uses the window's decor view as root, so ids are looked up across the whole window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RefundDetailActivity_ViewBinding(final RefundDetailActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from the layout, so every bound id must
        // exist in the inflated layout.
        target.vTitleBar = Utils.findRequiredView(source, R.id.v_title_bar, "field 'vTitleBar'");
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        backView = view;
        // The debouncing listener drops a second click that arrives before the first has been
        // handled, so a double tap does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
        target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm' and method 'onViewClicked'");
        target.mTvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
        confirmView = view;
        // Confirm shares the same handler as back. onViewClicked tells them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'mTvTotalMoney'", TextView.class);
        target.mTvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'mTvOrderNumber'", TextView.class);
        target.mTvOrdertime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'mTvOrdertime'", TextView.class);
        target.mTvpaytype = Utils.findRequiredViewAsType(source, R.id.tv_paytype, "field 'mTvpaytype'", TextView.class);
        target.mTvMoneyTotal = Utils.findRequiredViewAsType(source, R.id.tv_money_total, "field 'mTvMoneyTotal'", TextView.class);
        target.mTvMoneyPayed = Utils.findRequiredViewAsType(source, R.id.tv_money_payed, "field 'mTvMoneyPayed'", TextView.class);
        target.mTvMoneyUnpayed = Utils.findRequiredViewAsType(source, R.id.tv_money_unpayed, "field 'mTvMoneyUnpayed'", TextView.class);
        target.mTvMoneyCurPayed = Utils.findRequiredViewAsType(source, R.id.tv_money_cur_payed, "field 'mTvMoneyCurPayed'", TextView.class);
        target.lyOrder = Utils.findRequiredViewAsType(source, R.id.ly_order, "field 'lyOrder'", LinearLayout.class);
        target.recharge_balance = Utils.findRequiredViewAsType(source, R.id.recharge_balance, "field 'recharge_balance'", LinearLayout.class);
        target.recharge_input_balance = Utils.findRequiredViewAsType(source, R.id.recharge_input_balance, "field 'recharge_input_balance'", LinearLayout.class);
        target.recharge_note = Utils.findRequiredViewAsType(source, R.id.recharge_note, "field 'recharge_note'", LinearLayout.class);
        target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
        target.tv_money_add = Utils.findRequiredViewAsType(source, R.id.tv_money_add, "field 'tv_money_add'", TextView.class);
        view = Utils.findRequiredView(source, R.id.et_input_money, "field 'et_input_money' and method 'onTextChanged'");
        target.et_input_money = Utils.castView(view, R.id.et_input_money, "field 'et_input_money'", EditText.class);
        inputMoneyView = view;
        // Only the text-changed callback is forwarded, matching the TEXT_CHANGED binding. The
        // before and after callbacks do nothing.
        inputMoneyWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
                target.onTextChanged(p0, p1, p2, p3);
            }

            @Override
            public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
            }

            @Override
            public void afterTextChanged(Editable p0) {
            }
        };
        ((TextView) view).addTextChangedListener(inputMoneyWatcher);
        // The remark field gets no listener. It is only read on confirm.
        target.et_remark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'et_remark'", EditText.class);
        target.tvShortName = Utils.findRequiredViewAsType(source, R.id.tv_short_name, "field 'tvShortName'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.ivCard = Utils.findRequiredViewAsType(source, R.id.iv_card, "field 'ivCard'", ImageView.class);
        target.tvCard = Utils.findRequiredViewAsType(source, R.id.tv_card, "field 'tvCard'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RefundDetailActivity target = this.target;
        // A second unbind throws instead of failing on the already-cleared listener fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so a second call fails at the check above.
        this.target = null;

        // Nulls each injected field, so the activity's later code must not use the views after
        // unbind.
        target.vTitleBar = null;
        target.ivBack = null;
        target.tvTitleName = null;
        target.mRv = null;
        target.mTvConfirm = null;
        target.mTvTotalMoney = null;
        target.mTvOrderNumber = null;
        target.mTvOrdertime = null;
        target.mTvpaytype = null;
        target.mTvMoneyTotal = null;
        target.mTvMoneyPayed = null;
        target.mTvMoneyUnpayed = null;
        target.mTvMoneyCurPayed = null;
        target.lyOrder = null;
        target.recharge_balance = null;
        target.recharge_input_balance = null;
        target.recharge_note = null;
        target.tv_money = null;
        target.tv_money_add = null;
        target.et_input_money = null;
        target.et_remark = null;
        target.tvShortName = null;
        target.tvName = null;
        target.tvPhone = null;
        target.ivCard = null;
        target.tvCard = null;

        // The anonymous listeners capture the activity, so detaching them stops the views from
        // keeping it reachable.
        backView.setOnClickListener(null);
        backView = null;
        confirmView.setOnClickListener(null);
        confirmView = null;
        ((TextView) inputMoneyView).removeTextChangedListener(inputMoneyWatcher);
        // Removed above with the same instance that was added, since a TextView keeps a list of
        // watchers.
        inputMoneyWatcher = null;
        inputMoneyView = null;
    }
}
