/*
 * Collects a return visit, made of a customer chosen on a search screen, a contact mode from an
 * option picker and free-text content, and saves it through the session service. All bound clicks
 * go through onViewClicked, which tells them apart by view id. The customer row opens the search
 * screen for a result, the mode row shows a picker against the mode text view, and save validates
 * and then submits. The chosen customer comes back in onActivityResult and is kept in a field that
 * submitReturnVisit reads later. The content can also be shared as plain text from the share icon.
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

import com.lanravik.oa.R;
import com.lanravik.oa.base.BaseActivity;
import com.lanravik.oa.event.LifeReturnVisitChangedEvent;
import com.lanravik.oa.model.life.LifeCustomerBean;
import com.lanravik.oa.net.ListObserver;
import com.lanravik.oa.net.SaveTransformer;
import com.lanravik.oa.utils.AppUtils;
import com.lanravik.oa.utils.OptionDataUtil;
import com.lanravik.oa.utils.SignUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * Form for a new return visit. The customer comes from the search screen, the mode from an option
 * picker, and the content is free text. A successful save posts a LifeReturnVisitChangedEvent.
 */
public class NewlyBuildReturnVisitActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.v_title_bar)
    View mVTitleBar;
    @BindView(R.id.tv_title_name)
    TextView mTvTitleName;
    @BindView(R.id.iv_share)
    ImageView mIvshare;
    @BindView(R.id.iv_search)
    ImageView mIvSearch;
    @BindView(R.id.tv_return_visit_customer)
    TextView mTvReturnVisitCustomer;
    @BindView(R.id.tv_return_visit_mode)
    TextView mTvReturnVisitMode;
    @BindView(R.id.et_return_visit_content)
    EditText mEtReturnVisitContent;
    @BindView(R.id.tv_word_number)
    TextView mTvWordNumber;
    @BindView(R.id.tv_save)
    TextView mTvSave;
    @BindView(R.id.ll_visit_customer)
    LinearLayout mLlVisitCustomer;
    @BindView(R.id.ll_visit_mode)
    LinearLayout mLlVisitMode;

    /**
     * Set only in onActivityResult, together with the customer text view. Validation checks that
     * text view, and submitReturnVisit then reads this object's id.
     */
    private LifeCustomerBean customer;
    /**
     * Worked out again from the mode text on each submit and not set anywhere else.
     */
    private String visitModeCode;
    /**
     * Request code passed to the search screen and matched again in onActivityResult.
     */
    public static final int REQUEST_CUSTOMER = 1003;

    @Override
    public int getLayoutId() {
        return R.layout.activity_newly_build_return_visit;
    }

    @Override
    public void initView() {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mVTitleBar.getLayoutParams();
        // Sizes the spacer view to the status bar height, so the title row sits below the status
        // bar.
        layoutParams.height = AppUtils.getStatusBarHeight(activity.getApplicationContext());
        mVTitleBar.setLayoutParams(layoutParams);
        mTvTitleName.setText("新建回访");
        mIvshare.setVisibility(View.VISIBLE);
        showViews(mIvBack);
    }

    @Override
    public void initData() {

    }

    @Override
    protected void initListener() {
    }


    @OnTextChanged(value = {R.id.et_return_visit_content}, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterRemarkChanged(Editable s) {
        // Runs after every edit. The current length, for example 1000, is passed into the
        // nursing_et_length format for the counter, and a length that high also raises the limit
        // toast.
        int length = s.toString().length();
        mTvWordNumber.setText(formatString(R.string.nursing_et_length, length));
        if (length >= 1000) {
            showToast("内容不得大于1000字");
        }
    }


    @OnClick({R.id.iv_back, R.id.iv_share, R.id.tv_save, R.id.ll_visit_customer, R.id.ll_visit_mode})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_share:
                // Sharing needs non-empty content. The share panel offers only the two WEIXIN
                // targets and reports back through shareListener.
                if (TextUtils.isEmpty(mEtReturnVisitContent.getText().toString())) {
                    showToast("请输入内容");
                    return;
                }
                new ShareAction(activity).withText(mEtReturnVisitContent.getText().toString()).
                        setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE).setCallback(shareListener).open();
                break;
            case R.id.tv_save:
                validateAndSubmit();
                break;
            case R.id.ll_visit_customer:
                // The picked customer comes back in onActivityResult under REQUEST_CUSTOMER.
                AppointmentLifeSearchActivity.start(activity, AppointmentLifeSearchActivity.TYPE_SELECT_RESULT_ALT, REQUEST_CUSTOMER);
                break;
            case R.id.ll_visit_mode:
                // The picker is shown against mTvReturnVisitMode. Submit later reads that view's
                // text to derive the mode code.
                getOptionsPicker("mode", OptionDataUtil.getContactMethods()).show(mTvReturnVisitMode);
                break;
        }
    }

    /**
     * Checks customer, then mode, then content, and shows a toast only for the first empty one, so
     * nothing is sent until all three are filled.
     */
    private void validateAndSubmit() {
        if (TextUtils.isEmpty(mTvReturnVisitCustomer.getText().toString())) {
            showToast("请选择顾客");
            return;
        } else if (TextUtils.isEmpty(mTvReturnVisitMode.getText().toString())) {
            showToast("请选择回访方式");
            return;
        } else if (TextUtils.isEmpty(mEtReturnVisitContent.getText().toString())) {
            showToast("请输入回访内容");
            return;
        }
        submitReturnVisit();
    }

    private void submitReturnVisit() {
        // Starts from the common parameter map. The secret is signed over the map as it stands at
        // that point, so it is put after every other field.
        HashMap<String, String> map = SignUtils.createParams();
        map.put("organId", AppUtils.getOrganId2());
        map.put("custId", String.valueOf(customer.getId()));
        map.put("content", mEtReturnVisitContent.getText().toString());
        // Maps the mode label to its code: the four labels, in order, give "0" to "3". For
        // example, choosing "微信" sends "1" as returnTime1.
        switch (mTvReturnVisitMode.getText().toString()) {
            case "电话":
                visitModeCode = "0";
                break;
            case "微信":
                visitModeCode = "1";
                break;
            case "短信":
                visitModeCode = "2";
                break;
            case "QQ":
                visitModeCode = "3";
                break;
        }
        map.put("returnTime1", visitModeCode);
        map.put("author", AppUtils.getStaffOrUserId());
        map.put("secret", SignUtils.sign(map));
        // SaveTransformer and ListObserver run the request. On success, a
        // LifeReturnVisitChangedEvent is posted so that its subscribers can refresh.
        session.saveReturnRecord(map).
                compose(new SaveTransformer()).subscribe(new ListObserver<String>(activity, true) {
            @Override
            public void onNext(String o) {
                super.onNext(o);
                EventBus.getDefault().post(new LifeReturnVisitChangedEvent());
            }
        });
    }

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, NewlyBuildReturnVisitActivity.class));
    }

    /**
     * Turns the share result, error and cancel callbacks into toasts. The error callback also logs
     * the throwable's message.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            showToast("成功");
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            showToast("失败");
            Log.i("aa", "失败" + throwable.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            showToast("取消了");
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is handed to UMShareAPI first, so the share flow opened from the share icon
        // receives its result too.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CUSTOMER:
                    // The search screen returns the chosen customer as a Parcelable under
                    // "RESULT_CUST". Showing the customer's name is what lets validation pass the
                    // customer check.
                    customer = data.getParcelableExtra("RESULT_CUST");
                    mTvReturnVisitCustomer.setText(customer.getCustName());
                    break;
                default:
                    break;
            }
        }
    }
}
