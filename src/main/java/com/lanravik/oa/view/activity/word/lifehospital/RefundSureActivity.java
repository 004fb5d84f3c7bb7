/*
 * Shows the refund summary for the customer and items chosen on the previous screen and, on
 * confirm, forwards the refund data to PayMethodActivity. readIntentExtras copies the values
 * RefundNumberActivity sent. initView fills the customer header from static fields of
 * AppointmentLifeSearchActivity and RefundDetailActivity, together with the order time and total.
 * initData lists orderList through RefundOrderAdapter. The total shown is the sum computed on the
 * previous screen and is not recomputed here.
 */
package com.lanravik.oa.view.activity.word.lifehospital;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanravik.oa.R;
import com.lanravik.oa.base.ActivityStack;
import com.lanravik.oa.base.LifecycleActivity;
import com.lanravik.oa.model.life.CustomerDetail;
import com.lanravik.oa.model.life.OrderBean;
import com.lanravik.oa.utils.AppUtils;
import com.lanravik.oa.view.adapter.word.life.RefundOrderAdapter;

import java.util.ArrayList;

/**
 * 功能描述：生活公社退款选择退款的数量后，确定该请求的跳转界面
 */
public class RefundSureActivity extends LifecycleActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.v_title_bar)
    View vTitleBar;
    @BindView(R.id.rv)
    RecyclerView mRv;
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
    @BindView(R.id.tv_order_time)
    TextView mTvOrdertime;
    @BindView(R.id.tv_paytype)
    TextView mTvpaytype;
    @BindView(R.id.tv_total_money)
    TextView tvTotalMoney;
    @BindView(R.id.et_remark)
    EditText et_remark;
    @BindView(R.id.tv_confirm)
    TextView tv_confirm;
    @BindView(R.id.et_input_money)
    TextView et_input_money;

    /**
     * Replaced in readIntentExtras by the OrderList extra, whose items carry the quantity and
     * amount entered on the previous screen.
     */
    private ArrayList<OrderBean> orderList = new ArrayList<>();
    private String reservedText1;
    private String reservedText2;
    private String reservedText3;
    private String reservedText4;
    private String reservedText5;
    private String reservedText6;
    private String reservedText7;
    private String reservedText8;
    private RefundOrderAdapter adapter;
    private String deductId;
    private String orderNumber;
    private String customerId;
    private String getType;
    private String orderId;
    /**
     * Total refund from the PARAM_MONEY extra; 0 if the extra is missing.
     */
    private double refundMoney;
    private String createDate;
    private CustomerDetail customer;

    @Override
    public int getLayoutId() {
        return R.layout.activity_refund_sure;
    }

    private void readIntentExtras() {
        orderList = getIntent().getParcelableArrayListExtra("OrderList");
        createDate = getIntent().getStringExtra("CreateDate");
        deductId = getIntent().getStringExtra("deductId");
        orderNumber = getIntent().getStringExtra("orderNumber");
        customerId = getIntent().getStringExtra("mCustId");
        getType = getIntent().getStringExtra("getType");
        orderId = getIntent().getStringExtra("orderId");
        refundMoney = getIntent().getDoubleExtra("PARAM_MONEY", 0);
        customer = getIntent().getParcelableExtra("mCust");

    }

    @Override
    public void initView() {

        // Extras are read before super.initView runs, so the fields already hold the intent's
        // values during that call.
        readIntentExtras();

        super.initView();

        showViews(ivBack);

        tvTitleName.setText("退款结算");

        LinearLayout.LayoutParams para;
        para = (LinearLayout.LayoutParams) vTitleBar.getLayoutParams();
        para.height = AppUtils.getStatusBarHeight(activity.getApplicationContext());
        vTitleBar.setLayoutParams(para);//重新给控件设置高

        vTitleBar.setBackgroundColor(getResources().getColor(R.color.white));

        // The short-name badge shows the last two characters of the name, or the whole name when
        // it is shorter; selectedCustName must not be null here.
        if (AppointmentLifeSearchActivity.selectedCustName.length() >= 2) {
            tvShortName.setText(AppointmentLifeSearchActivity.selectedCustName.substring(AppointmentLifeSearchActivity.selectedCustName.length() - 2, AppointmentLifeSearchActivity.selectedCustName.length()));
        } else {
            tvShortName.setText(AppointmentLifeSearchActivity.selectedCustName);
        }
        tvName.setText(AppointmentLifeSearchActivity.selectedCustName);

        // An 11-character number is masked to its first three and last four characters, e.g.
        // "12345678901" becomes "123****8901"; any other length is shown as is.
        if (AppointmentLifeSearchActivity.selectedMobile.length() == 11) {
            tvPhone.setText(AppointmentLifeSearchActivity.selectedMobile.substring(0, 3) + "****" + AppointmentLifeSearchActivity.selectedMobile.substring(7, AppointmentLifeSearchActivity.selectedMobile.length()));
        } else {
            tvPhone.setText(AppointmentLifeSearchActivity.selectedMobile);
        }

        tvCard.setText(AppointmentLifeSearchActivity.selectedLevelName);
        // The card icon is set only when a level name is present; selectedLevelName must not be
        // null.
        if (!AppointmentLifeSearchActivity.selectedLevelName.equals("")) {
            ivCard.setBackgroundResource(R.mipmap.card_icon_normal);
        }
        mTvOrdertime.setText("订单时间：" + createDate);
        mTvpaytype.setText("支付方式：" + RefundDetailActivity.payType + "");

        tvTotalMoney.setText("");
        // Shows the total in Java's double-to-string form, so a total of 60 appears as "60.0".
        et_input_money.setText("" + refundMoney);
        tv_confirm.setText("退款");
    }

    @Override
    public void initData() {
        mRv.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new RefundOrderAdapter("0");
        mRv.setAdapter(adapter);
        mRv.setNestedScrollingEnabled(false);
        adapter.setNewData(orderList);
    }

    @OnClick({R.id.iv_back, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_confirm:
                // Confirm passes on the remark and the values received from the previous screen,
                // except createDate, under the same keys and again with 103 as PARAM_TYPE.
                Intent intent = new Intent(activity, PayMethodActivity.class);
                intent.putExtra("remark", et_remark.getText().toString());
                intent.putExtra("mCustId", customerId);
                intent.putExtra("deductId", deductId);
                intent.putExtra("orderNumber", orderNumber);
                intent.putExtra("getType", getType);
                intent.putExtra("PARAM_MONEY", refundMoney);
                intent.putExtra("PARAM_TYPE", 103);
                intent.putExtra("orderId", orderId);
                intent.putExtra("mCust", customer);
                intent.putParcelableArrayListExtra("OrderList", orderList);
                activity.startActivity(intent);
                // ActivityStack.finishAll runs only after startActivity has been called with the
                // new intent.
                ActivityStack.finishAll();
                break;
        }
    }
}
