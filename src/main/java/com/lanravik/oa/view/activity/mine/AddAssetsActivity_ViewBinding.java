/*
 * Binds AddAssetsActivity's fields to the views in its layout and wires two click handlers to
 * onViewClicked. The constructor looks up every view by id and stores it in the matching field. It
 * keeps the back and confirm views privately so unbind() can clear their listeners. unbind() nulls
 * every field it set, removes both listeners, and refuses to run twice.
 */
package com.lanravik.oa.view.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

/**
 * target stays non-null only between construction and the first unbind().
 */
public class AddAssetsActivity_ViewBinding implements Unbinder {
  private AddAssetsActivity target;

  /**
   * Only the two clickable views are retained, because they are the only ones whose listeners need
   * removal.
   */
  private View backView;
  private View determineView;

  @UiThread
  public AddAssetsActivity_ViewBinding(AddAssetsActivity target) {
    // Uses the decor view as the search root, so setContentView must have run before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddAssetsActivity_ViewBinding(final AddAssetsActivity target, View source) {
    this.target = target;

    View view;
    // The title spacer is bound as a plain View, so no type check is made for it.
    target.mVTitleBar = Utils.findRequiredView(source, R.id.v_title_bar, "field 'mVTitleBar'");
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    backView = view;
    // The debounced listener ignores repeat taps within the same frame, so a double tap cannot
    // finish the screen twice or submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both clickable views route here with the tapped view, and the activity picks an action
        // by its id.
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType fails with the quoted field name when the id is missing or the view
    // has another type.
    target.mTvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
    target.mTvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'mTvTitleName'", TextView.class);
    target.mCbChoice = Utils.findRequiredViewAsType(source, R.id.cb_choice, "field 'mCbChoice'", CheckBox.class);
    target.mTvRightButtonPreview = Utils.findRequiredViewAsType(source, R.id.tv_right_button_preview, "field 'mTvRightButtonPreview'", TextView.class);
    target.mTvRightButton = Utils.findRequiredViewAsType(source, R.id.tv_right_button, "field 'mTvRightButton'", TextView.class);
    target.mImTitleAdd = Utils.findRequiredViewAsType(source, R.id.im_title_add, "field 'mImTitleAdd'", ImageView.class);
    target.mIvGreenAdd = Utils.findRequiredViewAsType(source, R.id.iv_green_add, "field 'mIvGreenAdd'", ImageView.class);
    target.mIvSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'mIvSearch'", ImageView.class);
    target.mIvRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'mIvRight'", ImageView.class);
    target.mTvRightComplate = Utils.findRequiredViewAsType(source, R.id.tv_right_complate, "field 'mTvRightComplate'", TextView.class);
    target.mRlLayoutTitle = Utils.findRequiredViewAsType(source, R.id.rl_layout_title, "field 'mRlLayoutTitle'", RelativeLayout.class);
    // These three inputs are read by validateInput and submitAssets, so a wrong id here breaks
    // submission, not the layout.
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
    target.mEtCompany = Utils.findRequiredViewAsType(source, R.id.et_company, "field 'mEtCompany'", EditText.class);
    target.mEtNumber = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'mEtNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_determine, "field 'mTvDetermine' and method 'onViewClicked'");
    // castView checks that the view already found is a TextView before it is stored, so a type
    // mismatch is reported with this field's name.
    target.mTvDetermine = Utils.castView(view, R.id.tv_determine, "field 'mTvDetermine'", TextView.class);
    determineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddAssetsActivity target = this.target;
    // A repeated unbind() throws here instead of touching fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is cleared, which releases references to the old view
    // tree.
    target.mVTitleBar = null;
    target.mIvBack = null;
    target.mTvCancel = null;
    target.mTvTitleName = null;
    target.mCbChoice = null;
    target.mTvRightButtonPreview = null;
    target.mTvRightButton = null;
    target.mImTitleAdd = null;
    target.mIvGreenAdd = null;
    target.mIvSearch = null;
    target.mIvRight = null;
    target.mTvRightComplate = null;
    target.mRlLayoutTitle = null;
    target.mEtName = null;
    target.mEtCompany = null;
    target.mEtNumber = null;
    target.mTvDetermine = null;

    // The listeners capture target, so they are detached before the references are dropped to free
    // the activity.
    backView.setOnClickListener(null);
    backView = null;
    determineView.setOnClickListener(null);
    determineView = null;
  }
}
