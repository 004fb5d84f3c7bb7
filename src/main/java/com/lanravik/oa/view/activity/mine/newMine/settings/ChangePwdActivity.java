/*
 * Lets the user change the login password, either by confirming the old one (MODE_CHANGE) or by
 * entering only a new one (MODE_VERIFIED_RESET). A tap on next first makes sure a device id has
 * been read through the READ_PHONE_STATE permission flow. Then submit checks the fields,
 * verifyOldPassword confirms the old password through the login call when one is needed, and
 * resetPassword sends the MD5 of the new password. On success the screen sets result code 200 and
 * closes. The shared state is mode, fixed in initView, and deviceId, filled by readDeviceId.
 */
package com.lanravik.oa.view.activity.mine.newMine.settings;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.lanravik.oa.R;
import com.lanravik.oa.base.BaseActivity;
import com.lanravik.oa.model.BaseBean;
import com.lanravik.oa.model.newword.DataBean;
import com.lanravik.oa.network.baseobserver.BaseDataObserver;
import com.lanravik.oa.net.DefaultObserver;
import com.lanravik.oa.net.SaveTransformer;
import com.lanravik.oa.utils.AppUtils;
import com.lanravik.oa.utils.SignUtils;
import com.lanravik.oa.widget.dialog.CommonDialog;

import java.util.HashMap;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
public class ChangePwdActivity extends BaseActivity {

    /**
     * Intent extra key under which start stores the mode.
     */
    private static final String PARAM_FORGET_PWD = "PARAM_FORGET_PWD";
    /**
     * 0x65 is 101 and 0x66 is 102. start also passes the mode as the request code, so the caller
     * gets the same number back in onActivityResult.
     */
    public final static int MODE_CHANGE = 0x65;
    public final static int MODE_VERIFIED_RESET = 0x66;

