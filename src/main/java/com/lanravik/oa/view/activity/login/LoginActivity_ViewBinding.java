/*
 * Connects LoginActivity to the views in its layout and lets unbind() undo that. The constructor
 * finds each required view under the source view and stores it in the activity's field. It adds
 * text watchers to the phone and password fields, which report edits to afterAccountsChanged and
 * afterPasswordChanged. It also adds debounced click listeners to six views, all of which call
 * onViewClicked. Each view that gets a listener is kept in a private field so that unbind() can
 * detach the listener later. Calls must go in order: bind once, then unbind once.
 */
package com.lanravik.oa.view.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

/**
 * Owns the binding for one LoginActivity instance; target is non-null from construction until
 * unbind() runs.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * Views that carry a listener are held here so unbind() can remove exactly the listener it
   * installed.
   */
  private View phoneView;
  /**
   * Each watcher instance is kept so removeTextChangedListener gets the same object that was
   * added; a new instance would remove nothing.
   */
  private TextWatcher phoneWatcher;
  private View passwordView;
  private TextWatcher passwordWatcher;
  private View rememberPwdIconView;
  private View rememberPwdTextView;
  private View forgetPasswordView;
  private View enterpriseView;
  private View switchView;
  private View loginButtonView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Binds against the window's decor view, so the layout must already be set on the activity or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // ButterKnife's findRequiredView throws if the id is absent, and the quoted description names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.et_input_phone, "field 'mEtInputPhone' and method 'afterAccountsChanged'");
    target.mEtInputPhone = Utils.castView(view, R.id.et_input_phone, "field 'mEtInputPhone'", EditText.class);
    phoneView = view;
    // Only afterTextChanged forwards the edit; the other two callbacks are deliberately empty, so
    // the activity sees each change once, after it is applied.
    phoneWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        // The anonymous watcher captures target, which is why unbind() must remove it to release
        // the activity.
        target.afterAccountsChanged(p0);
      }
    };
    ((TextView) view).addTextChangedListener(phoneWatcher);
    // The password field is bound the same way as the phone field, but it forwards to
    // afterPasswordChanged.
    view = Utils.findRequiredView(source, R.id.et_input_password, "field 'mEtInputPassword' and method 'afterPasswordChanged'");
    target.mEtInputPassword = Utils.castView(view, R.id.et_input_password, "field 'mEtInputPassword'", EditText.class);
    passwordView = view;
    passwordWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.afterPasswordChanged(p0);
      }
    };
    ((TextView) view).addTextChangedListener(passwordWatcher);
    view = Utils.findRequiredView(source, R.id.iv_remember_pwd, "field 'mIvRememberPwd' and method 'onViewClicked'");
    target.mIvRememberPwd = Utils.castView(view, R.id.iv_remember_pwd, "field 'mIvRememberPwd'", ImageView.class);
    rememberPwdIconView = view;
    // DebouncingOnClickListener drops further clicks until the next main-thread frame, so a fast
    // double tap produces one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six click targets share onViewClicked and pass the clicked view, so the activity
        // must tell them apart by the view's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_remember_pwd, "field 'mTvRememberPwd' and method 'onViewClicked'");
    target.mTvRememberPwd = Utils.castView(view, R.id.tv_remember_pwd, "field 'mTvRememberPwd'", TextView.class);
    rememberPwdTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_password, "field 'mTvForgetPassword' and method 'onViewClicked'");
    target.mTvForgetPassword = Utils.castView(view, R.id.tv_forget_password, "field 'mTvForgetPassword'", TextView.class);
    forgetPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_enterprise, "field 'mTvEnterprise' and method 'onViewClicked'");
    target.mTvEnterprise = Utils.castView(view, R.id.tv_enterprise, "field 'mTvEnterprise'", TextView.class);
    enterpriseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_switch, "field 'mTvSwitch' and method 'onViewClicked'");
    target.mTvSwitch = Utils.castView(view, R.id.tv_switch, "field 'mTvSwitch'", TextView.class);
    switchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This layout is bound only as a field; it gets no listener and so needs no private reference
    // for unbind().
    target.mLlSwitchEnterprise = Utils.findRequiredViewAsType(source, R.id.ll_switch_enterprise, "field 'mLlSwitchEnterprise'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_login_button, "field 'mTvLoginButton' and method 'onViewClicked'");
    target.mTvLoginButton = Utils.castView(view, R.id.tv_login_button, "field 'mTvLoginButton'", TextView.class);
    loginButtonView = view;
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
    LoginActivity target = this.target;
    // A second unbind(), or an unbind() after a failed construction, reaches this check with
    // target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any repeat call fail at the check above, even if a later step
    // throws.
    this.target = null;

    // Nulling the activity's fields drops its references to views that belong to the window being
    // torn down.
    target.mEtInputPhone = null;
    target.mEtInputPassword = null;
    target.mIvRememberPwd = null;
    target.mTvRememberPwd = null;
    target.mTvForgetPassword = null;
    target.mTvEnterprise = null;
    target.mTvSwitch = null;
    target.mLlSwitchEnterprise = null;
    target.mTvLoginButton = null;

    ((TextView) phoneView).removeTextChangedListener(phoneWatcher);
    phoneWatcher = null;
    phoneView = null;
    ((TextView) passwordView).removeTextChangedListener(passwordWatcher);
    passwordWatcher = null;
    passwordView = null;
    rememberPwdIconView.setOnClickListener(null);
    rememberPwdIconView = null;
    rememberPwdTextView.setOnClickListener(null);
    rememberPwdTextView = null;
    forgetPasswordView.setOnClickListener(null);
    forgetPasswordView = null;
    enterpriseView.setOnClickListener(null);
    enterpriseView = null;
    switchView.setOnClickListener(null);
    switchView = null;
    loginButtonView.setOnClickListener(null);
    loginButtonView = null;
  }
}
