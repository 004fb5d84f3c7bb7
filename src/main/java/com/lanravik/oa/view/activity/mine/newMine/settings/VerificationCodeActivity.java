/*
 * Requests a verification code from the server for a phone number and checks the user's entry
 * against the returned code on the device. On a match it either saves the number as the staff
 * member's new mobile or opens ChangePwdActivity in its verified-reset mode. initListener sends
 * the signed request, and a successful reply stores the code and starts a countdown. While the
 * countdown runs it holds canResend false, which the send-code click checks before requesting
 * again. A result of 200, set after a save or received in onActivityResult, finishes this screen
 * and passes 200 back to the caller.
 */
package com.lanravik.oa.view.activity.mine.newMine.settings;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanravik.oa.R;
import com.lanravik.oa.base.BaseActivity;
import com.lanravik.oa.event.ValueHolder;
import com.lanravik.oa.net.DefaultObserver;
import com.lanravik.oa.net.SaveTransformer;
import com.lanravik.oa.net.SimpleTransformer;
import com.lanravik.oa.utils.AppUtils;
import com.lanravik.oa.utils.SignUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

public class VerificationCodeActivity extends BaseActivity {
    public static final String EXTRA_REQUEST_TYPE = "PARAMS_REQUEST_TYPE";
    public static final String EXTRA_PHONE_NUMBER = "PARAMS_PHONE_NUMBER";

    /**
     * The type values 101 and 102 double as request codes in start.
     */
    public static final int TYPE_CHANGE_PHONE = 101;
    public static final int TYPE_CHANGE_PASSWORD = TYPE_CHANGE_PHONE + 1;

