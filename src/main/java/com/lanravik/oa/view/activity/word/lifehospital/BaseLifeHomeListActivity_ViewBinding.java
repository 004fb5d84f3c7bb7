/*
 * Looks up each view of BaseLifeHomeListActivity by id and stores it in the activity's fields. It
 * routes clicks on back, next and the date row to onViewClicked, which switches on the view id.
 * unbind clears the fields and detaches the three click listeners once, and throws if called a
 * second time.
 */
package com.lanravik.oa.view.activity.word.lifehospital;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanravik.oa.R;
import com.lanravik.oa.widget.stateLayout.StateLayout;

public class BaseLifeHomeListActivity_ViewBinding implements Unbinder {
  /**
   * Also serves as the bound flag: null after unbind, checked at the start of unbind.
   */
  private BaseLifeHomeListActivity target;

  /**
   * Kept so unbind can remove click listeners independently of the activity's fields.
   */
  private View viewIvBack;

  private View viewTvNext;

  private View viewChooseDate;

  @UiThread
  public BaseLifeHomeListActivity_ViewBinding(BaseLifeHomeListActivity target) {
    // Without an explicit root, views are searched for under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseLifeHomeListActivity_ViewBinding(final BaseLifeHomeListActivity target, View source) {
    this.target = target;

    View view;
    // A missing id makes findRequiredView fail, with the description string naming the field.
    target.vTitleBar = Utils.findRequiredView(source, R.id.v_title_bar, "field 'vTitleBar'");
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // Repeated rapid clicks are debounced before reaching onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    viewTvNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The date header and the list carry no listeners, so only their fields are assigned.
    target.tvNowTime = Utils.findRequiredViewAsType(source, R.id.now_time, "field 'tvNowTime'", TextView.class);
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRvList'", RecyclerView.class);
    // The date row is both stored and given a click listener that opens the date picker.
    view = Utils.findRequiredView(source, R.id.layout_choose_date, "field 'mReChooseDate' and method 'onViewClicked'");
    target.mReChooseDate = Utils.castView(view, R.id.layout_choose_date, "field 'mReChooseDate'", RelativeLayout.class);
    viewChooseDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound last, with no listener; the activity attaches its refresh listener itself.
    target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'mStateLayout'", StateLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseLifeHomeListActivity target = this.target;
    // Calling unbind twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field this binding assigned is reset to null, including those with no listener.
    target.vTitleBar = null;
    target.ivBack = null;
    target.tvTitleName = null;
    target.tvNext = null;
    target.tvNowTime = null;
    target.mRvList = null;
    target.mReChooseDate = null;
    target.mStateLayout = null;

    // Each click listener is detached so the views no longer call back into the activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvNext.setOnClickListener(null);
    viewTvNext = null;
    viewChooseDate.setOnClickListener(null);
    viewChooseDate = null;
  }
}
