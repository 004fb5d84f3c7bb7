/*
 * Binds ProductDetailsActivity's annotated view fields to the views with the matching ids, and
 * sends back button clicks to its no-argument onViewClicked(). The back button is the only view
 * given a listener, so it is the only view this binder keeps for itself. unbind() nulls every
 * bound field, detaches that listener, and may run only once.
 */
package com.lanravik.oa.view.activity.word.lifehospital;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanravik.oa.R;
import com.youth.banner.Banner;

public class ProductDetailsActivity_ViewBinding implements Unbinder {
  private ProductDetailsActivity target;

  private View ivBackView;

  @UiThread
  public ProductDetailsActivity_ViewBinding(ProductDetailsActivity target) {
    // Looks views up under the window's decor view, so the activity's layout must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductDetailsActivity_ViewBinding(final ProductDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Bound as a plain View, so no cast is needed; the activity resizes it to the status bar
    // height.
    target.mVTitleBar = Utils.findRequiredView(source, R.id.v_title_bar, "field 'mVTitleBar'");
    // The message names both the field and the method, because this one view serves both bindings.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    // Kept so unbind() can remove the click listener later.
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The target's handler takes no view, since back is the only click it handles.
        target.onViewClicked();
      }
    });
    target.mTvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'mTvTitleName'", TextView.class);
    // Typed lookups throw if the view with this id is not a Banner.
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    target.mTvProductPrice = Utils.findRequiredViewAsType(source, R.id.tv_product_price, "field 'mTvProductPrice'", TextView.class);
    target.mTvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'mTvProductName'", TextView.class);
    target.mTvProductCode = Utils.findRequiredViewAsType(source, R.id.tv_product_code, "field 'mTvProductCode'", TextView.class);
    target.mTvProductPinyinCode = Utils.findRequiredViewAsType(source, R.id.tv_product_pinyin_code, "field 'mTvProductPinyinCode'", TextView.class);
    target.mTvProductType = Utils.findRequiredViewAsType(source, R.id.tv_product_type, "field 'mTvProductType'", TextView.class);
    target.mTvProductBrand = Utils.findRequiredViewAsType(source, R.id.tv_product_brand, "field 'mTvProductBrand'", TextView.class);
    target.mTvProductSeries = Utils.findRequiredViewAsType(source, R.id.tv_product_series, "field 'mTvProductSeries'", TextView.class);
    target.mTvSpecifications = Utils.findRequiredViewAsType(source, R.id.tv_specifications, "field 'mTvSpecifications'", TextView.class);
    target.mTvProductCompany = Utils.findRequiredViewAsType(source, R.id.tv_product_company, "field 'mTvProductCompany'", TextView.class);
    target.mTvProductBriefIntroduction = Utils.findRequiredViewAsType(source, R.id.tv_product_brief_introduction, "field 'mTvProductBriefIntroduction'", TextView.class);
    target.mRlLayoutTitle = Utils.findRequiredViewAsType(source, R.id.rl_layout_title, "field 'mRlLayoutTitle'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductDetailsActivity target = this.target;
    // A second unbind() throws rather than failing on null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the check above catches a repeat call.
    this.target = null;

    target.mVTitleBar = null;
    target.mIvBack = null;
    target.mTvTitleName = null;
    target.mBanner = null;
    target.mTvProductPrice = null;
    target.mTvProductName = null;
    target.mTvProductCode = null;
    target.mTvProductPinyinCode = null;
    target.mTvProductType = null;
    target.mTvProductBrand = null;
    target.mTvProductSeries = null;
    target.mTvSpecifications = null;
    target.mTvProductCompany = null;
    target.mTvProductBriefIntroduction = null;
    target.mRlLayoutTitle = null;

    // The listener captures the target, so it is detached before the view reference is dropped.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
