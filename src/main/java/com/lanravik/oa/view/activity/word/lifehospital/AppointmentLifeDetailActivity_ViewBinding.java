/*
 * Binds the appointment detail screen's views into an AppointmentLifeDetailActivity and clears
 * them on unbind. The back button, the tv_next text and the date-choice row each get a debouncing
 * listener that calls target.onViewClicked. Those three views are kept in private fields so unbind
 * can remove their listeners after the target's fields are nulled. A second unbind throws because
 * target is already null.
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

public class AppointmentLifeDetailActivity_ViewBinding implements Unbinder {
  private AppointmentLifeDetailActivity target;

  private View viewIvBack;

  private View viewTvNext;

  private View viewChooseDate;

  @UiThread
  public AppointmentLifeDetailActivity_ViewBinding(AppointmentLifeDetailActivity target) {
    // Searches the whole window through its decor view, so the content layout must be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppointmentLifeDetailActivity_ViewBinding(final AppointmentLifeDetailActivity target,
      View source) {
    this.target = target;

    // An id that is not in the layout, or a view of the wrong type, throws an
    // IllegalStateException naming the quoted field, so layout and field types must stay in step.
    target.vTitleBar = Utils.findRequiredView(source, R.id.v_title_bar, "field 'vTitleBar'");
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    // tv_next gets a listener even though onViewClicked takes no action for it; unbind still
    // detaches it.
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    viewTvNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvNowTime = Utils.findRequiredViewAsType(source, R.id.now_time, "field 'tvNowTime'", TextView.class);
    target.mRvAppointLifeDetail = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRvAppointLifeDetail'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.layout_choose_date, "field 'mReChooseDate' and method 'onViewClicked'");
    target.mReChooseDate = Utils.castView(view, R.id.layout_choose_date, "field 'mReChooseDate'", RelativeLayout.class);
    viewChooseDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'mStateLayout'", StateLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Nulling target before any release makes a repeated unbind throw at once, before it can reach
    // the view fields already set to null.
    AppointmentLifeDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vTitleBar = null;
    target.ivBack = null;
    target.tvTitleName = null;
    target.tvNext = null;
    target.tvNowTime = null;
    target.mRvAppointLifeDetail = null;
    target.mReChooseDate = null;
    target.mStateLayout = null;

    // Removing the listeners drops the views' references to the anonymous listeners, which capture
    // target.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvNext.setOnClickListener(null);
    viewTvNext = null;
    viewChooseDate.setOnClickListener(null);
    viewChooseDate = null;
  }
}
