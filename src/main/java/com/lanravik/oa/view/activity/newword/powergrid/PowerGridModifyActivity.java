/*
 * Shows a modify-information screen that sets up only its title area: a white spacer sized to the
 * status bar, a visible back button and a title. Pressing back closes the screen. initData does
 * nothing, so the other bound views keep whatever the layout gives them, and start launches the
 * screen without extras.
 */
package com.lanravik.oa.view.activity.newword.powergrid;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanravik.oa.R;
import com.lanravik.oa.base.BaseActivity;
import com.lanravik.oa.utils.AppUtils;

public class PowerGridModifyActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_cancel)
    TextView mTvCancel;
    @BindView(R.id.tv_title_name)
    TextView mTvTitleName;
    @BindView(R.id.cb_choice)
    CheckBox mCbChoice;
    @BindView(R.id.tv_right_button_preview)
    TextView mTvRightButtonPreview;
    @BindView(R.id.tv_right_button)
    TextView mTvRightButton;
    @BindView(R.id.im_title_add)
    ImageView mImTitleAdd;
    @BindView(R.id.tv_right_complate)
    TextView mTvRightComplate;
    @BindView(R.id.rl_layout_title)
    RelativeLayout mRlLayoutTitle;
    @BindView(R.id.v_title_bar)
    View mVTitleBar;
    @BindView(R.id.tv_appointment_time)
    TextView mTvAppointmentTime;
    @BindView(R.id.tv_development_name)
    TextView mTvDevelopmentName;
    @BindView(R.id.tv_reserve_time)
    TextView mTvReserveTime;
    @BindView(R.id.tv_submit)
    Button mBtSubmission;

    @Override
    public int getLayoutId() {
        return R.layout.activity_power_grid_modify;
    }

    @Override
    public void initView() {
        // The spacer's height is set to the status bar height so the title content sits below the
        // system bar; the cast requires its parent to be a LinearLayout.
        LinearLayout.LayoutParams mParams = (LinearLayout.LayoutParams) mVTitleBar.getLayoutParams();
        mParams.height = AppUtils.getStatusBarHeight(activity.getApplicationContext());
        mVTitleBar.setLayoutParams(mParams);
        mVTitleBar.setBackgroundColor(getResources().getColor(R.color.white));
        mIvBack.setVisibility(View.VISIBLE);
        mTvTitleName.setText("修改信息");
    }

    @Override
    public void initData() {

    }

    /**
     * Takes no View argument because only the back button is wired to it.
     */
    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * Passes no extras, since nothing in the activity reads any.
     */
    public static void start(Activity context) {
        Intent intent = new Intent(context, PowerGridModifyActivity.class);
        context.startActivity(intent);
    }
}
