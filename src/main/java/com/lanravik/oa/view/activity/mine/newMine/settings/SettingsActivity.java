/*
 * A settings screen that shows the message-notify switch, the app version state and the current
 * enterprise name, and routes taps to sub-screens, the update dialog or logout. It starts two
 * requests at startup. One reads the remind settings to set the switch, and the other compares the
 * installed version code with the server's. Every request builds a map with
 * SignUtils.createParams, adds its fields, then adds "secret" signed over the map so far, and is
 * bound to the DESTROY event. EventBus is registered only between onCreate and onDestroy, so the
 * name label refreshes on EnterpriseNameChangedEvent while the screen exists. Confirming an update
 * asks for storage permissions before the download starts.
 */
package com.lanravik.oa.view.activity.mine.newMine.settings;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanravik.oa.R;
import com.lanravik.oa.base.BaseActivity;
import com.lanravik.oa.event.EnterpriseNameChangedEvent;
import com.lanravik.oa.model.AppVersionBean;
import com.lanravik.oa.model.MechanismInfoBean;
import com.lanravik.oa.model.RemindBean;
import com.lanravik.oa.net.DefaultObserver;
import com.lanravik.oa.net.ListTransformer;
import com.lanravik.oa.net.SaveTransformer;
import com.lanravik.oa.net.SimpleTransformer;
import com.lanravik.oa.utils.AppUtils;
import com.lanravik.oa.utils.CommonUtil;
import com.lanravik.oa.utils.LogoutUtils;
import com.lanravik.oa.utils.SignUtils;
import com.lanravik.oa.utils.VersionUpdater;
import com.lanravik.oa.widget.SlideViewN;
import com.lanravik.oa.widget.dialog.CommonDialog;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SettingsActivity extends BaseActivity implements VersionUpdater.ConfirmCallback {

    @BindView(R.id.v_title_bar)
    View vTitleBar;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.sv_message_notify)
    SlideViewN svMessageNotify;
    @BindView(R.id.tv_version)
    TextView mTvVersion;
    @BindView(R.id.tv_enterprise_name)
    TextView mTvEnterpriseName;
    @BindView(R.id.ll_switch_enterprise)
    LinearLayout mLlSwitchEnterprise;

    private MechanismInfoBean mechanism;
    /**
     * Set only when the server reports a higher version code. It stays null otherwise, so a tap on
     * the version row then does nothing.
     */
    private AppVersionBean appVersion;
    /**
     * Created in onCreate and used later by onConfirm to ask for storage permissions.
     */
    private RxPermissions permissions;
    /**
     * Counts taps on the v_set_address view for this activity instance.
     */
    private int clickCount = 0;

    /**
     * Plain launch with no extras; the screen loads everything it shows on its own.
     */
    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, SettingsActivity.class));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy, so setMechanismName only gets EnterpriseNameChangedEvent
        // posts while this screen exists. SwitchEnterpriseActivity posts one after a switch.
        EventBus.getDefault().register(this);
        // Built here, before any click can happen, so it is always non-null when onConfirm runs.
        permissions = new RxPermissions(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_settings;
    }

    @Override
    public void initView() {
        showViews(ivBack);
        tvTitleName.setText("设置");
        // The cast assumes the title bar sits in a LinearLayout; its height is set to the status
        // bar height so content starts below it.
        LinearLayout.LayoutParams mParams = (LinearLayout.LayoutParams) vTitleBar.getLayoutParams();
        mParams.height = AppUtils.getStatusBarHeight(activity.getApplicationContext());
        vTitleBar.setLayoutParams(mParams);
        vTitleBar.setBackgroundColor(getResources().getColor(R.color.white));

        // Each change of the switch is sent to the server at once through updateMessageNotify.
        svMessageNotify.setOnOpenChangedListener(new SlideViewN.OnOpenChangedListener() {
            @Override
            public void onOpenChanged(boolean open) {
                updateMessageNotify(open);
            }
        });

        mTvEnterpriseName.setText(AppUtils.getOrganName2());
    }

    //0 消息通知
    private void updateMessageNotify(boolean open) {
        // Maps the switch state to the server's flag, for example open=true sends "Y" and
        // open=false sends "N".
        String state = open ? "Y" : "N";
        HashMap<String, String> params = SignUtils.createParams();
        params.put("userId", AppUtils.getStaffOrUserId());
        // Detail code 0 selects the message-notification entry, the same entry that initListener
        // reads as the first element.
        params.put("detailCode", String.valueOf(0));
        params.put("state", state);
        // Signed after userId, detailCode and state are in the map, so the secret covers them.
        String secret = SignUtils.sign(params);
        params.put("secret", secret);
        session.updateRemindSettings(params).compose(new SaveTransformer()).compose(bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new DefaultObserver<String>(activity) {
            @Override
            public void onNext(String result) {

            }
        });

    }

    /**
     * Null until getRemindSettings answers; onViewClicked passes whatever it holds at that moment
     * to WorkNotifyActivity.
     */
    ArrayList<RemindBean> remindList;

    @Override
    protected void initListener() {
        HashMap<String, String> params = SignUtils.createParams();
        params.put("userId", AppUtils.getStaffOrUserId());
        String secret = SignUtils.sign(params);
        params.put("secret", secret);
        session.getRemindSettings(params).compose(new ListTransformer<RemindBean>()).compose(bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new DefaultObserver<ArrayList<RemindBean>>(activity) {

            @Override
            public void onNext(ArrayList<RemindBean> reminds) {
                remindList = reminds;
                if (remindList != null && remindList.size() > 0) {
                    // The first entry is read as the message-notify setting; TextUtils.equals
                    // treats a null state as not "Y", so the switch shows off.
                    boolean isMessageNotify = TextUtils.equals(remindList.get(0).getState(), "Y");
                    svMessageNotify.setOpenAnimated(isMessageNotify, true);
                }
            }
        });

        // Runs right after the remind request is started, so both requests are in flight together
        // and may finish in either order.
        checkAppVersion();
    }

    private void checkAppVersion() {
        Activity context = activity;
        HashMap<String, String> params = SignUtils.createParams();
        params.put("packageName", activity.getPackageName());
        String secret = SignUtils.sign(params);
        params.put("secret", secret);
        session.checkAppVersionFields(params).compose(new SimpleTransformer<AppVersionBean>()).compose(bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new DefaultObserver<AppVersionBean>(activity) {
            @Override
            public void onNext(AppVersionBean bean) {
                // Compares version codes, not names: installed 12 against server 13 gives true,
                // while 13 against 13 gives false and the "already latest" text.
                boolean newVersion = com.vector.update_app.utils.AppUpdateUtils.getVersionCode(context) < bean.getVersionCode();
                if (newVersion) {
                    mTvVersion.setText("最新版本是" + bean.getNewVersion());
                    //能更新时才设置，否则无法弹
                    appVersion = bean;
                } else {
                    mTvVersion.setText("当前已是最新版本: " + bean.getNewVersion());
                }

            }
        });
    }

    /**
     * One handler for all nine bound views, picked by view id.
     */
    @OnClick({R.id.iv_back, R.id.ll_set_account, R.id.ll_set_work_notify, R.id.ll_about, R.id.ll_switch_enterprise,
            R.id.tv_version, R.id.bt_logout, R.id.v_set_address,R.id.bt_updatetoken})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.bt_updatetoken:
                // Flips the static SignUtils.updateTokenEnabled flag; it is shared across the
                // process, and two taps restore the old value.
                SignUtils.updateTokenEnabled = !SignUtils.updateTokenEnabled;
                break;
            case R.id.ll_set_account:
                SettingAccountActivity.start(activity);
                break;
            case R.id.ll_set_work_notify:
                WorkNotifyActivity.start(activity, remindList);
                break;
            case R.id.ll_about:
                showToast("关于");
                break;
            case R.id.ll_switch_enterprise:
                SwitchEnterpriseActivity.start(activity);
                break;
            case R.id.tv_version:
                // Opens the update dialog only when checkAppVersion stored a newer version; this
                // activity gets the confirm through onConfirm.
                if (appVersion != null) {
                    VersionUpdater.showUpdateDialog(activity, appVersion, this);
                }
                break;
            case R.id.v_set_address:
                clickCount++;
                if (clickCount>5){
                }
                break;
            case R.id.bt_logout:
                showLogoutDialog();
                break;

        }
    }


    /**
     * Logout runs only from the positive button; both buttons dismiss the dialog.
     */
    private void showLogoutDialog() {
        CommonDialog dialog = new CommonDialog(activity);
        dialog.setMessage("退出登录").setTitle("你确定要退出登录吗?").setNegativeText("取消")
                .setListener(new CommonDialog.OnDialogButtonClickListener() {
                    @Override
                    public void onPositiveClick() {
                        logout();
                        dialog.dismiss();
                    }

                    @Override
                    public void onNegativeClick() {
                        dialog.dismiss();
                    }
                }).show();
    }

    /**
     * The map holds only the base fields from createParams plus the secret. The local logout in
     * LogoutUtils runs only after the server request succeeds in onNext.
     */
    private void logout() {
        HashMap<String, String> params = SignUtils.createParams();
        params.put("secret", SignUtils.sign(params));
        session.logout(params).compose(new SaveTransformer()).compose(bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new DefaultObserver<String>(activity) {
            @Override
            public void onNext(String result) {
                LogoutUtils.logout(activity);
            }
        });
    }


    /**
     * Called by VersionUpdater when the user confirms the update; the dialog is closed before the
     * permission prompt shows.
     */
    @Override
    public void onConfirm(CommonDialog dialog, final String apkUrl) {
        dialog.dismiss();
        // requestEachCombined gives one combined result: granted only if both permissions are
        // granted, rationale if any denial can still be asked again, otherwise the case of a
        // permanent denial.
        permissions.requestEachCombined("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE")
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        if (permission.granted) {
                            VersionUpdater.downloadApk(activity, apkUrl);
                        } else if (permission.shouldShowRequestPermissionRationale) {
                            showToast("您拒绝了文件读写权限，无法下载新版本");
                        } else {
                            CommonUtil.showPermissionDialog(activity, "开启文件读写权限，才可下载新版本哦。是否到设置中开启");
                        }
                    }
                });
    }


    /**
     * Delivered on the main thread because it sets a TextView. It rereads the name from AppUtils
     * rather than from the event, which carries no data here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setMechanismName(EnterpriseNameChangedEvent event) {
        mTvEnterpriseName.setText(AppUtils.getOrganName2());
    }

}
