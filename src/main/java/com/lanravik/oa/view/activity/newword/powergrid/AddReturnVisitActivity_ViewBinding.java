/*
 * Binds AddReturnVisitActivity's layout views to its fields, wires click handlers for the save and
 * back views, and undoes both in unbind. The constructor looks up every view under the given root,
 * and ButterKnife's findRequiredView and castView throw if an id is missing or has the wrong type.
 * The two clickable views are kept in fields of this binding so that unbind can detach their
 * listeners after clearing the activity's fields. The binding is single-use, because a second
 * unbind throws.
 */
package com.lanravik.oa.view.activity.newword.powergrid;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanravik.oa.R;

public class AddReturnVisitActivity_ViewBinding implements Unbinder {
  private AddReturnVisitActivity target;

  /**
   * Kept only so unbind can remove the listener attached in the constructor.
   */
  private View viewBtPreservation;

  private View viewIvBack;

  @UiThread
  public AddReturnVisitActivity_ViewBinding(AddReturnVisitActivity target) {
    // With no explicit root, views are searched in the whole window via the decor view, so this
    // must run after the activity's content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddReturnVisitActivity_ViewBinding(final AddReturnVisitActivity target, View source) {
    this.target = target;

    View view;
    target.mVTitleBar = Utils.findRequiredView(source, R.id.v_title_bar, "field 'mVTitleBar'");
    target.mTvMyTitleName = Utils.findRequiredViewAsType(source, R.id.tv_my_title_name, "field 'mTvMyTitleName'", TextView.class);
    target.mLlMyTitleLayout = Utils.findRequiredViewAsType(source, R.id.ll_my_title_layout, "field 'mLlMyTitleLayout'", LinearLayout.class);
    // The description string is used only in the exception message when the view is missing.
    view = Utils.findRequiredView(source, R.id.bt_preservation, "field 'mBtPreservation' and method 'onViewClicked'");
    target.mBtPreservation = Utils.castView(view, R.id.bt_preservation, "field 'mBtPreservation'", Button.class);
    viewBtPreservation = view;
    // DebouncingOnClickListener drops further clicks that arrive before the first one has been
    // handled, so a fast double tap saves only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack', method 'onViewClicked', and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    viewIvBack = view;
    // A single click on the back view runs both handlers in this order, first the no-argument
    // onViewClicked and then the View overload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
        target.onViewClicked(v);
      }
    });
    target.mTvVisitType = Utils.findRequiredViewAsType(source, R.id.tv_visit_type, "field 'mTvVisitType'", TextView.class);
    target.mTvVisitTime = Utils.findRequiredViewAsType(source, R.id.tv_visit_time, "field 'mTvVisitTime'", TextView.class);
    target.mTvVisitPeople = Utils.findRequiredViewAsType(source, R.id.tv_visit_people, "field 'mTvVisitPeople'", TextView.class);
    target.mTvVisitMode = Utils.findRequiredViewAsType(source, R.id.tv_visit_mode, "field 'mTvVisitMode'", TextView.class);
    target.mTvVisitObjective = Utils.findRequiredViewAsType(source, R.id.tv_visit_objective, "field 'mTvVisitObjective'", TextView.class);
    target.mTvPlanPeople = Utils.findRequiredViewAsType(source, R.id.tv_plan_people, "field 'mTvPlanPeople'", TextView.class);
    target.mEtFeedback = Utils.findRequiredViewAsType(source, R.id.et_feedback, "field 'mEtFeedback'", EditText.class);
    target.mTvWordNumber = Utils.findRequiredViewAsType(source, R.id.tv_word_number, "field 'mTvWordNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddReturnVisitActivity target = this.target;
    // Calling unbind a second time fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVTitleBar = null;
    target.mTvMyTitleName = null;
    target.mLlMyTitleLayout = null;
    target.mBtPreservation = null;
    target.mIvBack = null;
    target.mTvVisitType = null;
    target.mTvVisitTime = null;
    target.mTvVisitPeople = null;
    target.mTvVisitMode = null;
    target.mTvVisitObjective = null;
    target.mTvPlanPeople = null;
    target.mEtFeedback = null;
    target.mTvWordNumber = null;

    // The listeners are anonymous classes holding the target, so detaching them stops the views
    // from keeping the activity reachable.
    viewBtPreservation.setOnClickListener(null);
    viewBtPreservation = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
