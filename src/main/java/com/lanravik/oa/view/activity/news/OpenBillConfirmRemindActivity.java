/*
 * Shows one order so that its state can be confirmed. initView sizes the status-bar spacer, sets
 * the title and reads the order id from the intent. initData gives each of the three item lists
 * its own layout manager and adapter. initListener then sends a signed request for the order;
 * showOrderDetail fills the header and sorts the order's items into product, project and set-meal
 * lists by item type. The confirm button appears only for an order that still awaits confirmation,
 * and tapping it sends a signed confirm request and posts a BillChangedEvent.
 */
package com.lanravik.oa.view.activity.news;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanravik.oa.R;
import com.lanravik.oa.net.DefaultObserver;
import com.lanravik.oa.net.ListObserver;
import com.lanravik.oa.net.SaveTransformer;
import com.lanravik.oa.net.SimpleTransformer;
import com.lanravik.oa.base.BaseActivity;
import com.lanravik.oa.event.BillChangedEvent;
import com.lanravik.oa.model.word.FormBillBean;
import com.lanravik.oa.model.word.OrderDetailBean;
import com.lanravik.oa.utils.AppUtils;
import com.lanravik.oa.utils.SignUtils;
import com.lanravik.oa.view.adapter.news.OpenBillAdapter;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class OpenBillConfirmRemindActivity extends BaseActivity {

    @BindView(R.id.v_title_bar)
    View mVTitleBar;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title_name)
    TextView mTvTitleName;
    @BindView(R.id.tv_right_complate)
    TextView mTvRightComplate;
    @BindView(R.id.rl_layout_title)
    RelativeLayout mRlLayoutTitle;
    @BindView(R.id.tv_order_number)
    TextView mTvOrderNumber;
    @BindView(R.id.tv_open_bill_people)
    TextView mTvOpenBillPeople;
    @BindView(R.id.tv_customer)
    TextView mTvCustomer;
    @BindView(R.id.tv_confirm_state)
    TextView mTvConfirmState;
    @BindView(R.id.tv_confirm)
    TextView mTvConfirm;
    @BindView(R.id.tv_total_amount)
    TextView mTvTotalAmount;
    @BindView(R.id.rv_product)
    RecyclerView mRvProduct;
    @BindView(R.id.rv_project)
    RecyclerView mRvProject;
    @BindView(R.id.rv_set_meal)
    RecyclerView mRvSetMeal;
    @BindView(R.id.im_title_add)
    ImageView mImTitleAdd;
    @BindView(R.id.iv_green_add)
    ImageView mIvGreenAdd;
    @BindView(R.id.iv_search)
    ImageView mIvSearch;
    @BindView(R.id.iv_right)
    ImageView mIvRight;
    @BindView(R.id.ll_product)
    LinearLayout mLlProduct;
    @BindView(R.id.ll_project)
    LinearLayout mLlProject;
    @BindView(R.id.ll_set_meal)
    LinearLayout mLlSetMeal;

    /**
     * Each adapter serves one RecyclerView and only gets data when its section has at least one
     * item.
     */
    private OpenBillAdapter productAdapter;
    private OpenBillAdapter projectAdapter;
    private OpenBillAdapter setMealAdapter;
    /**
     * Read from the intent in initView; both requests send it as orderFormId, so it must be set
     * before initListener runs.
     */
    private String orderId;
    /**
     * Key shared by start, which writes the extra, and initView, which reads it back.
     */
    private static final String EXTRA_ORDER_ID = "ORDER_ID";
    private String chargeStatus;


    @Override
    public int getLayoutId() {
        return R.layout.activity_open_bill_confirm_remind;
    }

    @Override
    public void initView() {
        LinearLayout.LayoutParams mVTitleBarLP = (LinearLayout.LayoutParams) mVTitleBar.getLayoutParams();
        // The spacer above the title bar is made exactly as tall as the status bar, so the white
        // title area starts just below it.
        mVTitleBarLP.height = AppUtils.getStatusBarHeight(activity.getApplicationContext());
        mVTitleBar.setLayoutParams(mVTitleBarLP);
        mVTitleBar.setBackgroundColor(getResources().getColor(R.color.white));
        mIvBack.setVisibility(View.VISIBLE);
        mTvTitleName.setText("开单确认提醒");
        // If the activity was opened without the extra, orderId is null and that null is what the
        // requests send.
        orderId = getIntent().getStringExtra(EXTRA_ORDER_ID);
    }

    @Override
    public void initData() {
        // Each list needs its own layout manager, because one LinearLayoutManager instance cannot
        // serve two RecyclerViews.
        mRvProduct.setLayoutManager(new LinearLayoutManager(this));
        productAdapter = new OpenBillAdapter();
        mRvProduct.setAdapter(productAdapter);

        mRvProject.setLayoutManager(new LinearLayoutManager(this));
        projectAdapter = new OpenBillAdapter();
        mRvProject.setAdapter(projectAdapter);

        mRvSetMeal.setLayoutManager(new LinearLayoutManager(this));
        setMealAdapter = new OpenBillAdapter();
        mRvSetMeal.setAdapter(setMealAdapter);
    }

    @Override
    protected void initListener() {
        // The signature covers every parameter already in the map, so orderFormId is added before
        // secret is computed and put last.
        HashMap<String, String> requestParams = SignUtils.createParams();
        requestParams.put("orderFormId", orderId);
        requestParams.put("secret", SignUtils.sign(requestParams));

        // The order detail arrives through DefaultObserver's onNext and is rendered by
        // showOrderDetail.
        session.getOrderFormById(requestParams)
                .compose(new SimpleTransformer<OrderDetailBean>())
                .subscribe(new DefaultObserver<OrderDetailBean>(activity) {
                    @Override
                    public void onNext(OrderDetailBean orderDetailBean) {
                        showOrderDetail(orderDetailBean);
                    }
                });
    }

    /**
     * Fills the header text, shows or hides the confirm button based on the order state, and
     * splits the order's items into the three sections.
     */
    public void showOrderDetail(OrderDetailBean detailBean) {
        mTvOrderNumber.setText("订单号: "+detailBean.getOrderNumber());
        mTvOpenBillPeople.setText("开单人: "+detailBean.getAuthorName());
        mTvCustomer.setText("顾客: "+detailBean.getCustName());
        // The total shown is the discounted money from the order, not a sum of the listed items.
        mTvTotalAmount.setText("总金额: "+detailBean.getDiscountMoney());
        chargeStatus = detailBean.getChargeStatus();
        mTvConfirmState.setText(detailBean.getOrderState());
        // TextUtils.equals is null-safe, so a missing state simply hides the button; only the
        // exact text "待确认" shows it.
        if(TextUtils.equals(detailBean.getOrderState(),"待确认")){
            mTvConfirm.setVisibility(View.VISIBLE);
        } else {
            mTvConfirm.setVisibility(View.GONE);
        }

        // item type 1 = product, 2 = project, 3 = set meal
        List<FormBillBean.DetailDTOList> productList = new ArrayList<FormBillBean.DetailDTOList>();
        List<FormBillBean.DetailDTOList> projectList = new ArrayList<FormBillBean.DetailDTOList>();
        List<FormBillBean.DetailDTOList> setMealList = new ArrayList<FormBillBean.DetailDTOList>();
        // Items are routed by item type alone. For types [1, 3, 3, 5], the product list gets one
        // item, the set-meal list gets two, and the type-5 item goes to no list at all.
        for (int i=0; i<detailBean.getDetailDTOList().size(); i++){
            if(detailBean.getDetailDTOList().get(i).getItemType()==1){
                productList.add(detailBean.getDetailDTOList().get(i));
            } else if (detailBean.getDetailDTOList().get(i).getItemType()==2){
                projectList.add(detailBean.getDetailDTOList().get(i));
            } else if (detailBean.getDetailDTOList().get(i).getItemType()==3){
                setMealList.add(detailBean.getDetailDTOList().get(i));
            }
        }
        // A section is shown and filled only when it has items; nothing here hides a section, so
        // empty ones keep whatever visibility the layout gives them.
        if(productList!=null && productList.size() != 0){
            showViews(mLlProduct);
            productAdapter.setNewData(productList);
        }
        if(projectList!=null && projectList.size() != 0){
            showViews(mLlProject);
            projectAdapter.setNewData(projectList);
        }
        if(setMealList!=null && setMealList.size() != 0){
            showViews(mLlSetMeal);
            setMealAdapter.setNewData(setMealList);
        }
    }

    /**
     * Entry point for other screens; the order id it puts in the intent is what initView later
     * reads.
     */
    public static void start(Activity activity, String orderId) {
        Intent intent = new Intent(activity, OpenBillConfirmRemindActivity.class);
        intent.putExtra(EXTRA_ORDER_ID,orderId);
        activity.startActivity(intent);
    }

    /**
     * The back button and the confirm button share this handler, which tells them apart by view
     * id.
     */
    @OnClick({R.id.iv_back, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_confirm:
                // The confirm button is visible only for orders still awaiting confirmation, so
                // this path is reached only from that state.
                submitConfirm();
                break;
        }
    }

    /**
     * Sends the same signed orderFormId to confirm the order. The base observer's onNext runs
     * first, and then a new BillChangedEvent is passed to EventBus.
     */
    private void submitConfirm(){
        // Signed the same way as the detail request: secret is added after orderFormId so the
        // signature covers it.
        HashMap<String, String> parmas = SignUtils.createParams();
        parmas.put("orderFormId", orderId);
        parmas.put("secret", SignUtils.sign(parmas));
        session.counselorConfirmOrder(parmas)
                .compose(new SaveTransformer())
                .subscribe(new ListObserver<String>(activity, true, "提交成功", true) {
                    @Override
                    public void onNext(String s) {
                        super.onNext(s);
                        EventBus.getDefault().post(new BillChangedEvent());
                    }
                });
    }
}
