/*
 * Binds the views of an OpenBillConfirmRemindActivity. The constructor looks up each required view
 * by id in a source view and stores it in the activity's matching field. The back button and the
 * confirm button are routed through debouncing listeners to the activity's onViewClicked(View),
 * which tells them apart by view id. unbind reverses everything once: it clears the fields and
 * detaches both listeners, and a second call throws.
 */
package com.lanravik.oa.view.activity.news;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanravik.oa.R;

public class OpenBillConfirmRemindActivity_ViewBinding implements Unbinder {
  private OpenBillConfirmRemindActivity target;

  /**
   * Holds the back button so its listener can be detached in unbind even after the activity field
   * is nulled.
   */
  private View viewIvBack;

  /**
   * Same purpose as viewIvBack, for the confirm button.
   */
  private View viewTvConfirm;

  @UiThread
  public OpenBillConfirmRemindActivity_ViewBinding(OpenBillConfirmRemindActivity target) {
    // Uses the decor view as the search root, so ids anywhere in the activity's window are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OpenBillConfirmRemindActivity_ViewBinding(final OpenBillConfirmRemindActivity target,
      View source) {
    this.target = target;

    View view;
    target.mVTitleBar = Utils.findRequiredView(source, R.id.v_title_bar, "field 'mVTitleBar'");
    // The message names both the field and the click method; it is used only in the exception
    // thrown when iv_back is absent.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    viewIvBack = view;
    // The clicked view is passed on, because the activity's handler decides by its id whether to
    // finish or to confirm.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'mTvTitleName'", TextView.class);
    target.mTvRightComplate = Utils.findRequiredViewAsType(source, R.id.tv_right_complate, "field 'mTvRightComplate'", TextView.class);
    target.mRlLayoutTitle = Utils.findRequiredViewAsType(source, R.id.rl_layout_title, "field 'mRlLayoutTitle'", RelativeLayout.class);
    target.mTvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'mTvOrderNumber'", TextView.class);
    target.mTvOpenBillPeople = Utils.findRequiredViewAsType(source, R.id.tv_open_bill_people, "field 'mTvOpenBillPeople'", TextView.class);
    target.mTvCustomer = Utils.findRequiredViewAsType(source, R.id.tv_customer, "field 'mTvCustomer'", TextView.class);
    target.mTvConfirmState = Utils.findRequiredViewAsType(source, R.id.tv_confirm_state, "field 'mTvConfirmState'", TextView.class);
    // The confirm button is bound here regardless of order state; showOrderDetail in the activity
    // controls its visibility.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm' and method 'onViewClicked'");
    target.mTvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
    viewTvConfirm = view;
    // Debouncing means a quick double tap on confirm triggers onViewClicked once, so only one
    // confirm request is sent.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_total_amount, "field 'mTvTotalAmount'", TextView.class);
    target.mRvProduct = Utils.findRequiredViewAsType(source, R.id.rv_product, "field 'mRvProduct'", RecyclerView.class);
    target.mRvProject = Utils.findRequiredViewAsType(source, R.id.rv_project, "field 'mRvProject'", RecyclerView.class);
    target.mRvSetMeal = Utils.findRequiredViewAsType(source, R.id.rv_set_meal, "field 'mRvSetMeal'", RecyclerView.class);
    target.mImTitleAdd = Utils.findRequiredViewAsType(source, R.id.im_title_add, "field 'mImTitleAdd'", ImageView.class);
    target.mIvGreenAdd = Utils.findRequiredViewAsType(source, R.id.iv_green_add, "field 'mIvGreenAdd'", ImageView.class);
    target.mIvSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'mIvSearch'", ImageView.class);
    target.mIvRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'mIvRight'", ImageView.class);
    target.mLlProduct = Utils.findRequiredViewAsType(source, R.id.ll_product, "field 'mLlProduct'", LinearLayout.class);
    target.mLlProject = Utils.findRequiredViewAsType(source, R.id.ll_project, "field 'mLlProject'", LinearLayout.class);
    // Every lookup here is required, so the layout must contain all of these ids or construction
    // fails.
    target.mLlSetMeal = Utils.findRequiredViewAsType(source, R.id.ll_set_meal, "field 'mLlSetMeal'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OpenBillConfirmRemindActivity target = this.target;
    // Nulling target first makes any second unbind call fail fast here instead of clearing fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVTitleBar = null;
    target.mIvBack = null;
    target.mTvTitleName = null;
    target.mTvRightComplate = null;
    target.mRlLayoutTitle = null;
    target.mTvOrderNumber = null;
    target.mTvOpenBillPeople = null;
    target.mTvCustomer = null;
    target.mTvConfirmState = null;
    target.mTvConfirm = null;
    target.mTvTotalAmount = null;
    target.mRvProduct = null;
    target.mRvProject = null;
    target.mRvSetMeal = null;
    target.mImTitleAdd = null;
    target.mIvGreenAdd = null;
    target.mIvSearch = null;
    target.mIvRight = null;
    target.mLlProduct = null;
    target.mLlProject = null;
    target.mLlSetMeal = null;

    // Both listeners are removed so the views no longer route clicks to the activity after unbind.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvConfirm.setOnClickListener(null);
    viewTvConfirm = null;
  }
}
