/*
 * Binds the views and the back-button click of ScavengingCollectMoneyActivity for Butter Knife and
 * releases them again in unbind. The constructor finds each view by id in the given root and
 * writes it to the matching activity field. It keeps the back view so its listener can be removed
 * later. unbind clears all those fields once and throws if it is called a second time.
 */
package com.lanravik.oa.view.activity.newword.powergrid;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanravik.oa.R;

public class ScavengingCollectMoneyActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind uses null here to detect a repeat call.
   */
  private ScavengingCollectMoneyActivity target;

  /**
   * Kept only so unbind can detach the click listener it set.
   */
  private View ivBackView;

  @UiThread
  public ScavengingCollectMoneyActivity_ViewBinding(ScavengingCollectMoneyActivity target) {
    // Uses the window's decor view as the root, so every id must sit somewhere in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScavengingCollectMoneyActivity_ViewBinding(final ScavengingCollectMoneyActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description if the id is missing from the layout, so
    // a removed view shows up at bind time rather than as a null field later.
    target.mVTitleBar = Utils.findRequiredView(source, R.id.v_title_bar, "field 'mVTitleBar'");
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    ivBackView = view;
    // Butter Knife's debouncing listener ignores a click that follows another too quickly, so a
    // double tap cannot call finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    // Each lookup below also checks the view's type against the field and reports the field name
    // if the cast fails.
    target.mTvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
    target.mTvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'mTvTitleName'", TextView.class);
    target.mCbChoice = Utils.findRequiredViewAsType(source, R.id.cb_choice, "field 'mCbChoice'", CheckBox.class);
    target.mTvRightButtonPreview = Utils.findRequiredViewAsType(source, R.id.tv_right_button_preview, "field 'mTvRightButtonPreview'", TextView.class);
    target.mTvRightButton = Utils.findRequiredViewAsType(source, R.id.tv_right_button, "field 'mTvRightButton'", TextView.class);
    target.mImTitleAdd = Utils.findRequiredViewAsType(source, R.id.im_title_add, "field 'mImTitleAdd'", ImageView.class);
    target.mIvSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'mIvSearch'", ImageView.class);
    target.mTvRightComplate = Utils.findRequiredViewAsType(source, R.id.tv_right_complate, "field 'mTvRightComplate'", TextView.class);
    target.mRlLayoutTitle = Utils.findRequiredViewAsType(source, R.id.rl_layout_title, "field 'mRlLayoutTitle'", RelativeLayout.class);
    target.mTvCustomerName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvCustomerName'", TextView.class);
    target.mTvGradeName = Utils.findRequiredViewAsType(source, R.id.tv_grade_name, "field 'mTvGradeName'", TextView.class);
    target.mTvCusFullName = Utils.findRequiredViewAsType(source, R.id.tv_cus_full_name, "field 'mTvCusFullName'", TextView.class);
    target.mTvCusAge = Utils.findRequiredViewAsType(source, R.id.tv_cus_age, "field 'mTvCusAge'", TextView.class);
    target.mRvCollectMoney = Utils.findRequiredViewAsType(source, R.id.rv_collect_money, "field 'mRvCollectMoney'", RecyclerView.class);
    target.mIvRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'mIvRight'", ImageView.class);
    target.mTvCardNumber = Utils.findRequiredViewAsType(source, R.id.tv_card_number, "field 'mTvCardNumber'", TextView.class);
    target.mTvCustomerSource = Utils.findRequiredViewAsType(source, R.id.tv_customer_source, "field 'mTvCustomerSource'", TextView.class);
    target.mTvCurrentMoney = Utils.findRequiredViewAsType(source, R.id.tv_current_money, "field 'mTvCurrentMoney'", TextView.class);
    target.mIvGradeImg = Utils.findRequiredViewAsType(source, R.id.iv_grade_img, "field 'mIvGradeImg'", ImageView.class);
    target.mIvGreenAdd = Utils.findRequiredViewAsType(source, R.id.iv_green_add, "field 'mIvGreenAdd'", ImageView.class);
    target.mTvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'mTvLevel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScavengingCollectMoneyActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields so the binding no longer holds the activity.
    this.target = null;

    target.mVTitleBar = null;
    target.mIvBack = null;
    target.mTvCancel = null;
    target.mTvTitleName = null;
    target.mCbChoice = null;
    target.mTvRightButtonPreview = null;
    target.mTvRightButton = null;
    target.mImTitleAdd = null;
    target.mIvSearch = null;
    target.mTvRightComplate = null;
    target.mRlLayoutTitle = null;
    target.mTvCustomerName = null;
    target.mTvGradeName = null;
    target.mTvCusFullName = null;
    target.mTvCusAge = null;
    target.mRvCollectMoney = null;
    target.mIvRight = null;
    target.mTvCardNumber = null;
    target.mTvCustomerSource = null;
    target.mTvCurrentMoney = null;
    target.mIvGradeImg = null;
    target.mIvGreenAdd = null;
    target.mTvLevel = null;

    // The listener is removed so the view stops holding a listener that points back to the
    // activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
