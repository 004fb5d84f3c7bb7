/*
 * Settles an order by paying from the customer's balance and recharge amount with a chosen pay
 * type. The amount due, order id, balance and recharge money arrive as strings from start.
 * initView shows the amount due, and initData builds the pay-type list from the same amounts. The
 * confirm button checks that a pay type is chosen and that funds are sufficient before submitPay
 * sends a signed request. The reply is cast to a string and passed on to the observer.
 */
package com.lanravik.oa.view.activity.word.lifecashier;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanravik.oa.R;
import com.lanravik.oa.net.ListObserver;
import com.lanravik.oa.net.SaveTransformer;
import com.lanravik.oa.base.BaseActivity;
import com.lanravik.oa.utils.AppUtils;
import com.lanravik.oa.utils.DisplayUtils;
import com.lanravik.oa.utils.SignUtils;
import com.lanravik.oa.view.adapter.holder.action.PayTypeHolder;

import java.util.HashMap;

public class PayCancelMethodActivity extends BaseActivity {
    @BindView(R.id.v_title_bar)
    View vTitleBar;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.rv)
    RecyclerView mRv;
    private PayTypeHolder mAdapter;
    @BindView(R.id.tv_money)
    TextView mTvMoney;
    @BindView(R.id.tv_confirm)
    TextView mTvConfirm;
    private double mPayMoney;
    /**
     * Amounts are kept as the strings received; initData and the confirm check parse them with
     * Double.valueOf, so each must be a numeric string.
     */
    private String mToPayMoney, mVId;
    private String mBalance;
    private String mRechargeMoney;

    /**
     * Opens with startActivity rather than for a result, so the caller gets nothing back from this
     * screen.
     */
    public static void start(Activity activity, String toPayMoney, String vId, String balance, String rechargeMoney) {
        activity.startActivity(new Intent(activity, PayCancelMethodActivity.class).putExtra("ToPayMoney", toPayMoney)
                .putExtra("vId", vId).putExtra("balance", balance).putExtra("rechargeMoney", rechargeMoney));
    }

    private void initIntentData() {
        mToPayMoney = getIntent().getStringExtra("ToPayMoney");
        mVId = getIntent().getStringExtra("vId");
        mBalance = getIntent().getStringExtra("balance");
        mRechargeMoney = getIntent().getStringExtra("rechargeMoney");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_repay_cancel_method;
    }

    @Override
    public void initView() {
        // Extras are read first because the money text below uses mToPayMoney.
        initIntentData();
        showViews(ivBack);
        tvTitleName.setText("结算");
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) vTitleBar.getLayoutParams();
        layoutParams.height = AppUtils.getStatusBarHeight(activity.getApplicationContext());
        vTitleBar.setLayoutParams(layoutParams);
        vTitleBar.setBackgroundColor(getResources().getColor(R.color.white));
        mTvMoney.setText(mToPayMoney);
        mTvConfirm.setText("支付：" + mToPayMoney);
    }

    @Override
    public void initData() {
        // PayTypeHolder gets the parsed amount due, balance and recharge money; a missing or
        // non-numeric extra throws here.
        mAdapter = new PayTypeHolder(mRv, activity,
                Double.valueOf(mToPayMoney), Double.valueOf(mBalance), Double.valueOf(mRechargeMoney), 1);
        mAdapter.loadPayTypes();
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
                // An empty selected-codes string means no pay type has been chosen.
                if (TextUtils.isEmpty(mAdapter.getSelectedCodes())) {
                    showToast("请选择支付方式！");
                    return;
                }
                //客户余额+充值余额不足以支付时不提交
                if (Double.valueOf(mBalance) + Double.valueOf(mRechargeMoney) < Double.valueOf(mToPayMoney)) {
                    // For example, a balance of 50 and recharge money of 30 give 80, which is less
                    // than 100 due, so the payment is refused; with 80 due it would go ahead.
                    showToast("余额不足！");
                    return;
                }
                submitPay();
                break;
        }
    }

    private void submitPay() {
        // The request carries the organ id, the order id and the selected pay codes. Empty entries
        // are removed before the secret is computed from the map, and the secret is added last, so
        // it is not part of its own input.
        HashMap<String, String> params = SignUtils.createParams();
        params.put("organId", AppUtils.getOrganId2());
        params.put("vId", mVId);
        params.put("payType", mAdapter.getSelectedCodes());
        DisplayUtils.removeEmptyEntries(params);
        params.put("secret", SignUtils.sign(params));
        session.checkOnlineOrders(params)
                .compose(new SaveTransformer())
                .subscribe(new ListObserver(activity) {
                    @Override
                    public void onNext(Object o) {
                        // The received value is cast to String and handed to the observer's base
                        // onNext through showErrorMessage.
                        showErrorMessage((String) o);
                    }

                    public void showErrorMessage(String message) {
                        super.onNext(message);
                    }
                });
    }
}
