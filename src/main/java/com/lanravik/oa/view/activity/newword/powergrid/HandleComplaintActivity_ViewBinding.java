/*
 * Binds the activity's views by id from a root view and wires five clickable views to the
 * activity's single onViewClicked handler through debouncing listeners. Each required lookup
 * throws, naming the field, when the id is absent or the view has the wrong type. The constructor
 * runs every lookup at once, so the layout must already be set. unbind reverses the work: it nulls
 * each bound field, detaches the five click listeners and clears the target, so a second call
 * throws.
 */
package com.lanravik.oa.view.activity.newword.powergrid;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanravik.oa.R;

public class HandleComplaintActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  private HandleComplaintActivity target;

  /**
   * Clickable views kept only so unbind can remove their listeners; each is the same object as the
   * matching field on the target.
   */
  private View viewChoiceHandleResult;

  private View viewChoiceHandleName;

  private View viewTransferHandle;

  private View viewHandleComplete;

  private View viewBack;

  @UiThread
  public HandleComplaintActivity_ViewBinding(HandleComplaintActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HandleComplaintActivity_ViewBinding(final HandleComplaintActivity target, View source) {
    this.target = target;

    View view;
    // Plain lookups find and cast in one step; these views get no click listener.
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvSetMeal = Utils.findRequiredViewAsType(source, R.id.tv_set_meal, "field 'mTvSetMeal'", TextView.class);
    target.mTvMode = Utils.findRequiredViewAsType(source, R.id.tv_mode, "field 'mTvMode'", TextView.class);
    target.mTvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'mTvLevel'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mTvRegistrant = Utils.findRequiredViewAsType(source, R.id.tv_registrant, "field 'mTvRegistrant'", TextView.class);
    target.mRvHandleDetails = Utils.findRequiredViewAsType(source, R.id.rv_handle_details, "field 'mRvHandleDetails'", RecyclerView.class);
    target.mTvCurrentStep = Utils.findRequiredViewAsType(source, R.id.tv_current_step, "field 'mTvCurrentStep'", TextView.class);
    target.mTvHandleName = Utils.findRequiredViewAsType(source, R.id.tv_handle_name, "field 'mTvHandleName'", TextView.class);
    target.mEtHandleSituation = Utils.findRequiredViewAsType(source, R.id.et_handle_situation, "field 'mEtHandleSituation'", EditText.class);
    // Views bound to both a field and the click handler are found first, then cast, then stored
    // for unbind and given a listener; the description names both so a failure reports which
    // binding broke.
    view = Utils.findRequiredView(source, R.id.tv_choice_handle_result, "field 'mTvChoiceHandleResult' and method 'onViewClicked'");
    target.mTvChoiceHandleResult = Utils.castView(view, R.id.tv_choice_handle_result, "field 'mTvChoiceHandleResult'", TextView.class);
    viewChoiceHandleResult = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession before forwarding
    // to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLlCurrentHandle = Utils.findRequiredViewAsType(source, R.id.ll_current_handle, "field 'mLlCurrentHandle'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_transfer_handle, "field 'mLlTransferHandle' and method 'onViewClicked'");
    target.mLlTransferHandle = Utils.castView(view, R.id.ll_transfer_handle, "field 'mLlTransferHandle'", LinearLayout.class);
    viewTransferHandle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_choice_handle_name, "field 'mTvChoiceHandleName' and method 'onViewClicked'");
    target.mTvChoiceHandleName = Utils.castView(view, R.id.tv_choice_handle_name, "field 'mTvChoiceHandleName'", TextView.class);
    viewChoiceHandleName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLlChoiceHandle = Utils.findRequiredViewAsType(source, R.id.ll_choice_handle, "field 'mLlChoiceHandle'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_handle_complete, "field 'mTvHandleComplete' and method 'onViewClicked'");
    target.mTvHandleComplete = Utils.castView(view, R.id.tv_handle_complete, "field 'mTvHandleComplete'", TextView.class);
    viewHandleComplete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The title bar is found as a plain View with no cast, matching the View type of its field.
    target.mVTitleBar = Utils.findRequiredView(source, R.id.v_title_bar, "field 'mVTitleBar'");
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvMyTitleName = Utils.findRequiredViewAsType(source, R.id.tv_my_title_name, "field 'mTvMyTitleName'", TextView.class);
    target.mTvSeeHistory = Utils.findRequiredViewAsType(source, R.id.tv_see_history, "field 'mTvSeeHistory'", TextView.class);
    target.mLlMyTitleLayout = Utils.findRequiredViewAsType(source, R.id.ll_my_title_layout, "field 'mLlMyTitleLayout'", LinearLayout.class);
    target.mRvUploadPicture = Utils.findRequiredViewAsType(source, R.id.rv_upload_picture, "field 'mRvUploadPicture'", RecyclerView.class);
    target.mTvHandleLevel = Utils.findRequiredViewAsType(source, R.id.tv_handle_level, "field 'mTvHandleLevel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HandleComplaintActivity target = this.target;
    // A second unbind throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.mTvTime = null;
    target.mTvSetMeal = null;
    target.mTvMode = null;
    target.mTvLevel = null;
    target.mTvContent = null;
    target.mTvRegistrant = null;
    target.mRvHandleDetails = null;
    target.mTvCurrentStep = null;
    target.mTvHandleName = null;
    target.mEtHandleSituation = null;
    target.mTvChoiceHandleResult = null;
    target.mLlCurrentHandle = null;
    target.mLlTransferHandle = null;
    target.mTvChoiceHandleName = null;
    target.mLlChoiceHandle = null;
    target.mTvHandleComplete = null;
    target.mVTitleBar = null;
    target.mIvBack = null;
    target.mTvMyTitleName = null;
    target.mTvSeeHistory = null;
    target.mLlMyTitleLayout = null;
    target.mRvUploadPicture = null;
    target.mTvHandleLevel = null;

    // Each listener is removed before its reference is dropped; these are the same views given
    // listeners in the constructor.
    viewChoiceHandleResult.setOnClickListener(null);
    viewChoiceHandleResult = null;
    viewTransferHandle.setOnClickListener(null);
    viewTransferHandle = null;
    viewChoiceHandleName.setOnClickListener(null);
    viewChoiceHandleName = null;
    viewHandleComplete.setOnClickListener(null);
    viewHandleComplete = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
