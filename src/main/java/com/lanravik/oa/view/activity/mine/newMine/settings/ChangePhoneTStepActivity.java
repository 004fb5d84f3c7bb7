/*
 * Third step of changing the phone number. It shows the current number inside a hint string and
 * takes the new one. A new number that differs from the current one and is exactly 11 characters
 * long goes to VerificationCodeActivity in change-phone mode. The screen closes when it receives
 * result code 200.
 */
package com.lanravik.oa.view.activity.mine.newMine.settings;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanravik.oa.R;
import com.lanravik.oa.base.BaseActivity;
import com.lanravik.oa.utils.AppUtils;

public class ChangePhoneTStepActivity extends BaseActivity {
    @BindView(R.id.v_title_bar)
    View vTitleBar;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.et_input_phone)
    EditText etInputPhone;
    @BindView(R.id.tv_phone_number)
    TextView mTvPhoneNumber;

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_phone_t_step;
    }

    @Override
    public void initView() {
        tvTitleName.setText("更换手机号");
        //扩大状态栏设置
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams)vTitleBar.getLayoutParams();
        // The cast needs v_title_bar's parent to be a LinearLayout; the height becomes the status
        // bar height.
        lp.height= AppUtils.getStatusBarHeight(activity.getApplicationContext());
        vTitleBar.setLayoutParams(lp);
        vTitleBar.setBackgroundColor(getResources().getColor(R.color.white));
        mTvPhoneNumber.setText(String.format(getResources().getString(R.string.change_phone_t_phone_hint), AppUtils.getMobile2()));
    }

    @OnClick({R.id.tv_cancel, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.tv_next:
                submitPhoneNumber();
                break;
        }
    }

    private void submitPhoneNumber() {
        String phoneNumber = etInputPhone.getText().toString();
        // The same-number check comes first, so entering the current number shows that message
        // even though it is 11 characters long.
        if( TextUtils.equals(phoneNumber, AppUtils.getMobile2())) {
            showToast("手机号不能与之前一样");
        } else if (phoneNumber.length()==11) {
            VerificationCodeActivity.start(activity, VerificationCodeActivity.TYPE_CHANGE_PHONE, phoneNumber);
        } else {
            showToast("请输入正确的手机号");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is compared with 200, not with RESULT_OK (-1); any other code leaves
        // this screen open.
        if (resultCode == 200 ){
            finish();
        }
    }

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, ChangePhoneTStepActivity.class);
        activity.startActivity(intent);
    }
}
