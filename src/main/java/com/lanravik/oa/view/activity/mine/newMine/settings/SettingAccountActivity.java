/*
 * Shows the account settings screen, with the current mobile number and rows for changing the
 * phone number or the password. initView fills the number from AppUtils.getMobile2 and sizes the
 * title spacer. The activity also registers on the default EventBus, so a ValueHolder event
 * replaces the shown number on the main thread.
 */
package com.lanravik.oa.view.activity.mine.newMine.settings;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanravik.oa.R;
import com.lanravik.oa.base.BaseActivity;
import com.lanravik.oa.event.ValueHolder;
import com.lanravik.oa.utils.AppUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SettingAccountActivity extends BaseActivity {


    @BindView(R.id.v_title_bar)
    View vTitleBar;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;

    @BindView(R.id.tv_phone_number)
    TextView tvPhoneNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here, before the view events run, lets onPhoneNumberChanged receive any
        // ValueHolder posted on the default bus while this activity stays registered.
        EventBus.getDefault().register(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting_account;
    }

    @Override
    public void initView() {
        showViews(ivBack);
        tvTitleName.setText("账号设置");
        // The cast needs a LinearLayout parent, and the spacer height is set to the status bar
        // height.
        LinearLayout.LayoutParams titleParams = (LinearLayout.LayoutParams) vTitleBar.getLayoutParams();
        titleParams.height = AppUtils.getStatusBarHeight(activity.getApplicationContext());
        vTitleBar.setLayoutParams(titleParams);
        vTitleBar.setBackgroundColor(getResources().getColor(R.color.white));

        tvPhoneNumber.setText(AppUtils.getMobile2());
    }


    @OnClick({R.id.ll_change_phone_number, R.id.ll_change_password, R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_change_phone_number:
                ChangePhoneFStepActivity.start(activity);
                break;
            case R.id.ll_change_password:
                // This entry always opens the password screen in MODE_CHANGE, so the old password
                // is asked for.
                ChangePwdActivity.start(activity, ChangePwdActivity.MODE_CHANGE);
                break;
            default:
                break;
        }
    }

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, SettingAccountActivity.class);
        activity.startActivity(intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPhoneNumberChanged(ValueHolder valueHolder) {
        tvPhoneNumber.setText(valueHolder.getValue());
    }

}
