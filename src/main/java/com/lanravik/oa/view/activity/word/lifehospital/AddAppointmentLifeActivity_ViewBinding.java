/*
 * Binds the activity's views: the constructor looks up each id in the source view (the window's
 * decor view by default) and assigns it to the activity's package-private fields. The back,
 * project, personnel and save views are wired to onViewClicked through DebouncingOnClickListener.
 * unbind clears every field and listener, and a second call throws IllegalStateException.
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

public class AddAppointmentLifeActivity_ViewBinding implements Unbinder {
  private AddAppointmentLifeActivity target;

  /**
   * Keeps references to the four clickable views so that unbind can detach their listeners.
   */
  private View viewIvBack;

  private View viewRlSelectProject;

  private View viewRlSelectPersonnel;

  private View viewSave;

  @UiThread
  public AddAppointmentLifeActivity_ViewBinding(AddAppointmentLifeActivity target) {
    // With no source given, views are looked up in the activity window's decor view, so the layout
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddAppointmentLifeActivity_ViewBinding(final AddAppointmentLifeActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the layout, and the quoted text names the field
    // in that error.
    target.vTitleBar = Utils.findRequiredView(source, R.id.v_title_bar, "field 'vTitleBar'");
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // Debouncing filters a repeat click that arrives before the first one is handled, so one tap
    // does not open two pickers or submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_select_project, "field 'rlSelectProject' and method 'onViewClicked'");
    target.rlSelectProject = Utils.castView(view, R.id.rl_select_project, "field 'rlSelectProject'", RelativeLayout.class);
    viewRlSelectProject = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_select_personnel, "field 'rlSelectPersonnel' and method 'onViewClicked'");
    target.rlSelectPersonnel = Utils.castView(view, R.id.rl_select_personnel, "field 'rlSelectPersonnel'", RelativeLayout.class);
    viewRlSelectPersonnel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvNameBg = Utils.findRequiredViewAsType(source, R.id.tv_name_bg, "field 'tvNameBg'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    target.imgCardLevel = Utils.findRequiredViewAsType(source, R.id.img_card_level, "field 'imgCardLevel'", ImageView.class);
    target.tvCardLevel = Utils.findRequiredViewAsType(source, R.id.tv_card_level, "field 'tvCardLevel'", TextView.class);
    target.tvSelectPersonnel = Utils.findRequiredViewAsType(source, R.id.tv_select_personnel, "field 'tvSelectPersonnel'", TextView.class);
    target.tvSelectProject = Utils.findRequiredViewAsType(source, R.id.tv_select_project, "field 'tvSelectProject'", TextView.class);
    target.mReChooseDate = Utils.findRequiredViewAsType(source, R.id.recycler_date, "field 'mReChooseDate'", RecyclerView.class);
    target.mReChooseTime = Utils.findRequiredViewAsType(source, R.id.recycler_time, "field 'mReChooseTime'", RecyclerView.class);
    // The save view has no field and is bound only to forward its clicks.
    view = Utils.findRequiredView(source, R.id.save, "method 'onViewClicked'");
    viewSave = view;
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
    // Copies the target and then nulls it, so that any later unbind call hits the
    // IllegalStateException.
    AddAppointmentLifeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vTitleBar = null;
    target.ivBack = null;
    target.tvTitleName = null;
    target.tvNext = null;
    target.rlSelectProject = null;
    target.rlSelectPersonnel = null;
    target.tvNameBg = null;
    target.tvName = null;
    target.tvMobile = null;
    target.imgCardLevel = null;
    target.tvCardLevel = null;
    target.tvSelectPersonnel = null;
    target.tvSelectProject = null;
    target.mReChooseDate = null;
    target.mReChooseTime = null;

    // Clearing the listeners stops the views from keeping the activity reachable through the click
    // callbacks.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewRlSelectProject.setOnClickListener(null);
    viewRlSelectProject = null;
    viewRlSelectPersonnel.setOnClickListener(null);
    viewRlSelectPersonnel = null;
    viewSave.setOnClickListener(null);
    viewSave = null;
  }
}
