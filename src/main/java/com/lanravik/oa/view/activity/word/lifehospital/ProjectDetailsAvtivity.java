/*
 * Shows one project's details from a parcelable passed by start, with a banner of its images that
 * open a zoomable preview. onCreate registers a Glide-based loader with ZoomMediaLoader before any
 * preview can open. initData reads the project and then fills the text fields and the banner, both
 * of which read the project field. The banner runs only when the project has an image string. The
 * click listener reuses the imageUrls list that feeds the banner, so preview indices match banner
 * positions.
 */
package com.lanravik.oa.view.activity.word.lifehospital;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanravik.oa.R;
import com.lanravik.oa.base.BaseActivity;
import com.lanravik.oa.model.life.LifeProjectBean;
import com.lanravik.oa.model.life.PreviewImageBean;
import com.lanravik.oa.utils.AppUtils;
import com.lanravik.oa.utils.GlidePreviewLoader;
import com.lanravik.oa.widget.BannerImageLoader;
import com.previewlibrary.ZoomMediaLoader;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ProjectDetailsAvtivity extends BaseActivity {

    /**
     * Intent key shared by start and initData.
     */
    private static final String EXTRA_PROJECT_DATA = "PROJECT_DATA";
    private LifeProjectBean project;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_cancel)
    TextView mTvCancel;
    @BindView(R.id.tv_title_name)
    TextView mTvTitleName;
    @BindView(R.id.banner)
    Banner mBanner;
    @BindView(R.id.tv_project_price)
    TextView mTvProjectPrice;
    @BindView(R.id.tv_project_name)
    TextView mTvProjectName;
    @BindView(R.id.tv_project_code)
    TextView mTvProjectCode;
    @BindView(R.id.tv_project_pinyin_code)
    TextView mTvProjectPinyinCode;
    @BindView(R.id.tv_project_category)
    TextView mTvProjectCategory;
    @BindView(R.id.tv_project_length_time)
    TextView mTvProjectLengthTime;
    @BindView(R.id.tv_project_frequency)
    TextView mTvProjectFrequency;
    @BindView(R.id.tv_project_effective_time)
    TextView mTvProjectEffectiveTime;
    @BindView(R.id.tv_project_introduce)
    TextView mTvProjectIntroduce;
    @BindView(R.id.v_title_bar)
    View mVTitleBar;
    /**
     * Banner image URLs split from the project's comma-separated image string; stays null when
     * that string is empty.
     */
    private List<String> imageUrls;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Done in onCreate so the loader is set before a banner click can launch a preview.
        ZoomMediaLoader.getInstance().init(new GlidePreviewLoader());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_project_details;
    }

    @Override
    public void initView() {
        // Sizes the spacer to the status bar height; the cast requires LinearLayout params on the
        // spacer.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mVTitleBar.getLayoutParams();
        layoutParams.height = AppUtils.getStatusBarHeight(activity.getApplicationContext());
        mVTitleBar.setLayoutParams(layoutParams);
        mTvTitleName.setText("项目详情页");
        showViews(mIvBack);
    }

    @Override
    public void initData() {
        // The project must be present, because both methods below dereference it.
        project = getIntent().getParcelableExtra(EXTRA_PROJECT_DATA);
        showProjectInfo();
        initBanner();
    }

    private void showProjectInfo() {
        mTvProjectPrice.setText(project.getPrice());
        mTvProjectName.setText(project.getProjectName());
        mTvProjectCode.setText(project.getProjectNo());
        mTvProjectCategory.setText(project.getTypeName());
        // Use time gets the 分 suffix, so 30 is shown as "30分".
        mTvProjectLengthTime.setText(project.getUseTime() + "分");
        mTvProjectFrequency.setText(project.getManyTimes()+"");
        mTvProjectIntroduce.setText(project.getIntroduction());
        mTvProjectPinyinCode.setText(project.getpCode());
        mTvProjectFrequency.setText(project.getManyTimes() + "");
        // Any code other than the four listed clears the field; for example, unit "1" with
        // validity time 6 shows "6个月".
        if ("0".equals(project.getValidityTimeUnit())) {//（0 年 1 月 2 天  3无限制）
            mTvProjectEffectiveTime.setText(project.getValidityTime() + "年");
        } else if ("1".equals(project.getValidityTimeUnit())) {
            mTvProjectEffectiveTime.setText(project.getValidityTime() + "个月");
        } else if ("2".equals(project.getValidityTimeUnit())) {
            mTvProjectEffectiveTime.setText(project.getValidityTime() + "天");
        } else if ("3".equals(project.getValidityTimeUnit())) {
            mTvProjectEffectiveTime.setText("无期限");
        } else {
            mTvProjectEffectiveTime.setText("");
        }
    }

    private void initBanner() {
        mBanner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        //设置图片加载器
        mBanner.setImageLoader(new BannerImageLoader());
        //设置图片集合
        if (!TextUtils.isEmpty(project.getProjectImg())) {
            // Splits on commas, so "a.jpg,b.jpg" gives two URLs. Without an image string, the
            // banner gets no images, is never started and has no click listener.
            imageUrls = Arrays.asList(project.getProjectImg().split(","));

            mBanner.setImages(imageUrls);
            mBanner.isAutoPlay(true);
            // The delay is in milliseconds, so auto-play advances every 6 seconds.
            mBanner.setDelayTime(6 * 1000);
            mBanner.setIndicatorGravity(BannerConfig.CENTER);
            mBanner.start();
            // 点击轮播图时打开大图预览
            mBanner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    // Builds one preview entry per banner URL, so the clicked banner position
                    // indexes the same image.
                    List<PreviewImageBean> list = new ArrayList<>();
                    for (String url : imageUrls) {
                        list.add(new PreviewImageBean(url));
                    }
                    for (int i = 0; i < imageUrls.size(); i++) {
                        Rect rect = new Rect();
                        // Every image fills the banner, so each one takes the banner's visible
                        // area as its start bounds.
                        if (mBanner != null) {
                            mBanner.getGlobalVisibleRect(rect);//设置图片的原始坐标
                        }
                        list.get(i).setBounds(rect);//原始的大小位置
                    }
                    // Opens the preview at the clicked position with a numeric page indicator.
                    com.previewlibrary.GPreviewBuilder.from(activity)
                            .setData(list)//图片集合
                            .setCurrentIndex(position)//点击查看第几张图
                            .setType(com.previewlibrary.GPreviewBuilder.IndicatorType.Number)
                            .start();//启动
                }
            });
        }
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * Launches without a result; this screen only returns by finishing.
     */
    public static void start(Activity activity, LifeProjectBean project) {
        Intent intent = new Intent(activity, ProjectDetailsAvtivity.class);
        intent.putExtra(EXTRA_PROJECT_DATA, project);
        activity.startActivity(intent);
    }


}
