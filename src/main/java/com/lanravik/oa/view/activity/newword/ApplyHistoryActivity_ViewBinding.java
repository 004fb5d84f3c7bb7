/*
 * Sets the history screen's view fields by looking up each id in a source view, and sends
 * back-button taps to onViewClicked() through a debouncing click listener. Both constructors fill
 * every field, and unbind() clears them all and detaches the listener.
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

/**
 * Each findRequired call throws if its id is missing from the layout or has the wrong type, so the
 * layout must contain all eleven views.
 */
public class ApplyHistoryActivity_ViewBinding implements Unbinder {
  private ApplyHistoryActivity target;

  /**
   * The back view is kept so unbind() can remove its click listener after the field itself has
   * been cleared.
   */
  private View viewIvBack;

  @UiThread
  public ApplyHistoryActivity_ViewBinding(ApplyHistoryActivity target) {
    // Looks up views in the window's decor view, so it must run after the activity's content view
    // has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyHistoryActivity_ViewBinding(final ApplyHistoryActivity target, View source) {
    this.target = target;

    View view;
    target.mVTitleBar = Utils.findRequiredView(source, R.id.v_title_bar, "field 'mVTitleBar'");
    // The descriptive string is only used in the error message when the lookup fails.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    viewIvBack = view;
    // A debouncing listener is used so quick repeated taps do not call finish() more than once.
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
    target.mTvRightComplate = Utils.findRequiredViewAsType(source, R.id.tv_right_complate, "field 'mTvRightComplate'", TextView.class);
    target.mRlLayoutTitle = Utils.findRequiredViewAsType(source, R.id.rl_layout_title, "field 'mRlLayoutTitle'", RelativeLayout.class);
    target.mRvLeaveHistory = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRvLeaveHistory'", RecyclerView.class);
    target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'mStateLayout'", StateLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyHistoryActivity target = this.target;
    // unbind() works only once. A second call throws because target was set to null on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVTitleBar = null;
    target.mIvBack = null;
    target.mTvTitleName = null;
    target.mCbChoice = null;
    target.mTvRightButtonPreview = null;
    target.mTvRightButton = null;
    target.mImTitleAdd = null;
    target.mTvRightComplate = null;
    target.mRlLayoutTitle = null;
    target.mRvLeaveHistory = null;
    target.mStateLayout = null;

    // The listener is removed before the reference is dropped, so the view no longer calls back
    // into the activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
