/*
 * Shows one set card's details from data passed in the launching intent. start packs an id and the
 * card bean into extras, and initData reads them back. fillCardInfo then writes the bean's fields
 * into the bound views, which must already be bound when it runs. It also splits the card's
 * children into a project list and a product list, each shown in its own RecyclerView, and
 * initBanner builds an image carousel from a comma-separated image string. Tapping a carousel page
 * opens a numbered preview through the preview library, whose image loader onCreate registers.
 */
package com.lanravik.oa.view.activity.word.lifehospital;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanravik.oa.R;
import com.lanravik.oa.base.BaseActivity;
import com.lanravik.oa.model.life.LifeSetCardBean;
import com.lanravik.oa.model.life.PreviewImageBean;
import com.lanravik.oa.model.life.SetCardChildBean;
import com.lanravik.oa.utils.AppUtils;
import com.lanravik.oa.utils.GlidePreviewLoader;
import com.lanravik.oa.widget.BannerImageLoader;
import com.lanravik.oa.view.adapter.setcard.SetCardChildAdapter;
import com.lanravik.oa.view.adapter.setcard.SetCardChildAltAdapter;
import com.previewlibrary.ZoomMediaLoader;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 类描述：套卡详情页
 */
public class SetCardDetailsActivity extends BaseActivity {

