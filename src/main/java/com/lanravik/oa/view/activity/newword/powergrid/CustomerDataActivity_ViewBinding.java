/*
 * Looks up each of the activity's views by resource id under one root view and stores it in the
 * matching activity field. It also wires nine of those views so that a click on any of them calls
 * the activity's single onViewClicked with the clicked view. Every lookup is required, so the
 * layout must already be set and must hold every id with a compatible view type; otherwise
 * construction stops with an exception. The nine clickable views are also kept here, which lets
 * unbind remove their listeners after it has cleared the activity's fields.
 */
package com.lanravik.oa.view.activity.newword.powergrid;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.lanravik.oa.R;
import com.lanravik.oa.widget.MyViewPager;

/**
 * Binds CustomerDataActivity's views into its fields and its clickable views to onViewClicked.
 * unbind reverses this and may run only once.
 */
public class CustomerDataActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. It doubles as the bound flag: unbind sets it to null, so a
   * second unbind finds null and throws.
   */
  private CustomerDataActivity target;

  /**
   * Clickable views are held apart from the activity's fields because unbind nulls those fields
   * first and still needs a handle on these views to remove their listeners.
   */
  private View viewIvAddLabel;

  private View viewIvBack;

  private View viewLlAppeal;

  private View viewIvAppealEdit;

  private View viewRbTreatment;

  private View viewIvDialPhoneNumber;

  private View viewIvLeaveShop;

  private View viewTvAddRecord;

  private View viewIvAddDemand;

  /**
   * Uses the window's decor view as the search root, so an id anywhere in the activity's window is
   * found. The activity's content view has to be set before this runs.
   */
  @UiThread
  public CustomerDataActivity_ViewBinding(CustomerDataActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each clickable view is found once as a plain View, cast to its field type, remembered in a
   * local field and given a listener. The quoted description strings only feed the exception
   * message when an id is missing or the view has the wrong type.
   */
  @UiThread
  public CustomerDataActivity_ViewBinding(final CustomerDataActivity target, View source) {
    this.target = target;

    // Reused in turn for each clickable view, between its lookup, cast and listener setup.
    View view;
    // A required lookup: if iv_back is absent under source, this throws rather than leaving
    // mIvBack null.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    viewIvBack = view;
    // ButterKnife's debouncing listener ignores further clicks on debounced views until the main
    // thread's next pass, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener here calls this same method, so the activity can only tell the clicks
        // apart by the view it is passed.
        target.onViewClicked(v);
      }
    });
    target.mTvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'mTvTitleName'", TextView.class);
    // Bound as a plain View with no cast, so a view of any type with this id is accepted.
    target.mVTitleBar = Utils.findRequiredView(source, R.id.v_title_bar, "field 'mVTitleBar'");
    target.mIvSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'mIvSearch'", ImageView.class);
    target.mImTitleAdd = Utils.findRequiredViewAsType(source, R.id.im_title_add, "field 'mImTitleAdd'", ImageView.class);
    target.mIvRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'mIvRight'", ImageView.class);
    target.mTvRightButton = Utils.findRequiredViewAsType(source, R.id.tv_right_button, "field 'mTvRightButton'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_appeal, "field 'mLlAppeal' and method 'onViewClicked'");
    target.mLlAppeal = Utils.castView(view, R.id.ll_appeal, "field 'mLlAppeal'", LinearLayout.class);
    viewLlAppeal = view;
    // A LinearLayout takes clicks the same way as the image views, so a tap anywhere inside it
    // that no child consumes reaches onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_appeal_edit, "field 'mIvAppealEdit' and method 'onViewClicked'");
    target.mIvAppealEdit = Utils.castView(view, R.id.iv_appeal_edit, "field 'mIvAppealEdit'", ImageView.class);
    viewIvAppealEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_dial_phone_number, "field 'mIvDialPhoneNumber' and method 'onViewClicked'");
    target.mIvDialPhoneNumber = Utils.castView(view, R.id.iv_dial_phone_number, "field 'mIvDialPhoneNumber'", ImageView.class);
    viewIvDialPhoneNumber = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The id tv_name is stored in mTvCustomerName. Field and id names differ here, so search by
    // the id when tracing this view in the layout.
    target.mTvCustomerName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvCustomerName'", TextView.class);
    target.mTvMemberCardNumber = Utils.findRequiredViewAsType(source, R.id.tv_member_card_number, "field 'mTvMemberCardNumber'", TextView.class);
    target.mTvCusFullName = Utils.findRequiredViewAsType(source, R.id.tv_cus_full_name, "field 'mTvCusFullName'", TextView.class);
    target.mTvCusAge = Utils.findRequiredViewAsType(source, R.id.tv_cus_age, "field 'mTvCusAge'", TextView.class);
    target.mTvSource = Utils.findRequiredViewAsType(source, R.id.tv_source, "field 'mTvSource'", TextView.class);
    target.mIvGreenAdd = Utils.findRequiredViewAsType(source, R.id.iv_green_add, "field 'mIvGreenAdd'", ImageView.class);
    target.mTvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'mTvLabel'", TextView.class);
    target.mTvSpendMoney = Utils.findRequiredViewAsType(source, R.id.tv_spend_money, "field 'mTvSpendMoney'", TextView.class);
    target.mCbChoice = Utils.findRequiredViewAsType(source, R.id.cb_choice, "field 'mCbChoice'", CheckBox.class);
    target.mLlAppealLayout = Utils.findRequiredViewAsType(source, R.id.ll_appeal_layout, "field 'mLlAppealLayout'", LinearLayout.class);
    target.mIvGradeImg = Utils.findRequiredViewAsType(source, R.id.iv_grade_img, "field 'mIvGradeImg'", ImageView.class);
    target.mIvState = Utils.findRequiredViewAsType(source, R.id.iv_state, "field 'mIvState'", ImageView.class);
    target.mTvCurrentBalance = Utils.findRequiredViewAsType(source, R.id.tv_current_balance, "field 'mTvCurrentBalance'", TextView.class);
    // The id keeps its capital C. Resource ids are case-sensitive, so the layout must use exactly
    // tv_Consultant.
    target.mTvConsultant = Utils.findRequiredViewAsType(source, R.id.tv_Consultant, "field 'mTvConsultant'", TextView.class);
    target.mTvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'mTvLevel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_leave_shop, "field 'mIvLeaveShop' and method 'onViewClicked'");
    target.mIvLeaveShop = Utils.castView(view, R.id.iv_leave_shop, "field 'mIvLeaveShop'", ImageView.class);
    viewIvLeaveShop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Both the tab strip and the pager are only looked up here. The binding attaches no adapter
    // and no listener to either of them.
    target.mStlTab = Utils.findRequiredViewAsType(source, R.id.stl_tab, "field 'mStlTab'", SlidingTabLayout.class);
    target.mMyViewpager = Utils.findRequiredViewAsType(source, R.id.my_viewpager, "field 'mMyViewpager'", MyViewPager.class);
    view = Utils.findRequiredView(source, R.id.rb_treatment, "field 'mRbTreatment' and method 'onViewClicked'");
    target.mRbTreatment = Utils.castView(view, R.id.rb_treatment, "field 'mRbTreatment'", RadioButton.class);
    viewRbTreatment = view;
    // A RadioButton given a plain click listener calls onViewClicked on every tap, including a tap
    // on a button that is already checked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLayoutTreatment = Utils.findRequiredViewAsType(source, R.id.layout_treatment, "field 'mLayoutTreatment'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_add_record, "field 'mTvAddRecord' and method 'onViewClicked'");
    target.mTvAddRecord = Utils.castView(view, R.id.tv_add_record, "field 'mTvAddRecord'", TextView.class);
    viewTvAddRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_label, "field 'mIvAddLabel' and method 'onViewClicked'");
    target.mIvAddLabel = Utils.castView(view, R.id.iv_add_label, "field 'mIvAddLabel'", ImageView.class);
    viewIvAddLabel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_demand, "field 'mIvAddDemand' and method 'onViewClicked'");
    target.mIvAddDemand = Utils.castView(view, R.id.iv_add_demand, "field 'mIvAddDemand'", ImageView.class);
    viewIvAddDemand = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The RecyclerView is only located here; its adapter and layout manager are not set by the
    // binding.
    target.mRvDemand = Utils.findRequiredViewAsType(source, R.id.rv_demand, "field 'mRvDemand'", RecyclerView.class);
    target.mTvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
    target.mTvRightButtonPreview = Utils.findRequiredViewAsType(source, R.id.tv_right_button_preview, "field 'mTvRightButtonPreview'", TextView.class);
    // The id and the field both use the spelling complate, and they must be renamed together for
    // the lookup to keep matching.
    target.mTvRightComplate = Utils.findRequiredViewAsType(source, R.id.tv_right_complate, "field 'mTvRightComplate'", TextView.class);
    target.mRlLayoutTitle = Utils.findRequiredViewAsType(source, R.id.rl_layout_title, "field 'mRlLayoutTitle'", RelativeLayout.class);
    target.mTvGradeName = Utils.findRequiredViewAsType(source, R.id.tv_grade_name, "field 'mTvGradeName'", TextView.class);
  }

  /**
   * Clears every bound field and detaches the nine listeners. A second call throws
   * IllegalStateException, and CallSuper requires any subclass that overrides this to call it.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Reads target into a local and nulls the field before the clearing work, so the
    // already-cleared check guards the whole method.
    CustomerDataActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any use of these fields by the activity gives a NullPointerException, so unbind
    // belongs at the end of the view's lifetime.
    target.mIvBack = null;
    target.mTvTitleName = null;
    target.mVTitleBar = null;
    target.mIvSearch = null;
    target.mImTitleAdd = null;
    target.mIvRight = null;
    target.mTvRightButton = null;
    target.mLlAppeal = null;
    target.mIvAppealEdit = null;
    target.mIvDialPhoneNumber = null;
    target.mTvCustomerName = null;
    target.mTvMemberCardNumber = null;
    target.mTvCusFullName = null;
    target.mTvCusAge = null;
    target.mTvSource = null;
    target.mIvGreenAdd = null;
    target.mTvLabel = null;
    target.mTvSpendMoney = null;
    target.mCbChoice = null;
    target.mLlAppealLayout = null;
    target.mIvGradeImg = null;
    target.mIvState = null;
    target.mTvCurrentBalance = null;
    target.mTvConsultant = null;
    target.mTvLevel = null;
    target.mIvLeaveShop = null;
    target.mStlTab = null;
    target.mMyViewpager = null;
    target.mRbTreatment = null;
    target.mLayoutTreatment = null;
    target.mTvAddRecord = null;
    target.mIvAddLabel = null;
    target.mIvAddDemand = null;
    target.mRvDemand = null;
    target.mTvCancel = null;
    target.mTvRightButtonPreview = null;
    target.mTvRightComplate = null;
    target.mRlLayoutTitle = null;
    target.mTvGradeName = null;

    // Each listener holds the activity through its captured target, so removing the listener drops
    // the view's reference to the activity. The order of these pairs does not matter.
    viewIvAddLabel.setOnClickListener(null);
    viewIvAddLabel = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewLlAppeal.setOnClickListener(null);
    viewLlAppeal = null;
    viewIvAppealEdit.setOnClickListener(null);
    viewIvAppealEdit = null;
    viewRbTreatment.setOnClickListener(null);
    viewRbTreatment = null;
    viewIvDialPhoneNumber.setOnClickListener(null);
    viewIvDialPhoneNumber = null;
    viewIvLeaveShop.setOnClickListener(null);
    viewIvLeaveShop = null;
    viewTvAddRecord.setOnClickListener(null);
    viewTvAddRecord = null;
    viewIvAddDemand.setOnClickListener(null);
    viewIvAddDemand = null;
  }
}
