/*
 * Binds AddFollowVisitPlanActivity's @BindView fields to the views of its layout through Butter
 * Knife. It wires four of those views to the activity's onViewClicked through debounced listeners:
 * the back icon, the visit mode text, the save button and the plan time text. The constructor must
 * run after the layout is set. unbind then nulls every field and detaches the four listeners, and
 * it throws if called a second time.
 */
package com.lanravik.oa.view.activity.newword.powergrid;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanravik.oa.R;

public class AddFollowVisitPlanActivity_ViewBinding implements Unbinder {
  private AddFollowVisitPlanActivity target;

  /**
   * Each of these four fields keeps a clickable view so unbind can remove its listener after the
   * activity's field has been cleared.
   */
  private View viewIvBack;

  private View viewTvVisitMode;

  private View viewBtSave;

  private View viewTvFollowPlanTime;

  /**
   * Searches from the window's decor view, so the activity's layout must already be set when this
   * runs.
   */
  @UiThread
  public AddFollowVisitPlanActivity_ViewBinding(AddFollowVisitPlanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddFollowVisitPlanActivity_ViewBinding(final AddFollowVisitPlanActivity target,
      View source) {
    this.target = target;

    View view;
    // Looked up as a plain View; initView later casts its layout params to
    // LinearLayout.LayoutParams.
    target.mVTitleBar = Utils.findRequiredView(source, R.id.v_title_bar, "field 'mVTitleBar'");
    // Throws if iv_back is absent or is not an ImageView; the message names both the field and the
    // click method, so the failing binding can be identified.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
    target.mTvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'mTvTitleName'", TextView.class);
    target.mCbChoice = Utils.findRequiredViewAsType(source, R.id.cb_choice, "field 'mCbChoice'", CheckBox.class);
    target.mTvRightButtonPreview = Utils.findRequiredViewAsType(source, R.id.tv_right_button_preview, "field 'mTvRightButtonPreview'", TextView.class);
    target.mTvRightButton = Utils.findRequiredViewAsType(source, R.id.tv_right_button, "field 'mTvRightButton'", TextView.class);
    target.mImTitleAdd = Utils.findRequiredViewAsType(source, R.id.im_title_add, "field 'mImTitleAdd'", ImageView.class);
    target.mTvRightComplate = Utils.findRequiredViewAsType(source, R.id.tv_right_complate, "field 'mTvRightComplate'", TextView.class);
    target.mRlLayoutTitle = Utils.findRequiredViewAsType(source, R.id.rl_layout_title, "field 'mRlLayoutTitle'", RelativeLayout.class);
    target.mTvDistanceDay = Utils.findRequiredViewAsType(source, R.id.tv_distance_day, "field 'mTvDistanceDay'", TextView.class);
    target.mTvVisitType = Utils.findRequiredViewAsType(source, R.id.tv_visit_type, "field 'mTvVisitType'", TextView.class);
    target.mTvNoVisit = Utils.findRequiredViewAsType(source, R.id.tv_no_visit, "field 'mTvNoVisit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_visit_mode, "field 'mTvVisitMode' and method 'onViewClicked'");
    target.mTvVisitMode = Utils.castView(view, R.id.tv_visit_mode, "field 'mTvVisitMode'", TextView.class);
    viewTvVisitMode = view;
    // Tapping the mode text forwards to onViewClicked, whose tv_visit_mode case opens the options
    // picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mEtVisitObjective = Utils.findRequiredViewAsType(source, R.id.et_visit_objective, "field 'mEtVisitObjective'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_save, "field 'mBtSave' and method 'onViewClicked'");
    target.mBtSave = Utils.castView(view, R.id.bt_save, "field 'mBtSave'", Button.class);
    viewBtSave = view;
    // The save listener leads into the validation chain in onViewClicked; debouncing collapses
    // rapid repeated taps into one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_follow_plan_time, "field 'mTvFollowPlanTime' and method 'onViewClicked'");
    target.mTvFollowPlanTime = Utils.castView(view, R.id.tv_follow_plan_time, "field 'mTvFollowPlanTime'", TextView.class);
    viewTvFollowPlanTime = view;
    // Tapping the plan time opens the time picker; any text that reaches this view is checked by
    // PlanTimeWatcher, not by this listener.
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
    AddFollowVisitPlanActivity target = this.target;
    // Clearing target before nulling fields makes a repeated unbind fail at once with
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVTitleBar = null;
    target.mIvBack = null;
    target.mTvCancel = null;
    target.mTvTitleName = null;
    target.mCbChoice = null;
    target.mTvRightButtonPreview = null;
    target.mTvRightButton = null;
    target.mImTitleAdd = null;
    target.mTvRightComplate = null;
    target.mRlLayoutTitle = null;
    target.mTvDistanceDay = null;
    target.mTvVisitType = null;
    target.mTvNoVisit = null;
    target.mTvVisitMode = null;
    target.mEtVisitObjective = null;
    target.mBtSave = null;
    target.mTvFollowPlanTime = null;

    // The constructor set all four view fields, so each is non-null here; removing the listeners
    // drops their captured reference to the activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvVisitMode.setOnClickListener(null);
    viewTvVisitMode = null;
    viewBtSave.setOnClickListener(null);
    viewBtSave = null;
    viewTvFollowPlanTime.setOnClickListener(null);
    viewTvFollowPlanTime = null;
  }
}
