/*
 * Lists a customer's orders for either repayment or refund and passes a chosen order's details on
 * to a detail screen. start packs the mode, the customer id and the customer object into the
 * intent; initView reads them back, initData sets the list layout, and initListener runs
 * requestOrderList, which signs the query and rebuilds the list from the response. The mode field
 * decides the request's orderType, which lists are shown and which detail screen a row opens. The
 * search icon opens a search screen for a result, and the text it returns becomes the nameOrCode
 * filter for a new request.
 */
package com.lanravik.oa.view.activity.word.lifehospital;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanravik.oa.R;
import com.lanravik.oa.base.LifecycleActivity;
import com.lanravik.oa.model.life.CustomerDetail;
import com.lanravik.oa.model.life.OrderList;
import com.lanravik.oa.model.life.ReturnPaymentListBean;
import com.lanravik.oa.net.DefaultObserver;
import com.lanravik.oa.net.SimpleTransformer;
import com.lanravik.oa.utils.AppUtils;
import com.lanravik.oa.utils.SignUtils;
import com.lanravik.oa.view.adapter.setcard.OrderListAdapter;
import com.lanravik.oa.widget.stateLayout.StateLayout;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * @decrption 还款
 */
public class RepaymentHomeActivity extends LifecycleActivity {

    /**
     * Intent key for the mode; the value is REPAYMENT_TYPE or REFUND_TYPE, and a missing value is
     * read as REFUND_TYPE.
     */
    public static final String PARAM_TYPE_KEY = "PARAM_TYPE";//判断是去哪个
    /**
     * Key for the CustomerDetail extra, read back with getParcelableExtra and forwarded to the
     * detail screens as mCust.
     */
    private static final String PARAM_CUST_KEY = "PARAM_CUST";
    public static final String PARAM_CUST_ID_KEY = "PARAM_CUST_ID";
    /**
     * Mode codes are compared by value; any type other than REPAYMENT_TYPE takes the refund branch
     * in requestOrderList and in the result handler.
     */
    public static final int REPAYMENT_TYPE = 0X65;
    public static final int REFUND_TYPE = 0X66;

