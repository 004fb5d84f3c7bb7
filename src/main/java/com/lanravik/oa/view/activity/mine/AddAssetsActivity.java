/*
 * Screen for adding an asset with a name, a unit and a quantity. initView sets up the title bar.
 * The confirm click checks that all three fields are filled, then submitAssets builds signed
 * parameters and posts them through session.saveAssets. On success the screen sets
 * RESULT_FIRST_USER as its result. start() opens the screen for a result.
 */
package com.lanravik.oa.view.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanravik.oa.R;
import com.lanravik.oa.base.BaseActivity;
import com.lanravik.oa.net.ListObserver;
import com.lanravik.oa.net.SaveTransformer;
import com.lanravik.oa.utils.AppUtils;
import com.lanravik.oa.utils.SignUtils;

import java.util.HashMap;

public class AddAssetsActivity extends BaseActivity {

    @BindView(R.id.v_title_bar)
    View mVTitleBar;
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
    @BindView(R.id.iv_green_add)
    ImageView mIvGreenAdd;
    @BindView(R.id.iv_search)
    ImageView mIvSearch;
    @BindView(R.id.iv_right)
    ImageView mIvRight;
    @BindView(R.id.tv_right_complate)
    TextView mTvRightComplate;
    @BindView(R.id.rl_layout_title)
    RelativeLayout mRlLayoutTitle;
    @BindView(R.id.et_name)
    EditText mEtName;
    @BindView(R.id.et_company)
    EditText mEtCompany;
    @BindView(R.id.et_number)
    EditText mEtNumber;
    @BindView(R.id.tv_determine)
    TextView mTvDetermine;

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_assets;
    }

    @Override
    public void initView() {
        showViews(mIvBack);
        mTvTitleName.setText("添加资产");
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mVTitleBar.getLayoutParams();
        // The spacer view is sized to the status bar height so the custom title sits below it; the
        // cast assumes its parent is a LinearLayout.
        layoutParams.height = AppUtils.getStatusBarHeight(activity.getApplicationContext());
        mVTitleBar.setLayoutParams(layoutParams);
    }

    @OnClick({R.id.iv_back, R.id.tv_determine})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_determine:
                // Nothing is sent unless every field passes; validation shows its own toast on
                // failure.
                if (validateInput()) {
                    submitAssets();
                }
                break;
        }
    }

    /**
     * Checks name, then unit, then quantity, and shows a toast for only the first empty field. For
     * example, with an empty name and an empty unit, only the name prompt appears. It returns true
     * only when all three are non-empty.
     */
    private boolean validateInput() {
        boolean result = false;
        if (TextUtils.isEmpty(mEtName.getText()))
            showToast("请输入名称");
        else if (TextUtils.isEmpty(mEtCompany.getText()))
            showToast("请输入单位");
        else if (TextUtils.isEmpty(mEtNumber.getText()))
            showToast("请输入数量");
        else
            result = true;
        return result;
    }

    private void submitAssets() {
        // Each value is sent as raw text; the quantity is not parsed, so any non-empty string
        // passes.
        HashMap<String, String> map = SignUtils.createParams();
        map.put("userId", AppUtils.getStaffOrUserId());
        map.put("assetName", mEtName.getText().toString());
        map.put("unitName", mEtCompany.getText().toString());
        map.put("assetNum", mEtNumber.getText().toString());
        // sign(map) runs before "secret" is added, so the signature covers exactly the four
        // preceding entries plus the base parameters; any field added after this line is not
        // signed.
        map.put("secret", SignUtils.sign(map));
        session.saveAssets(map)
                .compose(new SaveTransformer())
                .subscribe(new ListObserver(activity) {
                    @Override
                    public void onNext(Object o) {
                        // The emission is assumed to be a String; a different type throws
                        // ClassCastException here.
                        handleSuccess((String) o);
                    }

                    public void handleSuccess(String s) {
                        super.onNext(s);
                        // setResult only records the result; the caller sees RESULT_FIRST_USER
                        // when this activity finishes.
                        AddAssetsActivity.this.setResult(Activity.RESULT_FIRST_USER);
                    }
                });
    }

    public static void start(Activity activity) {
        // RESULT_FIRST_USER serves as the request code here, and the caller must match it in
        // onActivityResult.
        activity.startActivityForResult(new Intent(activity, AddAssetsActivity.class), Activity.RESULT_FIRST_USER);
    }
}
