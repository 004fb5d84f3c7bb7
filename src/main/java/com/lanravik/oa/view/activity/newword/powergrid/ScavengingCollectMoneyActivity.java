/*
 * Shows a cashier screen for one customer: a header with the customer's details and a paged list
 * of charges. The customer id arrives as an intent extra through start. initData reads it and
 * attaches the list adapter, and initListener then requests the customer detail and the first page
 * of charges, both signed by SignUtils. A CollectMoneyChangedEvent from EventBus resets the page
 * to 1 and repeats both requests, so the header and the list refresh together.
 */
package com.lanravik.oa.view.activity.newword.powergrid;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lanravik.oa.R;
import com.lanravik.oa.net.DefaultObserver;
import com.lanravik.oa.net.PageTransformer;
import com.lanravik.oa.net.SimpleTransformer;
import com.lanravik.oa.base.BaseActivity;
import com.lanravik.oa.event.CollectMoneyChangedEvent;
import com.lanravik.oa.model.BaseBean;
import com.lanravik.oa.model.ScavengingCollectMoneyBean;
import com.lanravik.oa.model.his.CusDataBean;
import com.lanravik.oa.model.word.PagesBean;
import com.lanravik.oa.utils.AppUtils;
import com.lanravik.oa.utils.CommonUtil;
import com.lanravik.oa.utils.SignUtils;
import com.lanravik.oa.view.adapter.clinic.ScavengingCollectMoneyAdapter;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 功能：【收银】
 */
public class ScavengingCollectMoneyActivity extends BaseActivity {

