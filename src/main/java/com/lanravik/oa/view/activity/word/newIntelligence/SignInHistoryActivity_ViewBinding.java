/*
 * Binds SignInHistoryActivity's title bar, back button, list and state layout to its fields, and
 * routes back-button clicks to onViewClicked. The constructor must run after the activity's
 * content view is set. unbind clears every field and the click listener, and throws if called a
 * second time.
 */
package com.lanravik.oa.view.activity.word.newIntelligence;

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
import com.lanravik.oa.widget.stateLayout.StateLayout;

public class SignInHistoryActivity_ViewBinding implements Unbinder {
  private SignInHistoryActivity target;

  /**
   * Kept so unbind can detach the click listener from the same view.
   */
  private View ivBackView;

  @UiThread
  public SignInHistoryActivity_ViewBinding(SignInHistoryActivity target) {
    // Searches the window's decor view, which contains the content view the activity has set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignInHistoryActivity_ViewBinding(final SignInHistoryActivity target, View source) {
    this.target = target;

    View view;
    target.vTitleBar = Utils.findRequiredView(source, R.id.v_title_bar, "field 'vTitleBar'");
    // findRequiredView throws IllegalStateException, naming the field, when the id is missing from
    // the layout.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener drops further clicks until the next frame, so a double tap calls
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.rvSignIns = Utils.findRequiredViewAsType(source, R.id.rv_sign_ins, "field 'rvSignIns'", RecyclerView.class);
    target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'mStateLayout'", StateLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignInHistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that a second unbind fails the null check above.
    this.target = null;

    target.vTitleBar = null;
    target.ivBack = null;
    target.tvTitleName = null;
    target.rvSignIns = null;
    target.mStateLayout = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
