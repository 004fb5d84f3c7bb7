/*
 * Shows one pickup order's goods. It reads the order id, issuer, issue time and customer id from
 * the launching intent, then fills a list with the order's goods lines fetched by order id and
 * shows the total quantity and total price. A push button sends the order to the customer and, on
 * success, broadcasts a PickupGoodsChangedEvent. initListener() reads fields that initData() sets,
 * so initData() has to run first. start() launches the screen with all four extras filled.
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
import com.lanravik.oa.net.DefaultObserver;
import com.lanravik.oa.net.ListObserver;
import com.lanravik.oa.net.SaveTransformer;
import com.lanravik.oa.net.SimpleTransformer;
import com.lanravik.oa.base.BaseActivity;
import com.lanravik.oa.event.PickupGoodsChangedEvent;
import com.lanravik.oa.model.newword.OutLibraryBean;
import com.lanravik.oa.utils.AppUtils;
import com.lanravik.oa.utils.PreciseMath;
import com.lanravik.oa.utils.SignUtils;
import com.lanravik.oa.view.adapter.clinic.CommodityInfoAdapter;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.List;

public class CarryGoodsListActivity extends BaseActivity {
    /**
     * Intent extra keys shared by start() and initData(); both sides must use the same constants
     * for the values to arrive.
     */
    private static final String KEY_ORDER_ID = "ORDER_ID";
    private static final String KEY_DRAWER = "DRAWER";
    private static final String KEY_SINGLE_TIME = "SINGLE_TIME";
    private static final String KEY_CUSTOMER_ID = "CUSTOMER_ID";
    @BindView(R.id.rv_commodity_info)
    RecyclerView mRvCommodityInfo;
    private CommodityInfoAdapter orderDetailAdapter;
    @BindView(R.id.v_title_bar)
    View mVTitleBar;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_my_title_name)
    TextView mTvMyTitleName;
    @BindView(R.id.ll_my_title_layout)
    LinearLayout mLlMyTitleLayout;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_drawer)
    TextView mTvDrawer;
    @BindView(R.id.tv_push)
    TextView mTvPush;
    @BindView(R.id.tv_total)
    TextView mTvTotal;
    @BindView(R.id.tv_total_price)
    TextView mTvTotalPrice;
    @BindView(R.id.tv_see_history)
    TextView mTvSeeHistory;

    private String orderId;
    private String drawer;
    private String singleTime;
    private String customerId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_carry_goods_list;
    }

    @Override
    public void initView() {
        // Sizes the spacer view to the status bar height so the title sits below it. The cast
        // assumes the spacer's parent is a LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mVTitleBar.getLayoutParams();
        layoutParams.height = AppUtils.getStatusBarHeight(activity.getApplicationContext());
        mVTitleBar.setLayoutParams(layoutParams);
        mVTitleBar.setBackgroundColor(getResources().getColor(R.color.green));
        mTvMyTitleName.setText("商品提货单");
        showViews(mIvBack);
    }

    @Override
    public void initData() {
        // A missing extra comes back as null, and the header labels then show the text null after
        // their prefix.
        orderId = getIntent().getStringExtra(KEY_ORDER_ID);
        drawer = getIntent().getStringExtra(KEY_DRAWER);
        singleTime = getIntent().getStringExtra(KEY_SINGLE_TIME);
        customerId = getIntent().getStringExtra(KEY_CUSTOMER_ID);
        mTvTime.setText("开单日期: " + singleTime);
        mTvDrawer.setText("开单人: " + drawer);
        mRvCommodityInfo.setLayoutManager(new LinearLayoutManager(activity));
        orderDetailAdapter = new CommodityInfoAdapter();
        mRvCommodityInfo.setAdapter(orderDetailAdapter);
    }

    @Override
    protected void initListener() {
        // The request map starts from SignUtils.createParams(), and the secret is computed only
        // after orderFormId has been put in. An entry added after the sign call would not have
        // been in the map when the secret was computed.
        HashMap<String, String> map = SignUtils.createParams();
        map.put("orderFormId", orderId);
        map.put("secret", SignUtils.sign(map));
        session.queryProductAndDrugList(map)
                .compose(new SimpleTransformer<>())
                .subscribe(new DefaultObserver(activity) {
                    @Override
                    public void onNext(Object o) {
                        // The observer receives an untyped result; the cast assumes the
                        // transformer delivers an OutLibraryBean and throws ClassCastException
                        // otherwise.
                        showOrderDetails((OutLibraryBean) o);
                    }

                    public void showOrderDetails(OutLibraryBean bean) {
                        super.onNext(bean);
                        List<OutLibraryBean.OrderDetailListBean> orderDetailList = bean.getOrderDetailList();
                        // The adapter gets the list even when it is null or empty. Only the totals
                        // below are skipped in that case, so the total labels keep whatever text
                        // they had.
                        orderDetailAdapter.setData(orderDetailList);
                        if (orderDetailList != null && orderDetailList.size() != 0) {
                            int total = 0;
                            double price = 0;
                            // Example: lines of 2 at 3.5 and 1 at 4 give a total of 3. The price
                            // is PreciseMath.add2 applied to 0 and 7, then to that result and 4.
                            for (OutLibraryBean.OrderDetailListBean orderDetailBean : orderDetailList) {
                                total += orderDetailBean.getGoodsNumber();
                                // Each line's product goes through PreciseMath, and so does
                                // adding it to price.
                                price = PreciseMath.add2(price,
                                        PreciseMath.multiply2(orderDetailBean.getGoodsNumber(), orderDetailBean.getGoodsPrice()));
                            }
                            mTvTotal.setText("共计: " + total + "件");
                            // String.valueOf(double) prints the price the way Java formats a
                            // double, for example 11.0, with no currency sign or fixed number of
                            // decimals.
                            mTvTotalPrice.setText("合计: " + String.valueOf(price));
                        }

                    }
                });
    }

    /**
     * Launches this screen from another activity with the four values that initData() reads.
     */
    public static void start(Activity activity, String orderId, String drawer, String singleTime, String customerId) {
        Intent intent = new Intent(activity, CarryGoodsListActivity.class);
        intent.putExtra(KEY_ORDER_ID, orderId);
        intent.putExtra(KEY_DRAWER, drawer);
        intent.putExtra(KEY_SINGLE_TIME, singleTime);
        intent.putExtra(KEY_CUSTOMER_ID, customerId);
        activity.startActivity(intent);
    }

    /**
     * The generated binding routes both ids here; any other id falls to the empty default branch.
     */
    @OnClick({R.id.iv_back, R.id.tv_push})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_push:
                pushOrder();
                break;
            default:
                break;
        }
    }

    private void pushOrder() {
        HashMap<String, String> map = SignUtils.createParams();
        map.put("businessId", orderId);
        map.put("dataType", "1");
        // String.valueOf on a null customerId yields the text null, so the request then carries
        // that string rather than leaving custId out.
        map.put("custId", String.valueOf(customerId));
        map.put("secret", SignUtils.sign(map));
        session.pushHisMsgToCustomer(map)
                .compose(new SaveTransformer())
                .subscribe(new ListObserver(activity, true) {
                    @Override
                    public void onNext(Object o) {
                        // The cast assumes the push result arrives as a String; super.onNext
                        // receives that message before the event is posted.
                        showPushSuccess((String) o);
                    }

                    public void showPushSuccess(String message) {
                        super.onNext(message);
                        // Posted only after a successful push, so PickupGoodsChangedEvent subscribers can react
                        // to it.
                        EventBus.getDefault().post(new PickupGoodsChangedEvent());

                    }
                });
    }
}