    /**
     * Intent extra keys: start writes under these exact names and initData reads them back, so the
     * two must stay in step.
     */
    private static final String EXTRA_SET_CARD_ID = "SET_CARD_ID";
    private static final String EXTRA_SET_CARD_DATA = "SET_CARD_DATA";
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title_name)
    TextView mTvTitleName;
    @BindView(R.id.banner)
    Banner mBanner;
    @BindView(R.id.tv_set_card_price)
    TextView mTvSetCardPrice;
    @BindView(R.id.tv_set_card_name)
    TextView mTvSetCardName;
    @BindView(R.id.tv_set_card_number)
    TextView mTvSetCardNumber;
    @BindView(R.id.tv_set_card_pinyin_code)
    TextView mTvSetCardPinyinCode;
    @BindView(R.id.tv_set_card_effective_date)
    TextView mTvSetCardEffectiveDate;
    @BindView(R.id.rv_contain_product)
    RecyclerView mRvContainProduct;
    @BindView(R.id.rv_contain_project)
    RecyclerView mRvContainProject;
    @BindView(R.id.tv_set_card_introduce)
    TextView mTvSetCardIntroduce;
    @BindView(R.id.v_title_bar)
    View mVTitleBar;

    private String setCardId;
    private LifeSetCardBean setCard;
    /**
     * Both child lists are rebuilt from setCard's children on every fillCardInfo call and then
     * handed to their adapters.
     */
    private List<SetCardChildBean> projectList;
    private List<SetCardChildBean> productList;
    /**
     * Filled from the comma-separated comboImg string; the click listener reads it again, so it
     * stays null when comboImg is empty and no listener is installed.
     */
    private List<String> comboImages;

    /**
     * The bean is read back with getParcelableExtra, so it has to travel as a Parcelable.
     */
    public static void start(Activity activity, String setCardId, LifeSetCardBean lifeSetCardBean) {
        Intent intent = new Intent(activity, SetCardDetailsActivity.class);
        intent.putExtra(EXTRA_SET_CARD_ID, setCardId);
        intent.putExtra(EXTRA_SET_CARD_DATA, lifeSetCardBean);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers the Glide-backed loader with the preview singleton before any banner click can
        // open a preview.
        ZoomMediaLoader.getInstance().init(new GlidePreviewLoader());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_set_card_details;
    }

    @Override
    public void initView() {
        // Sizes the spacer view to the status bar height; the cast requires its parent to be a
        // LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mVTitleBar.getLayoutParams();
        layoutParams.height = AppUtils.getStatusBarHeight(activity.getApplicationContext());
        mVTitleBar.setLayoutParams(layoutParams);
        mTvTitleName.setText("套卡详情页");
        showViews(mIvBack);
    }

    @Override
    public void initData() {
        setCardId = getIntent().getStringExtra(EXTRA_SET_CARD_ID);
        // fillCardInfo dereferences setCard without a null check, so this extra is required.
        setCard = getIntent().getParcelableExtra(EXTRA_SET_CARD_DATA);
        fillCardInfo();
    }

    private void fillCardInfo() {
        mTvSetCardPrice.setText(setCard.getPrice());
        mTvSetCardName.setText(setCard.getComboName());
        mTvSetCardNumber.setText(setCard.getComboNo());
        mTvSetCardPinyinCode.setText(setCard.getpCode());
        // Unit codes: "0" years, "1" months, "2" days, "3" no limit (validityTime ignored),
        // anything else or null clears the text. For example, unit "1" with time 6 shows "6个月".
        if ("0".equals(setCard.getValidityTimeUnit())) {
            mTvSetCardEffectiveDate.setText(setCard.getValidityTime() + "年");
        } else if ("1".equals(setCard.getValidityTimeUnit())) {
            mTvSetCardEffectiveDate.setText(setCard.getValidityTime() + "个月");
        } else if ("2".equals(setCard.getValidityTimeUnit())) {
            mTvSetCardEffectiveDate.setText(setCard.getValidityTime() + "天");
        } else if ("3".equals(setCard.getValidityTimeUnit())) {
            mTvSetCardEffectiveDate.setText("无期限");
        } else {
            mTvSetCardEffectiveDate.setText("");
        }
        mTvSetCardIntroduce.setText(setCard.getIntroduction());
        // New lists on each call, so calling again does not add children twice.
        projectList = new ArrayList<>();
        productList = new ArrayList<>();
        if (setCard.getChildren() != null && setCard.getChildren().size() != 0) {
            for (SetCardChildBean setCardChildBean : setCard.getChildren()) {
                // Type 1 goes to projects and any other number to products. For example, types
                // "1","2","1" give two projects and one product. A null or non-numeric type makes
                // parseInt throw NumberFormatException.
                if (Integer.parseInt(setCardChildBean.getType()) == 1) {
                    projectList.add(setCardChildBean);
                } else {
                    productList.add(setCardChildBean);
                }
            }
        }
        // Projects use the Alt adapter and products the plain one; each adapter is attached before
        // its data is set.
        mRvContainProject.setLayoutManager(new LinearLayoutManager(activity));
        SetCardChildAltAdapter setCardChildProjectAdapter = new SetCardChildAltAdapter();
        mRvContainProject.setAdapter(setCardChildProjectAdapter);
        setCardChildProjectAdapter.setNewData(projectList);
        mRvContainProduct.setLayoutManager(new LinearLayoutManager(activity));
        SetCardChildAdapter setCardAdapter = new SetCardChildAdapter();
        mRvContainProduct.setAdapter(setCardAdapter);
        setCardAdapter.setNewData(productList);
        initBanner();
    }

    private void initBanner() {
        // Style and loader are set even when there are no images, but start runs only when
        // comboImg is non-empty.
        mBanner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        mBanner.setImageLoader(new BannerImageLoader());
        if (!TextUtils.isEmpty(setCard.getComboImg())) {
            // split drops trailing empty tokens. For example, "a.jpg,b.jpg" gives two pages and
            // "a.jpg,b.jpg," still gives two. Arrays.asList returns a fixed-size list.
            comboImages = Arrays.asList(setCard.getComboImg().split(","));
            mBanner.setImages(comboImages);
            mBanner.isAutoPlay(true);
            // Each page stays for 6000 ms before auto-advancing.
            mBanner.setDelayTime(6000);
            mBanner.setIndicatorGravity(BannerConfig.CENTER);
            mBanner.start();
            mBanner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int i) {
                    LinearLayoutManager layout = new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
                    // One preview bean per image, in banner order, so bean j lines up with page j.
                    ArrayList<PreviewImageBean> previewImageBeans = new ArrayList<>();
                    for (String img : comboImages) {
                        previewImageBeans.add(new PreviewImageBean(img));
                    }
                    for (int j = 0; j < comboImages.size(); j++) {
                        View itemView = layout.findViewByPosition(j);
                        // When no item view is found, the bounds fall back to the banner's visible area.
                        Rect bounds = new Rect();
                        if (itemView != null) {
                            ImageView thumbView = (ImageView) itemView.findViewById(R.id.iv_img);
                            thumbView.getGlobalVisibleRect(bounds);
                        } else {
                            mBanner.getGlobalVisibleRect(bounds);
                        }
                        // The preview library uses these bounds as the start rectangle for its
                        // zoom.
                        previewImageBeans.get(j)
                                .setBounds(bounds);
                    }
                    // Number indicator type shows the position as a page number rather than dots.
                    com.previewlibrary.GPreviewBuilder.from(activity)
                            .setData(previewImageBeans)
                            .setCurrentIndex(i)
                            .setType(com.previewlibrary.GPreviewBuilder.IndicatorType.Number)
                            .start();
                }
            });
        }
    }

    /**
     * Wired through the generated binding, whose listener filters repeated rapid clicks.
     */
    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
