/*
 * Runs the recharge screen for one customer: it shows the customer passed in by start, keeps the
 * amount field formatted as money, and lets the user pick a discount rule and commission employees
 * before handing everything to PayMethodActivity. Discount rules are fetched again on every resume
 * and held in discountRules, which the picker reads. Employees come back through onActivityResult
 * and are kept in selectedEmployees for both the label and the payment call. The formatting flag
 * is shared between the amount watcher and its own rewrite of the field.
 */
package com.lanravik.oa.view.activity.word.lifehospital;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.lanravik.oa.R;
import com.lanravik.oa.base.BaseActivity;
import com.lanravik.oa.model.life.CustomerCcondition;
import com.lanravik.oa.model.life.CustomerDetail;
import com.lanravik.oa.model.word.MasterCodeBeanLife;
import com.lanravik.oa.net.DefaultObserver;
import com.lanravik.oa.net.SimpleTransformer;
import com.lanravik.oa.utils.AppUtils;
import com.lanravik.oa.utils.DecimalUtils;
import com.lanravik.oa.utils.DisplayUtils;
import com.lanravik.oa.utils.NumberUtils;
import com.lanravik.oa.utils.PreciseMath;
import com.lanravik.oa.utils.SignUtils;
import com.lanravik.oa.view.activity.word.lifecashier.RechargeCommissionSetItemActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 功能：充值
 */
public class RechargeActivity extends BaseActivity {

