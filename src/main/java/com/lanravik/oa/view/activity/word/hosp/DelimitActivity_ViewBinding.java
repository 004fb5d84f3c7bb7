/*
 * Connects DelimitActivity's annotated fields and its click handler to the views of its layout.
 * The constructor looks up each id in the source view and assigns the matching field. It routes
 * four clickable views to onViewClick and keeps each of them so that unbind can detach the
 * listeners. unbind clears every field and listener, and a second call throws.
 */
package com.lanravik.oa.view.activity.word.hosp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanravik.oa.R;
import com.lanravik.oa.widget.AddMinusView;

public class DelimitActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value here means the bindings are already cleared.
   */
  private DelimitActivity target;

  /**
   * One field per clickable view, kept only so that unbind can remove its listener.
   */
  private View view2131296327;

  private View view2131296563;

  private View view2131296565;

  private View view2131296573;

  @UiThread
  public DelimitActivity_ViewBinding(DelimitActivity target) {
    // Uses the window's decor view as the search root, so ids anywhere in the activity's layout
    // are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DelimitActivity_ViewBinding(final DelimitActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and the quoted text names the field or method
    // in that error.
    target.vTitleBar = Utils.findRequiredView(source, R.id.v_title_bar, "field 'vTitleBar'");
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131296573 = view;
    // DebouncingOnClickListener suppresses repeated clicks in quick succession and forwards the
    // click to onViewClick, which then switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.mTvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'mTvProjectName'", TextView.class);
    target.mVProducts = Utils.findRequiredViewAsType(source, R.id.v_products, "field 'mVProducts'", LinearLayout.class);
    target.mRvPersons = Utils.findRequiredViewAsType(source, R.id.rv_persons, "field 'mRvPersons'", RecyclerView.class);
    target.mRvProducts = Utils.findRequiredViewAsType(source, R.id.rv_products, "field 'mRvProducts'", RecyclerView.class);
    target.mVTimes = Utils.findRequiredViewAsType(source, R.id.v_delimit_times, "field 'mVTimes'", AddMinusView.class);
    target.mEtRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'mEtRemark'", EditText.class);
    target.mTvMaxTimes = Utils.findRequiredViewAsType(source, R.id.tv_max_times, "field 'mTvMaxTimes'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_add_person, "method 'onViewClick'");
    view2131296563 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_products, "method 'onViewClick'");
    view2131296565 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_confirm, "method 'onViewClick'");
    view2131296327 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DelimitActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vTitleBar = null;
    target.ivBack = null;
    target.tvTitleName = null;
    target.mTvProjectName = null;
    target.mVProducts = null;
    target.mRvPersons = null;
    target.mRvProducts = null;
    target.mVTimes = null;
    target.mEtRemark = null;
    target.mTvMaxTimes = null;

    // Removing the listeners also drops the references their anonymous classes hold to the
    // activity.
    view2131296573.setOnClickListener(null);
    view2131296573 = null;
    view2131296563.setOnClickListener(null);
    view2131296563 = null;
    view2131296565.setOnClickListener(null);
    view2131296565 = null;
    view2131296327.setOnClickListener(null);
    view2131296327 = null;
  }
}
