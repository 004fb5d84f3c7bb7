/*
 * Connects CancelVerificationLifeDetailActivity's view fields and click handler to its inflated
 * layout, and later releases them. The constructor looks up each view by id under the given root;
 * a missing id or a wrong view type makes the lookup throw. It routes clicks on the back and
 * cancel views to onViewClicked through debouncing listeners. unbind nulls every field and
 * listener and may run only once.
 */
package com.lanravik.oa.view.activity.word.lifecashier;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanravik.oa.R;

public class CancelVerificationLifeDetailActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null marks the bindings as cleared.
     */
    private CancelVerificationLifeDetailActivity target;

    /**
     * Kept separately so unbind can still detach the click listeners after the target's fields are
     * nulled.
     */
    private View ivBackView;
    private View btnCancelView;

    @UiThread
    public CancelVerificationLifeDetailActivity_ViewBinding(CancelVerificationLifeDetailActivity target) {
        // Uses the window's decor view as the search root, so it must run after the activity's
        // content view is set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CancelVerificationLifeDetailActivity_ViewBinding(final CancelVerificationLifeDetailActivity target, View source) {
        this.target = target;

        // The description string only names the field in the exception thrown when the id is
        // absent.
        target.vTitleBar = Utils.findRequiredView(source, R.id.v_title_bar, "field 'vTitleBar'");
        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        // Swallows repeat clicks that arrive before the previous one has been handled, so
        // onViewClicked does not fire twice for one quick double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
        target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextView.class);
        target.mOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'mOrderNumber'", TextView.class);
        target.mOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'mOrderTime'", TextView.class);
        target.mOrderPhone = Utils.findRequiredViewAsType(source, R.id.tv_order_phone, "field 'mOrderPhone'", TextView.class);
        target.mOrderTitle = Utils.findRequiredViewAsType(source, R.id.tv_order_title, "field 'mOrderTitle'", TextView.class);
        target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
        target.tvDepositPay = Utils.findRequiredViewAsType(source, R.id.tv_deposit_pay, "field 'tvDepositPay'", TextView.class);
        target.tvActualPay = Utils.findRequiredViewAsType(source, R.id.tv_actual_pay, "field 'tvActualPay'", TextView.class);
        target.tvCommodityPrice = Utils.findRequiredViewAsType(source, R.id.tv_commodity_price, "field 'tvCommodityPrice'", TextView.class);
        target.tvPreferentialPrice = Utils.findRequiredViewAsType(source, R.id.tv_preferential_price, "field 'tvPreferentialPrice'", TextView.class);
        target.tvActualPayment = Utils.findRequiredViewAsType(source, R.id.tv_actual_payment, "field 'tvActualPayment'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.ivImage = Utils.findRequiredViewAsType(source, R.id.my_project_image, "field 'ivImage'", ImageView.class);
        // The cancel view must be a Button. Both listeners call the same onViewClicked, which
        // tells them apart by view id.
        view = Utils.findRequiredView(source, R.id.cancel, "field 'btnCancel' and method 'onViewClicked'");
        target.btnCancel = Utils.castView(view, R.id.cancel, "field 'btnCancel'", Button.class);
        btnCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CancelVerificationLifeDetailActivity target = this.target;
        // A second call throws, because the first set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vTitleBar = null;
        target.ivBack = null;
        target.tvTitleName = null;
        target.tvNext = null;
        target.mOrderNumber = null;
        target.mOrderTime = null;
        target.mOrderPhone = null;
        target.mOrderTitle = null;
        target.tvMessage = null;
        target.tvDepositPay = null;
        target.tvActualPay = null;
        target.tvCommodityPrice = null;
        target.tvPreferentialPrice = null;
        target.tvActualPayment = null;
        target.tvAddress = null;
        target.ivImage = null;
        target.btnCancel = null;

        // Removing the listeners drops the views' references to the activity through the anonymous
        // listener classes.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        btnCancelView.setOnClickListener(null);
        btnCancelView = null;
    }
}
