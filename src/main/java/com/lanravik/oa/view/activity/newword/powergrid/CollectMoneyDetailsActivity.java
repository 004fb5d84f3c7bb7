/*
 * Shows the details of one cashier order that arrives as an intent extra. The header fields come
 * from the order bean, and the page shows either the order's item list or, for type 4 orders, a
 * recharge block. A second list of charge details is fetched from the server and shown below.
 * initData fills the header and the item list from the bean, then calls toggleDetails once.
 * initListener reads the same bean to build a signed request, so it depends on initData having set
 * it. The expanded flag and the height of the background view are shared between toggleDetails and
 * adjustBackgroundHeight.
 */
package com.lanravik.oa.view.activity.newword.powergrid;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanravik.oa.R;
import com.lanravik.oa.base.BaseActivity;
import com.lanravik.oa.model.newword.CollectMoneyListBean;
import com.lanravik.oa.model.newword.CollectingSilverDetailsBean;
import com.lanravik.oa.model.newword.DetailDTOListBean;
import com.lanravik.oa.net.DefaultObserver;
import com.lanravik.oa.net.ListTransformer;
import com.lanravik.oa.utils.AppUtils;
import com.lanravik.oa.utils.DensityUtils;
import com.lanravik.oa.utils.SignUtils;
import com.lanravik.oa.view.adapter.clinic.CollectingSilverInfoAdapter;
import com.lanravik.oa.view.adapter.clinic.ConsumptionInfoAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CollectMoneyDetailsActivity extends BaseActivity {

    /**
     * Intent extra key shared by start, which writes the bean, and initData, which reads it back.
     */
    private static final String COLLECTING_SILVER_KEY = "COLLECTING_SILVER";
    @BindView(R.id.v_background)
    View mVBackground;
    @BindView(R.id.iv_control)
    ImageView mIvControl;
    @BindView(R.id.rv_project)
    RecyclerView mRvProject;
    @BindView(R.id.rv_money_info)
    RecyclerView mRvMoneyInfo;
    @BindView(R.id.v_title_bar)
    View mVTitleBar;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_my_title_name)
    TextView mTvMyTitleName;
    @BindView(R.id.ll_my_title_layout)
    LinearLayout mLlMyTitleLayout;
    @BindView(R.id.tv_order_number)
    TextView mTvOrderNumber;
    @BindView(R.id.tv_drawer)
    TextView mTvDrawer;
    @BindView(R.id.tv_order_price)
    TextView mTvOrderPrice;
    @BindView(R.id.ll_project)
    LinearLayout mLlProject;
    @BindView(R.id.tv_open_bill_time)
    TextView mTvOpenBillTime;
    @BindView(R.id.tv_receivable_money)
    TextView mTvReceivableMoney;
    @BindView(R.id.tv_on_line_payment)
    TextView mTvOnLinePayment;
    @BindView(R.id.tv_consumption_type)
    TextView mTvConsumptionType;
    @BindView(R.id.tv_recharge_money)
    TextView mTvRechargeMoney;
    @BindView(R.id.ll_recharge)
    LinearLayout mLlRecharge;

    /**
     * Holds true while the detail block is hidden, so the next toggleDetails call shows it.
     * initData's first toggle flips it to false, and the page opens with the block visible.
     */
    private boolean expanded = true;
    private ConsumptionInfoAdapter projectAdapter;

    private CollectingSilverInfoAdapter detailAdapter;
    /**
     * Last list received from the charge-details request; it is kept only to feed detailAdapter.
     */
    private List<CollectingSilverDetailsBean> silverDetails;


    private CollectMoneyListBean moneyBean;
    /**
     * Item list of the order; when the bean carries none it stays null and the project adapter is
     * left empty.
     */
    private List<DetailDTOListBean> detailList;


    @Override
    public int getLayoutId() {
        return R.layout.activity_collecting_silver_details;
    }

    @Override
    public void initView() {

        // The title bar spacer is sized to the status bar height so the title starts below it; the
        // cast assumes the spacer sits inside a LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mVTitleBar.getLayoutParams();
        layoutParams.height = AppUtils.getStatusBarHeight(activity.getApplicationContext());
        mVTitleBar.setLayoutParams(layoutParams);
        mVTitleBar.setBackgroundColor(getResources().getColor(R.color.green));
        mTvMyTitleName.setText("收银详情");
        showViews(mIvBack);

    }

    @Override
    public void initData() {
        // start always puts this extra, and toggleDetails and initListener read the bean without
        // their own null check.
        moneyBean = (CollectMoneyListBean) getIntent().getSerializableExtra(COLLECTING_SILVER_KEY);

        //项目
        mRvProject.setLayoutManager(new LinearLayoutManager(activity));
        projectAdapter = new ConsumptionInfoAdapter();
        mRvProject.setAdapter(projectAdapter);
        // Nested scrolling is turned off so the list scrolls with the surrounding page rather than
        // on its own.
        mRvProject.setNestedScrollingEnabled(false);

        if (moneyBean != null) {
            mTvOrderNumber.setText("订单号: " + moneyBean.getOrderNumber());
            mTvDrawer.setText("开单人: " + moneyBean.getStaffName());
            mTvOpenBillTime.setText("开单时间: " + moneyBean.getCreateDate());
            mTvOrderPrice.setText("订单总额: ¥" + moneyBean.getOrderMoney());
            mTvReceivableMoney.setText("应收金额: " + "¥" + moneyBean.getDiscountMoney());

            detailList = moneyBean.getDetailDTOList();
            // The online total arrives as a numeric string and its line is shown only when it is
            // above zero: "12.50" shows the line, while "0" or "0.00" hides it.
            if (Double.parseDouble(moneyBean.getOnlineMoneyTotal()) > 0.0) {
                mTvOnLinePayment.setText("线上已支付: ¥" + moneyBean.getOnlineMoneyTotal());
            } else {
                mTvOnLinePayment.setVisibility(View.GONE);
            }

            if (detailList != null) {
                projectAdapter.setData(detailList);
            }
            // Type 4 orders fill the consumption name and bonus amount, which sit in the recharge
            // block that toggleDetails shows in place of the item list.
            if (moneyBean.getType() == 4){
                mTvConsumptionType.setText("消费名称: "+moneyBean.getTypeName());
                mTvRechargeMoney.setText("赠送增值金: "+moneyBean.getRechargeMoney());
            }
        }

        // This first toggle runs with expanded still true, so the page opens with the item list or
        // recharge block visible and the background grown to fit.
        toggleDetails();

        mRvMoneyInfo.setLayoutManager(new LinearLayoutManager(activity));
        detailAdapter = new CollectingSilverInfoAdapter();

        mRvMoneyInfo.setAdapter(detailAdapter);
        mRvMoneyInfo.setNestedScrollingEnabled(false);
    }

    /**
     * The bean travels as a Serializable intent extra under COLLECTING_SILVER_KEY.
     */
    public static void start(Activity activity, CollectMoneyListBean bean) {
        Intent intent = new Intent(activity, CollectMoneyDetailsActivity.class);
        intent.putExtra(COLLECTING_SILVER_KEY, bean);
        activity.startActivity(intent);
    }

    @Override
    protected void initListener() {
        // The order id and customer id go into the params first, and secret is then computed from
        // those entries and added last.
        HashMap<String, String> params = SignUtils.createParams();

        params.put("OrderId", String.valueOf(moneyBean.getId()));
        params.put("customerId", String.valueOf(moneyBean.getCustomerId()));
        params.put("secret", SignUtils.sign(params));

        session
                .getChargeDetails(params)
                .compose(new ListTransformer<>())
                .subscribe(new DefaultObserver(activity) {
                    @Override
                    public void onNext(Object o) {
                        // The ListTransformer output is cast to a list of detail beans, and the
                        // new list replaces whatever the adapter held.
                        onDetailsLoaded((ArrayList<CollectingSilverDetailsBean>) o);
                    }

                    public void onDetailsLoaded(ArrayList<CollectingSilverDetailsBean> list) {
                        // The list goes to the base observer first and then to the adapter; a null
                        // list leaves the adapter untouched.
                        super.onNext(list);
                        silverDetails = list;
                        if (silverDetails != null) {
                            detailAdapter.setData(silverDetails);
                        }

                    }
                });
    }


    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * Handles the back button and the expand/collapse arrow; iv_back is also bound to the
     * no-argument overload above.
     */
    @OnClick({R.id.iv_back, R.id.iv_control})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_control:
                toggleDetails();
                break;
            default:
                break;
        }
    }

    /**
     * When expanded is true it shows the item list, or the recharge block for type 4, sets the
     * open icon and grows the background after layout. Otherwise it hides both blocks and resets
     * the background to 230dp. For example, a non-type-4 order toggled twice ends collapsed with a
     * 230dp background.
     */
    private void toggleDetails() {
        if (expanded) {
            mIvControl.setImageResource(R.mipmap.ic_open);
            if (moneyBean.getType() == 4) {
                showViews(mLlRecharge);
                hideViews(mRvProject);
            } else {
                showViews(mRvProject);
                hideViews(mLlRecharge);
            }
            expanded = false;
            // The height can only be read after the newly shown views are laid out, which is why
            // the measurement inside is posted.
            adjustBackgroundHeight();
        } else {
            mIvControl.setImageResource(R.mipmap.ic_white_take_up);
            hideViews(mRvProject, mLlRecharge);
            expanded = true;
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mVBackground.getLayoutParams();
            // Fixed collapsed height; at a screen density of 3 this is 690 pixels.
            layoutParams.height = DensityUtils.dp2px(activity, 230.0F);
            mVBackground.setLayoutParams(layoutParams);
        }
    }

    private void adjustBackgroundHeight() {
        // Posting to mLlProject defers the read until after the next layout pass, so getHeight
        // returns the size with the block shown.
        mLlProject.post(new Runnable() {
            @Override
            public void run() {
                int height = mLlProject.getHeight();
                int viewHeight = mVBackground.getHeight();

                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mVBackground.getLayoutParams();
                // Adds the block height to the current background height. For example, a 690 px
                // background plus a 400 px block gives 1090 px.
                layoutParams.height = height + viewHeight ;
                mVBackground.setLayoutParams(layoutParams);
            }
        });
    }

}
