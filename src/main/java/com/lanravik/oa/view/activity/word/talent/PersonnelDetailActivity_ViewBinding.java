/*
 * Binds six views of PersonnelDetailActivity from a root view and wires the back button to the
 * activity's onViewClicked. The one-argument constructor uses the window's decor view as that
 * root. Butter Knife's required lookups throw if an id is missing or a view has the wrong type.
 * unbind nulls every field, detaches the click listener and rejects a second call.
 */
package com.lanravik.oa.view.activity.word.talent;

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

public class PersonnelDetailActivity_ViewBinding implements Unbinder {
  private PersonnelDetailActivity target;

  private View ivBackView;

  @UiThread
  public PersonnelDetailActivity_ViewBinding(PersonnelDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonnelDetailActivity_ViewBinding(final PersonnelDetailActivity target, View source) {
    this.target = target;

    target.vTitleBar = Utils.findRequiredView(source, R.id.v_title_bar, "field 'vTitleBar'");
    // The back button is kept in ivBackView so that unbind can remove its listener later.
    View view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Butter Knife's debouncing listener filters rapid repeated taps, so finish is not triggered
    // several times by one burst of clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'mTvReason'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonnelDetailActivity target = this.target;
    // Clearing target on the first call makes any later unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vTitleBar = null;
    target.ivBack = null;
    target.tvTitleName = null;
    target.mRv = null;
    target.mTvTitle = null;
    target.mTvReason = null;

    // Detaching the listener drops its reference to the activity captured in the anonymous class.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
