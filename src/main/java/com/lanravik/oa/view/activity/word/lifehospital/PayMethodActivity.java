/*
 * Lets the user pick a payment type for a known amount and submit it as a recharge, a repayment or
 * a refund. initView reads every intent extra, the order fields through readOrderExtras first, and
 * labels the screen by type. initData then builds a PayTypeHolder in mRv from the amount and,
 * outside recharge, from the order customer's balances, so it depends on fields that initView
 * sets. Confirm only proceeds once the holder reports a selected pay-type code. submitPayment then
 * routes by type to a method that fills a parameter map, signs it and posts it through session.
 */
package com.lanravik.oa.view.activity.word.lifehospital;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lanravik.oa.R;
import com.lanravik.oa.net.ListObserver;
import com.lanravik.oa.net.SaveTransformer;
import com.lanravik.oa.base.LifecycleActivity;
import com.lanravik.oa.model.life.CustomerCcondition;
import com.lanravik.oa.model.life.CustomerDetail;
import com.lanravik.oa.model.life.OrderBean;
import com.lanravik.oa.model.life.RechargePriseBean;
import com.lanravik.oa.model.life.RefundOderListBean;
import com.lanravik.oa.model.life.RepaymentInfoBean;
import com.lanravik.oa.utils.AppUtils;
import com.lanravik.oa.utils.SignUtils;
import com.lanravik.oa.view.adapter.holder.action.PayTypeHolder;

import java.util.ArrayList;
import java.util.HashMap;

