/*
 * Second step of changing the phone number. The user re-enters the password, which is checked by a
 * fresh login request; on success the returned user is saved and ChangePhoneTStepActivity opens.
 * The login request carries a device id that readDeviceId reads from TelephonyManager under
 * READ_PHONE_STATE. Permission requests and their results are passed to
 * ChangePhoneStepPermissions. When the id is missing, a tap on next only tries to obtain it, and
 * the login runs on a later tap once deviceId is set.
 */
package com.lanravik.oa.view.activity.mine.newMine.settings;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.lanravik.oa.R;
import com.lanravik.oa.net.DefaultObserver;
import com.lanravik.oa.net.SimpleTransformer;
import com.lanravik.oa.base.BaseActivity;
import com.lanravik.oa.model.newword.DataBean;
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
public class ChangePhoneSStepActivity extends BaseActivity {
    @BindView(R.id.v_title_bar)
    View vTitleBar;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.et_input_pwd)
    EditText etInputPwd;

    /**
     * Stays null until readDeviceId runs. While it is null or empty, tapping next asks for the
     * permission instead of logging in.
     */
    private String deviceId;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, ChangePhoneSStepActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_phone_s_step;
    }

    @Override
    public void initView() {
        tvTitleName.setText("更换手机号");
        //扩大状态栏设置
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams)vTitleBar.getLayoutParams();
        lp.height= AppUtils.getStatusBarHeight(activity.getApplicationContext());
        vTitleBar.setLayoutParams(lp);
        vTitleBar.setBackgroundColor(getResources().getColor(R.color.white));
    }

    @OnClick({R.id.tv_cancel, R.id.tv_next, R.id.tv_forget_password})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.tv_next:
                if (TextUtils.isEmpty(deviceId)) {
                    //没有获取到设备號
                    ChangePhoneStepPermissions.readDeviceIdWithCheck((ChangePhoneSStepActivity)activity);
                } else {
                    login();
                }
                break;
            case R.id.tv_forget_password:
                // Forgot password opens VerificationCodeActivity in change-password mode with an
                // empty phone number.
                VerificationCodeActivity.start(activity, VerificationCodeActivity.TYPE_CHANGE_PASSWORD, "");
                break;
        }
    }

    @NeedsPermission(value = Manifest.permission.READ_PHONE_STATE)
    void readDeviceId(){
        Log.e("TAG","NeedsPermission getDeviceId");
        //phone状态读取
        TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        // Stored for login, which sends it as phoneMac.
        deviceId = telephonyManager.getDeviceId();
        Log.e("TAG", "在这里获取device id: hn " + deviceId);
    }

    //该注解表示，用户拒绝了授权，这时候应该弹窗解释（可选）：为什么需要这些权限？
    @OnShowRationale(value = Manifest.permission.READ_PHONE_STATE)
    void showRationaleForPhoneState(PermissionRequest request) {
        Log.e("TAG","OnShowRationale");
        // proceed goes straight on to the system request without showing the user any explanation.
        request.proceed();
    }

    //该注解表示，用户拒绝了授权
    @OnPermissionDenied(value = Manifest.permission.READ_PHONE_STATE)
    void onPhoneStateDenied() {
        Log.e("TAG","OnPermissionDenied");
        // Only a toast is shown and the id stays empty, so the next tap on next asks again.
        showToast("通过电话权限确定本机设备ID，以保证为您提供更好的服务。是否到设置中开启");
    }

    //该注解表示，用户选择了“拒绝并不再提示”按钮
    //或者（权限被关闭且不再提示）时，需要提示用户打开此权限
    //可以在此告诉用户具体如何打开此权限
    @OnNeverAskAgain(value = Manifest.permission.READ_PHONE_STATE)
    void onPhoneStateNeverAskAgain() {
        Log.e("TAG","OnNeverAskAgain");
            CommonDialog dialog = new CommonDialog(activity);

        dialog.setMessage("权限获取")
                .setTitle("通过电话权限确定本机设备ID，以保证为您提供更好的服务。是否到设置中开启")
                .setPositiveText("同意")
                .setNegativeText("拒绝")
                .setListener(new CommonDialog.OnDialogButtonClickListener() {
                    @Override
                    public void onPositiveClick() {
                        dialog.dismiss();
                        // The package: URI opens this app's own details page in system settings,
                        // where the permission can be turned on by hand.
                        Uri packageURI = Uri.parse("package:" + activity.getPackageName());
                        Intent intent1 = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                        startActivity(intent1);
                    }

                    @Override
                    public void onNegativeClick() {
                        dialog.dismiss();
                    }
                })
                .show();
    }


    //将结果转发给权限处理类
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The super call runs first; then the request code and grant results are forwarded to
        // ChangePhoneStepPermissions.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //调用自动生成的onRequest...处理方法
        ChangePhoneStepPermissions.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    private void login() {
        String password = etInputPwd.getText().toString();
        // An empty password stops here with a toast, and no request is sent.
        if (TextUtils.isEmpty(password)) {
            showToast("请输入密码");
        } else {
            HashMap<String, String> param = SignUtils.createParams();
            param.put("loginName", AppUtils.getLoginName2());
            // The password goes into the map only as its AppUtils.md5 hash; the plain text never
            // enters the request.
            param.put("loginPwd", AppUtils.md5(password));
            param.put("phoneType", "Android");
            // phoneMac carries the id read from TelephonyManager, not a network address.
            param.put("phoneMac", deviceId);
            // sign is called before secret is added, so the signature covers only the other
            // entries.
            param.put("secret", SignUtils.sign(param));

            session.login(param)
                    .compose(new SimpleTransformer<DataBean>())
                    .subscribe(new DefaultObserver<DataBean>(activity) {
                        // Only onNext is overridden here, so moving on to the next step happens
                        // only when a DataBean arrives.
                        @Override
                        public void onNext(DataBean dataBean) {
                            //保存用户信息
                            saveUser(dataBean);
                        }

                        public void saveUser(DataBean dataBean) {
                            Gson localGson = new Gson();
                            // Writing getUser to JSON and reading it back yields a
                            // DataBean.UserBean. That object is stored again as JSON under the key
                            // "login" in SPUtils' default store.
                            DataBean.UserBean userBean = localGson.fromJson(localGson.toJson(dataBean.getUser()), DataBean.UserBean.class);
                            SPUtils.getInstance().put("login", localGson.toJson(userBean));

                            ChangePhoneTStepActivity.start(activity);
                            // finish follows start, so pressing back on the new-number screen
                            // skips this password screen.
                            finish();
                        }
                    });
        }
    }


    /**
     * Runs after every edit of the password box.
     */
    @OnTextChanged(value = R.id.et_input_pwd, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterTextChanged(Editable editable) {
        // 输入的是密码，只记录长度
        Log.e("TEST", "length: " + editable.length());
    }
}
