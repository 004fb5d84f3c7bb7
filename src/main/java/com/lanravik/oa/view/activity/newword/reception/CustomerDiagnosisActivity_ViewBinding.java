/*
 * Connects the activity's annotated view fields and its click handler to the views of a layout,
 * and later detaches them. The constructor looks up each required view by id, casts it to the
 * field's type, and routes clicks on the complete button and the back icon through debouncing
 * listeners to onViewClicked. unbind clears those fields and listeners, and a second call throws
 * IllegalStateException.
 */
package com.lanravik.oa.view.activity.newword.reception;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanravik.oa.R;

public class CustomerDiagnosisActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which sets it to null; a null value marks the bindings as already cleared.
   */
  private CustomerDiagnosisActivity target;

  /**
   * Kept only so unbind can remove the click listener from this view.
   */
  private View viewBtComplete;

  private View viewIvBack;

  @UiThread
  public CustomerDiagnosisActivity_ViewBinding(CustomerDiagnosisActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomerDiagnosisActivity_ViewBinding(final CustomerDiagnosisActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or wrong view type fails here, and the description string names the field in
    // that error.
    target.mRvConsultant = Utils.findRequiredViewAsType(source, R.id.rv_consultant, "field 'mRvConsultant'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.bt_complete, "field 'mBtComplete' and method 'onViewClicked'");
    target.mBtComplete = Utils.castView(view, R.id.bt_complete, "field 'mBtComplete'", Button.class);
    viewBtComplete = view;
    // The debouncing listener suppresses rapid repeat clicks, so a double tap on complete does not
    // send two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both clickable views call the same handler, which tells them apart by view id.
        target.onViewClicked(p0);
      }
    });
    target.mVTitleBar = Utils.findRequiredView(source, R.id.v_title_bar, "field 'mVTitleBar'");
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvMyTitleName = Utils.findRequiredViewAsType(source, R.id.tv_my_title_name, "field 'mTvMyTitleName'", TextView.class);
    target.mLlMyTitleLayout = Utils.findRequiredViewAsType(source, R.id.ll_my_title_layout, "field 'mLlMyTitleLayout'", LinearLayout.class);
    target.mEtRemarks = Utils.findRequiredViewAsType(source, R.id.et_remarks, "field 'mEtRemarks'", EditText.class);
    target.mRbFirstDiagnosis = Utils.findRequiredViewAsType(source, R.id.rb_first_diagnosis, "field 'mRbFirstDiagnosis'", RadioButton.class);
    target.mRbRevisit = Utils.findRequiredViewAsType(source, R.id.rb_revisit, "field 'mRbRevisit'", RadioButton.class);
    target.mRbReview = Utils.findRequiredViewAsType(source, R.id.rb_review, "field 'mRbReview'", RadioButton.class);
    target.mRbAgainConsumption = Utils.findRequiredViewAsType(source, R.id.rb_again_consumption, "field 'mRbAgainConsumption'", RadioButton.class);
    target.mRbOther = Utils.findRequiredViewAsType(source, R.id.rb_other, "field 'mRbOther'", RadioButton.class);
    target.mLlChoiceConsultant = Utils.findRequiredViewAsType(source, R.id.ll_choice_consultant, "field 'mLlChoiceConsultant'", LinearLayout.class);
    target.mRgDiagnosisState = Utils.findRequiredViewAsType(source, R.id.rg_diagnosis_state, "field 'mRgDiagnosisState'", RadioGroup.class);
    target.mRvReviewProject = Utils.findRequiredViewAsType(source, R.id.rv_review_project, "field 'mRvReviewProject'", RecyclerView.class);
    target.mLlChoiceProject = Utils.findRequiredViewAsType(source, R.id.ll_choice_project, "field 'mLlChoiceProject'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerDiagnosisActivity target = this.target;
    // Guards against a second unbind, which would otherwise find the saved views already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields keeps the activity from holding views after unbinding.
    target.mRvConsultant = null;
    target.mBtComplete = null;
    target.mVTitleBar = null;
    target.mIvBack = null;
    target.mTvMyTitleName = null;
    target.mLlMyTitleLayout = null;
    target.mEtRemarks = null;
    target.mRbFirstDiagnosis = null;
    target.mRbRevisit = null;
    target.mRbReview = null;
    target.mRbAgainConsumption = null;
    target.mRbOther = null;
    target.mLlChoiceConsultant = null;
    target.mRgDiagnosisState = null;
    target.mRvReviewProject = null;
    target.mLlChoiceProject = null;

    // Removing the listeners drops the views' references to the activity through the anonymous
    // listener classes.
    viewBtComplete.setOnClickListener(null);
    viewBtComplete = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
