/*
 * Binds NursingAddLabelActivity's five view fields and its two click handlers, and clears them
 * again in unbind. The back and confirm views get debouncing listeners that both call
 * onViewClicked. Their references are kept here so unbind can detach them after the target's
 * fields are set to null. Calling unbind a second time throws.
 */
package com.lanravik.oa.view.activity.word.lifehospital;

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

public class NursingAddLabelActivity_ViewBinding implements Unbinder {
  private NursingAddLabelActivity target;

  private View backView;
  private View confirmView;

  @UiThread
  public NursingAddLabelActivity_ViewBinding(NursingAddLabelActivity target) {
    // Looks up the ids across the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NursingAddLabelActivity_ViewBinding(final NursingAddLabelActivity target, View source) {
    this.target = target;

    target.vTitleBar = Utils.findRequiredView(source, R.id.v_title_bar, "field 'vTitleBar'");
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    // tv_confirm_life is the id behind the public tvConfirm field.
    view = Utils.findRequiredView(source, R.id.tv_confirm_life, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm_life, "field 'tvConfirm'", TextView.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // Bound without a listener; clicks on chips are handled by the activity's adapter.
    target.mRvRecentItems = Utils.findRequiredViewAsType(source, R.id.rv_recent_items, "field 'mRvRecentItems'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NursingAddLabelActivity target = this.target;
    // target also serves as the bound flag, and it is cleared before any field is set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vTitleBar = null;
    target.ivBack = null;
    target.tvTitleName = null;
    target.tvConfirm = null;
    target.mRvRecentItems = null;

    // Detaches through the kept references, because ivBack and tvConfirm have just been set to
    // null.
    backView.setOnClickListener(null);
    backView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
