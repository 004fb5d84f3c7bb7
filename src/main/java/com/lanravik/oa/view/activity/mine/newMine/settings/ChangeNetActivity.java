/*
 * Lets the user edit four server base addresses that are held as static fields of UrlConstants.
 * initData fills the boxes from the current values, and tapping save writes the edited text back.
 * When the OA or auth address has changed, save also resets RetrofitClient and logs the user out
 * through LogoutUtils; otherwise it just closes the screen. start is how other screens open it.
 */
package com.lanravik.oa.view.activity.mine.newMine.settings;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanravik.oa.R;
import com.lanravik.oa.api.RetrofitClient;
import com.lanravik.oa.base.BaseActivity;
import com.lanravik.oa.base.UrlConstants;
import com.lanravik.oa.utils.AppUtils;
import com.lanravik.oa.utils.LogoutUtils;

public class ChangeNetActivity extends BaseActivity {
    @BindView(R.id.v_title_bar)
    View vTitleBar;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.et_oa_net)
    EditText mEtOaNet;
    @BindView(R.id.et_login_net)
    EditText mEtLoginNet;
    @BindView(R.id.et_his_net)
    EditText mEtHisNet;
    @BindView(R.id.et_h5_net)
    EditText mEth5Net;

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_net;
    }

    @Override
    public void initView() {
        //添加需要同时设置显示或者隐藏的view
        showViews(ivBack);
        tvTitleName.setText("修改服务器地址");
        //扩大状态栏设置
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams)vTitleBar.getLayoutParams();
        // The cast needs v_title_bar's parent to be a LinearLayout; any other parent throws
        // ClassCastException. The bar is then given the status bar height, so the white strip
        // fills the area under the system status bar.
        lp.height= AppUtils.getStatusBarHeight(activity.getApplicationContext());
        vTitleBar.setLayoutParams(lp);
        vTitleBar.setBackgroundColor(getResources().getColor(R.color.white));

    }

    @Override
    public void initData() {

        // The boxes show whatever the static fields hold right now, so an address saved earlier in
        // this process appears here in place of the starting value.
        mEtOaNet.setText(UrlConstants.OA_API_URL);
        mEtLoginNet.setText(UrlConstants.AUTH_API_URL);
        mEtHisNet.setText(UrlConstants.HIS_API_URL);
        mEth5Net.setText(UrlConstants.MOBILE_WEB_URL);
    }

    @OnClick(R.id.bt_save)
    public void onViewClicked(View view) {
        // Only bt_save is bound to this handler, so the switch has a single case.
        switch (view.getId()) {
            case R.id.bt_save:
                saveNetConfig();
                break;
        }
    }

    private void saveNetConfig() {
        if (TextUtils.equals(UrlConstants.OA_API_URL, mEtOaNet.getText().toString())
                && TextUtils.equals(UrlConstants.AUTH_API_URL, mEtLoginNet.getText().toString())) {
            //服务器地址没有变化
            UrlConstants.HIS_API_URL = mEtHisNet.getText().toString();
            UrlConstants.MOBILE_WEB_URL = mEth5Net.getText().toString();
            //返回上一页
            finish();
        } else {
            //服务器地址有变化
            UrlConstants.OA_API_URL = mEtOaNet.getText().toString();
            // All four fields are written before the reset and the logout, so any code that reads
            // UrlConstants afterwards sees the new set together.
            UrlConstants.AUTH_API_URL = mEtLoginNet.getText().toString();
            UrlConstants.HIS_API_URL = mEtHisNet.getText().toString();
            UrlConstants.MOBILE_WEB_URL = mEth5Net.getText().toString();
            //重置Retrofit
            RetrofitClient.reset();
            //退出登录
            LogoutUtils.logout(activity);
        }
    }

    /**
     * Uses plain startActivity, so no result comes back to the caller.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, ChangeNetActivity.class);
        activity.startActivity(intent);
    }
}
