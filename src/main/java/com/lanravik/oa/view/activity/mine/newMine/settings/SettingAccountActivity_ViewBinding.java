/*
 * Binds SettingAccountActivity's title spacer, back button, title and phone number label from a
 * root view into its fields. It sends taps on back and on the two change rows to the activity's
 * onViewClicked. A missing id or wrong view type makes the constructor throw. unbind may be called
 * once: it clears the four fields and detaches the three listeners kept in viewBack,
 * viewChangePhoneNumber and viewChangePassword.
 */
package com.lanravik.oa.view.activity.mine.newMine.settings;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanravik.oa.R;

public class SettingAccountActivity_ViewBinding implements Unbinder {
    private SettingAccountActivity target;

    /**
     * The two row views have no activity field, so these references are the only way unbind can
     * reach their listeners.
     */
    private View viewBack;
    private View viewChangePhoneNumber;
    private View viewChangePassword;

    @UiThread
    public SettingAccountActivity_ViewBinding(SettingAccountActivity target) {
        // The decor view is the search root, so the ids must be in the activity's content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SettingAccountActivity_ViewBinding(final SettingAccountActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.v_title_bar, "field 'vTitleBar'");
        target.vTitleBar = view;
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        viewBack = view;
        // Debounced so that a quick double tap on back calls onViewClicked, and so finish, once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_title_name, "field 'tvTitleName'");
        target.tvTitleName = Utils.castView(view, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
        // The lookup and type check happen in one call, since this label has no click handler.
        target.tvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_phone_number, "field 'tvPhoneNumber'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_change_phone_number, "method 'onViewClicked'");
        viewChangePhoneNumber = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_change_password, "method 'onViewClicked'");
        viewChangePassword = view;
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
        SettingAccountActivity target = this.target;
        // A second unbind throws instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.vTitleBar = null;
        target.ivBack = null;
        target.tvTitleName = null;
        target.tvPhoneNumber = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewChangePhoneNumber.setOnClickListener(null);
        viewChangePhoneNumber = null;
        viewChangePassword.setOnClickListener(null);
        viewChangePassword = null;
    }
}
