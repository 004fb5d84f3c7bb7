/*
 * Binds PayCancelMethodActivity's views from a layout root into its fields, and sends clicks on
 * the back arrow and the confirm text to its onViewClicked handler. The constructor finds each
 * view by id, casts it to the field's type and attaches debounced listeners. unbind later clears
 * those fields and detaches the listeners, and may run only once per binding.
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

public class PayCancelMethodActivity_ViewBinding implements Unbinder {
    /**
     * Held only until unbind and set to null there, which is how a second unbind is detected.
     */
    private PayCancelMethodActivity target;

    /**
     * The clickable views are kept here so unbind can remove their listeners after the target's
     * fields are cleared.
     */
    private View ivBackView;
    private View tvConfirmView;

    @UiThread
    public PayCancelMethodActivity_ViewBinding(PayCancelMethodActivity target) {
        // Uses the window's decor view as the lookup root, so the activity's content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PayCancelMethodActivity_ViewBinding(final PayCancelMethodActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing, and the quoted description names the
        // field in the error message.
        target.vTitleBar = Utils.findRequiredView(source, R.id.v_title_bar, "field 'vTitleBar'");
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        // The debounced listener drops a click that arrives before the main thread has processed
        // the previous debounced click. Both clicks go to onViewClicked, which tells them apart by
        // the view passed in.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
        target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
        target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm' and method 'onViewClicked'");
        target.mTvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
        tvConfirmView = view;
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
        PayCancelMethodActivity target = this.target;
        // A repeated call fails at once instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vTitleBar = null;
        target.ivBack = null;
        target.tvTitleName = null;
        target.mRv = null;
        target.mTvMoney = null;
        target.mTvConfirm = null;

        ivBackView.setOnClickListener(null);
        ivBackView = null;
        tvConfirmView.setOnClickListener(null);
        tvConfirmView = null;
    }
}
