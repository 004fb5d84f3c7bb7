/*
 * Wires the web view screen's fields to views found by id. Both the back arrow and the sign-up
 * button are routed to the single onViewClicked(View) handler, which tells them apart by id.
 * unbind clears every field and both listeners and may be called only once, and a required view
 * missing from the layout makes the constructor throw.
 */
package com.lanravik.oa.view.activity.newword;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanravik.oa.R;

public class NewWebViewActivity_ViewBinding implements Unbinder {
  private NewWebViewActivity target;

  private View ivBackView;

  private View tvSignUpView;

  @UiThread
  public NewWebViewActivity_ViewBinding(NewWebViewActivity target) {
    // Without an explicit root, binding searches the activity's decor view, so the layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewWebViewActivity_ViewBinding(final NewWebViewActivity target, View source) {
    this.target = target;

    View view;
    target.mVTitleBar = Utils.findRequiredView(source, R.id.v_title_bar, "field 'mVTitleBar'");
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    // Kept so that unbind can detach this listener later.
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passes the clicked view through so that onViewClicked can switch on its id.
        target.onViewClicked(v);
      }
    });
    target.mTvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'mTvTitleName'", TextView.class);
    target.mLlScheduling = Utils.findRequiredViewAsType(source, R.id.ll_Scheduling, "field 'mLlScheduling'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_sign_up, "field 'mTvSignUp' and method 'onViewClicked'");
    target.mTvSignUp = Utils.castView(view, R.id.tv_sign_up, "field 'mTvSignUp'", TextView.class);
    // The sign-up button is held for the same reason as the back arrow.
    tvSignUpView = view;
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
    NewWebViewActivity target = this.target;
    // Clearing target first makes any later call to unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVTitleBar = null;
    target.mIvBack = null;
    target.mTvTitleName = null;
    target.mLlScheduling = null;
    target.mTvSignUp = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvSignUpView.setOnClickListener(null);
    tvSignUpView = null;
  }
}
