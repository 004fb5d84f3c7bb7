/*
 * Connects CommissionSetItemActivity's annotated fields to views in its layout and routes clicks
 * on the back, next and select-personnel views to onViewClicked. The constructor looks up each
 * view by id. unbind later clears those fields and listeners, and it may run only once.
 */
package com.lanravik.oa.view.activity.word.lifecashier;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanravik.oa.R;

public class CommissionSetItemActivity_ViewBinding implements Unbinder {
  private CommissionSetItemActivity target;

  /**
   * These references to the clickable views are kept so unbind can remove their listeners after it
   * has cleared the target's fields.
   */
  private View ivBackView;
  private View tvNextView;
  private View rlSelectView;

  @UiThread
  public CommissionSetItemActivity_ViewBinding(CommissionSetItemActivity target) {
    // When only the activity is given, views are looked up from its window's decor view, so the
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommissionSetItemActivity_ViewBinding(final CommissionSetItemActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout, and names the field in its
    // message.
    target.vTitleBar = Utils.findRequiredView(source, R.id.v_title_bar, "field 'vTitleBar'");
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener drops a click that arrives right after another, so a quick double
    // tap on back, next or select is handled once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRvSet = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRvSet'", RecyclerView.class);
    target.mLySet = Utils.findRequiredViewAsType(source, R.id.layout, "field 'mLySet'", LinearLayout.class);
    // This view is both bound to a field and given a click listener, so unbind must clear both.
    view = Utils.findRequiredView(source, R.id.rl_select_personnel, "field 'mRlSelect' and method 'onViewClicked'");
    target.mRlSelect = Utils.castView(view, R.id.rl_select_personnel, "field 'mRlSelect'", RelativeLayout.class);
    rlSelectView = view;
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
    CommissionSetItemActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vTitleBar = null;
    target.ivBack = null;
    target.tvTitleName = null;
    target.tvNext = null;
    target.mRvSet = null;
    target.mLySet = null;
    target.mRlSelect = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
    rlSelectView.setOnClickListener(null);
    rlSelectView = null;
  }
}