public class PayMethodActivity extends LifecycleActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.v_title_bar)
    View vTitleBar;
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.tv_money)
    TextView mTvMoney;
    @BindView(R.id.tv_total_money)
    TextView mTvTotalMoney;
    @BindView(R.id.tv_confirm)
    TextView mTvConfirm;
    @BindView(R.id.tv_money_text)
    TextView mTvMoneyText;

    //充值，还款，退款
    public static final int TYPE_RECHARGE = 101;
    public static final int TYPE_REPAY = 102;
    public static final int TYPE_REFUND = 103;

    /**
     * Extra keys read in initView; readOrderExtras uses separate literal keys such as "mCustId"
     * and "getType", which PaymentDetailActivity sets.
     */
    public static final String EXTRA_TYPE = "PARAM_TYPE";
    public static final String EXTRA_MONEY = "PARAM_MONEY";

    public static final String EXTRA_CUST = "PARAM_CUST";
    public static final String EXTRA_REMARK = "PARAM_REMARK";
    public static final String EXTRA_PRISE = "PARAM_PRISE";

    public static final String EXTRA_GIFT_CODE = "PARAM_GIFG_CODE";
    public static final String EXTRA_GIFT_MONEY = "PARAM_GIFG_MONEY";


    /**
     * Passed as the limit only to the recharge PayTypeHolder; nothing in this class changes it.
     */
    private double limitMoney = Double.MAX_VALUE;
    /**
     * Recharge conditions from EXTRA_PRISE, replaced in initView; each one becomes an entry of the
     * prise JSON.
     */
    private ArrayList<CustomerCcondition> conditions = new ArrayList<>();
    /**
     * One of the TYPE_ constants, and TYPE_REPAY when the launching intent has no EXTRA_TYPE; it
     * picks the title, the holder constructor and the submit path.
     */
    private int type;
    private PayTypeHolder adapter;
    /**
     * Amount to pay, shown on screen and sent as orderMoney by every submit path; it is 0 when
     * EXTRA_MONEY is absent.
     */
    private double money;
    /**
     * Recharge customer whose id becomes custId; repay and refund use orderCustomer and the custId
     * string instead.
     */
    private CustomerDetail customer;

    /**
     * Sent as note for recharge and repayment; the refund request uses remark instead.
     */
    private String extraRemark;
    private String giftCode;
    private String giftMoney;

    /**
     * Starts with no extras, so initView falls back to TYPE_REPAY and an amount of 0.
     */
    public static void start(Activity context) {
        context.startActivity(new Intent(context, PayMethodActivity.class));
    }


    /**
     * Launches in recharge mode with request code 1, and the caller receives RESULT_OK once
     * saveRecharge succeeds. The conditions list travels under EXTRA_PRISE, and the gift code and
     * amount become discountRule and addMoney in the request.
     */
    public static void startForRecharge(Activity context, double money, CustomerDetail customer, String remark, ArrayList<CustomerCcondition> conditions, String giftCode, String giftMoney) {
        Intent intent = new Intent(context, PayMethodActivity.class);
        intent.putExtra(EXTRA_TYPE, TYPE_RECHARGE);
        intent.putExtra(EXTRA_CUST, customer);
        intent.putExtra(EXTRA_MONEY, money);
        intent.putExtra(EXTRA_REMARK, remark);
        intent.putExtra(EXTRA_PRISE, conditions);

        intent.putExtra(EXTRA_GIFT_CODE, giftCode);
        intent.putExtra(EXTRA_GIFT_MONEY, giftMoney);
        context.startActivityForResult(intent, 1);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_repay_method;
    }

    @Override
    public void initView() {
        // Reads the order-page extras, including orderCustomer, which initData needs for every
        // type except recharge.
        readOrderExtras();

        type = getIntent().getIntExtra(EXTRA_TYPE, TYPE_REPAY);
        money = getIntent().getDoubleExtra(EXTRA_MONEY, 0);
        customer = getIntent().getParcelableExtra(EXTRA_CUST);
        extraRemark = getIntent().getStringExtra(EXTRA_REMARK);
        conditions = getIntent().getParcelableArrayListExtra(EXTRA_PRISE);
        giftCode = getIntent().getStringExtra(EXTRA_GIFT_CODE);
        giftMoney = getIntent().getStringExtra(EXTRA_GIFT_MONEY);

        showViews(ivBack);
        tvTitleName.setText(getTitleText());
        // Sizes the title-bar spacer to the status bar height; the cast only works if the spacer's
        // parent is a LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) vTitleBar.getLayoutParams();
        layoutParams.height = AppUtils.getStatusBarHeight(activity.getApplicationContext());
        vTitleBar.setLayoutParams(layoutParams);
        vTitleBar.setBackgroundColor(getResources().getColor(R.color.white));

        // String.valueOf on a double prints a decimal part, e.g. 100 shows as "100.0" here and as
        // "合计：¥ 100.0" below.
        mTvMoney.setText(String.valueOf(money));
        mTvTotalMoney.setText("合计：¥ " + money);

        // getTitleText runs a second time here; for recharge it just sets the same money label
        // again.
        mTvConfirm.setText(getTitleText());
    }

    /**
     * Maps type to its label, e.g. TYPE_REFUND to "退款", and an unknown type yields an empty
     * string. For recharge it also relabels mTvMoneyText as a side effect.
     */
    private String getTitleText() {
        String text = "";
        switch (type) {
            case TYPE_RECHARGE:
                text = "充值";
                mTvMoneyText.setText("充值：");
                break;
            case TYPE_REPAY:
                text = "还款";
                break;
            case TYPE_REFUND:
                text = "退款";
                break;
        }
        return text;
    }

    @Override
    public void initData() {
        // Recharge passes limitMoney and TYPE_RECHARGE; repay and refund pass the balance and
        // recharge money of the customer read from the "mCust" extra.
        if (type == TYPE_RECHARGE) {
            adapter = new PayTypeHolder(mRv, activity, money, limitMoney, TYPE_RECHARGE);
        } else {
            adapter = new PayTypeHolder(mRv, activity, money, orderCustomer.getBalance(), orderCustomer.getRechargeMoney(), 1);
        }
        // Fills the pay-type choices, and confirm does nothing until one of them is selected.
        adapter.loadPayTypes();
        mRv.setNestedScrollingEnabled(false);
    }

    @Override
    protected void initListener() {
        super.initListener();

    }

    @OnClick({R.id.iv_back, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_confirm:
                // Without a selected pay-type code nothing is submitted and no message is shown.
                if (isPayTypeSelected()) {
                    submitPayment();
                }
                break;
        }
    }

    private boolean isPayTypeSelected() {
        // Null and empty codes both count as no selection, since TextUtils.isEmpty accepts null.
        return !TextUtils.isEmpty(adapter.getSelectedCodes());
    }

    private void submitPayment() {
        switch (type) {
            case TYPE_RECHARGE:
                // Recharge posts orderType "1" with the customer's id and one prise entry per
                // condition.
                submitRechargeOrder(String.valueOf(customer.getId()), "1", buildRechargePriseJson());
                break;
            case TYPE_REPAY:
                submitRepayment();
                break;
            case TYPE_REFUND:
                // refundType comes from the "getType" extra. "0" posts a chargeback with item
                // details, "1" posts an order of type "3" with an empty prise, and any other
                // non-null value posts nothing.
                if (refundType.equals("0")) {
                    submitRefund();
                } else if (refundType.equals("1")) {
                    submitRechargeOrder(custId, "3", "");
                }
                break;

        }
    }


    /**
     * 提交充值订单
     * orderType：1充值，3退款
     */
    private void submitRechargeOrder(String custId, String orderType, String priseJson) {
        // Shared by recharge (orderType "1") and the refund type "1" path (orderType "3"); in
        // both, orderState is "1" and payType is the selected codes.
        HashMap<String, String> params = SignUtils.createParams();
        params.put("organId", AppUtils.getOrganId2());
        params.put("custId", custId);
        params.put("orderType", orderType);
        // For example, money 250 is sent as "250.0".
        params.put("orderMoney", String.valueOf(money));
        params.put("payType", adapter.getSelectedCodes());
        params.put("orderState", "1");
        params.put("prise", priseJson);
        params.put("note", extraRemark);
        params.put("discountRule", giftCode);
        params.put("addMoney", giftMoney);

        // Added last, so SignUtils.sign receives the map with every other field already set.
        params.put("secret", SignUtils.sign(params));

        Log.e("OKHTTP", params.toString());

        session.saveRecharge(params)
                .compose(new SaveTransformer())
                .subscribe(new ListObserver(activity) {
                    @Override
                    public void onNext(Object obj) {
                        handleResult((String) obj);
                    }

                    public void handleResult(String obj) {
                        // Sets RESULT_OK before handing the result to ListObserver, so a caller
                        // that used startForRecharge learns the order was saved.
                        setResult(RESULT_OK);
                        super.onNext(obj);
                    }

                });

    }

    /**
     * Posts a chargeback for orderId with one detail entry per order item. Unlike the other paths,
     * its note is remark and it records the current staff or user id as author.
     */
    private void submitRefund() {
        HashMap<String, String> params = SignUtils.createParams();
        params.put("organId", AppUtils.getOrganId2());
        params.put("orderId", orderId);
        params.put("payType", adapter.getSelectedCodes());
        params.put("custId", custId);
        params.put("orderMoney", String.valueOf(money));

        params.put("details", buildOrderDetailsJson());

        params.put("author", AppUtils.getStaffOrUserId());
        params.put("note", remark);

        params.put("secret", SignUtils.sign(params));


        session.saveChargeback(params)
                .compose(new SaveTransformer())
                .subscribe(new ListObserver(activity, true) {
                    @Override
                    public void onNext(Object obj) {
                        handleResult((String) obj);
                    }

                    // Unlike the recharge and repay observers, this one sets no activity result.
                    public void handleResult(String obj) {
                        super.onNext(obj);
                    }
                });
    }


    /**
     * Builds one RechargePriseBean per condition from the condition id, the full amount and its
     * result share. For example, two conditions at money 200 give two entries that both carry
     * "200.0". An empty list gives "[]".
     */
    private String buildRechargePriseJson() {
        ArrayList<RechargePriseBean> beans = new ArrayList<>();
        for (CustomerCcondition condition : conditions) {
            RechargePriseBean bean = new RechargePriseBean(
                    String.valueOf(condition.getId()),
                    String.valueOf(money),
                    condition.getResultShare() + "");

            beans.add(bean);
        }
        String result = new Gson().toJson(beans);
        Log.e("TAG", "result : " + result);
        return result;
    }

    /**
     * Serialises each order item as a RefundOderListBean, with the fourth field fixed at "0" and
     * numbers turned into strings by concatenation or String.valueOf. No orders gives "[]".
     */
    private String buildOrderDetailsJson() {
        ArrayList<RefundOderListBean> beans = new ArrayList<>();
        for (OrderBean item : orders) {
            RefundOderListBean bean = new RefundOderListBean(
                    item.getOrderDetailId() + "",
                    item.getGoodsId() + "",
                    item.getGoodsType() + "",
                    "0",
                    item.getDiscountPrice() + "",
                    item.getSetNumber(),
                    String.valueOf(item.getShouldPayMoneyD()),
                    item.getSetMoney(),
                    String.valueOf(item.getSalePrice()),
                    String.valueOf(item.getSaleMoney()),
                    item.getRemindNum() + "",
                    item.getManyTimes(),
                    item.getNum() + "");
            beans.add(bean);
        }

        String result = new Gson().toJson(beans);

        Log.e("TAG", "result : " + result);
        return result;
    }


    /**
     * Posts the repayment against orderNumber for the entered amount with the selected pay types;
     * success sets RESULT_OK before ListObserver handles the result.
     */
    private void submitRepayment() {
        HashMap<String, String> params = SignUtils.createParams();
        params.put("organId", AppUtils.getOrganId2());
        params.put("orderNo", orderNumber);
        params.put("orderMoney", money + "");
        params.put("payType", adapter.getSelectedCodes());
        params.put("note", extraRemark);

        params.put("secret", SignUtils.sign(params));

        Log.e("OKHTTP", params.toString());

        session.saveRepaymentInfo(params)
                .compose(new SaveTransformer())
                .subscribe(new ListObserver(activity) {
                    @Override
                    public void onNext(Object obj) {
                        handleResult((String) obj);
                    }

                    public void handleResult(String obj) {
                        setResult(RESULT_OK);
                        super.onNext(obj);
                    }

                });

    }

    private String buildRepaymentInfoJson() {
        ArrayList<RepaymentInfoBean> beans = new ArrayList<>();
        RepaymentInfoBean bean = new RepaymentInfoBean(actuallyMoney,
                commodityOrderMoney,
                totalArrearsMoney,
                money + "",
                orderNumber,
                "",
                currentArrearsMoney
        );
        beans.add(bean);
        String result = new Gson().toJson(beans);
        Log.e("TAG", "result : " + result);
        return result;
    }

    //订单页的信息
    private ArrayList<OrderBean> orders = new ArrayList<>();
    /**
     * Order-page values read in readOrderExtras; custId, refundType, orderId and orderNumber feed
     * the requests.
     */
    private String orderNumber, deductId, custId, refundType, orderId, actuallyMoney, commodityOrderMoney, totalArrearsMoney, currentArrearsMoney;
    /**
     * Supplies the balance and recharge money for the non-recharge PayTypeHolder.
     */
    private CustomerDetail orderCustomer;
    /**
     * Refund note; the "" default is replaced by whatever readOrderExtras reads, null included.
     */
    private String remark = "";

    /**
     * These keys must match the caller's. PaymentDetailActivity sends mCustId, deductId,
     * orderNumber, getType, the four money strings and mCust. "getType" lands in refundType, which
     * only the refund path reads.
     */
    private void readOrderExtras() {
        orders = getIntent().getParcelableArrayListExtra("OrderList");
        orderNumber = getIntent().getStringExtra("orderNumber");
        deductId = getIntent().getStringExtra("deductId");

        custId = getIntent().getStringExtra("mCustId");
        refundType = getIntent().getStringExtra("getType");
        orderId = getIntent().getStringExtra("orderId");

        actuallyMoney = getIntent().getStringExtra("actuallyMoney");
        commodityOrderMoney = getIntent().getStringExtra("commodityOrderMoney");
        totalArrearsMoney = getIntent().getStringExtra("totalArrearsMoney");
        currentArrearsMoney = getIntent().getStringExtra("currentArrearsMoney");

        orderCustomer = getIntent().getParcelableExtra("mCust");
        remark = getIntent().getStringExtra("remark");
    }


    private String note = "";

}
