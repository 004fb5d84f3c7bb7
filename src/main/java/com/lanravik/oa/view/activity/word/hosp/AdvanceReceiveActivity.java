/*
 * Collects a recharge amount, an optional value amount, a remark and optionally chosen card
 * tickets, and submits them as an advance order form. Callers open the screen through start(),
 * which stores the customer, consult record, service record and source type as extras that
 * initView() reads back. The card row opens the card chooser. Its result arrives in
 * onActivityResult() and is kept in cardTicketIds for the submit request. Submit runs
 * validateInput(), and only if that passes, submitRecharge(), which signs the parameters, sends
 * them, and on success posts BillChangedEvent.
 */
package com.lanravik.oa.view.activity.word.hosp;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanravik.oa.R;
import com.lanravik.oa.base.BaseActivity;
import com.lanravik.oa.base.UrlConstants;
import com.lanravik.oa.event.BillChangedEvent;
import com.lanravik.oa.net.ListObserver;
import com.lanravik.oa.net.SaveTransformer;
import com.lanravik.oa.utils.AppUtils;
import com.lanravik.oa.utils.DisplayUtils;
import com.lanravik.oa.utils.SignUtils;
import com.lanravik.oa.view.activity.newword.ChoiceCardActivity;
import com.lanravik.oa.view.activity.newword.NewWebViewActivity;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * 充值
 */

public class AdvanceReceiveActivity extends BaseActivity {
    /**
     * Extra keys shared by start(), which writes them, and initView(), which reads them; renaming
     * one side without the other leaves the matching field null.
     */
    private static final String CUSTOMER_ID_KEY = "PARAM_CUSTOMER_ID";
    private static final String CONSULT_ID_KEY = "PARAM_CONSULT_ID";
    private static final String SERVICE_RECORD_ID_KEY = "PARAM_SERVICE_RECORD_ID";
    private static final String SOURCE_TYPE_KEY = "PARAM_SOURCE_TYPE";


    /**
     * Request code passed to the card chooser and matched in onActivityResult() to accept the
     * chosen IDs.
     */
    public static final int REQUEST_CHOOSE_CARD = 101;

    @BindView(R.id.v_title_bar)
    View vTitleBar;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.et_money)
    EditText mEtMoney;
    @BindView(R.id.et_remark)
    EditText mEtRemark;
    @BindView(R.id.et_value)
    EditText mEtValue;

    private String customerId; //	顾客id
    private String consultId;  //	会诊记录id
    private String serviceRecordId;    //	服务记录id
    /**
     * IDs returned by the card chooser, null until a choice comes back with RESULT_OK; they are
     * handed back to the chooser each time it opens and sent as cardTicketId.
     */
    private String cardTicketIds;
    /**
     * Only passed on to the card chooser; it is not put into the order parameters.
     */
    private String sourceType;

    @Override
    public int getLayoutId() {
        return R.layout.activity_advance_receive;
    }

    @Override
    public void initView() {
        showViews(ivBack);
        tvTitleName.setText("充值");

        // Sizes the spacer view to the status bar height so the title sits below the status bar;
        // the cast requires the spacer's parent to be a LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) vTitleBar.getLayoutParams();
        layoutParams.height = AppUtils.getStatusBarHeight(activity.getApplicationContext());
        vTitleBar.setLayoutParams(layoutParams);
        vTitleBar.setBackgroundColor(getResources().getColor(R.color.white));

        customerId = getIntent().getStringExtra(CUSTOMER_ID_KEY);
        consultId = getIntent().getStringExtra(CONSULT_ID_KEY);
        serviceRecordId = getIntent().getStringExtra(SERVICE_RECORD_ID_KEY);
        sourceType = getIntent().getStringExtra(SOURCE_TYPE_KEY);
    }

    @OnClick({R.id.iv_back, R.id.tv_submit, R.id.iv_desc, R.id.v_card })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_desc:
                NewWebViewActivity.start(activity, UrlConstants.APPRECIATION_URL, "增值金使用说明");
                break;
            case R.id.v_card:
                // Passes the IDs chosen so far along with the source type; the chooser's answer
                // comes back under REQUEST_CHOOSE_CARD.
                ChoiceCardActivity.startBySourceType(activity, REQUEST_CHOOSE_CARD,cardTicketIds,sourceType);
                break;
            case R.id.tv_submit:
                if (validateInput()) {
                    submitRecharge();
                }
                break;
        }
    }

    public static void start(Activity activity, String customerId, String consultId, String serviceRecordId, String sourceType) {
        Intent intent = new Intent(activity, AdvanceReceiveActivity.class);
        intent.putExtra(CUSTOMER_ID_KEY, customerId);
        intent.putExtra(CONSULT_ID_KEY, consultId);
        intent.putExtra(SERVICE_RECORD_ID_KEY, serviceRecordId);
        intent.putExtra(SOURCE_TYPE_KEY, sourceType);
        activity.startActivity(intent);
    }

    /**
     * The amount must be non-empty and parse to a whole number above zero, for example "0" shows
     * the second toast and blocks submission, while "50" passes.
     */
    private boolean validateInput() {
        if (TextUtils.isEmpty(mEtMoney.getText().toString())) {
            showToast("请输入充值金额");
            return false;
        } else if (Long.parseLong(mEtMoney.getText().toString()) <= 0) {
            showToast("请输入大于0的金额");
            return false;
        }
        return true;
    }

    private void submitRecharge() {
        // Starts from the shared parameter map used for signing; the three IDs read from the
        // intent may be null here.
        HashMap<String, String> params = SignUtils.createParams();
        params.put("organId", AppUtils.getOrganId2());
        params.put("customerId", customerId); //	顾客id
        params.put("counselRecordId", consultId);  //	会诊记录id
        params.put("serviceRecordId", serviceRecordId);    //	服务记录id
        params.put("type", "4");
        params.put("author", AppUtils.getStaffOrUserId()); //	用户id
        params.put("remark", mEtRemark.getText().toString()); //	备注
        // The same entered amount goes into both discountMoney and orderMoney.
        String money = mEtMoney.getText().toString();
        params.put("discountMoney", money); //	折扣价
        params.put("orderMoney", money); //	单据金额

        // The value field is separate from the amount, and a blank value is sent as "0" rather
        // than left empty.
        params.put("rechargeMoney", TextUtils.isEmpty(mEtValue.getText().toString())? "0" :mEtValue.getText().toString()); //	充值价

        params.put("cardTicketId", cardTicketIds);
        // The secret covers every entry put so far, empty ones included, and empty entries are
        // removed only afterwards; a parameter added after this line is left out of the signature.
        params.put("secret", SignUtils.sign(params));

        DisplayUtils.removeEmptyEntries(params);
        session.saveAdvanceOrderForm(params).compose(new SaveTransformer())
                .subscribe(new ListObserver(activity) {
                    @Override
                    public void onNext(Object value) {
                        // The result is cast to String before being handed on to the success path.
                        String jsonArray = (String) value;
                        onRechargeSuccess(jsonArray);
                    }

                    // The base observer handles the result first, and only then is BillChangedEvent
                    // posted.
                    public void onRechargeSuccess(String jsonArray){
                        super.onNext(jsonArray);
                        EventBus.getDefault().post(new BillChangedEvent());
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return updates the selection, so a cancelled chooser keeps the earlier
        // cardTicketIds.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode){
                case REQUEST_CHOOSE_CARD:
                    cardTicketIds = data.getStringExtra("RESULT_CHOOSED_IDS");
                    break;
            }
        }
    }
}
