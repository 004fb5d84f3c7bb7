/*
 * First step of changing the phone number. It shows the current mobile number from
 * AppUtils.getMobile2 under an account settings title, and its button opens
 * ChangePhoneSStepActivity. Both the back icon and the button end this screen, so it does not stay
 * behind the next step.
 */
package com.lanravik.oa.view.activity.mine.newMine.settings;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanravik.oa.R;
import com.lanravik.oa.base.BaseActivity;
import com.lanravik.oa.utils.AppUtils;

public class ChangePhoneFStepActivity extends BaseActivity {

    @BindView(R.id.v_title_bar)
    View vTitleBar;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_phone_number)
    TextView tvPhoneNumber;

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_phone_f_step;
    }

    @Override
    public void initView() {
        //添加需要同时设置显示或者隐藏的view
        showViews(ivBack);
        tvTitleName.setText("账号设置");
        //扩大状态栏设置
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams)vTitleBar.getLayoutParams();
        // The cast needs v_title_bar's parent to be a LinearLayout. The height becomes the status
        // bar height, so the white strip covers that area.
        lp.height= AppUtils.getStatusBarHeight(activity.getApplicationContext());
        vTitleBar.setLayoutParams(lp);
        vTitleBar.setBackgroundColor(getResources().getColor(R.color.white));

        // The number is read only once, here. A change made in a later step shows up only when
        // this screen is opened again.
        tvPhoneNumber.setText(AppUtils.getMobile2());
    }

    @OnClick({R.id.iv_back, R.id.bt_change_phone_number})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.bt_change_phone_number:
                ChangePhoneSStepActivity.start(activity);
                // Finishing right after starting the next step takes this screen off the back
                // stack, so pressing back from the password step returns to whatever opened this
                // one.
                finish();
                break;
        }
    }

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, ChangePhoneFStepActivity.class);
        activity.startActivity(intent);
    }
}
