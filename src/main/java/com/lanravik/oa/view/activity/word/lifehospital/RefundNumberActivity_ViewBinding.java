/*
 * Connects RefundNumberActivity's view fields to the views in its layout and routes clicks on the
 * back and confirm views to its onViewClicked. The one-argument constructor binds against the
 * activity's decor view, and each lookup throws if its id is absent. unbind clears everything and
 * can run only once.
 */
package com.lanravik.oa.view.activity.word.lifehospital;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanravik.oa.R;

public class RefundNumberActivity_ViewBinding implements Unbinder {
  private RefundNumberActivity target;

  /**
   * viewBack and viewRight keep the clickable views so unbind can remove their listeners after the
   * target's fields are nulled.
   */
  private View viewBack;

  private View viewRight;

  @UiThread
  public RefundNumberActivity_ViewBinding(RefundNumberActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RefundNumberActivity_ViewBinding(final RefundNumberActivity target, View source) {
    this.target = target;

    View view;
    target.vTitleBar = Utils.findRequiredView(source, R.id.v_title_bar, "field 'vTitleBar'");
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewBack = view;
    // DebouncingOnClickListener ignores rapid repeat clicks before passing one on to
    // onViewClicked, so a quick double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right_complate, "field 'mTvRight' and method 'onViewClicked'");
    target.mTvRight = Utils.castView(view, R.id.tv_right_complate, "field 'mTvRight'", TextView.class);
    viewRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RefundNumberActivity target = this.target;
    // Calling unbind a second time throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vTitleBar = null;
    target.ivBack = null;
    target.tvTitleName = null;
    target.mTvRight = null;
    target.mRv = null;

    // Removing the listeners drops the anonymous listeners, which hold a reference to the
    // activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewRight.setOnClickListener(null);
    viewRight = null;
  }
}
