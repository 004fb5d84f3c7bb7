/*
 * Login screen: it restores a remembered account, gets the device id through the READ_PHONE_STATE
 * permission callbacks, and asks the server for the user's organizations whenever both account and
 * password are filled in. When the account belongs to more than one organization an enterprise row
 * appears and a name must be picked before login; with exactly one, its id is sent automatically.
 * A successful login stores the user, menu list and credentials in SPUtils preferences, optionally
 * remembers the account, uploads the device token and opens MainActivity. deviceId, mechanisms and
 * organNames carry the state between these steps.
 */
package com.lanravik.oa.view.activity.login;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.telephony.TelephonyManager;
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

import com.bigkoo.pickerview.listener.OnDismissListener;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lanravik.oa.HeYiOaApp;
import com.lanravik.oa.R;
import com.lanravik.oa.api.ApiException;
import com.lanravik.oa.net.DefaultObserver;
import com.lanravik.oa.net.SimpleTransformer;
import com.lanravik.oa.base.BaseActivity;
import com.lanravik.oa.model.BaseBean;
import com.lanravik.oa.model.MechanismInfoBean;
import com.lanravik.oa.model.newword.DataBean;
import com.lanravik.oa.utils.AppUtils;
import com.lanravik.oa.utils.SignUtils;
import com.lanravik.oa.view.MainActivity;
import com.lanravik.oa.widget.dialog.CommonDialog;
import com.lanravik.oa.widget.dialog.ForgetPasswordDialog;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
public class LoginActivity extends BaseActivity {

    /**
     * Preferences file name under which performLogin stores the serialized menu list; it is
     * public, so other classes can open the same file.
     */
    public static final String WORK_MENU_SP = "WORK_MENU";
    @BindView(R.id.et_input_phone)
    EditText mEtInputPhone;
    @BindView(R.id.et_input_password)
    EditText mEtInputPassword;
    @BindView(R.id.tv_forget_password)
    TextView mTvForgetPassword;
    @BindView(R.id.iv_remember_pwd)
    ImageView mIvRememberPwd;
    @BindView(R.id.tv_remember_pwd)
    TextView mTvRememberPwd;
    @BindView(R.id.tv_login_button)
    TextView mTvLoginButton;
    @BindView(R.id.tv_switch)
    TextView mTvSwitch;
    @BindView(R.id.tv_enterprise)
    TextView mTvEnterprise;
    @BindView(R.id.ll_switch_enterprise)
    LinearLayout mLlSwitchEnterprise;

    /**
     * Separate preferences file that holds the remembered phone and password under phoneKey and
     * pwdKey; initData reads it and saveRememberedAccount writes it.
     */
    private final String spRememberName = "SP_REMEMBER";
    private final String phoneKey = "KEY_PHONE";
    private final String pwdKey = "KEY_PWD";
    /**
     * Starts unchecked on every launch and is not restored from preferences, even when a saved
     * account is filled in.
     */
    private boolean rememberPwdChecked = false;
    private DataBean loginData;

    /**
     * Organizations from the last successful queryMechanisms reply; its size decides whether a
     * choice is needed (more than one) and which organId performLogin sends.
     */
    private ArrayList<MechanismInfoBean> mechanisms;
    /**
     * Names for the picker, filled only when there are at least two organizations, in the same
     * order as mechanisms.
     */
    private List<String> organNames;
    /**
     * Set only in readDeviceId; while it is empty the login button asks for the permission again
     * instead of logging in.
     */
    private String deviceId;
    private final String mechanismKey = "MECHANISM_NAME";

