/*
 * Connects SingleTimeVisitFragment's seven annotated fields to the views in its layout and sends
 * clicks on five of them to onViewClicked. The constructor looks up views in declaration order and
 * gives each clickable one a debouncing listener. It stores each clickable view so that unbind can
 * null the fragment's fields and then remove the listeners. unbind may be called once; a second
 * call throws.
 */
package com.lanravik.oa.view.fragment.word.newword;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanravik.oa.R;

public class SingleTimeVisitFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind so that a repeated unbind can be detected.
   */
  private SingleTimeVisitFragment target;

  /**
   * These five references exist only so unbind can remove click listeners after the fragment
   * fields are cleared.
   */
  private View viewTvPlanTime;

  private View viewTvVisitType;

  private View viewTvVisitMode;

  private View viewBtSave;

  private View viewTvNoVisit;

  @UiThread
  public SingleTimeVisitFragment_ViewBinding(final SingleTimeVisitFragment target, View source) {
    this.target = target;

    View view;
    // The tv_plan_time id must be in the layout; findRequiredView throws if it is missing, and the
    // message names the field and method that needed it.
    view = Utils.findRequiredView(source, R.id.tv_plan_time, "field 'mTvPlanTime' and method 'onViewClicked'");
    target.mTvPlanTime = Utils.castView(view, R.id.tv_plan_time, "field 'mTvPlanTime'", TextView.class);
    viewTvPlanTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tv_visit_type gets a listener like the others, even though onViewClicked does nothing for
    // that id.
    view = Utils.findRequiredView(source, R.id.tv_visit_type, "field 'mTvVisitType' and method 'onViewClicked'");
    target.mTvVisitType = Utils.castView(view, R.id.tv_visit_type, "field 'mTvVisitType'", TextView.class);
    viewTvVisitType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_visit_mode, "field 'mTvVisitMode' and method 'onViewClicked'");
    target.mTvVisitMode = Utils.castView(view, R.id.tv_visit_mode, "field 'mTvVisitMode'", TextView.class);
    viewTvVisitMode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The objective EditText and the distance-day TextView are bound without listeners, so no view
    // reference is kept for them.
    target.mEtVisitObjective = Utils.findRequiredViewAsType(source, R.id.et_visit_objective, "field 'mEtVisitObjective'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_save, "field 'mBtSave' and method 'onViewClicked'");
    target.mBtSave = Utils.castView(view, R.id.bt_save, "field 'mBtSave'", Button.class);
    viewBtSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvDistanceDay = Utils.findRequiredViewAsType(source, R.id.tv_distance_day, "field 'mTvDistanceDay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_no_visit, "field 'mTvNoVisit' and method 'onViewClicked'");
    target.mTvNoVisit = Utils.castView(view, R.id.tv_no_visit, "field 'mTvNoVisit'", TextView.class);
    viewTvNoVisit = view;
    // The visit-type picker is opened through this view, so it has to stay bound with a click
    // listener.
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
    SingleTimeVisitFragment target = this.target;
    // Nulling this.target right after the check makes any later call fail here, before it touches
    // the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvPlanTime = null;
    target.mTvVisitType = null;
    target.mTvVisitMode = null;
    target.mEtVisitObjective = null;
    target.mBtSave = null;
    target.mTvDistanceDay = null;
    target.mTvNoVisit = null;

    // Removing each listener breaks the link from the view back to the fragment through the
    // anonymous class.
    viewTvPlanTime.setOnClickListener(null);
    viewTvPlanTime = null;
    viewTvVisitType.setOnClickListener(null);
    viewTvVisitType = null;
    viewTvVisitMode.setOnClickListener(null);
    viewTvVisitMode = null;
    viewBtSave.setOnClickListener(null);
    viewBtSave = null;
    viewTvNoVisit.setOnClickListener(null);
    viewTvNoVisit = null;
  }
}
