/*
 * Connects TrainSignUpActivity's view fields to views in its layout and wires the back icon to
 * onViewClicked. The one-argument constructor searches the window's decor view, while the
 * two-argument form searches any root it is given. Every lookup is required, so a missing id or a
 * wrong view type fails the whole binding at construction. unbind reverses the work and may run
 * only once per binding.
 */
package com.lanravik.oa.view.activity.newword;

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

public class TrainSignUpActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. A second unbind uses that null to detect the repeat and throw.
   */
  private TrainSignUpActivity target;

  /**
   * Kept so unbind can remove the click listener from the back icon after the activity's field is
   * cleared.
   */
  private View viewIvBack;

  @UiThread
  public TrainSignUpActivity_ViewBinding(TrainSignUpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TrainSignUpActivity_ViewBinding(final TrainSignUpActivity target, View source) {
    this.target = target;

    View view;
    // The title bar spacer is bound as a plain View, so no type cast is checked for it.
    target.mVTitleBar = Utils.findRequiredView(source, R.id.v_title_bar, "field 'mVTitleBar'");
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    viewIvBack = view;
    // The debouncing listener drops repeat clicks that arrive before the earlier one has been
    // handled, so a fast double tap on back reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.mTvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
    target.mTvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'mTvTitleName'", TextView.class);
    target.mCbChoice = Utils.findRequiredViewAsType(source, R.id.cb_choice, "field 'mCbChoice'", CheckBox.class);
    target.mTvRightButtonPreview = Utils.findRequiredViewAsType(source, R.id.tv_right_button_preview, "field 'mTvRightButtonPreview'", TextView.class);
    target.mTvRightButton = Utils.findRequiredViewAsType(source, R.id.tv_right_button, "field 'mTvRightButton'", TextView.class);
    target.mImTitleAdd = Utils.findRequiredViewAsType(source, R.id.im_title_add, "field 'mImTitleAdd'", ImageView.class);
    target.mIvSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'mIvSearch'", ImageView.class);
    target.mTvRightComplate = Utils.findRequiredViewAsType(source, R.id.tv_right_complate, "field 'mTvRightComplate'", TextView.class);
    target.mRlLayoutTitle = Utils.findRequiredViewAsType(source, R.id.rl_layout_title, "field 'mRlLayoutTitle'", RelativeLayout.class);
    // The list field mRvTrain is bound from the generic id rv, not from an id named after the
    // field.
    target.mRvTrain = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRvTrain'", RecyclerView.class);
    target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'mStateLayout'", StateLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrainSignUpActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any later call sees null and throws instead of
    // repeating the work.
    this.target = null;

    target.mVTitleBar = null;
    target.mIvBack = null;
    target.mTvCancel = null;
    target.mTvTitleName = null;
    target.mCbChoice = null;
    target.mTvRightButtonPreview = null;
    target.mTvRightButton = null;
    target.mImTitleAdd = null;
    target.mIvSearch = null;
    target.mTvRightComplate = null;
    target.mRlLayoutTitle = null;
    target.mRvTrain = null;
    target.mStateLayout = null;

    // Removing the listener stops the back view from holding the activity through the anonymous
    // listener.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
