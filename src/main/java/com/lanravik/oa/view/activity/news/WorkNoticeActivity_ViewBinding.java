/*
 * Looks up WorkNoticeActivity's title-bar, list and state-layout views by resource id and stores
 * them in the activity's fields. It also routes taps on the back icon to onViewClicked through a
 * debouncing listener. The single-argument constructor searches the activity's decor view, while
 * the other accepts any root view. unbind clears each bound field and removes the back listener,
 * and a binding can be unbound only once, because a second call throws.
 */
package com.lanravik.oa.view.activity.news;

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

public class WorkNoticeActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, which makes any later unbind fail at the guard.
   */
  private WorkNoticeActivity target;

  /**
   * Retained only so unbind can remove the listener attached to it.
   */
  private View backView;

  @UiThread
  public WorkNoticeActivity_ViewBinding(WorkNoticeActivity target) {
    // Searching the decor view requires the content layout to be set already; a missing required
    // id throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkNoticeActivity_ViewBinding(final WorkNoticeActivity target, View source) {
    this.target = target;

    View view;
    target.mVTitleBar = Utils.findRequiredView(source, R.id.v_title_bar, "field 'mVTitleBar'");
    // The looked-up view is both cast into mIvBack and given the click listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    backView = view;
    // Rapid repeat taps are filtered, so one gesture posts at most one NewsListClosedEvent and
    // calls finish only once.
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
    // The shared id R.id.rv supplies the list, which is stored as mRvWorkNotice.
    target.mRvWorkNotice = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRvWorkNotice'", RecyclerView.class);
    target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'mStateLayout'", StateLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkNoticeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVTitleBar = null;
    target.mIvBack = null;
    target.mTvTitleName = null;
    target.mCbChoice = null;
    target.mTvRightButtonPreview = null;
    target.mTvRightButton = null;
    target.mImTitleAdd = null;
    target.mRlLayoutTitle = null;
    target.mRvWorkNotice = null;
    target.mStateLayout = null;

    // Clearing the listener releases the activity captured by the anonymous listener.
    backView.setOnClickListener(null);
    backView = null;
  }
}
