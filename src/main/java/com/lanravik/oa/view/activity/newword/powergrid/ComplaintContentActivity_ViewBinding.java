/*
 * Binds ComplaintContentActivity's layout to its fields. Every view is found by id under the
 * source root and type-checked. The back and submit views also get debounced click listeners that
 * forward to the activity's onViewClicked, whose switch on the view id picks finish or submit.
 * unbind nulls all of those fields and detaches both listeners, and it may be called only once.
 */
package com.lanravik.oa.view.activity.newword.powergrid;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanravik.oa.R;

public class ComplaintContentActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; its null state is the guard against a second
   * unbind.
   */
  private ComplaintContentActivity target;

  /**
   * Keeps the two clickable views apart from the activity fields, which unbind clears before it
   * removes the listeners.
   */
  private View viewIvBack;

  private View viewTvSubmit;

  @UiThread
  public ComplaintContentActivity_ViewBinding(ComplaintContentActivity target) {
    // Searches from the decor view, so setContentView must already have run for the required
    // lookups to succeed.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ComplaintContentActivity_ViewBinding(final ComplaintContentActivity target, View source) {
    this.target = target;

    View view;
    // A missing id throws IllegalStateException naming the quoted field, and a view of the wrong
    // class fails the same way in castView or findRequiredViewAsType.
    target.mVTitleBar = Utils.findRequiredView(source, R.id.v_title_bar, "field 'mVTitleBar'");
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    viewIvBack = view;
    // Debounced, so a fast double tap on back calls finish only once.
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
    target.mIvSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'mIvSearch'", ImageView.class);
    target.mIvRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'mIvRight'", ImageView.class);
    target.mTvRightComplate = Utils.findRequiredViewAsType(source, R.id.tv_right_complate, "field 'mTvRightComplate'", TextView.class);
    // Typed as RelativeLayout to match the activity's declared field; the layout must use that
    // class at this id.
    target.mRlLayoutTitle = Utils.findRequiredViewAsType(source, R.id.rl_layout_title, "field 'mRlLayoutTitle'", RelativeLayout.class);
    target.mRvComType = Utils.findRequiredViewAsType(source, R.id.rv_com_type, "field 'mRvComType'", RecyclerView.class);
    target.mRvLevel = Utils.findRequiredViewAsType(source, R.id.rv_level, "field 'mRvLevel'", RecyclerView.class);
    target.mEtComplaintContent = Utils.findRequiredViewAsType(source, R.id.et_complaint_content, "field 'mEtComplaintContent'", EditText.class);
    target.mTvRegistrant = Utils.findRequiredViewAsType(source, R.id.tv_registrant, "field 'mTvRegistrant'", TextView.class);
    target.mTvComplaintTime = Utils.findRequiredViewAsType(source, R.id.tv_complaint_time, "field 'mTvComplaintTime'", TextView.class);
    // Submit is debounced too, which keeps a rapid double tap from sending two save requests from
    // one gesture.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'onViewClicked'");
    target.mTvSubmit = Utils.castView(view, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
    viewTvSubmit = view;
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
    ComplaintContentActivity target = this.target;
    // Throws when the bindings were already cleared, so each bind must be paired with exactly one
    // unbind.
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
    target.mIvSearch = null;
    target.mIvRight = null;
    target.mTvRightComplate = null;
    target.mRlLayoutTitle = null;
    target.mRvComType = null;
    target.mRvLevel = null;
    target.mEtComplaintContent = null;
    target.mTvRegistrant = null;
    target.mTvComplaintTime = null;
    target.mTvSubmit = null;

    // Detaching the listeners drops the anonymous listeners' hold on the activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
  }
}
