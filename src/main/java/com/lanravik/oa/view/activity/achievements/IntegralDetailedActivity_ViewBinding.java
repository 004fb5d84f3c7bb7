/*
 * Binds IntegralDetailedActivity's ten view fields by id, including the RecyclerView and the
 * StateLayout, and routes back button clicks to onViewClicked through a debouncing listener. The
 * one-argument constructor uses the window's decor view as the source. unbind nulls every field it
 * set, detaches the click listener and throws IllegalStateException on a second call.
 */
package com.lanravik.oa.view.activity.achievements;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanravik.oa.R;
import com.lanravik.oa.widget.stateLayout.StateLayout;

public class IntegralDetailedActivity_ViewBinding implements Unbinder {
  private IntegralDetailedActivity target;

  /**
   * The back button reference is kept separately because unbind nulls the field on the target
   * before it removes the listener.
   */
  private View viewIvBack;

  @UiThread
  public IntegralDetailedActivity_ViewBinding(IntegralDetailedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntegralDetailedActivity_ViewBinding(final IntegralDetailedActivity target, View source) {
    this.target = target;

    View view;
    // Any id absent from the inflated layout makes these lookups fail immediately, with the quoted
    // field name in the message.
    target.mVTitleBar = Utils.findRequiredView(source, R.id.v_title_bar, "field 'mVTitleBar'");
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    viewIvBack = view;
    // Debouncing drops clicks that follow an accepted one too closely, so a quick double tap does
    // not call finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.mTvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'mTvTitleName'", TextView.class);
    target.mCbChoice = Utils.findRequiredViewAsType(source, R.id.cb_choice, "field 'mCbChoice'", CheckBox.class);
    target.mTvRightButtonPreview = Utils.findRequiredViewAsType(source, R.id.tv_right_button_preview, "field 'mTvRightButtonPreview'", TextView.class);
    target.mTvRightButton = Utils.findRequiredViewAsType(source, R.id.tv_right_button, "field 'mTvRightButton'", TextView.class);
    target.mImTitleAdd = Utils.findRequiredViewAsType(source, R.id.im_title_add, "field 'mImTitleAdd'", ImageView.class);
    target.mRlLayoutTitle = Utils.findRequiredViewAsType(source, R.id.rl_layout_title, "field 'mRlLayoutTitle'", RelativeLayout.class);
    target.mRvIntegralDetailed = Utils.findRequiredViewAsType(source, R.id.rv_integral_detailed, "field 'mRvIntegralDetailed'", RecyclerView.class);
    target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'mStateLayout'", StateLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralDetailedActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as released, and the null check above relies on it.
    this.target = null;

    target.mVTitleBar = null;
    target.mIvBack = null;
    target.mTvTitleName = null;
    target.mCbChoice = null;
    target.mTvRightButtonPreview = null;
    target.mTvRightButton = null;
    target.mImTitleAdd = null;
    target.mRlLayoutTitle = null;
    target.mRvIntegralDetailed = null;
    target.mStateLayout = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