    @BindView(R.id.v_title_bar)
    View vTitleBar;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_cancel)
    TextView tvTitleCancel;
    @BindView(R.id.tv_next)
    TextView tvTitleNext;
    @BindView(R.id.et_old_pwd)
    EditText etOldPwd;
    @BindView(R.id.et_new_pwd_first)
    EditText etNewPwdFirst;
    @BindView(R.id.et_new_pwd_second)
    EditText etNewPwdSecond;
    @BindView(R.id.tv_forget_password)
    TextView tvForgetPassword;
    private int mode;
    private String deviceId;

    /**
     * initView treats every value other than MODE_VERIFIED_RESET as MODE_CHANGE, so mode should be
     * one of the two constants.
     */
    public static void start(Activity activity, int mode) {
        Intent intent = new Intent(activity, ChangePwdActivity.class);
        intent.putExtra(PARAM_FORGET_PWD, mode);
        activity.startActivityForResult(intent, mode);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_pwd;
    }

    @Override
    public void initView() {
        tvTitleName.setText("修改密码");
        tvTitleNext.setText("完成");
        // When the extra is missing, the mode falls back to MODE_CHANGE.
        mode = getIntent().getIntExtra(PARAM_FORGET_PWD, MODE_CHANGE);
        if (mode == MODE_VERIFIED_RESET) {
            // In reset mode there is no old password to check, so its field and the
            // forgot-password link are hidden.
            hideViews(etOldPwd, tvForgetPassword);
            tvTitleCancel.setText("上一步");
        } else {
            tvTitleCancel.setText("取消");
        }
        // The cast needs the spacer's parent to be a LinearLayout. The spacer is sized to the
        // status bar height so the title starts below it.
        LinearLayout.LayoutParams titleParams = (LinearLayout.LayoutParams) vTitleBar.getLayoutParams();
        titleParams.height = AppUtils.getStatusBarHeight(activity.getApplicationContext());
        vTitleBar.setLayoutParams(titleParams);
        vTitleBar.setBackgroundColor(getResources().getColor(R.color.white));
    }


    @OnClick({R.id.tv_cancel, R.id.tv_next, R.id.tv_forget_password})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.tv_next:
                // The device id is sent with the request, so it is read first.
                if (TextUtils.isEmpty(deviceId)) {
                    // When deviceId is still empty, this tap only runs the permission check and
                    // reads the id; submit does not run until a later tap finds the id set.
                    ChangePwdPermissions.readDeviceIdWithCheck((ChangePwdActivity) activity);
                } else {
                    submit();
                }
                break;
            case R.id.tv_forget_password:
                // An empty string is passed as the third argument.
                VerificationCodeActivity.start(activity, VerificationCodeActivity.TYPE_CHANGE_PASSWORD, "");
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 200 is the code resetPassword sets on success, so a screen started from here that
        // reports 200 closes this one too.
        if (resultCode == 200) {
            finish();
        }
    }

    /**
     * The checks run in order and stop at the first failure, each showing its own dialog. In
     * MODE_CHANGE the order is: old password present, both new fields filled, the two new fields
     * equal, new differs from old, then the password rule.
     */
    private void submit() {
        if (mode == MODE_VERIFIED_RESET) {
            String newPwd = etNewPwdFirst.getText().toString();
            String newPwdSecond = etNewPwdSecond.getText().toString();
            if (TextUtils.isEmpty(newPwd) || TextUtils.isEmpty(newPwdSecond)) {
                showError("请输入密码");
                return;
            }
            if (!TextUtils.equals(newPwd, newPwdSecond)) {
                showError("两次密码不一致，请重新输入");
                return;
            }
            if (!isValidPassword(newPwd)) {
                return;
            }
            // In reset mode nothing is checked against the server before the new password is sent.
            resetPassword();
        } else {
            String newPwd = etNewPwdFirst.getText().toString();
            String newPwdSecond = etNewPwdSecond.getText().toString();
            String oldPwd = etOldPwd.getText().toString();
            if (TextUtils.isEmpty(oldPwd)) {
                showError("请输入旧密码");
                return;
            }
            if (TextUtils.isEmpty(newPwd) || TextUtils.isEmpty(newPwdSecond)) {
                showError("请输入密码");
                return;
            }
            if (!TextUtils.equals(newPwd, newPwdSecond)) {
                showError("两次密码不一致，请重新输入");
                return;
            }
            if (TextUtils.equals(oldPwd, newPwd)) {
                showError("新密码不能与旧密码相同");
                return;
            }
            if (!isValidPassword(newPwd)) {
                return;
            }
            // The new password is sent only after the server accepts the old one.
            verifyOldPassword(oldPwd);
        }
    }

    /**
     * The specific reason goes to setTitle and the fixed heading to setMessage; only the positive
     * button closes the dialog.
     */
    private void showError(String msgStr) {
        CommonDialog dialog = new CommonDialog(activity);
        dialog.setMessage("输入有误").setTitle(msgStr).setListener(new CommonDialog.OnDialogButtonClickListener() {
            @Override
            public void onPositiveClick() {
                dialog.dismiss();
            }

            @Override
            public void onNegativeClick() {

            }
        }).show();
    }

    // 8 to 16 characters without spaces, using at least two of letters, digits and other characters.
    private boolean isValidPassword(String passwordStr) {
        // Every failing rule shows its own dialog before returning false, so callers just return.
        // The space check comes first: "abc 1234" fails here even though its length is valid.
        if (passwordStr.contains(" ")) {
            showError("密码不能包含空格");
            return false;
        }
        // Length counts UTF-16 chars, so "abc123" (6) fails and "abcd1234" (8) passes this check.
        if (passwordStr.length() < 8 || passwordStr.length() > 16) {
            showError("密码长度为8-16位");
            return false;
        }
        boolean isContainsLetter = false;
        boolean isContainsDigit = false;
        boolean isContainsOther = false;
        for (int index = 0; index < passwordStr.length(); index++) {
            char valueChar = passwordStr.charAt(index);
            // Character.isLetter also accepts letters outside the Latin alphabet, such as CJK
            // characters. Anything that is neither a letter nor a digit, like "!" or "_", counts
            // as other.
            if (Character.isLetter(valueChar)) {
                isContainsLetter = true;
            } else if (Character.isDigit(valueChar)) {
                isContainsDigit = true;
            } else {
                isContainsOther = true;
            }
        }
        // Counts the kinds present: "abcd1234" gives 2 and passes, "abcdefgh" gives 1 and fails,
        // "abc123!@" gives 3.
        int result = (isContainsLetter ? 1 : 0) + (isContainsDigit ? 1 : 0) + (isContainsOther ? 1 : 0);
        if (result < 2) {
            showError("密码至少要包含数字、字母、特殊符号中的两种");
            return false;
        } else {
            return true;
        }
    }


    /**
     * Runs via ChangePwdPermissions only once READ_PHONE_STATE is granted. verifyOldPassword later
     * sends the id as phoneMac.
     */
    @NeedsPermission(android.Manifest.permission.READ_PHONE_STATE)
    void readDeviceId() {
        Log.e("TAG", "NeedsPermission getDeviceId");
        TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        deviceId = tm.getDeviceId();
        Log.e("TAG", "在这里获取device id: hn " + deviceId);
    }

    @OnShowRationale(android.Manifest.permission.READ_PHONE_STATE)
    void showRationale(final PermissionRequest request) {
        Log.e("TAG", "OnShowRationale");
        // The request goes ahead at once, without showing any explanation first.
        request.proceed();
    }

    @OnPermissionDenied(android.Manifest.permission.READ_PHONE_STATE)
    void onPermissionDenied() {
        Log.e("TAG", "OnPermissionDenied");
        // deviceId stays empty, so the next tap on next starts the permission check again.
        showToast("通过电话权限确定本机设备ID，以保证为您提供更好的服务。是否到设置中开启");
    }

    @OnNeverAskAgain(android.Manifest.permission.READ_PHONE_STATE)
    void onNeverAskAgain() {
        Log.e("TAG", "OnNeverAskAgain");
        CommonDialog commonDialog = new CommonDialog(activity);
        commonDialog.setMessage("权限获取")
                .setTitle("通过电话权限确定本机设备ID，以保证为您提供更好的服务。是否到设置中开启")
                .setPositiveText("同意").setNegativeText("拒绝")
                .setListener(new CommonDialog.OnDialogButtonClickListener() {
                    @Override
                    public void onPositiveClick() {
                        commonDialog.dismiss();
                        // Opens this app's system details page, where the user can grant the
                        // permission by hand.
                        Uri uri = Uri.parse("package:" + activity.getPackageName());
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri);
                        startActivity(intent);
                    }

                    @Override
                    public void onNegativeClick() {
                        commonDialog.dismiss();
                    }
                }).show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passing the result on lets ChangePwdPermissions call readDeviceId, onPermissionDenied or
        // onNeverAskAgain.
        ChangePwdPermissions.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Checks the old password by calling the login endpoint with its MD5, the login name, the
     * device type and the device id.
     */
    private void verifyOldPassword(String oldPwd) {
        HashMap<String, String> params = SignUtils.createParams();
        params.put("loginName", AppUtils.getLoginName2());
        params.put("loginPwd", AppUtils.md5(oldPwd));
        params.put("phoneType", "Android");
        params.put("phoneMac", deviceId);

        // The signature covers every parameter put so far, so secret goes in after signing. Any
        // new parameter must be put before this call.
        String sign = SignUtils.sign(params);
        params.put("secret", sign);
        session.login(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseDataObserver<DataBean>(activity) {
                    // Left empty because the overridden handleResponse reacts to every response
                    // code itself.
                    @Override
                    public void onSuccess(DataBean dataBean) {

                    }

                    @Override
                    public void handleResponse(BaseBean<DataBean> baseBean) {

                        // Code 1 means the login was accepted; every other code is shown as a
                        // wrong old password.
                        if (baseBean.getCode() == 1) {
                            // Round-trips the user object through JSON into a DataBean.UserBean,
                            // then stores that JSON under the "login" key before the reset is
                            // sent.
                            DataBean.UserBean bean = new Gson().fromJson(new Gson().toJson(baseBean.getData().getUser()), DataBean.UserBean.class);
                            SPUtils.getInstance().put("login", new Gson().toJson(bean));
                            resetPassword();
                        } else {
                            showError("请输入正确的原始密码");
                        }

                    }
                });
    }

    private void resetPassword() {
        HashMap<String, String> params = SignUtils.createParams();
        params.put("userId", AppUtils.getStaffOrUserId());
        // The first new-password field is read when this runs, so it must still hold the value
        // that submit checked.
        params.put("newPwd", AppUtils.md5(etNewPwdFirst.getText().toString()));
        String sign = SignUtils.sign(params);
        params.put("secret", sign);
        session.updateLoginPassword(params)
                .compose(new SaveTransformer())
                .subscribe(new DefaultObserver<String>(activity) {

                    @Override
                    public void onNext(String s) {
                        showToast("已修改密码");
                        // 200 is the same code this class's onActivityResult treats as finished.
                        setResult(200);
                        finish();
                    }
                });
    }

}