    public static void start(Activity activity) {
        // Finishes the activities that ActivityUtils tracks, so login becomes the only screen and
        // Back cannot return to a signed-in page.
        com.blankj.utilcode.util.ActivityUtils.finishAllActivities();

        activity.startActivity(new Intent(activity, LoginActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login_two;
    }

    @Override
    public void initData() {
        // Asks for READ_PHONE_STATE on every start; the device id is read in readDeviceId, the
        // @NeedsPermission method.
        LoginPermissionHelper.requestPhoneStatePermission(LoginActivity.this);

        String username = SPUtils.getInstance(spRememberName).getString(phoneKey);
        String pwd = SPUtils.getInstance(spRememberName).getString(pwdKey);
        mEtInputPhone.setText(username);
        mEtInputPassword.setText(pwd);
        // Setting the saved text above can already trigger queryMechanisms, whose reply uses these
        // lists; the reply is posted to the main thread, so it runs after this method and the
        // lists exist by then.
        organNames = new ArrayList<>();
        mechanisms = new ArrayList<>();
    }

    @NeedsPermission(Manifest.permission.READ_PHONE_STATE)
    void readDeviceId() {
        Log.e("TAG", "NeedsPermission getDeviceId");

        // TelephonyManager.getDeviceId needs READ_PHONE_STATE, hence the @NeedsPermission
        // annotation; the value is also saved as phoneMac in the default preferences.
        deviceId = ((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
        SPUtils.getInstance().put("phoneMac", deviceId);
        Log.e("TAG", "在这里获取device id: hn " + deviceId);
    }

    @OnShowRationale({Manifest.permission.READ_PHONE_STATE})
    void onShowRationale(PermissionRequest request) {
        Log.e("TAG", "OnShowRationale");

        // Goes straight on to the system dialog without showing an explanation first.
        request.proceed();
    }

    @OnPermissionDenied({Manifest.permission.READ_PHONE_STATE})
    void onPermissionDenied() {
        Log.e("TAG", "OnPermissionDenied");

        // Only shows a toast; deviceId stays empty, so the next login tap asks again.
        showToast("您已拒绝获取手机号等权限，无法登录");
    }

    @OnNeverAskAgain(Manifest.permission.READ_PHONE_STATE)
    void onNeverAskAgain() {
        Log.e("TAG", "OnNeverAskAgain");

        // After never-ask-again the system dialog no longer appears, so the positive button opens
        // this app's details page in system settings, where the permission can be switched on by
        // hand.
        final CommonDialog dialog = new CommonDialog(activity);
        dialog.setMessage("权限获取")
                .setTitle("通过电话权限确定本机设备ID，以保证为您提供更好的服务。是否到设置中开启")
                .setPositiveText("同意")
                .setNegativeText("拒绝")
                .setListener(new CommonDialog.OnDialogButtonClickListener() {
                    @Override
                    public void onPositiveClick() {
                        dialog.dismiss();
                        //自动跳转到系统设置权限页面
                        Uri packageURI = Uri.parse("package:" + activity.getPackageName());
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                        startActivity(intent);
                    }

                    @Override
                    public void onNegativeClick() {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        LoginPermissionHelper.handlePermissionResult(this, requestCode, grantResults);
    }

    @OnClick({R.id.tv_forget_password, R.id.tv_login_button, R.id.iv_remember_pwd, R.id.tv_remember_pwd,
            R.id.tv_switch, R.id.tv_enterprise})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_forget_password:
                new ForgetPasswordDialog().show(getFragmentManager(), "forgetPasswordFragment");
                break;

            case R.id.tv_login_button:
                // Checked first: without a device id there is no phoneMac to send, so the
                // permission request starts again.
                if (TextUtils.isEmpty(deviceId)) {
                    LoginPermissionHelper.requestPhoneStatePermission((LoginActivity) activity);
                    return;
                }
                String phoneNumber = mEtInputPhone.getText().toString().trim();
                String password = mEtInputPassword.getText().toString().trim();
                if (TextUtils.isEmpty(phoneNumber)) {
                    showToast("请输入账号");
                    return;
                }
                if (TextUtils.isEmpty(password)) {
                    showToast("请输入密码");
                    return;
                }
                // The enterprise choice is required only with two or more organizations; the check
                // relies on mTvEnterprise still holding the placeholder text when nothing was
                // picked.
                if (mechanisms != null && mechanisms.size() > 1) {
                    if (TextUtils.equals(mTvEnterprise.getText().toString(), "请选择企业")) {
                        showToast("请选择企业");
                        return;
                    }
                }
                performLogin(phoneNumber, password);
                break;

            case R.id.iv_remember_pwd:
            case R.id.tv_remember_pwd:
                toggleRememberPwd();
                break;
            case R.id.tv_switch:
                // Opens the options picker under mechanismKey with organNames as its entries,
                // attached to mTvEnterprise.
                getOptionsPicker(mechanismKey, organNames).show(mTvEnterprise);
                break;
            case R.id.tv_enterprise:
                getOptionsPicker(mechanismKey, organNames).show(mTvEnterprise);
                // The dismiss listener shows the switch text once mTvEnterprise holds a real
                // enterprise name, not empty and not the placeholder.
                getOptionsPicker(mechanismKey, organNames).setOnDismissListener(new OnDismissListener() {
                    @Override
                    public void onDismiss(Object options) {
                        if (!TextUtils.isEmpty(mTvEnterprise.getText().toString())) {
                            if (!TextUtils.equals(mTvEnterprise.getText(), "请选择企业")) {
                                showViews(mTvSwitch);
                            }
                        }
                    }
                });
                break;
        }
    }

    private void toggleRememberPwd() {
        // Only flips the flag and the icon; the account is saved only after a successful login.
        rememberPwdChecked = !rememberPwdChecked;
        mIvRememberPwd.setImageResource(rememberPwdChecked ? R.mipmap.ic_select_remember : R.mipmap.ic_un_select_password);
    }

    @OnTextChanged(value = R.id.et_input_password, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterPasswordChanged(Editable s) {
        String password = s.toString();
        // Both text watchers follow one rule: with account and password non-empty, each edit sends
        // a new organization query; otherwise the enterprise row and switch are hidden and the
        // placeholder is restored.
        if (!TextUtils.isEmpty(mEtInputPhone.getText().toString())) {
            if (!TextUtils.isEmpty(password)) {
                queryMechanisms();
                return;
            }
        }
        hideViews(mLlSwitchEnterprise, mTvSwitch);
        mTvEnterprise.setText("请选择企业");
    }

    @OnTextChanged(value = R.id.et_input_phone, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterAccountsChanged(Editable s) {
        String phone = s.toString();
        // Same as afterPasswordChanged with the two fields swapped.
        if (!TextUtils.isEmpty(phone)) {
            if (!TextUtils.isEmpty(mEtInputPassword.getText().toString())) {
                queryMechanisms();
                return;
            }
        }
        hideViews(mLlSwitchEnterprise, mTvSwitch);
        mTvEnterprise.setText("请选择企业");
    }

    private void queryMechanisms() {
        HashMap<String, String> paramsMap = SignUtils.createParams();
        paramsMap.put("loginName", mEtInputPhone.getText().toString());
        // The password is sent as an MD5 hash; secret is a signature over all parameters put so
        // far, so it has to be added last.
        paramsMap.put("password", AppUtils.md5(mEtInputPassword.getText().toString()));
        paramsMap.put("secret", SignUtils.sign(paramsMap));
        // Bound until DESTROY, so a reply that comes after the screen is destroyed is dropped;
        // errors are ignored and the lists keep their previous contents.
        session.getOrganList(paramsMap).subscribeOn(Schedulers.io()).compose(bindUntilEvent(ActivityEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Object o) {
                        handleMechanisms(((BaseBean<ArrayList<MechanismInfoBean>>) o));
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {

                    }

                    private void handleMechanisms(BaseBean<ArrayList<MechanismInfoBean>> baseBean) {
                        // When handleTokenFailure reports a token failure, the lists are left
                        // untouched.
                        if (!ApiException.handleTokenFailure(baseBean.getCode(), activity)) {
                            // Clearing before replacing means a null data field leaves both lists
                            // empty.
                            mechanisms.clear();
                            organNames.clear();
                            if (baseBean.getData() != null) {
                                // mechanisms now refers to the server's list, not the one cleared
                                // above.
                                mechanisms = baseBean.getData();
                                if (mechanisms != null && mechanisms.size() != 0) {
                                    // Example: three organizations put three names into organNames
                                    // and show the enterprise row; one organization hides the row,
                                    // and performLogin later sends that organization's id without
                                    // asking.
                                    if (mechanisms.size() > 1) {
                                        for (MechanismInfoBean mechanismInfoBean : mechanisms) {
                                            organNames.add(mechanismInfoBean.getOrganName());
                                        }
                                        showViews(mLlSwitchEnterprise);
                                    } else {
                                        hideViews(mLlSwitchEnterprise, mTvSwitch);
                                        mTvEnterprise.setText("请选择企业");
                                    }
                                } else {
                                    hideViews(mLlSwitchEnterprise, mTvSwitch);
                                    mTvEnterprise.setText("请选择企业");
                                }
                            } else {
                                hideViews(mLlSwitchEnterprise, mTvSwitch);
                                mTvEnterprise.setText("请选择企业");
                            }
                        }
                    }
                });
    }

    private void performLogin(String phoneNumber, String password) {
        HashMap<String, String> localHashMap = SignUtils.createParams();
        localHashMap.put("loginName", phoneNumber);
        localHashMap.put("loginPwd", AppUtils.md5(password));
        localHashMap.put("phoneType", "Android");
        localHashMap.put("phoneMac", deviceId);
        // With no organizations no organId is sent. With several, the loop matches the picked
        // name; if two share that name the later one's id wins, since each match overwrites the
        // key.
        if (mechanisms != null && mechanisms.size() != 0) {
            if (mechanisms.size() == 1) {
                localHashMap.put("organId", String.valueOf(mechanisms.get(0).getId()));
            } else {
                for (MechanismInfoBean mechanismInfoBean : mechanisms) {
                    if (TextUtils.equals(mechanismInfoBean.getOrganName(), mTvEnterprise.getText().toString())) {
                        localHashMap.put("organId", String.valueOf(mechanismInfoBean.getId()));
                    }
                }
            }
        }
        // The signature is computed after every other field, so it covers the whole request.
        localHashMap.put("secret", SignUtils.sign(localHashMap));

        // Only the success path is written here; any other outcome is left to DefaultObserver.
        session.login(localHashMap).compose(new SimpleTransformer<DataBean>()).compose(bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new DefaultObserver<DataBean>(activity) {
            @Override
            public void onNext(DataBean data) {
                showToast("您已成功登录了，欢迎进入");
                SPUtils.getInstance().put("phone", phoneNumber);
                loginData = data;
                // Round-trips getUser() through JSON with Gson to build a DataBean.UserBean, which
                // is then stored as JSON under login.
                DataBean.UserBean userBean = new Gson().fromJson(new Gson().toJson(loginData.getUser()), DataBean.UserBean.class);
                SPUtils.getInstance().put("login", new Gson().toJson(userBean));
                SPUtils.getInstance().put("newPerson", loginData.getUser().getNewPerson());
                List<DataBean.MenuListBean> menuListBeans = loginData.getMenuList();
                // The TypeToken keeps the list's element type, so Gson serializes the generic list
                // with that type.
                Type listType = new TypeToken<List<DataBean.MenuListBean>>() {
                }.getType();
                String json = new Gson().toJson(menuListBeans, listType);

                SPUtils.getInstance(WORK_MENU_SP).put("functionMenus", json);
                SPUtils.getInstance().put("mobilePhone", phoneNumber);
                // The default preferences get the MD5 hash of the password, while the
                // remembered-account file gets the text as typed, which initData puts back into
                // the field.
                SPUtils.getInstance().put("password", AppUtils.md5(password));
                SPUtils.getInstance().put("organType",userBean.getOrganType());
                if (rememberPwdChecked) {
                    saveRememberedAccount(phoneNumber, password);
                }
                // Runs after the user data is stored and before this activity finishes; its
                // request is not tied to the lifecycle, so it keeps going after finish().
                uploadDeviceToken();
                //标记主页由登录页启动
                MainActivity.startWithLoginFlag(activity, true);
                finish();
            }
        });
    }

    private void uploadDeviceToken() {
        HashMap<String, String> localHashMap = SignUtils.createParams();
        localHashMap.put("userId", AppUtils.getStaffOrUserId());
        localHashMap.put("phoneType", "Android");
        localHashMap.put("deviceTokenOA", HeYiOaApp.getDeviceToken());
        localHashMap.put("secret", SignUtils.sign(localHashMap));
        // Neither the result nor an error is acted on; onResult is empty.
        session.saveDeviceToken(localHashMap).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(Object o) {
                onResult((BaseBean) o);
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }

            private void onResult(BaseBean baseBean) {
            }
        });
    }

    private void saveRememberedAccount(String phone, String pwd) {
        SPUtils.getInstance(spRememberName).put(phoneKey, phone);
        SPUtils.getInstance(spRememberName).put(pwdKey, pwd);
    }
}