    @BindView(R.id.v_title_bar)
    View mVTitleBar;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title_name)
    TextView mTvTitleName;
    @BindView(R.id.iv_search1)
    ImageView mIvSearch;
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.state_layout)
    StateLayout mStateLayout;

    private OrderListAdapter adapter;
    private int type;
    private String custId;
    private ArrayList<String> keywords;
    /**
     * Sent as nameOrCode on every request; it starts empty, so the first request sends an empty
     * filter, and only a search result replaces it.
     */
    private String searchText = "";
    @BindView(R.id.state_empty)
    ImageView state_empty;
   private CustomerDetail  customer;

    /**
     * Opens the list for one customer; initView reads these extras back under the same keys, so a
     * key changed here must change there too.
     */
    public static void start(Activity activity, String custId, int type,CustomerDetail customer) {
        Intent intent = new Intent(activity, RepaymentHomeActivity.class);
        intent.putExtra(PARAM_TYPE_KEY, type);
        intent.putExtra(PARAM_CUST_KEY, customer);
        intent.putExtra(PARAM_CUST_ID_KEY, custId);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_repayment;
    }

    @Override
    public void initView() {
        LinearLayout.LayoutParams mTitleBarLayoutParams = (LinearLayout.LayoutParams) mVTitleBar.getLayoutParams();
        // Sizes the spacer to the status bar height so the title bar sits below it; the cast
        // requires the spacer's parent to be a LinearLayout.
        mTitleBarLayoutParams.height = AppUtils.getStatusBarHeight(activity.getApplicationContext());
        mVTitleBar.setLayoutParams(mTitleBarLayoutParams);
        showViews(mIvBack);
        // With no type extra the screen opens in refund mode.
        type =getIntent().getIntExtra( PARAM_TYPE_KEY,REFUND_TYPE);
        custId = getIntent().getStringExtra(PARAM_CUST_ID_KEY);
        customer=getIntent().getParcelableExtra(PARAM_CUST_KEY);
        Log.i("mCustId",custId);
        // type is set only here, so the title and every later mode check agree for the life of the
        // screen.
        mTvTitleName.setText(type == REPAYMENT_TYPE ? "还款" :"退款");
        mIvSearch.setVisibility(View.VISIBLE);
    }

    @Override
    public void initData() {
        mRv.setLayoutManager(new LinearLayoutManager(activity));
    }

    @Override
    protected void initListener() {

        // Both modes issue the same request; the mode only changes the parameters inside
        // requestOrderList.
        if (type == REFUND_TYPE) {
            requestOrderList();
        } else {
            requestOrderList();
        }

    }

    /**
     * orderType is 4 in repayment mode and 0 otherwise. The secret is computed from the map as it
     * stands when sign is called, so any parameter added after that line is not part of the signed
     * input.
     */
    private void requestOrderList() {
        HashMap<String, String> mParams = SignUtils.createParams();
        mParams.put("custId", custId);
        if(type == REPAYMENT_TYPE) {
            mParams.put("orderType", "4");
        }else{
            mParams.put("orderType", "0");   }
        mParams.put("nameOrCode", searchText);
        mParams.put("secret", SignUtils.sign(mParams));
        Log.e("OKHTTP", mParams.toString());

        // SimpleTransformer delivers the response to onNext as an Object that is cast to
        // ReturnPaymentListBean; any other type throws ClassCastException.
        session.queryRefundRecord(mParams)
                .compose(new SimpleTransformer<>())
                .subscribe(new DefaultObserver(activity) {
                    @Override
                    public void onNext(Object o) {
                        handleResult((ReturnPaymentListBean) o);
                    }

                    // Each response creates a new adapter and sets it on the list, so a search
                    // result replaces the rows rather than adding to them.
                    public void handleResult(ReturnPaymentListBean bean) {
                        if (type == REPAYMENT_TYPE) {
                            // Repayment mode shows only the order list; the deduct and recharge
                            // lists are used only in the empty check below.
                            ArrayList<OrderList> orderList = bean.getOrderList();


                            adapter=new OrderListAdapter(activity,orderList,type);
                            adapter.setNewData(orderList);
                            mRv.setAdapter(adapter);
                            adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                                @Override
                                public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                                    // Position i indexes the adapter's data, which is orderList
                                    // itself here, so orderList.get(i) below reads the same order.
                                    final OrderList mOrderList= (OrderList)baseQuickAdapter.getData().get(i);

                                    switch (view.getId()){
                                        case R.id.tv_confirm:
                                            // This listener is attached only in repayment mode, so
                                            // the REPAYMENT_TYPE case is the one that runs.
                                            switch (type) {
                                                case REPAYMENT_TYPE:
                                                    Intent  mIntent=new Intent(activity,PaymentDetailActivity.class);
                                                    mIntent.putExtra("orderNumber",mOrderList.getOrderNumber());
                                                    mIntent.putExtra("data","");
                                                    mIntent.putExtra("tot",mOrderList.getTot());

                                                    // typeRefund is joined to an empty string so it is
                                                    // sent as a String extra.
                                                    mIntent.putExtra("type",mOrderList.getTypeRefund()+"");
                                                    mIntent.putExtra("totalArrearsMoney",mOrderList.getTotalArrearsMoney());//欠款总金额
                                                    mIntent.putExtra("ActuallyMoney",mOrderList.getActuallyMoney());//实付款总金额
                                                    mIntent.putExtra("currentArrearsMoney",mOrderList.getCurrentArrearsMoney());//本次欠款
                                                    mIntent.putExtra("CreateDate",mOrderList.getCreateDate());//缴费日期
                                                    mIntent.putExtra("totPrice",orderList.get(i).getShouldPayMoneyO()+"");//缴费金额
                                                    mIntent.putParcelableArrayListExtra("OrderList",mOrderList.getData());//list产品集合
                                                    mIntent.putExtra("mCustId",custId);//custId
                                                    mIntent.putExtra("orderId",mOrderList.getOrderId());//卡单id
                                                    mIntent.putExtra("deductId",mOrderList.getDeductId());
                                                    mIntent.putExtra("mCust",customer);

                                                    // Joins each pay type's detail name with a comma,
                                                    // then cuts the last comma: names A and B build
                                                    // "A,B," and send "A,B". With a null or empty pay
                                                    // type list no payType extra is put.
                                                    String payTypeName="";
                                                    if(mOrderList.getPayTypeList() !=null  && mOrderList.getPayTypeList().size()>0){

                                                        for(int i1=0;i1<mOrderList.getPayTypeList().size();i1++){

                                                            payTypeName=payTypeName+mOrderList.getPayTypeList().get(i1).getDetailName()+",";
                                                        }
                                                        mIntent.putExtra("payType",payTypeName.substring(0,payTypeName.length()-1));//付款类型
                                                    }
                                                    activity .startActivity(mIntent);
                                                    // The list closes once payment detail opens, so
                                                    // going back from there does not return here; the
                                                    // refund path keeps its list open.
                                                    finish();

                                                    break;

                                            }

                                            break;
                                    }

                                }
                            });
                            // The empty image shows only when all three lists are empty, even
                            // though this mode displays only the order list.
                            if( bean.getDeductList().size() ==0  && bean.getOrderList().size() ==0 && bean.getRechargeList().size()==0)
                                state_empty.setVisibility(View.VISIBLE);
                            else   state_empty.setVisibility(View.GONE);
                            // Nested scrolling is turned off so the list does not take scroll
                            // events for itself inside a scrolling parent.
                            mRv.setNestedScrollingEnabled(false);

                        } else {

                            // Refund mode shows all three lists merged in the order deductions,
                            // orders, recharges: 2 deductions, 3 orders and 1 recharge give 6
                            // rows, with positions 0–1 deductions, 2–4 orders and 5 the recharge.
                            ArrayList<OrderList> deductList = bean.getDeductList();
                            ArrayList<OrderList> orderList = bean.getOrderList();
                            ArrayList<OrderList> rechargeList = bean.getRechargeList();
                            ArrayList<OrderList> mList2=new ArrayList<>();
                            mList2.addAll(deductList);
                            mList2.addAll(orderList);
                            mList2.addAll(rechargeList);
                            // The constructor receives orderList, but setNewData replaces the
                            // adapter data with the merged list, which is what is shown.
                            adapter=new OrderListAdapter(activity,orderList,REFUND_TYPE);
                            adapter.setNewData(mList2);
                            mRv.setAdapter(adapter);
                            adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                                @Override
                                public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                                    // Position i indexes the merged list, so mList2.get(i) below
                                    // is the same row as mOrderList.
                                    final OrderList mOrderList= (OrderList)baseQuickAdapter.getData().get(i);

                                    switch (view.getId()){
                                        case R.id.tv_confirm:
                                            switch (type) {
                                                case REFUND_TYPE:
                                                    Intent intent =new Intent(activity, RefundDetailActivity.class);
                                                    intent.putExtra("orderNumber",mOrderList.getOrderNumber());
                                                    intent.putExtra("data","");
                                                    intent.putExtra("tot",mOrderList.getTot());
                                                    intent.putExtra("type",mOrderList.getTypeRefund()+"");
                                                    intent.putExtra("totPrice",mList2.get(i).getShouldPayMoneyO()+"");//退款金额
                                                    intent.putExtra("deductNumber",mOrderList.getDeductNumber());
                                                    intent.putExtra("orderNo",mOrderList.getOrderNo());
                                                    intent.putExtra("totalArrearsMoney",mOrderList.getTotalArrearsMoney());//欠款金额
                                                    intent.putExtra("ActuallyMoney",mOrderList.getActuallyMoney());//实付款总计金额
                                                    intent.putExtra("currentArrearsMoney",mOrderList.getCurrentArrearsMoney());//本次欠款
                                                    intent.putExtra("CreateDate",mOrderList.getCreateDate());//缴费日期
                                                    intent.putParcelableArrayListExtra("OrderList",mOrderList.getData());//list产品集合
                                                    intent.putExtra("mCustId",custId);//custId
                                                    intent.putExtra("deductId",mOrderList.getDeductId());
                                                    intent.putExtra("orderId",mOrderList.getOrderId());
                                                    intent.putExtra("mCust",customer);
                                                    // Same comma join as the repayment path; with no pay
                                                    // types the payType extra is left out.
                                                    String payTypeName="";
                                                    if(mOrderList.getPayTypeList() !=null && mOrderList.getPayTypeList().size()>0){
                                                        for(int i1=0;i1<mOrderList.getPayTypeList().size();i1++){
                                                            payTypeName=payTypeName+mOrderList.getPayTypeList().get(i1).getDetailName()+",";
                                                        }
                                                        intent.putExtra("payType",payTypeName.substring(0,payTypeName.length()-1));

                                                    }
                                                    activity.startActivity(intent);
                                                    break;

                                            }

                                            break;
                                    }

                                }
                            });

                            // Empty only when deductions, orders and recharges are all empty,
                            // which matches the merged list shown in this mode.
                            if( bean.getDeductList().size() ==0  && bean.getOrderList().size() ==0 && bean.getRechargeList().size()==0)
                                state_empty.setVisibility(View.VISIBLE);
                            else   state_empty.setVisibility(View.GONE);
                            mRv.setNestedScrollingEnabled(false);
                        }

                    }

                });
    }


    /**
     * Back closes the screen. Search opens the search screen with the key "pay" and a title for
     * the mode, under request code 11, which onActivityResult matches.
     */
    @OnClick({R.id.iv_back, R.id.iv_search1})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_search1:

              Intent intent = new Intent(activity,BaseLiseSearchActivity.class);
                            intent.putExtra("SEARCH_kEY", "pay");
                            if (type== REPAYMENT_TYPE)
                                intent.putExtra("title","还款");
                            else  if (type== REFUND_TYPE)
                                intent.putExtra("title","退款");
                            activity.startActivityForResult(intent, 11);

                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
     // Only RESULT_OK under request code 11 reloads; data is read directly, so the search screen
     // has to return an intent with that result.
     if(resultCode==RESULT_OK){
         switch (requestCode) {
             case 11:
                 // The returned text replaces the previous filter, and requestOrderList rebuilds
                 // the list from the new response.
                 searchText = data.getStringExtra("searchText");
                 requestOrderList();
                 break;
         }
     }

    }
}
