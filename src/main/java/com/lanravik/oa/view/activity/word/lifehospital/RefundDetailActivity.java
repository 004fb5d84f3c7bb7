/*
 * Shows one past order and lets staff refund or void its items. initData2 copies every Intent
 * extra into fields, and initView then lays out the screen for one of three modes chosen by the
 * "type" extra ("0", "1" or "2"). The customer header is filled from static fields of
 * AppointmentLifeSearchActivity. initData hands orderList to a RefundDetailAdapter, and on confirm
 * the code reads each row's check flag from that same list. Confirm then does one of three things:
 * posts checked rows to cancelDeductRecord for "2", forwards checked rows to RefundNumberActivity
 * for "0", or checks a typed amount and opens PayMethodActivity for any other type.
 */
package com.lanravik.oa.view.activity.word.lifehospital;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.google.gson.Gson;
import com.lanravik.oa.R;
import com.lanravik.oa.base.LifecycleActivity;
import com.lanravik.oa.model.life.CustomerDetail;
import com.lanravik.oa.model.life.OrderBean;
import com.lanravik.oa.model.life.PriseBean;
import com.lanravik.oa.net.ListObserver;
import com.lanravik.oa.net.SaveTransformer;
import com.lanravik.oa.utils.AppUtils;
import com.lanravik.oa.utils.DecimalUtils;
import com.lanravik.oa.utils.NumberUtils;
import com.lanravik.oa.utils.PreciseMath;
import com.lanravik.oa.utils.SignUtils;
import com.lanravik.oa.view.adapter.word.life.RefundDetailAdapter;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 退款/作废详情
 */
