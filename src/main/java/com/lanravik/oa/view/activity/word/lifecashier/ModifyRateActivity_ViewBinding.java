/*
 * Connects ModifyRateActivity's annotated fields to views in its layout and routes back and next
 * clicks to onViewClicked. The constructor looks up views by id. unbind clears the fields, removes
 * both listeners and may run only once.
 */
package com.lanravik.oa.view.activity.word.lifecashier;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanravik.oa.R;

public class ModifyRateActivity_ViewBinding implements Unbinder {
  private ModifyRateActivity target;

  /**
   * Kept so unbind can remove the click listeners after it has cleared the target's fields.
   */
  private View ivBackView;
  private View tvNextView;

  @UiThread
  public ModifyRateActivity_ViewBinding(ModifyRateActivity target) {
    // Looks up views from the window's decor view, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyRateActivity_ViewBinding(final ModifyRateActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is not in the layout, and names the field in its
    // message.
    target.vTitleBar = Utils.findRequiredView(source, R.id.v_title_bar, "field 'vTitleBar'");
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener ignores a click that follows another too closely, so one tap on back
    // or next calls onViewClicked once.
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
    // These three views get fields only, with no click handling, so unbind just nulls them.
    target.mEtRate = Utils.findRequiredViewAsType(source, R.id.et_rate, "field 'mEtRate'", EditText.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mTvCard = Utils.findRequiredViewAsType(source, R.id.tv_card, "field 'mTvCard'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyRateActivity target = this.target;
    // Guards against a second unbind by throwing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vTitleBar = null;
    target.ivBack = null;
    target.tvTitleName = null;
    target.tvNext = null;
    target.mEtRate = null;
    target.mRv = null;
    target.mTvCard = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}
