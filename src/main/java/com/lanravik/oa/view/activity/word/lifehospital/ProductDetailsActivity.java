/*
 * Shows one product's details, passed in as a LifeProductBean under the intent key "PRODUCT_DATA".
 * start() puts the bean in the intent, showProductInfo() reads it into the text views, and
 * initBanner() turns its comma-separated image string into a carousel. A tap on a carousel image
 * opens a full-screen preview at that position. initData() must call showProductInfo() before
 * initBanner(), because the banner reads the bean that the first call stores.
 */
package com.lanravik.oa.view.activity.word.lifehospital;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanravik.oa.R;
import com.lanravik.oa.base.BaseActivity;
import com.lanravik.oa.model.life.LifeProductBean;
import com.lanravik.oa.model.life.PreviewImageBean;
import com.lanravik.oa.utils.AppUtils;
import com.lanravik.oa.utils.GlidePreviewLoader;
import com.lanravik.oa.widget.BannerImageLoader;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 类描述：商品详情页
 */
public class ProductDetailsActivity extends BaseActivity {


    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title_name)
    TextView mTvTitleName;
    @BindView(R.id.v_title_bar)
    View mVTitleBar;

    @BindView(R.id.banner)
    Banner mBanner;
    @BindView(R.id.tv_product_price)
    TextView mTvProductPrice;
    @BindView(R.id.tv_product_name)
    TextView mTvProductName;
    @BindView(R.id.tv_product_code)
    TextView mTvProductCode;
    @BindView(R.id.tv_product_pinyin_code)
    TextView mTvProductPinyinCode;
    @BindView(R.id.tv_product_type)
    TextView mTvProductType;
    @BindView(R.id.tv_product_brand)
    TextView mTvProductBrand;
    @BindView(R.id.tv_product_series)
    TextView mTvProductSeries;
    @BindView(R.id.tv_specifications)
    TextView mTvSpecifications;
    @BindView(R.id.tv_product_company)
    TextView mTvProductCompany;
    @BindView(R.id.tv_product_brief_introduction)
    TextView mTvProductBriefIntroduction;
    @BindView(R.id.rl_layout_title)
    RelativeLayout mRlLayoutTitle;

    private List<String> productImages;

    private LifeProductBean productBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Gives the preview library a Glide-based loader before any preview can be opened from the
        // banner.
        com.previewlibrary.ZoomMediaLoader.getInstance().init(new GlidePreviewLoader());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_product_details;
    }

    @Override
    public void initView() {
        // The cast needs the title bar's parent to be a LinearLayout; a bar as tall as the status
        // bar keeps the title below it.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mVTitleBar.getLayoutParams();
        layoutParams.height = AppUtils.getStatusBarHeight(activity.getApplicationContext());
        mVTitleBar.setLayoutParams(layoutParams);
        mTvTitleName.setText("产品详情页");
        showViews(mIvBack);
    }

    @Override
    public void initData() {
        showProductInfo();
        initBanner();
    }

    private void showProductInfo() {
        // Must be started through start(); if the extra is absent, productBean is null and the
        // next line throws.
        productBean = getIntent().getParcelableExtra("PRODUCT_DATA");
        // For example, a price of 12.5 shows as "¥12.5".
        mTvProductPrice.setText("¥" + productBean.getProductPrice());
        mTvProductName.setText(productBean.getProductName());
        mTvProductCode.setText(productBean.getProductNo());
        mTvProductPinyinCode.setText(productBean.getpCode());
        mTvProductType.setText(productBean.getTypeName());
        mTvProductBrand.setText(productBean.getBrandName());
        mTvProductSeries.setText(productBean.getSeriesName());
        mTvSpecifications.setText(productBean.getNorms());
        mTvProductCompany.setText(productBean.getDetailName());
        mTvProductBriefIntroduction.setText(productBean.getIntroduction());

    }

    private void initBanner() {
        mBanner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        mBanner.setImageLoader(new BannerImageLoader());
        // A null or empty image string skips the whole banner setup, so the banner gets no images
        // and no click listener.
        if (!TextUtils.isEmpty(productBean.getProductImg())) {


            // For "a.jpg,b.jpg" this gives [a.jpg, b.jpg]; split drops trailing empty parts, so
            // "a.jpg," gives [a.jpg]. The list is fixed-size.
            productImages = Arrays.asList(productBean.getProductImg().split(","));

            mBanner.setImages(productImages);

            mBanner.isAutoPlay(true);
            //设置轮播时间
            mBanner.setDelayTime(6000);
            //设置指示器位置（当banner模式中有指示器时）
            mBanner.setIndicatorGravity(BannerConfig.CENTER);
            //banner设置方法全部调用完毕时最后调用
            mBanner.start();

            if (productImages != null && productImages.size() != 0) {
                mBanner.setOnBannerListener(new com.youth.banner.listener.OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        // Only used to look up a thumbnail view for each position; when none is
                        // found, the banner's own on-screen rectangle is used as the start bounds
                        // for that image's zoom.
                        LinearLayoutManager layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
                        ArrayList<PreviewImageBean> products = new ArrayList<>();
                        // Wrapped in the same order as the banner images, so preview index i
                        // matches banner position i.
                        for (String productImage : productImages) {
                            products.add(new PreviewImageBean(productImage));
                        }
                        for (int i = 0; i < productImages.size(); i++) {

                            View child = layoutManager.findViewByPosition(i);
                            Rect bounds = new Rect();
                            if (child != null) {
                                ImageView thumbView = (ImageView) child.findViewById(R.id.iv_img);
                                thumbView.getGlobalVisibleRect(bounds);
                            } else {
                                mBanner.getGlobalVisibleRect(bounds);
                            }
                            // products and productImages have equal sizes, so get(i) always finds
                            // an entry.
                            products.get(i).setBounds(bounds);
                        }
                        // Opens the preview at the tapped position, with a numeric page indicator.
                        com.previewlibrary.GPreviewBuilder.from(activity)
                                .setData(products)
                                .setCurrentIndex(position)
                                .setType(com.previewlibrary.GPreviewBuilder.IndicatorType.Number)
                                .start();

                    }
                });
            }

        }
    }


    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * The key must match the one read in showProductInfo(), and LifeProductBean has to be
     * Parcelable to travel in the intent.
     */
    public static void start(Activity activity, LifeProductBean data) {
        Intent intent = new Intent(activity, ProductDetailsActivity.class);
        intent.putExtra("PRODUCT_DATA", data);
        activity.startActivity(intent);

    }
}