    /**
     * The same key is used to write the customer in start and to read it back in initView.
     */
    private static final String CUSTOMER_EXTRA_KEY = "PARAM_CUST";
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.v_title_bar)
    View vTitleBar;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;

    @BindView(R.id.tv_confirm)
    TextView mTvConfirm;
    @BindView(R.id.tv_short_name)
    TextView mTvShortName;
    @BindView(R.id.iv_avatar)
    ImageView mIvAvatar;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.iv_card)
    ImageView mIvCard;
    @BindView(R.id.tv_card)
    TextView mTvCard;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    @BindView(R.id.tv_total_money)
    TextView mTvTotalMoney;
    @BindView(R.id.et_recharge)
    EditText mEtRecharge;
    @BindView(R.id.et_remark)
    EditText mEtRemark;
    @BindView(R.id.tv_employee)
    TextView mTvEmployee;
    @BindView(R.id.tv_value)
    TextView mTvValue;
    @BindView(R.id.edt_note_Num)
    TextView edtNoteNum;
    /**
     * Built once on first use and reused afterwards, keeping the list it was first given.
     */
    private OptionsPickerView discountPicker;
    private CustomerDetail customerDetail;
    /**
     * Starts empty so the commission screen and PayMethodActivity get a list even before any
     * employee is chosen; it may become null after a result whose extra is absent.
     */
    private ArrayList<CustomerCcondition> selectedEmployees = new ArrayList<>();
    /**
     * Stays null until the user confirms a picker choice; confirm then sends empty strings in
     * place of its code and sub field.
     */
    private MasterCodeBeanLife selectedDiscount;
    private ArrayList<MasterCodeBeanLife> discountRules = new ArrayList<>();

    /**
     * The customer travels as a Parcelable extra, so CustomerDetail must be Parcelable for this
     * call to compile.
     */
    public static void start(Activity context, CustomerDetail customerDetail) {
        Intent starter = new Intent(context, RechargeActivity.class);
        starter.putExtra(CUSTOMER_EXTRA_KEY, customerDetail);
        context.startActivity(starter);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_recharge;
    }

    @Override
    public void initView() {
        showViews(ivBack);
        tvTitleName.setText("充值");
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) vTitleBar.getLayoutParams();
        // Sizes the title-bar spacer to the status bar height so the title sits below the status
        // bar.
        layoutParams.height = AppUtils.getStatusBarHeight(activity.getApplicationContext());
        vTitleBar.setLayoutParams(layoutParams);
        vTitleBar.setBackgroundColor(getResources().getColor(R.color.white));
        mTvConfirm.setText("结算");

        // Must run before showCustomerInfo, which reads customerDetail.
        customerDetail = getIntent().getParcelableExtra(CUSTOMER_EXTRA_KEY);
        showCustomerInfo();

    }

    private void showCustomerInfo() {
        DisplayUtils.showImageOrText(customerDetail.getIcon(), customerDetail.getCustName(), mIvAvatar, mTvShortName);
        mTvName.setText(customerDetail.getCustName());
        mTvCard.setText(customerDetail.getLevelName());
        // The card icon is switched only when the static level name on
        // AppointmentLifeSearchActivity is non-empty; otherwise the layout's default stays.
        if (!AppointmentLifeSearchActivity.selectedLevelName.equals("")) {

            mIvCard.setBackgroundResource(R.mipmap.card_icon_normal);
        }
        mTvPhone.setText(customerDetail.getMobile());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here rather than once in initView means the rule list is refreshed each time
        // the screen comes back to the front.
        initListener();
    }

    @Override
    public void initListener() {
        // Requests the "discount_rule" dictionary for the current organ; the reply replaces
        // discountRules through handleDiscountRules.
        HashMap<String, String> signParams = SignUtils.createParams();
        signParams.put("organId", AppUtils.getOrganId2());
        signParams.put("masterCode", "discount_rule");
        String sign = SignUtils.sign(signParams);
        // The signature is computed over the other params first and only then stored under
        // "secret", so it does not sign itself.
        signParams.put("secret", sign);
        session.getDictList(signParams)
                .compose(new SimpleTransformer<ArrayList<MasterCodeBeanLife>>())
                .subscribe(new DefaultObserver<ArrayList<MasterCodeBeanLife>>(activity) {
                    @Override
                    public void onNext(ArrayList<MasterCodeBeanLife> masterCodes) {
                        handleDiscountRules(masterCodes);
                    }
                });
    }

    private void handleDiscountRules(ArrayList<MasterCodeBeanLife> masterCodes) {
        discountRules = masterCodes;
    }


    /**
     * Dispatches on the clicked view's id; the binding routes all four views here.
     */
    @OnClick({R.id.iv_back, R.id.tv_confirm, R.id.v_reduction, R.id.v_choose_employee})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_confirm:
                // An empty field and one that Double.parseDouble rejects both end in the same
                // prompt and leave the screen as it is.
                if (TextUtils.isEmpty(mEtRecharge.getText().toString())) {
                    showToast("请输入充值金额！");
                    break;
                }
                double rechargeAmount;
                try {
                    rechargeAmount = Double.parseDouble(mEtRecharge.getText().toString());
                } catch (NumberFormatException e) {
                    showToast("请输入充值金额！");
                    break;
                }
                // The discount code and its sub field are sent as empty strings when no discount
                // was picked.
                PayMethodActivity.startForRecharge(activity, rechargeAmount, customerDetail, mEtRemark.getText().toString(), selectedEmployees,
                        selectedDiscount == null ? "" : selectedDiscount.getDetailCode()
                        , selectedDiscount == null ? "" : selectedDiscount.getSubFieldOne()
                        );
                break;
            case R.id.v_choose_employee:
                // The commission screen opens only once an amount is typed; the current selection
                // is passed so it can start from it.
                if (TextUtils.isEmpty(mEtRecharge.getText().toString())) {
                    showToast("请输入充值金额！");
                } else {
                    RechargeCommissionSetItemActivity.start(activity, selectedEmployees);
                }
                break;
            case R.id.v_reduction:
                // A null or empty rule list, for example before the request has answered, shows a
                // toast instead of the picker.
                if (discountRules == null || discountRules.size() == 0) {
                    showToast("暂无优惠");
                } else {
                    // The picker is shown against mTvValue, which arrives as the view in
                    // onOptionsSelect and receives the chosen rule's name.
                    buildDiscountPicker(discountRules).show(mTvValue);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Lazy: the list argument is used only on the first call, so later calls return the same
     * picker with its original options.
     */
    public OptionsPickerView buildDiscountPicker(List discounts) {
        if (discountPicker == null) {
            discountPicker = new OptionsPickerBuilder(activity,
                    new OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int option2, int options3, View v) {
                            // Only the first column index is used; the list entry is cast to
                            // MasterCodeBeanLife and kept for the confirm click.
                            selectedDiscount = (MasterCodeBeanLife) discounts.get(options1);
                            TextView tv = (TextView) v;
                            tv.setText(selectedDiscount.getDetailName());
                        }
                    }).setSubmitColor(getResources().getColor(R.color.text_green))
                    .setCancelColor(getResources().getColor(R.color.text_green))
                    .setLineSpacingMultiplier(2.5f)
                    .build();
            discountPicker.setPicker(discounts);
        }
        return discountPicker;
    }

    /**
     * Set while the amount is rewritten in its formatted form, so the resulting callback is skipped.
     */
    public boolean formatting = false;

    /**
     * Fires on every edit of the amount, including the one this method makes itself.
     */
    @OnTextChanged(value = R.id.et_recharge, callback = OnTextChanged.Callback.TEXT_CHANGED)
    void onTextChanged(CharSequence s, int start, int before, int count) {
        Log.e("TAG", "afterTextChanged " + s.toString());
        // When the change came from the setText below, the flag is cleared and the text left
        // alone, which stops the rewrite from re-entering without end.
        if (formatting) {
            formatting = false;
            return;
        }
        // Parses the raw text with a safe parse and formats it as money for comparison and for
        // rewriting.
        String str = DecimalUtils.formatMoney(NumberUtils.parseDoubleSafe(s.toString()));
        // The total label first mirrors the text exactly as typed.
        mTvTotalMoney.setText("合计：" + "¥ " + s);
        // Text is kept as typed when it ends with a point (e.g. "5." so the user can go on to type
        // decimals), already equals the formatted form, or is numerically equal to it per
        // PreciseMath.subtract2.
        if (s.toString().endsWith(".")
                || TextUtils.equals(s.toString(), str)
                || PreciseMath.subtract2(NumberUtils.parseDoubleSafe(s.toString()),
                NumberUtils.parseDoubleSafe(str)) == 0) {
            return;
        }
        // Set before setText so the change that setText triggers is recognised and skipped.
        formatting = true;
        mEtRecharge.setText(str);
        mTvTotalMoney.setText("合计：" + "¥ " + str);
    }

    @OnTextChanged(value = R.id.et_remark, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void edtNoteChanged(Editable editable) {
        String noteText = editable.toString();
        // Counts characters of the remark against the 500 shown in the label.
        edtNoteNum.setText(noteText.length() + "/500");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // A RESULT_OK for request code 1 closes this screen as well.
                case 1:
                    finish();
                    break;
                case 11:
                    // Replaces the selection with the "datas" list from the result, which may be
                    // null; showSelectedEmployees allows for that.
                    selectedEmployees = data.getParcelableArrayListExtra("datas");
                    showSelectedEmployees();
                    break;
            }
        }
    }

    /**
     * Null or empty selection clears the label; one name shows alone, two are joined with "、", and
     * three or more show the first two followed by "等".
     */
    private void showSelectedEmployees() {
        String employee = "";
        if (selectedEmployees != null) {
            if (selectedEmployees.size() > 2) {
                employee = selectedEmployees.get(0).getName()
                        + "、" + selectedEmployees.get(1).getName()
                        + "等";
            } else if (selectedEmployees.size() == 2) {
                employee = selectedEmployees.get(0).getName()
                        + "、" + selectedEmployees.get(1).getName();
            } else if (selectedEmployees.size() == 1) {
                employee = selectedEmployees.get(0).getName();
            }
        }
        mTvEmployee.setText(employee);
    }
}
