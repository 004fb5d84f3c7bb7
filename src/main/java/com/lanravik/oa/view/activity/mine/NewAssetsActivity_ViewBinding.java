/*
 * Binds NewAssetsActivity's fields to views found under a root view, and wires the back button to
 * the activity's no-argument onViewClicked. The constructor stores the back view so unbind() can
 * remove that listener later. unbind() nulls every bound field and can run only once.
 */
package com.lanravik.oa.view.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanravik.oa.R;
import com.lanravik.oa.widget.NoScrollViewPager;

public class NewAssetsActivity_ViewBinding implements Unbinder {
  private NewAssetsActivity target;

  /**
   * Only the back button carries a listener, so it is the only view kept for cleanup.
   */
  private View backView;

  @UiThread
  public NewAssetsActivity_ViewBinding(NewAssetsActivity target) {
    // The decor view is the lookup root, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewAssetsActivity_ViewBinding(final NewAssetsActivity target, View source) {
    this.target = target;

    View view;
    // Bound as a plain View with no type check; the activity later casts its layout params to
    // LinearLayout.
    target.mVTitleBar = Utils.findRequiredView(source, R.id.v_title_bar, "field 'mVTitleBar'");
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is discarded because the target method takes no arguments.
        target.onViewClicked();
      }
    });
    target.mTvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'mTvTitleName'", TextView.class);
    target.mRlLayoutTitle = Utils.findRequiredViewAsType(source, R.id.rl_layout_title, "field 'mRlLayoutTitle'", RelativeLayout.class);
    target.mRbAssetsList = Utils.findRequiredViewAsType(source, R.id.rb_assets_list, "field 'mRbAssetsList'", RadioButton.class);
    target.mRbConsumptionRecord = Utils.findRequiredViewAsType(source, R.id.rb_consumption_record, "field 'mRbConsumptionRecord'", RadioButton.class);
    // The pager is checked to be a NoScrollViewPager, so a plain ViewPager in the layout fails
    // here rather than at a later cast.
    target.mVpViewpager = Utils.findRequiredViewAsType(source, R.id.vp_viewpager, "field 'mVpViewpager'", NoScrollViewPager.class);
    // The radio group gets no listener here; the activity adds its own in initData.
    target.mRgAssets = Utils.findRequiredViewAsType(source, R.id.rg_assets, "field 'mRgAssets'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewAssetsActivity target = this.target;
    // Fails on a second call, because target is set to null on the line after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVTitleBar = null;
    target.mIvBack = null;
    target.mTvTitleName = null;
    target.mRlLayoutTitle = null;
    target.mRbAssetsList = null;
    target.mRbConsumptionRecord = null;
    target.mVpViewpager = null;
    target.mRgAssets = null;

    // Detaching the click listener releases the closure that holds the activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
