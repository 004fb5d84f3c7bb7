/*
 * Binds BaseNursingListActivity's title bar, list, state layout and date label to the layout by id
 * with Butter Knife. Clicks on back, the right title button and the date label go to
 * onViewClicked. unbind clears every bound field and listener, and it can run only once.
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
import com.lanravik.oa.widget.stateLayout.StateLayout;

public class BaseNursingListActivity_ViewBinding implements Unbinder {
  private BaseNursingListActivity target;

  private View viewIvBack;

  private View viewTvRightButton;

  private View viewTvDate;

  /**
   * Searches from the window's decor view, so the ids must be in the activity's content view.
   */
  @UiThread public BaseNursingListActivity_ViewBinding(BaseNursingListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread public BaseNursingListActivity_ViewBinding(final BaseNursingListActivity target,
      View source) {
    this.target = target;

    View view;
    // The spacer is bound as a plain View, since initView only changes its layout params and
    // background.
    target.vTitleBar = Utils.findRequiredView(source, R.id.v_title_bar, "field 'vTitleBar'");
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // Debouncing listeners ignore quick repeated taps, so a double tap on back or the date label
    // is handled once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    // Clicks on tvTitleRight trigger the show-all switch in onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_right_button, "field 'tvTitleRight' and method 'onViewClicked'");
    target.tvTitleRight = Utils.castView(view, R.id.tv_right_button, "field 'tvTitleRight'", TextView.class);
    viewTvRightButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
    target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'mStateLayout'", StateLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_date, "field 'mTvDate' and method 'onViewClicked'");
    target.mTvDate = Utils.castView(view, R.id.tv_date, "field 'mTvDate'", TextView.class);
    viewTvDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper public void unbind() {
    BaseNursingListActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are set to null so the activity no longer holds views after unbinding; the listener
    // views are cleared separately below.
    target.vTitleBar = null;
    target.ivBack = null;
    target.tvTitleName = null;
    target.tvTitleRight = null;
    target.mRvList = null;
    target.mStateLayout = null;
    target.mTvDate = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvRightButton.setOnClickListener(null);
    viewTvRightButton = null;
    viewTvDate.setOnClickListener(null);
    viewTvDate = null;
  }
}
