/*
 * Connects CollectMoneyDetailsActivity's view fields to the views of its layout and sends clicks
 * on the control arrow and the back button to the activity's handlers. The constructor looks up
 * each field by id and fails if a required view is missing or has the wrong type. It also keeps
 * the two clickable views so unbind can detach their listeners. unbind clears every field and can
 * succeed only once.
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

public class CollectMoneyDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null marks the binding as already released.
     */
    private CollectMoneyDetailsActivity target;

    /**
     * Kept only so unbind can remove the click listener installed on it.
     */
    private View viewIvControl;
    private View viewIvBack;

    @UiThread
    public CollectMoneyDetailsActivity_ViewBinding(CollectMoneyDetailsActivity target) {
        // Binds against the window's decor view, so the activity's content view must already be
        // set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CollectMoneyDetailsActivity_ViewBinding(final CollectMoneyDetailsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent, and the quoted text names the field in
        // the exception message.
        target.mVBackground = Utils.findRequiredView(source, R.id.v_background, "field 'mVBackground'");
        view = Utils.findRequiredView(source, R.id.iv_control, "field 'mIvControl' and method 'onViewClicked'");
        target.mIvControl = Utils.castView(view, R.id.iv_control, "field 'mIvControl'", ImageView.class);
        viewIvControl = view;
        // The debouncing listener ignores a click that arrives right after another, so a rapid
        // double tap on the arrow toggles once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mRvProject = Utils.findRequiredViewAsType(source, R.id.rv_project, "field 'mRvProject'", RecyclerView.class);
        target.mRvMoneyInfo = Utils.findRequiredViewAsType(source, R.id.rv_money_info, "field 'mRvMoneyInfo'", RecyclerView.class);
        target.mVTitleBar = Utils.findRequiredView(source, R.id.v_title_bar, "field 'mVTitleBar'");
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack', method 'onViewClicked', and method 'onViewClicked'");
        target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
        viewIvBack = view;
        // A back tap reaches both onViewClicked overloads in this order, matching the two click
        // bindings declared on iv_back.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();

                target.onViewClicked(v);
            }
        });
        target.mTvMyTitleName = Utils.findRequiredViewAsType(source, R.id.tv_my_title_name, "field 'mTvMyTitleName'", TextView.class);
        target.mLlMyTitleLayout = Utils.findRequiredViewAsType(source, R.id.ll_my_title_layout, "field 'mLlMyTitleLayout'", LinearLayout.class);
        target.mTvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'mTvOrderNumber'", TextView.class);
        target.mTvDrawer = Utils.findRequiredViewAsType(source, R.id.tv_drawer, "field 'mTvDrawer'", TextView.class);
        target.mTvOrderPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_price, "field 'mTvOrderPrice'", TextView.class);
        target.mLlProject = Utils.findRequiredViewAsType(source, R.id.ll_project, "field 'mLlProject'", LinearLayout.class);
        target.mTvOpenBillTime = Utils.findRequiredViewAsType(source, R.id.tv_open_bill_time, "field 'mTvOpenBillTime'", TextView.class);
        target.mTvOnLinePayment = Utils.findRequiredViewAsType(source, R.id.tv_on_line_payment, "field 'mTvOnLinePayment'", TextView.class);
        target.mTvConsumptionType = Utils.findRequiredViewAsType(source, R.id.tv_consumption_type, "field 'mTvConsumptionType'", TextView.class);
        target.mTvRechargeMoney = Utils.findRequiredViewAsType(source, R.id.tv_recharge_money, "field 'mTvRechargeMoney'", TextView.class);
        target.mLlRecharge = Utils.findRequiredViewAsType(source, R.id.ll_recharge, "field 'mLlRecharge'", LinearLayout.class);
        target.mTvReceivableMoney = Utils.findRequiredViewAsType(source, R.id.tv_receivable_money, "field 'mTvReceivableMoney'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CollectMoneyDetailsActivity target = this.target;
        // A second unbind call fails here, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mVBackground = null;
        target.mIvControl = null;
        target.mRvProject = null;
        target.mRvMoneyInfo = null;
        target.mVTitleBar = null;
        target.mIvBack = null;
        target.mTvMyTitleName = null;
        target.mLlMyTitleLayout = null;
        target.mTvOrderNumber = null;
        target.mTvDrawer = null;
        target.mTvOrderPrice = null;
        target.mLlProject = null;
        target.mTvOpenBillTime = null;
        target.mTvOnLinePayment = null;
        target.mTvConsumptionType = null;
        target.mTvRechargeMoney = null;
        target.mLlRecharge = null;
        target.mTvReceivableMoney = null;

        // Listeners are detached so the views stop referring to the activity once the bindings are
        // cleared.
        viewIvControl.setOnClickListener(null);
        viewIvControl = null;
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
    }
}
