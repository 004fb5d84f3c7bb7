/*
 * Binds the complaint screen's views onto an AddComplaintActivity using Butter Knife. The
 * constructor looks up each view by resource id inside a source view, casts it, and stores it in
 * the matching activity field. It also attaches debounced click listeners to five of those views,
 * and each one forwards the tapped view to the activity's onViewClicked. unbind reverses all of
 * this: it nulls every activity field and detaches each listener. The constructor runs once the
 * layout is in place, and unbind may succeed only once afterwards, because a second call throws.
 */
package com.lanravik.oa.view.activity.newword.powergrid;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanravik.oa.R;

public class AddComplaintActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private AddComplaintActivity target;

  /**
   * Kept, like the next four fields, only so unbind can remove the click listener from the same
   * view it was attached to, even after the activity's own field has been nulled.
   */
  private View viewIvBack;

  private View viewIvEliminate;

  private View viewIvAddLabel;

  private View viewTvComplaint;

  private View viewTvComplaintCancel;

  /**
   * Uses the window's decor view as the search root, so the content layout must already be set on
   * the activity or the first required lookup fails.
   */
  @UiThread
  public AddComplaintActivity_ViewBinding(AddComplaintActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddComplaintActivity_ViewBinding(final AddComplaintActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws instead of returning null when the id is absent, and its description
    // string names the field and method in that error; castView then checks that the view really
    // is an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    viewIvBack = view;
    // The anonymous listener captures the activity, which is why unbind detaches it; rapid
    // repeated taps collapse into a single onViewClicked call carrying the tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'mTvTitleName'", TextView.class);
    target.mCbChoice = Utils.findRequiredViewAsType(source, R.id.cb_choice, "field 'mCbChoice'", CheckBox.class);
    target.mTvRightButtonPreview = Utils.findRequiredViewAsType(source, R.id.tv_right_button_preview, "field 'mTvRightButtonPreview'", TextView.class);
    target.mTvRightButton = Utils.findRequiredViewAsType(source, R.id.tv_right_button, "field 'mTvRightButton'", TextView.class);
    target.mImTitleAdd = Utils.findRequiredViewAsType(source, R.id.im_title_add, "field 'mImTitleAdd'", ImageView.class);
    target.mIvSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'mIvSearch'", ImageView.class);
    target.mIvRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'mIvRight'", ImageView.class);
    target.mTvRightComplate = Utils.findRequiredViewAsType(source, R.id.tv_right_complate, "field 'mTvRightComplate'", TextView.class);
    target.mRlLayoutTitle = Utils.findRequiredViewAsType(source, R.id.rl_layout_title, "field 'mRlLayoutTitle'", RelativeLayout.class);
    // Bound as a plain View with no cast, so any view type carrying this id is accepted.
    target.mVTitleBar = Utils.findRequiredView(source, R.id.v_title_bar, "field 'mVTitleBar'");
    target.mEtSearchContent = Utils.findRequiredViewAsType(source, R.id.et_search_content, "field 'mEtSearchContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_eliminate, "field 'mIvEliminate' and method 'onViewClicked'");
    target.mIvEliminate = Utils.castView(view, R.id.iv_eliminate, "field 'mIvEliminate'", ImageView.class);
    viewIvEliminate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLlNothingSearch = Utils.findRequiredViewAsType(source, R.id.ll_nothing_search, "field 'mLlNothingSearch'", LinearLayout.class);
    target.mIvGradeImg = Utils.findRequiredViewAsType(source, R.id.iv_grade_img, "field 'mIvGradeImg'", ImageView.class);
    target.mRvComplaintProject = Utils.findRequiredViewAsType(source, R.id.rv_complaint_project, "field 'mRvComplaintProject'", RecyclerView.class);
    target.mLlSearchContent = Utils.findRequiredViewAsType(source, R.id.ll_search_content, "field 'mLlSearchContent'", LinearLayout.class);
    target.mNsvView = Utils.findRequiredViewAsType(source, R.id.nsv_view, "field 'mNsvView'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.tv_complaint, "field 'mTvComplaint' and method 'onViewClicked'");
    target.mTvComplaint = Utils.castView(view, R.id.tv_complaint, "field 'mTvComplaint'", TextView.class);
    viewTvComplaint = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvFullName = Utils.findRequiredViewAsType(source, R.id.tv_full_name, "field 'mTvFullName'", TextView.class);
    target.mTvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'mTvAge'", TextView.class);
    target.mTvCardNumber = Utils.findRequiredViewAsType(source, R.id.tv_card_number, "field 'mTvCardNumber'", TextView.class);
    target.mTvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'mTvLabel'", TextView.class);
    target.mTvCurrentState = Utils.findRequiredViewAsType(source, R.id.tv_current_state, "field 'mTvCurrentState'", TextView.class);
    target.mIvGreenAdd = Utils.findRequiredViewAsType(source, R.id.iv_green_add, "field 'mIvGreenAdd'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_add_label, "field 'mIvAddLabel' and method 'onViewClicked'");
    target.mIvAddLabel = Utils.castView(view, R.id.iv_add_label, "field 'mIvAddLabel'", ImageView.class);
    viewIvAddLabel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_complaint_cancel, "field 'mTvComplaintCancel' and method 'onViewClicked'");
    target.mTvComplaintCancel = Utils.castView(view, R.id.tv_complaint_cancel, "field 'mTvComplaintCancel'", TextView.class);
    viewTvComplaintCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Runs once, after the constructor; the annotation requires overriding code to call it as well.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Reads and clears the target first, so a second call meets null and throws
    // IllegalStateException rather than touching views that were already released.
    AddComplaintActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity stops referencing views of a layout that is being
    // torn down.
    target.mIvBack = null;
    target.mTvTitleName = null;
    target.mCbChoice = null;
    target.mTvRightButtonPreview = null;
    target.mTvRightButton = null;
    target.mImTitleAdd = null;
    target.mIvSearch = null;
    target.mIvRight = null;
    target.mTvRightComplate = null;
    target.mRlLayoutTitle = null;
    target.mVTitleBar = null;
    target.mEtSearchContent = null;
    target.mIvEliminate = null;
    target.mLlNothingSearch = null;
    target.mIvGradeImg = null;
    target.mRvComplaintProject = null;
    target.mLlSearchContent = null;
    target.mNsvView = null;
    target.mTvComplaint = null;
    target.mTvName = null;
    target.mTvFullName = null;
    target.mTvAge = null;
    target.mTvCardNumber = null;
    target.mTvLabel = null;
    target.mTvCurrentState = null;
    target.mIvGreenAdd = null;
    target.mIvAddLabel = null;
    target.mTvComplaintCancel = null;

    // The constructor set all five view fields before any unbind could succeed, so they are
    // non-null here; clearing each listener drops its captured reference back to the activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewIvEliminate.setOnClickListener(null);
    viewIvEliminate = null;
    viewTvComplaint.setOnClickListener(null);
    viewTvComplaint = null;
    viewIvAddLabel.setOnClickListener(null);
    viewIvAddLabel = null;
    viewTvComplaintCancel.setOnClickListener(null);
    viewTvComplaintCancel = null;
  }
}
