/*
 * Binds the eight views ChangePwdActivity uses from a root view into its fields. It wires the
 * cancel, next and forgot-password views to the activity's onViewClicked. Each lookup throws if
 * its id is missing or the view has the wrong type, so the layout must contain all eight ids
 * before the constructor runs. unbind may run once: it clears every field and removes the three
 * listeners held in viewCancel, viewNext and viewForgetPassword.
 */
package com.lanravik.oa.view.activity.mine.newMine.settings;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanravik.oa.R;

public class ChangePwdActivity_ViewBinding implements Unbinder {
    private ChangePwdActivity target;

    /**
     * These are kept only so unbind can detach the click listeners from these views.
     */
    private View viewCancel;
    private View viewForgetPassword;
    private View viewNext;

    @UiThread
    public ChangePwdActivity_ViewBinding(ChangePwdActivity target) {
        // The whole window decor view is searched, so the bound ids must be in the content the
        // activity has set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChangePwdActivity_ViewBinding(final ChangePwdActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.v_title_bar, "field 'vTitleBar'");
        target.vTitleBar = view;
        view = Utils.findRequiredView(source, R.id.tv_title_name, "field 'tvTitleName'");
        target.tvTitleName = Utils.castView(view, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
        // The same view serves as the tvTitleCancel field and as a click target; the description
        // names both uses in any lookup error.
        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvTitleCancel' and method 'onViewClicked'");
        target.tvTitleCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvTitleCancel'", TextView.class);
        viewCancel = view;
        // Debounced so that a quick double tap reaches onViewClicked once. The target parameter is
        // final so the listener can keep calling it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvTitleNext' and method 'onViewClicked'");
        target.tvTitleNext = Utils.castView(view, R.id.tv_next, "field 'tvTitleNext'", TextView.class);
        viewNext = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The password fields get no listener; the activity reads their text in submit and
        // resetPassword.
        view = Utils.findRequiredView(source, R.id.et_old_pwd, "field 'etOldPwd'");
        target.etOldPwd = Utils.castView(view, R.id.et_old_pwd, "field 'etOldPwd'", EditText.class);
        view = Utils.findRequiredView(source, R.id.et_new_pwd_first, "field 'etNewPwdFirst'");
        target.etNewPwdFirst = Utils.castView(view, R.id.et_new_pwd_first, "field 'etNewPwdFirst'", EditText.class);
        view = Utils.findRequiredView(source, R.id.et_new_pwd_second, "field 'etNewPwdSecond'");
        target.etNewPwdSecond = Utils.castView(view, R.id.et_new_pwd_second, "field 'etNewPwdSecond'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_forget_password, "field 'tvForgetPassword' and method 'onViewClicked'");
        target.tvForgetPassword = Utils.castView(view, R.id.tv_forget_password, "field 'tvForgetPassword'", TextView.class);
        viewForgetPassword = view;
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
        ChangePwdActivity target = this.target;
        // Calling unbind a second time throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.vTitleBar = null;
        target.tvTitleName = null;
        target.tvTitleCancel = null;
        target.tvTitleNext = null;
        target.etOldPwd = null;
        target.etNewPwdFirst = null;
        target.etNewPwdSecond = null;
        target.tvForgetPassword = null;
        // Removing the listeners stops these views from calling into the activity after unbind.
        viewCancel.setOnClickListener(null);
        viewCancel = null;
        viewNext.setOnClickListener(null);
        viewNext = null;
        viewForgetPassword.setOnClickListener(null);
        viewForgetPassword = null;
    }
}
