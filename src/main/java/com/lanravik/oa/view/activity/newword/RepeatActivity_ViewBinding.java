/*
 * Attaches RepeatActivity's views to its fields and routes clicks on the back button and the
 * rl_no_choice row to onViewClicked through debouncing listeners. Every id is required, so a
 * missing id or a view of another type throws while the constructor runs. The clickable views are
 * held privately so unbind can detach their listeners after clearing the activity's fields, and a
 * second unbind throws.
 */
package com.lanravik.oa.view.activity.newword;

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

public class RepeatActivity_ViewBinding implements Unbinder {
  private RepeatActivity target;

  private View viewIvBack;

  private View viewRlNoChoice;

  @UiThread
  public RepeatActivity_ViewBinding(RepeatActivity target) {
    // The decor view is searched, so setContentView must have run first or the required lookups
    // fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RepeatActivity_ViewBinding(final RepeatActivity target, View source) {
    this.target = target;

    View view;
    target.mVTitleBar = Utils.findRequiredView(source, R.id.v_title_bar, "field 'mVTitleBar'");
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    viewIvBack = view;
    // A second click arriving before the first is handled is dropped, so onViewClicked runs once
    // per tap burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
    target.mTvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'mTvTitleName'", TextView.class);
    target.mIvSelected = Utils.findRequiredViewAsType(source, R.id.iv_selected, "field 'mIvSelected'", ImageView.class);
    target.mRvRepeat = Utils.findRequiredViewAsType(source, R.id.rv_repeat, "field 'mRvRepeat'", RecyclerView.class);
    // rl_no_choice has no activity field. This saved reference is the only way unbind can reach it
    // to remove the listener.
    view = Utils.findRequiredView(source, R.id.rl_no_choice, "method 'onViewClicked'");
    viewRlNoChoice = view;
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
    RepeatActivity target = this.target;
    // target doubles as the cleared flag, so calling unbind again throws instead of touching null
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVTitleBar = null;
    target.mIvBack = null;
    target.mTvCancel = null;
    target.mTvTitleName = null;
    target.mIvSelected = null;
    target.mRvRepeat = null;

    // The listeners are removed through the saved views because the activity's fields are already
    // null at this point.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewRlNoChoice.setOnClickListener(null);
    viewRlNoChoice = null;
  }
}
