/*
 * Binds every view field of SignInHistoryDetailActivity from the inflated layout and routes
 * back-button clicks to onViewClicked. Each lookup is required, so construction throws if the
 * layout is missing any of the ids or holds a view of the wrong type. unbind nulls all bound
 * fields, detaches the back-button listener, and throws if the bindings were already cleared.
 */
package com.lanravik.oa.view.activity.word.newIntelligence;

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

import com.amap.api.maps.MapView;
import com.lanravik.oa.R;

public class SignInHistoryDetailActivity_ViewBinding implements Unbinder {
  private SignInHistoryDetailActivity target;

  /**
   * Remembered so unbind can remove the listener from the back button.
   */
  private View ivBackView;

  @UiThread
  public SignInHistoryDetailActivity_ViewBinding(SignInHistoryDetailActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignInHistoryDetailActivity_ViewBinding(final SignInHistoryDetailActivity target,
      View source) {
    // Stored so unbind can reach the activity; the back-button view is the only other state.
    this.target = target;

    View view;
    target.vTitleBar = Utils.findRequiredView(source, R.id.v_title_bar, "field 'vTitleBar'");
    // The description names both the field and the handler, so a failed lookup says which binding
    // broke.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    // castView turns a wrong view type into an IllegalStateException that names the field.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Debouncing ignores repeated clicks until the next frame, so rapid taps finish the activity
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.mTvRightComplate = Utils.findRequiredViewAsType(source, R.id.tv_right_complate, "field 'mTvRightComplate'", TextView.class);
    // mMvMap must be bound before the activity calls mMvMap.onCreate.
    target.mMvMap = Utils.findRequiredViewAsType(source, R.id.mv_map, "field 'mMvMap'", MapView.class);
    target.mTvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
    target.mCbChoice = Utils.findRequiredViewAsType(source, R.id.cb_choice, "field 'mCbChoice'", CheckBox.class);
    target.mTvRightButtonPreview = Utils.findRequiredViewAsType(source, R.id.tv_right_button_preview, "field 'mTvRightButtonPreview'", TextView.class);
    target.mTvRightButton = Utils.findRequiredViewAsType(source, R.id.tv_right_button, "field 'mTvRightButton'", TextView.class);
    target.mImTitleAdd = Utils.findRequiredViewAsType(source, R.id.im_title_add, "field 'mImTitleAdd'", ImageView.class);
    target.mRlLayoutTitle = Utils.findRequiredViewAsType(source, R.id.rl_layout_title, "field 'mRlLayoutTitle'", RelativeLayout.class);
    target.mTvSignInDate = Utils.findRequiredViewAsType(source, R.id.tv_sign_in_date, "field 'mTvSignInDate'", TextView.class);
    target.mTvSignInTime = Utils.findRequiredViewAsType(source, R.id.tv_sign_in_time, "field 'mTvSignInTime'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    target.mTvDetailedAddress = Utils.findRequiredViewAsType(source, R.id.tv_detailed_address, "field 'mTvDetailedAddress'", TextView.class);
    target.mIvGreenAdd = Utils.findRequiredViewAsType(source, R.id.iv_green_add, "field 'mIvGreenAdd'", ImageView.class);
    target.mIvSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'mIvSearch'", ImageView.class);
    target.mIvRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'mIvRight'", ImageView.class);
    // Each lookup is independent, so the order of these bindings does not affect the result.
    target.mRvPicture = Utils.findRequiredViewAsType(source, R.id.rv_picture, "field 'mRvPicture'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignInHistoryDetailActivity target = this.target;
    // A second unbind throws here instead of working on a cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vTitleBar = null;
    target.ivBack = null;
    target.tvTitleName = null;
    target.mTvRightComplate = null;
    target.mMvMap = null;
    target.mTvCancel = null;
    target.mCbChoice = null;
    target.mTvRightButtonPreview = null;
    target.mTvRightButton = null;
    target.mImTitleAdd = null;
    target.mRlLayoutTitle = null;
    target.mTvSignInDate = null;
    target.mTvSignInTime = null;
    target.mTvAddress = null;
    target.mTvDetailedAddress = null;
    target.mIvGreenAdd = null;
    target.mIvSearch = null;
    target.mIvRight = null;
    target.mRvPicture = null;

    // Removing the listener stops the anonymous handler from keeping the activity reachable
    // through the view.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
