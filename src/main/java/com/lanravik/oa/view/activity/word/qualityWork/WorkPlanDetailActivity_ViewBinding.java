/*
 * Binds WorkPlanDetailActivity's title, time, content and complete-button fields from the layout.
 * It routes back and complete clicks to onViewClicked through debouncing listeners. Lookups throw
 * at bind time for a missing id or a wrong view type. unbind nulls the fields and clears both
 * listeners, and may run only once.
 */
package com.lanravik.oa.view.activity.word.qualityWork;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanravik.oa.R;

public class WorkPlanDetailActivity_ViewBinding implements Unbinder {
  private WorkPlanDetailActivity target;

  private View ivBackView;
  /**
   * Kept so unbind can clear the complete button's click listener.
   */
  private View tvComplateView;

  @UiThread
  public WorkPlanDetailActivity_ViewBinding(WorkPlanDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkPlanDetailActivity_ViewBinding(final WorkPlanDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, naming the field in the message.
    target.vTitleBar = Utils.findRequiredView(source, R.id.v_title_bar, "field 'vTitleBar'");
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // The complete button is both a field and a click target, so it is fetched once, type-checked
    // by castView and then given its listener.
    view = Utils.findRequiredView(source, R.id.tv_complate, "field 'tvComplate' and method 'onViewClicked'");
    target.tvComplate = Utils.castView(view, R.id.tv_complate, "field 'tvComplate'", TextView.class);
    tvComplateView = view;
    // Debounced, so a quick double tap does not call markCompleted twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkPlanDetailActivity target = this.target;
    // A second unbind throws, because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vTitleBar = null;
    target.ivBack = null;
    target.tvTitleName = null;
    target.tvTime = null;
    target.tvContent = null;
    target.tvComplate = null;

    // Listeners are removed so the views stop calling into the released activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvComplateView.setOnClickListener(null);
    tvComplateView = null;
  }
}
