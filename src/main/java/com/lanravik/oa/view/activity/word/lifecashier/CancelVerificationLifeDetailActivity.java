/*
 * Shows one order's details, read from Intent extras, and lets staff verify the order. initView
 * first copies the string extras into fields through loadIntentExtras and then fills the title bar
 * and order views from those fields. The cancel button's handler reads prePayType to pick the
 * confirm dialog's text. The dialog's positive button then either posts the verification request
 * (type "A") or opens PayCancelMethodActivity with the amounts still to settle (type "D"). Both
 * steps test the same prePayType value, so the two checks must stay in step.
 */
package com.lanravik.oa.view.activity.word.lifecashier;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Button;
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
import com.lanravik.oa.utils.ImageLoader;
import com.lanravik.oa.utils.SignUtils;
import com.lanravik.oa.widget.dialog.CommonDialog;

import java.util.HashMap;

public class CancelVerificationLifeDetailActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.cancel)
    Button btnCancel;
    @BindView(R.id.v_title_bar)
    View vTitleBar;
    @BindView(R.id.tv_order_number)
    TextView mOrderNumber;
    @BindView(R.id.tv_order_time)
    TextView mOrderTime;
    @BindView(R.id.tv_order_phone)
    TextView mOrderPhone;
    @BindView(R.id.tv_order_title)
    TextView mOrderTitle;
    @BindView(R.id.my_project_image)
    ImageView ivImage;
    private String orderNo;
    private String createDate;
    private String customTel;
    private String commodityName;
    private String totalMoney;
    private String address;
    private String shopPayPrice;
    private String toPayMoney;
    private String preferential;
    private String commImg;
    private String prePayType;
    private String vId;
    private String balance;
    private String rechargeMoney;

    @BindView(R.id.tv_deposit_pay)
    TextView tvDepositPay;
    @BindView(R.id.tv_actual_pay)
    TextView tvActualPay;
    @BindView(R.id.tv_commodity_price)
    TextView tvCommodityPrice;
    @BindView(R.id.tv_preferential_price)
    TextView tvPreferentialPrice;
    @BindView(R.id.tv_actual_payment)
    TextView tvActualPayment;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_message)
    TextView tvMessage;
    private String organName;

    /**
     * Adds no extras, so every getStringExtra in loadIntentExtras returns null unless the caller
     * builds its own Intent with those keys.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, CancelVerificationLifeDetailActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_life_cancel_verification_detail_layout;
    }


    /**
     * Extra keys are case-sensitive and mixed: "TotalMoney", "ShopPayPrice", "ToPayMoney" and
     * "CommImg" are capitalised, the rest are camelCase. A missing key leaves its field null, and
     * string concatenation shows that as "null".
     */
    private void loadIntentExtras() {
        orderNo = getIntent().getStringExtra("orderNo");
        createDate = getIntent().getStringExtra("createDate");
        customTel = getIntent().getStringExtra("customTel");
        commodityName = getIntent().getStringExtra("commodityName");
        totalMoney = getIntent().getStringExtra("TotalMoney");
        address = getIntent().getStringExtra("address");
        shopPayPrice = getIntent().getStringExtra("ShopPayPrice");
        toPayMoney = getIntent().getStringExtra("ToPayMoney");
        preferential = getIntent().getStringExtra("preferential");
        commImg = getIntent().getStringExtra("CommImg");
        prePayType = getIntent().getStringExtra("prePayType");
        vId = getIntent().getStringExtra("vId");
        organName = getIntent().getStringExtra("organName");
        balance = getIntent().getStringExtra("balance");
        rechargeMoney = getIntent().getStringExtra("rechargeMoney");
    }

    @Override
    public void initView() {
        super.initView();
        // Must run before the setText calls below, which read these fields.
        loadIntentExtras();
        showViews(ivBack);
        tvTitleName.setText("订单详情");
        // The spacer view takes the status bar's height. The cast needs its parent to be a
        // LinearLayout, or a ClassCastException follows.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) vTitleBar.getLayoutParams();
        layoutParams.height = AppUtils.getStatusBarHeight(activity.getApplicationContext());
        vTitleBar.setLayoutParams(layoutParams);
        vTitleBar.setBackgroundColor(getResources().getColor(R.color.white));
        tvNext.setText("");
        mOrderNumber.setText("订单编号：" + orderNo);
        mOrderTime.setText("下单时间：" + createDate);
        mOrderPhone.setText("预定手机号：" + customTel);

        // The deposit row and tvActualPayment both show shopPayPrice, and the remainder toPayMoney
        // goes to tvActualPay. For example, "100" and "400" give "¥100" twice and "到院再付：¥400".
        tvDepositPay.setText("¥" + shopPayPrice);
        tvActualPay.setText("到院再付：¥" + toPayMoney);
        tvCommodityPrice.setText("¥" + totalMoney);
        tvPreferentialPrice.setText("¥" + preferential);
        tvAddress.setText("医院地址：" + address);
        tvMessage.setText(commodityName);
        tvActualPayment.setText("¥" + shopPayPrice);
        mOrderTitle.setText(organName);
        // String.valueOf makes an absent image URL log as "null".
        Log.i("CommImg", String.valueOf(commImg));
        ImageLoader.loadImage(commImg, ivImage);
    }

    @OnClick({R.id.cancel, R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancel:
                // "A" asks a plain confirmation and "D" shows the deposit and balance. For
                // example, shopPayPrice "100" and toPayMoney "400" give
                // "该订单已支付定金100元\n还需要再支付400元". Any other value opens no dialog.
                if (prePayType.equals("A")) {
                    showConfirmDialog("确定要核销该订单吗？", "确定");
                } else if (prePayType.equals("D")) {
                    showConfirmDialog("该订单已支付定金" + shopPayPrice + "元\n还需要再支付" + toPayMoney + "元", "去结算");
                }
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * msg is passed to setTitle and the fixed "提示" to setMessage. Both buttons dismiss the dialog.
     */
    private void showConfirmDialog(String msg, String submit) {
        final CommonDialog dialog = new CommonDialog(activity);
        dialog.setMessage("提示").setTitle(msg).setPositiveText(submit).setNegativeText("取消").setListener(new CommonDialog.OnDialogButtonClickListener() {
            @Override
            public void onPositiveClick() {
                if (prePayType.equals("A")) {
                    submitCancelVerification();
                } else if (prePayType.equals("D")) {
                    // Passes on only the remaining amount, the order id, the type, balance and
                    // rechargeMoney. This screen stays on the back stack.
                    Intent intent = new Intent(CancelVerificationLifeDetailActivity.this, PayCancelMethodActivity.class);
                    intent.putExtra("ToPayMoney", toPayMoney);
                    intent.putExtra("vId", vId);
                    intent.putExtra("prePayType", prePayType);
                    intent.putExtra("balance", balance);
                    intent.putExtra("rechargeMoney", rechargeMoney);
                    activity.startActivity(intent);
                }
                // Runs after either branch, and also when prePayType matches neither.
                dialog.dismiss();
            }

            @Override
            public void onNegativeClick() {
                dialog.dismiss();
            }
        }).show();
    }

    /**
     * Sends the common signed params plus organId and vId. Empty entries are dropped before
     * signing, so the signature covers exactly the entries sent, and "secret" is put in only after
     * it is computed.
     */
    private void submitCancelVerification() {
        HashMap<String, String> params = SignUtils.createParams();
        params.put("organId", AppUtils.getOrganId2());
        params.put("vId", vId);
        DisplayUtils.removeEmptyEntries(params);
        params.put("secret", SignUtils.sign(params));
        session.checkOnlineOrders(params).compose(new SaveTransformer()).subscribe(new ListObserver(activity) {
            @Override
            public void onNext(Object s) {
                // Casts the result to String and hands it to ListObserver's own onNext. This
                // screen updates nothing itself.
                handleResult((String) s);
            }

            public void handleResult(String s) {
                super.onNext(s);
            }
        });
    }
}