    /**
     * Intent extra key written by start and read by initData; the two must match or the id falls
     * back to 0.
     */
    private static final String CUSTOMER_ID_KEY = "CUSTOMER_ID";
    @BindView(R.id.tv_name)
    TextView mTvCustomerName;
    @BindView(R.id.tv_cus_full_name)
    TextView mTvCusFullName;
    @BindView(R.id.tv_cus_age)
    TextView mTvCusAge;
    @BindView(R.id.tv_card_number)
    TextView mTvCardNumber;
    @BindView(R.id.tv_customer_source)
    TextView mTvCustomerSource;
    @BindView(R.id.tv_grade_name)
    TextView mTvGradeName;
    @BindView(R.id.tv_current_money)
    TextView mTvCurrentMoney;
    @BindView(R.id.iv_grade_img)
    ImageView mIvGradeImg;
    @BindView(R.id.iv_green_add)
    ImageView mIvGreenAdd;
    @BindView(R.id.tv_level)
    TextView mTvLevel;
    @BindView(R.id.rv_collect_money)
    RecyclerView mRvCollectMoney;
    @BindView(R.id.cb_choice)
    CheckBox mCbChoice;
    @BindView(R.id.im_title_add)
    ImageView mImTitleAdd;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.iv_right)
    ImageView mIvRight;
    @BindView(R.id.iv_search)
    ImageView mIvSearch;
    @BindView(R.id.rl_layout_title)
    RelativeLayout mRlLayoutTitle;
    @BindView(R.id.tv_cancel)
    TextView mTvCancel;
    @BindView(R.id.tv_right_button)
    TextView mTvRightButton;
    @BindView(R.id.tv_right_button_preview)
    TextView mTvRightButtonPreview;
    @BindView(R.id.tv_right_complate)
    TextView mTvRightComplate;
    @BindView(R.id.tv_title_name)
    TextView mTvTitleName;
    @BindView(R.id.v_title_bar)
    View mVTitleBar;
    private int customerId;
    private ScavengingCollectMoneyAdapter collectAdapter;
    private BaseBean<CusDataBean> customerData;
    /**
     * Rows asked for per page in loadCollectList, sent as pageSize.
     */
    private int pageSize4 = 15;
    /**
     * One-based page index sent to the server and handed to PageTransformer; ToUpdate sets it back
     * to 1.
     */
    private int pageNum = 1;
    private BaseBean<PagesBean<ScavengingCollectMoneyBean>> pagesData;

    @Override
    public int getLayoutId() {
        return R.layout.activity_scavenging_collect_money;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here so that ToUpdate receives CollectMoneyChangedEvents on the main thread.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initView() {
        //兼容沉浸式状态栏，动态增加一个状态栏高度View在布局中
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mVTitleBar.getLayoutParams();
        // The spacer view is sized to the status bar height so the title sits below it under an
        // immersive status bar.
        layoutParams.height = AppUtils.getStatusBarHeight(activity.getApplicationContext());
        mVTitleBar.setLayoutParams(layoutParams);
        mVTitleBar.setBackgroundColor(getResources().getColor(R.color.white));

        //设置标题栏
        showViews(mIvBack);
        mTvTitleName.setText("收银");

    }

    @Override
    public void initData() {
        // A missing extra gives 0, and the requests are then sent with customerId "0".
        customerId = getIntent().getIntExtra(CUSTOMER_ID_KEY, 0);

        mRvCollectMoney.setLayoutManager(new LinearLayoutManager(activity));
        collectAdapter = new ScavengingCollectMoneyAdapter(activity);
        mRvCollectMoney.setAdapter(collectAdapter);
        // Nested scrolling is turned off so the list scrolls with its parent and does not scroll
        // by itself.
        mRvCollectMoney.setNestedScrollingEnabled(false);

    }

    @Override
    protected void initListener() {
        // Relies on initData having set customerId and collectAdapter first. The signature is
        // computed over the entries present when sign runs, so secret is put last; a parameter
        // added afterwards would not be covered.
        HashMap<String, String> params = SignUtils.createParams();
        params.put("customerId", String.valueOf(customerId));
        params.put("secret", SignUtils.sign(params));
        session.getCustomerDetail(params)
                .compose(new SimpleTransformer<>())
                .subscribe(new DefaultObserver(activity) {
                    @Override
                    public void onNext(Object o) {
                        showCustomerInfo((CusDataBean) o);
                    }

                    public void showCustomerInfo(CusDataBean cusDataBean) {
                        // The base observer's onNext still gets the bean, because this onNext
                        // sends it here instead of calling super itself.
                        super.onNext(cusDataBean);
                        if (cusDataBean != null) {
                            if (!TextUtils.isEmpty(cusDataBean.getCustName())) {
                                // The short label gets the last two characters of the name and the
                                // full name goes beside it; both are left as they were if the name
                                // is empty.
                                mTvCustomerName.setText(CommonUtil.lastTwoChars(cusDataBean.getCustName()));
                                mTvCusFullName.setText(cusDataBean.getCustName());
                            }
                            mTvCusAge.setText(String.valueOf(cusDataBean.getAge()));

                            // Only "M" and "F" set a gender icon; any other value leaves the age
                            // label's drawable as it was.
                            if (TextUtils.equals(cusDataBean.getSex(), "M")) {
                                mTvCusAge.setCompoundDrawablesRelativeWithIntrinsicBounds(getResources().getDrawable(R.mipmap.ic_male), null, null, null);
                            } else if (TextUtils.equals(cusDataBean.getSex(), "F")) {
                                mTvCusAge.setCompoundDrawablesRelativeWithIntrinsicBounds(getResources().getDrawable(R.mipmap.ic_female), null, null, null);
                            }

                            //客户级别
                            String levelType=cusDataBean.getCustLevel();
                            // The level badge is hidden when there is no level, so a blank badge
                            // is never shown.
                            if (TextUtils.isEmpty(levelType)) {
                                hideViews(mTvLevel);
                            } else {
                                showViews(mTvLevel);
                                mTvLevel.setText(cusDataBean.getCustLevel());
                            }

                            mTvCardNumber.setText("会员卡号："+cusDataBean.getCardNo());

                            // Null source or counselor names are joined as the text "null", since
                            // Java string concatenation does that.
                            mTvCustomerSource.setText("客户来源: " + cusDataBean.getSourceName() + "丨咨询师: "
                                    + cusDataBean.getCounselorName());
                            mTvGradeName.setText(cusDataBean.getLevelName());
                            // The grade icon is shown as a placeholder until Glide loads the level
                            // image.
                            RequestOptions mRequestOptions = new RequestOptions().placeholder(R.mipmap.ic_grade);
                            Glide.with(activity).load(cusDataBean.getLevelUrl()).apply(mRequestOptions).into(mIvGradeImg);
                            mTvCurrentMoney.setText(cusDataBean.getBalance());
                        }
                    }
                });
        // Runs after the detail request is only subscribed, not finished, so the two requests run
        // at the same time.
        loadCollectList();
    }

    private void loadCollectList() {
        HashMap<String, String> params = SignUtils.createParams();
        params.put("customerId", String.valueOf(customerId));
        params.put("pageNum", String.valueOf(pageNum));
        params.put("pageSize", String.valueOf(pageSize4));
        params.put("secret", SignUtils.sign(params));
        session.listChargeByCustomerOrder(params)
                .compose(new PageTransformer<>(collectAdapter, pageNum))
                .subscribe(new DefaultObserver(activity));
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked() {
        finish();
    }


    /**
     * Entry point for other screens; it puts the customer id under CUSTOMER_ID_KEY for initData.
     */
    public static void start(Activity activity, int customerId) {
        Intent intent = new Intent(activity, ScavengingCollectMoneyActivity.class);
        intent.putExtra(CUSTOMER_ID_KEY, customerId);
        activity.startActivity(intent);
    }

    /**
     * Any CollectMoneyChangedEvent resets paging to the first page, then reloads both the header and the
     * list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ToUpdate(CollectMoneyChangedEvent event) {
        pageNum = 1;
        initListener();
    }
}