public class RefundDetailActivity extends LifecycleActivity {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.tv_confirm)
    TextView mTvConfirm;
    @BindView(R.id.tv_total_money)
    TextView mTvTotalMoney;
    @BindView(R.id.tv_order_number)
    TextView mTvOrderNumber;
    @BindView(R.id.tv_order_time)
    TextView mTvOrdertime;
    @BindView(R.id.tv_paytype)
    TextView mTvpaytype;
    @BindView(R.id.tv_money_total)
    TextView mTvMoneyTotal;
    @BindView(R.id.tv_money_payed)
    TextView mTvMoneyPayed;
    @BindView(R.id.tv_money_unpayed)
    TextView mTvMoneyUnpayed;
    @BindView(R.id.tv_money_cur_payed)
    TextView mTvMoneyCurPayed;
    @BindView(R.id.ly_order)
    LinearLayout lyOrder;
    @BindView(R.id.recharge_balance)
    LinearLayout recharge_balance;
    @BindView(R.id.recharge_input_balance)
    LinearLayout recharge_input_balance;
    @BindView(R.id.recharge_note)
    LinearLayout recharge_note;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.tv_money_add)
    TextView tv_money_add;
    @BindView(R.id.et_input_money)
    EditText et_input_money;
    @BindView(R.id.et_remark)
    EditText et_remark;
    private RefundDetailAdapter orderAdapter;


    /**
     * Replaced by the Intent's list in initData2. The adapter gets this same list, and confirm
     * reads each row's check flag from it.
     */
    private ArrayList<OrderBean> orderList = new ArrayList<>();
    /**
     * Scratch list for the type "0" confirm path. It is appended to on each click and cleared only
     * after the next screen starts, so it holds nothing between clicks.
     */
    private ArrayList<OrderBean> checkedOrders = new ArrayList<>();
    private String orderNumber;
    private String data, tot, totPrice, orderId;
    private String orderNo;
    private String deductNumber, custId, deductId;
    private String type;
    private String totalArrearsMoney, actuallyMoney, currentArrearsMoney, createDate;
    /**
     * Public and static, so it holds the pay type of the most recently opened instance, where
     * other classes can read it.
     */
    public static String payType = "";
    private String payTypeValue;
    @BindView(R.id.tv_short_name)
    TextView tvShortName;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.iv_card)
    ImageView ivCard;
    @BindView(R.id.tv_card)
    TextView tvCard;
    private CustomerDetail customer;
    /**
     * Rebuilt from the checked rows on every void click, then serialized into the cancel request.
     */
    private ArrayList<PriseBean> prises = new ArrayList<>();

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, RefundDetailActivity.class));
    }

    @BindView(R.id.v_title_bar)
    View vTitleBar;

    /**
     * Extra keys are case-sensitive and mixed in style ("ActuallyMoney", "CreateDate",
     * "OrderList", "mCustId", "mCust"), so they must match the sender exactly.
     */
    private void initData2() {

        orderNumber = getIntent().getStringExtra("orderNumber");
        data = getIntent().getStringExtra("data");
        tot = getIntent().getStringExtra("tot");
        totPrice = getIntent().getStringExtra("totPrice");
        orderNo = getIntent().getStringExtra("orderNo");
        orderList = getIntent().getParcelableArrayListExtra("OrderList");
        deductNumber = getIntent().getStringExtra("deductNumber");
        type = getIntent().getStringExtra("type");

        totalArrearsMoney = getIntent().getStringExtra("totalArrearsMoney");
        actuallyMoney = getIntent().getStringExtra("ActuallyMoney");
        currentArrearsMoney = getIntent().getStringExtra("currentArrearsMoney");
        orderId = getIntent().getStringExtra("orderId");
        createDate = getIntent().getStringExtra("CreateDate");
        custId = getIntent().getStringExtra("mCustId");
        deductId = getIntent().getStringExtra("deductId");
        customer = getIntent().getParcelableExtra("mCust");
        payTypeValue = getIntent().getStringExtra("payType");
        // Mirrors the instance value into the shared static field.
        payType = payTypeValue;
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_refunc_detail;
    }

    @Override
    public void initView() {
        //键盘回弹输入框位置调整
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // Must run first: every line below reads type, createDate, orderList or the amounts it
        // fills.
        initData2();
        showViews(ivBack);
        // INVISIBLE keeps the view's layout space. onTextChanged still writes the running total
        // into it.
        mTvTotalMoney.setVisibility(View.INVISIBLE);
        tvTitleName.setText("订单详情");
        ViewGroup.LayoutParams layoutParams = vTitleBar.getLayoutParams();
        ((LinearLayout.LayoutParams) layoutParams).height = AppUtils.getStatusBarHeight(activity.getApplicationContext());
        vTitleBar.setLayoutParams(layoutParams);
        vTitleBar.setBackgroundColor(getResources().getColor(R.color.white));
        mTvConfirm.setText("退款");
        mTvOrdertime.setText("订单时间：" + createDate);
        // "0" shows the full order amounts, "1" swaps them for balance and amount-input rows, and
        // "2" relabels confirm as void. Any other value keeps the layout defaults.
        if (type.equals("0")) {
            mTvOrderNumber.setText("订单编号：" + orderNumber);
            mTvMoneyTotal.setText("订单总额：" + totPrice);
            mTvMoneyPayed.setText("已支付：" + actuallyMoney);
            mTvMoneyUnpayed.setText("欠款合计：" + totalArrearsMoney);
            mTvMoneyCurPayed.setText("欠款：" + currentArrearsMoney);
            mTvpaytype.setText("支付方式：" + payTypeValue);//支付方式

        } else if (type.equals("1")) {
            lyOrder.setVisibility(View.GONE);
            mTvOrderNumber.setText("订单编号：" + orderNumber);
            recharge_balance.setVisibility(View.VISIBLE);
            recharge_input_balance.setVisibility(View.VISIBLE);
            recharge_note.setVisibility(View.VISIBLE);
            // Balances come from the first row, so mode "1" needs a non-empty orderList.
            tv_money.setText("当前余额:" + orderList.get(0).getBalance());
            tv_money_add.setText("增值金余额：" + orderList.get(0).getRechargeMoney());
            mTvpaytype.setText("支付方式：" + payTypeValue);//支付方式
        } else if (type.equals("2")) {
            lyOrder.setVisibility(View.GONE);
            mTvOrderNumber.setText("订单编号：" + orderNumber);
            mTvConfirm.setText("作废");
            // In void mode the pay-type line is reused to show a fixed zero total.
            mTvpaytype.setText("订单总额：0.00");
        }
        // Shows the last two characters of the name, for example "ABC" becomes "BC". Shorter names
        // are shown whole.
        if (AppointmentLifeSearchActivity.selectedCustName.length() >= 2) {
            tvShortName.setText(AppointmentLifeSearchActivity.selectedCustName
                    .substring(AppointmentLifeSearchActivity.selectedCustName.length() - 2, AppointmentLifeSearchActivity.selectedCustName.length()));
        } else {
            tvShortName.setText(AppointmentLifeSearchActivity.selectedCustName);
        }
        tvName.setText(AppointmentLifeSearchActivity.selectedCustName);
        // Only 11-character numbers are masked, keeping the first 3 and last 4 characters:
        // "12345678901" becomes "123****8901".
        if (AppointmentLifeSearchActivity.selectedMobile.length() == 11) {
            tvPhone.setText(AppointmentLifeSearchActivity.selectedMobile.substring(0,3)+"****"+ AppointmentLifeSearchActivity.selectedMobile.substring(7,AppointmentLifeSearchActivity.selectedMobile.length()));
        } else {
            tvPhone.setText(AppointmentLifeSearchActivity.selectedMobile);
        }
        tvCard.setText(AppointmentLifeSearchActivity.selectedLevelName);
        // The card icon is set only when a level name exists.
        if (!AppointmentLifeSearchActivity.selectedLevelName.equals("")) {
            ivCard.setBackgroundResource(R.mipmap.card_icon_normal);
        }
    }
    /**
     * One-shot flag that swallows the callback fired by the code's own setText call on the amount
     * field.
     */
    public boolean suppressTextChange = false;

    @OnTextChanged(value = R.id.et_input_money, callback = OnTextChanged.Callback.TEXT_CHANGED)
    void onTextChanged(CharSequence s, int start, int before, int count) {
        Log.e("TAG", "afterTextChanged " + s.toString());
        if (suppressTextChange) {
            suppressTextChange = false;
            return;
        }
        String inputS = DecimalUtils.formatMoney(NumberUtils.parseDoubleSafe(s.toString()));
        // Shows the raw input first. If the text gets rewritten, the line below the rewrite
        // overwrites it.
        mTvTotalMoney.setText("合计：¥ " + s);//合计费用
        if (!s.toString().endsWith(".") && !TextUtils.equals(s.toString(), inputS)) {
            if (PreciseMath.subtract2(NumberUtils.parseDoubleSafe(s.toString()), NumberUtils.parseDoubleSafe(inputS)) != 0) {
                // Set before setText, because setText calls this watcher again at once. That
                // nested call only clears the flag and returns.
                suppressTextChange = true;
                et_input_money.setText(inputS);
                mTvTotalMoney.setText("合计：¥ " + inputS);//合计费用
            }
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void initData() {
        mRv.setLayoutManager(new LinearLayoutManager(activity));
        // The adapter is given the mode so its rows can render per type. This needs initData2 to
        // have set type and orderList.
        orderAdapter = new RefundDetailAdapter(type);
        mRv.setAdapter(orderAdapter);
        mRv.setNestedScrollingEnabled(false);
        orderAdapter.setNewData(orderList);
    }

    @OnClick({R.id.iv_back, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_confirm:
                // Void path: each checked row becomes a PriseBean built from its id, detail id and
                // deduct count as strings.
                if (type.equals("2")) {
                    prises.clear();
                    for (int i = 0; i < orderList.size(); i++) {
                        if (orderList.get(i).getIscheck()) {
                            prises.add(new PriseBean(orderList.get(i).getId() + "", orderList.get(i).getOrderDetailId() + "", orderList.get(i).getDeductNum() + ""));
                        }
                    }
                    // If nothing is checked, no request is sent.
                    if (prises.size() == 0) {
                        showToast("请选择需要作废的商品！");
                    } else {
                        submitDiscard();//提交服务端
                    }
                } else if (type.equals("0")) {
                    //需要判断是否已经选择好具体的项
                    for (int i = 0; i < orderList.size(); i++) {
                        if (orderList.get(i).getIscheck()) {
                            checkedOrders.add(orderList.get(i));
                        }
                    }
                    if (checkedOrders.size() == 0) {
                        showToast("请选择需要退款的商品！");
                    } else {
                        Intent intent = new Intent(activity, RefundNumberActivity.class);
                        intent.putParcelableArrayListExtra("OrderList", checkedOrders);
                        intent.putExtra("deductId", deductId);
                        intent.putExtra("orderNumber", orderNumber);
                        intent.putExtra("mCustId", custId);
                        intent.putExtra("getType", type);
                        intent.putExtra("orderId", orderId);
                        intent.putExtra("CreateDate", createDate);
                        intent.putExtra("mCust", customer);
                        activity.startActivity(intent);
                        // Cleared after launch so the next click does not add duplicate rows.
                        checkedOrders.clear();
                    }
                } else {
                    // Every other type, including "1", refunds a typed amount.
                    String inputMoney = et_input_money.getText().toString();
                    String remark = et_remark.getText().toString();
                    if (TextUtils.isEmpty(inputMoney)) {
                        showToast("请输入退款金额");
                    } else {
                        double money;
                        try {
                            // Unparseable text shows the same prompt. The break leaves the switch
                            // without launching.
                            money = Double.parseDouble(inputMoney);
                        } catch (NumberFormatException e) {
                            showToast("请输入退款金额");
                            break;
                        }
                        // Limited by the first row's order money, with equality allowed: for 100,
                        // an input of 100 passes and 100.01 is rejected.
                        if (money > orderList.get(0).getOrderMoney()) {
                            showToast("您输入的金额大于充值金额");
                        } else {
                            Intent intent = new Intent(activity, PayMethodActivity.class);
                            intent.putExtra("mCustId", custId);
                            intent.putExtra("deductId", deductId);
                            intent.putExtra("orderNumber", orderNumber);
                            intent.putExtra("getType", type);
                            intent.putExtra("PARAM_MONEY", money);
                            intent.putExtra("PARAM_REMARK", remark);
                            // Gift money is sent as a string, and the discount rule code is taken
                            // from the first row.
                            intent.putExtra("PARAM_GIFG_MONEY", String.valueOf(orderList.get(0).getRechargeMoney()));
                            intent.putExtra("PARAM_GIFG_CODE", orderList.get(0).getDiscountRule());
                            intent.putExtra("PARAM_TYPE", 103);
                            intent.putExtra("orderId", orderId);
                            intent.putExtra("mCust", customer);
                            activity.startActivity(intent);
                            // Unlike the refund path, this path closes the screen after launching
                            // payment.
                            finish();
                        }

                    }

                }
                break;
        }
    }

    private void submitDiscard() {
        HashMap<String, String> map = SignUtils.createParams();
        map.put("organId", AppUtils.getOrganId2());
        map.put("id", deductId);
        map.put("custId", custId);
        // Sent as a JSON array of the checked rows' id triples.
        map.put("prise", new Gson().toJson(prises));
        map.put("author", AppUtils.getStaffOrUserId());
        map.put("secret", SignUtils.sign(map));
        session.cancelDeductRecord(map).compose(new SaveTransformer()).subscribe(new ListObserver(activity, true) {

            // Passes the response back to ListObserver's own onNext, so the base class handles it.
            // onNext casts the result to String first.
            public void showResult(String ret) {
                super.onNext(ret);
            }

            @Override
            public void onNext(Object o) {
                showResult((String) o);
            }
        });
    }

    /**
     * 小数点后两位
     */
    public static void limitDecimalInput(final EditText mEditText) {

        // Keeps a money field to at most two decimals, for example "3.456" becomes "3.45". A lone
        // "." becomes "0.", and a leading zero followed by a digit, such as "05", is cut back to
        // "0". The watcher calls setText itself, which fires it again on the corrected text.
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().contains(".")) {
                    // Checks whether there are more than two characters after the first dot, then
                    // cuts to dot index + 3.
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".") + 3);
                        mEditText.setText(s);
                        mEditText.setSelection(s.length());
                    }
                }
                // Checks whether the whole trimmed text is a dot, then prefixes "0" and puts the
                // cursor after it.
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    mEditText.setText(s);
                    mEditText.setSelection(2);
                }

                // "0.5" passes this check, but "07" is reduced to "0". The return skips any later
                // checks for this change.
                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        mEditText.setText(s.subSequence(0, 1));
                        mEditText.setSelection(1);
                        return;
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

}