    @BindView(R.id.v_title_bar)
    View vTitleBar;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.et_input_pwd)
    EditText etInputPwd;
    @BindView(R.id.tv_send_code)
    TextView tvSendCode;
    @BindView(R.id.tv_phone_number_hint)
    TextView tvPhoneNumberHint;

    /**
     * Kept so onDestroy can stop the running countdown.
     */
    private Disposable countdownDisposable;
    /**
     * False before the first reply and during a countdown. It becomes true when the countdown
     * reaches zero or a code request fails, and send-code clicks are ignored while it is false.
     */
    private boolean canResend = false;
    private String phoneNumber;
    /**
     * Null until a code arrives; the typed text is never null, so Next fails until then.
     */
    private String verificationCode;
    private int requestType;

    @Override
    public int getLayoutId() {
        return R.layout.activity_verification_code;
    }

    @Override
    public void initView() {
        // A missing extra falls back to the change-phone flow.
        requestType = getIntent().getIntExtra(EXTRA_REQUEST_TYPE, TYPE_CHANGE_PHONE);
        phoneNumber = getIntent().getStringExtra(EXTRA_PHONE_NUMBER);
        // Empty or missing numbers fall back to the stored mobile.
        if (TextUtils.isEmpty(phoneNumber)) {
            phoneNumber = AppUtils.getMobile2();
        }
        tvPhoneNumberHint.setText(String.format(getResources().getString(R.string.verity_code_phone_hint),
                phoneNumber));
        // TYPE_CHANGE_PHONE gets the change-phone title; any other value gets the password title.
        tvTitleName.setText(requestType == TYPE_CHANGE_PHONE ? "更换手机号" : "修改密码");

        // Sizes the spacer to the status bar height; the cast requires the spacer's parent to be a
        // LinearLayout.
        ViewGroup.LayoutParams params = vTitleBar.getLayoutParams();
        ((LinearLayout.LayoutParams) params).height = AppUtils.getStatusBarHeight(activity.getApplicationContext());
        vTitleBar.setLayoutParams(params);
        vTitleBar.setBackgroundColor(getResources().getColor(R.color.white));
    }

    @Override
    protected void initListener() {
        HashMap<String, String> paramMap = SignUtils.createParams();
        paramMap.put("mobile", phoneNumber);
        // The signature is computed over the map as filled so far, so it is added after mobile.
        paramMap.put("secret", SignUtils.sign(paramMap));

        session.getVerifyCode(paramMap)
                .compose(new SimpleTransformer<>())
                .subscribe(new DefaultObserver<String>(activity) {
                    @Override
                    public void onNext(String response) {
                        onCodeReceived(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Lets the user retry after a failed request.
                        canResend = true;
                    }

                    public void onCodeReceived(String code) {
                        verificationCode = code;
                        // The countdown starts only after a code is received, not when the request
                        // is sent.
                        startCountdown();
                    }
                });
    }

    // Counts down 60 seconds before the code can be sent again
    private void startCountdown() {
        // interval emits 0, 1, 2, and so on, the first after one second. take(61) keeps ticks 0 to
        // 60, and observeOn moves them to the main thread for the view updates.
        Observable.interval(1, TimeUnit.SECONDS)
                .take(61)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onNext(Object o) {
                        onTick((Long) o);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        countdownDisposable = d;
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }

                    public void onTick(Long tick) {
                        // For example, tick 0 gives 60s and tick 59 gives 1s; tick 60 gives 0 and
                        // re-enables sending.
                        int left = (int) (60 - tick);
                        if (left >= 1) {
                            canResend = false;
                            tvSendCode.setText(left + "s后重新发送验证码");
                            tvSendCode.setTextColor(getResources().getColor(R.color.new_grayTypeface));
                        } else {
                            canResend = true;
                            tvSendCode.setText("重新发送验证码");
                            tvSendCode.setTextColor(getResources().getColor(R.color.text_green));
                        }
                        Log.e("TAG", String.valueOf(left));
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops further ticks from updating views after the activity is gone.
        if (null != countdownDisposable && !countdownDisposable.isDisposed()) {
            countdownDisposable.dispose();
        }
    }

    @OnClick({R.id.tv_cancel, R.id.tv_send_code, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.tv_send_code:
                // Taps during the countdown or before the first reply do nothing.
                if (canResend) {
                    initListener();
                }
                break;
            case R.id.tv_next:
                verifyCode();
                break;
        }
    }

    private void verifyCode() {
        // Exact string match against the server's code.
        boolean codeEntered = TextUtils.equals(etInputPwd.getText().toString(), verificationCode);
        if (codeEntered) {
            if (requestType == TYPE_CHANGE_PHONE) {
                submitNewPhone();
            } else {
                ChangePwdActivity.start(activity, ChangePwdActivity.MODE_VERIFIED_RESET);
            }
        } else {
            showToast("请输入正确的验证码");
        }
    }

    private void submitNewPhone() {
        HashMap<String, String> paramMap = SignUtils.createParams();
        // Saves the same number that the code was sent to.
        paramMap.put("mobile", phoneNumber);
        paramMap.put("id", AppUtils.getStaffOrUserId());
        paramMap.put("organId", AppUtils.getOrganId2());
        // Added last so the signature covers the other fields.
        paramMap.put("secret", SignUtils.sign(paramMap));
        session.updateStaffInfo(paramMap)
                .compose(new SaveTransformer())
                .subscribe(new DefaultObserver<String>(activity) {
                    @Override
                    public void onNext(String s) {
                        onSubmitSuccess(s);
                    }

                    public void onSubmitSuccess(String s) {
                        showToast("修改成功了");
                        // Subscribers get the new number, and it is stored locally before
                        // returning 200.
                        EventBus.getDefault().post(new ValueHolder(phoneNumber));
                        AppUtils.setMobile(phoneNumber);
                        setResult(200);
                        finish();
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only 200 closes this screen and is forwarded; any other result leaves it open.
        if (resultCode == 200) {
            setResult(200);
            finish();
        }
    }

    public static void start(Activity activity, int requestType, String phoneNumber) {
        Intent intent = new Intent(activity, VerificationCodeActivity.class);
        intent.putExtra(EXTRA_REQUEST_TYPE, requestType);
        intent.putExtra(EXTRA_PHONE_NUMBER, phoneNumber);
        // The request code equals the type, so the caller can tell which flow returned.
        activity.startActivityForResult(intent, requestType);
    }
}
