/*
 * Binds ChangePhoneSStepActivity's title bar, title and password field. It attaches a TextWatcher
 * that forwards afterTextChanged to the activity, and it sends cancel, next and forgot-password
 * clicks to onViewClicked. The constructor does all of this in one pass over the source view.
 * unbind removes the watcher and the listeners, nulls the fields, and may run only once per
 * binding.
 */
package com.lanravik.oa.view.activity.mine.newMine.settings;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanravik.oa.R;

public class ChangePhoneSStepActivity_ViewBinding implements Unbinder {
    private ChangePhoneSStepActivity target;

    private View cancelView;

    private View nextView;

    private View pwdView;

    /**
     * Kept next to pwdView because removeTextChangedListener needs the same watcher instance that
     * was added.
     */
    private TextWatcher pwdTextWatcher;

    private View forgetPasswordView;

    @UiThread
    public ChangePhoneSStepActivity_ViewBinding(ChangePhoneSStepActivity target) {
        // The search root defaults to the window decor view, so the content view must be set
        // before this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChangePhoneSStepActivity_ViewBinding(final ChangePhoneSStepActivity target, View source) {
        this.target = target;

        View view;
        target.vTitleBar = Utils.findRequiredView(source, R.id.v_title_bar, "field 'vTitleBar'");
        target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.et_input_pwd, "field 'etInputPwd' and method 'afterTextChanged'");
        // The password box is found as a View for the watcher and then cast; castView fails if it
        // is not an EditText.
        target.etInputPwd = Utils.castView(view, R.id.et_input_pwd, "field 'etInputPwd'", EditText.class);
        pwdView = view;
        // Only afterTextChanged forwards anything. The other two callbacks are empty because the
        // activity binds only the after-change callback.
        pwdTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                target.afterTextChanged(s);
            }
        };
        ((TextView) view).addTextChangedListener(pwdTextWatcher);
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_next, "method 'onViewClicked'");
        nextView = view;
        // Debouncing keeps a quick double tap on next from sending two login requests or two
        // permission requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_forget_password, "method 'onViewClicked'");
        forgetPasswordView = view;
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
        ChangePhoneSStepActivity target = this.target;
        // Guards against a second unbind.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.vTitleBar = null;
        target.tvTitleName = null;
        target.etInputPwd = null;

        ((TextView) pwdView).removeTextChangedListener(pwdTextWatcher);
        // The watcher was detached before this reference is dropped; otherwise the EditText would
        // keep calling into the unbound activity.
        pwdTextWatcher = null;
        pwdView = null;

        // Each click listener is cleared before its view reference is dropped, so the views no
        // longer reach the activity.
        cancelView.setOnClickListener(null);
        cancelView = null;
        nextView.setOnClickListener(null);
        nextView = null;
        forgetPasswordView.setOnClickListener(null);
        forgetPasswordView = null;
    }
}
