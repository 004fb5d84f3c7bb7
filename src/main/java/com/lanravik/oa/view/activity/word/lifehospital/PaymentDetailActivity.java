/*
 * Shows one order's repayment details and collects the amount to repay before handing off to
 * PayMethodActivity. Order values arrive as intent extras read by readIntentExtras, while the
 * customer name, phone and card level come from static fields of AppointmentLifeSearchActivity. A
 * text watcher keeps the amount in plain decimal form with at most two places, and a separate
 * change callback mirrors it into the total label. On confirm the amount is checked against the
 * current arrears and, when present, the order total. A passing amount goes to PayMethodActivity
 * in repay mode, and this screen closes.
 */
package com.lanravik.oa.view.activity.word.lifehospital;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.lanravik.oa.R;
import com.lanravik.oa.base.BaseActivity;
import com.lanravik.oa.model.life.CustomerDetail;
import com.lanravik.oa.model.life.OrderBean;
import com.lanravik.oa.utils.AppUtils;
import com.lanravik.oa.view.adapter.setcard.OrderAdapter;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;

public class PaymentDetailActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_order_number)
    TextView tvOrderNumber;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R.id.tv_money_total)
    TextView tvMoneyTotal;
    @BindView(R.id.tv_money_payed)
    TextView tvMoneyPayed;
    @BindView(R.id.tv_money_unpayed)
    TextView tvMoneyUnpayed;
    @BindView(R.id.tv_money_cur_payed)
    TextView tvMoneycurPayed;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.iv_card)
    ImageView ivCard;
    @BindView(R.id.tv_card)
    TextView tvCard;
    @BindView(R.id.tv_paytype)
    TextView tvPaytype;
    @BindView(R.id.et_input_money)
    EditText et_input_money;
    @BindView(R.id.et_remark)
    EditText et_remark;
    @BindView(R.id.tv_total_money)
    TextView tvTotalMoney;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.v_title_bar)
    View vTitleBar;

    @BindView(R.id.tv_short_name)
    TextView tvShortName;

    @BindView(R.id.rv)
    RecyclerView mRv;
    private String data;
    /**
     * Amounts are kept as the strings received and parsed only when confirm compares them.
     */
    private String orderNumber, tot, totPrice, CreateDate, totalArrearsMoney, ActuallyMoney, currentArrearsMoney, payType, custId, deductId;
    private ArrayList<OrderBean> orders = new ArrayList<>();
    /**
     * Parsed as an int for the item adapter and forwarded as "getType".
     */
    private String orderType;
    private CustomerDetail customer;

    public static void start(Activity context) {
        context.startActivity(new Intent(context, PaymentDetailActivity.class));
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_payment_detail;
    }

    /**
     * Reads the extras under literal keys; a missing string extra leaves its field null.
     */
    private void readIntentExtras() {
        orderNumber = getIntent().getStringExtra("orderNumber");
        data = getIntent().getStringExtra("data");
        tot = getIntent().getStringExtra("tot");
        totPrice = getIntent().getStringExtra("totPrice");
        orders = getIntent().getParcelableArrayListExtra("OrderList");

        orderType = getIntent().getStringExtra("type");

        totalArrearsMoney = getIntent().getStringExtra("totalArrearsMoney");
        ActuallyMoney = getIntent().getStringExtra("ActuallyMoney");

        currentArrearsMoney = getIntent().getStringExtra("currentArrearsMoney");

        CreateDate = getIntent().getStringExtra("CreateDate");

        custId = getIntent().getStringExtra("mCustId");
        deductId = getIntent().getStringExtra("deductId");
        customer = getIntent().getParcelableExtra("mCust");
        payType = getIntent().getStringExtra("payType");
    }

    @Override
    public void initView() {
        readIntentExtras();

        showViews(ivBack);
        tvTitleName.setText("还款");
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) vTitleBar.getLayoutParams();
        layoutParams.height = AppUtils.getStatusBarHeight(activity.getApplicationContext());
        vTitleBar.setLayoutParams(layoutParams);
        vTitleBar.setBackgroundColor(getResources().getColor(R.color.white));

        // Shows the last two characters as the avatar text, so a three-character name loses its
        // first character; shorter names are shown whole.
        if (AppointmentLifeSearchActivity.selectedCustName.length() >= 2) {
            tvShortName.setText(
                    AppointmentLifeSearchActivity.selectedCustName.substring(
                            AppointmentLifeSearchActivity.selectedCustName.length() - 2,
                            AppointmentLifeSearchActivity.selectedCustName.length()));
        } else {
            tvShortName.setText(AppointmentLifeSearchActivity.selectedCustName);
        }

        tvName.setText(AppointmentLifeSearchActivity.selectedCustName);
        tvPhone.setText(AppointmentLifeSearchActivity.selectedMobile);
        tvCard.setText(AppointmentLifeSearchActivity.selectedLevelName);
        // The card icon is set only when a level name is present.
        if (!AppointmentLifeSearchActivity.selectedLevelName.equals(""))
            ivCard.setBackgroundResource(R.mipmap.card_icon_normal);

        // Rounds the order total to two places away from zero, e.g. "12.341" shows as 12.35.
        BigDecimal bd = new BigDecimal(totPrice).setScale(2, RoundingMode.UP);

        tvOrderNumber.setText("订单编号：" + orderNumber);
        tvOrderTime.setText("订单时间：" + data);

        tvMoneyTotal.setText("订单总额：" + bd);
        tvMoneyPayed.setText("已支付：" + ActuallyMoney);
        tvMoneyUnpayed.setText("欠款合计：" + totalArrearsMoney);
        tvMoneycurPayed.setText("当前欠款：" + currentArrearsMoney);
        // Replaces the text set from data above, so the time shown is CreateDate.
        tvOrderTime.setText("订单时间：" + CreateDate);
        tvPaytype.setText("支付方式：" + payType);


        // Each rule that rewrites the text calls setText, which re-enters this method with the
        // corrected value, and that value then passes the rules unchanged.
        et_input_money.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Keeps at most two digits after the point, e.g. "12.345" becomes "12.34" with the
                // cursor at the end.
                if (s.toString().contains(".")) {
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".") + 3);
                        et_input_money.setText(s);
                        et_input_money.setSelection(s.length());
                    }
                }
                // A lone point becomes "0." with the cursor after it; substring(0) returns the
                // whole trimmed text.
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    et_input_money.setText(s);
                    et_input_money.setSelection(2);
                }
                // A leading zero may only be followed by a point, e.g. "05" is cut back to "0"
                // while "0.5" is left alone.
                if (s.toString().startsWith("0") && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        et_input_money.setText(s.subSequence(0, 1));
                        et_input_money.setSelection(1);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }

        });

    }


    /**
     * Runs after every change to the amount, including those the watcher makes, e.g. "12.5" shows
     * as "合计：¥ 12.5".
     */
    @OnTextChanged(callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED, value = {R.id.et_input_money})
    public void afterRemarkChanged(Editable editable) {
        tvTotalMoney.setText("合计：¥ " + et_input_money.getText().toString());
    }

    OrderAdapter adapter;

    @Override
    public void initData() {
        mRv.setLayoutManager(new LinearLayoutManager(activity));
        // parseInt throws unless orderType is an integer string; the value selects the adapter's
        // mode.
        adapter = new OrderAdapter(Integer.parseInt(orderType));
        adapter.setNewData(orders);
        mRv.setAdapter(adapter);

        mRv.setNestedScrollingEnabled(false);
    }


    @OnClick({R.id.iv_back, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_confirm:
                String money = et_input_money.getText().toString();
                String remark = et_remark.getText().toString();
                // An empty amount shows a toast and the screen stays open.
                if (TextUtils.isEmpty(money)) {
                    showToast("请输入还款金额");
                    break;
                }

                // Compared as doubles, e.g. an amount of 50 against a current arrears of "30" is
                // rejected.
                if (Double.valueOf(money) > Double.valueOf(currentArrearsMoney)) {
                    showToast("还款金额不允许大于当前欠款金额！");
                    break;
                }
                // The order-total check is skipped when no totPrice extra was sent.
                if (totPrice != null) {
                    if (Double.valueOf(money) > Double.valueOf(totPrice)) {
                        showToast("还款金额不允许大于当前订单金额！");
                        break;
                    }
                }

                // These plain string keys match the ones PayMethodActivity.readOrderExtras reads,
                // and getType carries orderType into its refundType.
                Intent intent = new Intent(activity, PayMethodActivity.class);
                intent.putExtra("mCustId", custId);
                intent.putExtra("deductId", deductId);
                intent.putExtra("orderNumber", orderNumber);
                intent.putExtra("getType", orderType);
                // Parsed to a double because PayMethodActivity reads EXTRA_MONEY with
                // getDoubleExtra.
                intent.putExtra(PayMethodActivity.EXTRA_MONEY, Double.parseDouble(money));
                intent.putExtra(PayMethodActivity.EXTRA_REMARK, remark);
                // Gift money and discount rule come from the first order item.
                intent.putExtra(PayMethodActivity.EXTRA_GIFT_MONEY, String.valueOf(orders.get(0).getRechargeMoney()));
                intent.putExtra(PayMethodActivity.EXTRA_GIFT_CODE, orders.get(0).getDiscountRule());

                intent.putExtra("actuallyMoney", ActuallyMoney);
                //商品或套餐卡应付金额
                intent.putExtra("commodityOrderMoney", totPrice);

                intent.putExtra("currentArrearsMoney", currentArrearsMoney);
                intent.putExtra("totalArrearsMoney", totalArrearsMoney);


                // TYPE_REPAY sends PayMethodActivity down its saveRepaymentInfo path with
                // orderNumber and the entered amount.
                intent.putExtra(PayMethodActivity.EXTRA_TYPE, PayMethodActivity.TYPE_REPAY);

                // PayMethodActivity reads this as orderCustomer and passes its balance and
                // recharge money to the pay-type list.
                intent.putExtra("mCust", customer);
                // Started without a result request, and finish removes this screen, so leaving the
                // payment screen does not return here.
                activity.startActivity(intent);
                finish();
                break;
        }
    }
}
