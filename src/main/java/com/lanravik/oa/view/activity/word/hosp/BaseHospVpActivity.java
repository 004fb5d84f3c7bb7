/*
 * Base activity that hosts a ViewPager of fragments chosen by radio buttons, with a back icon and
 * a QR-scan icon. Subclasses supply the pages through createFragments and can override three
 * hooks: getModelType, onScanResult and onTagsResult. A scan goes through several steps in order:
 * a camera permission request, then CaptureActivity, then onActivityResult reading the result
 * bundle. After that, queryScanResult signs a request to session.scanQrCode and passes the
 * response to onScanResult.
 */
package com.lanravik.oa.view.activity.word.hosp;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.lanravik.oa.R;
import com.lanravik.oa.base.BaseActivity;
import com.lanravik.oa.model.word.ScanResultBean;
import com.lanravik.oa.net.DefaultObserver;
import com.lanravik.oa.net.SimpleTransformer;
import com.lanravik.oa.utils.AppUtils;
import com.lanravik.oa.utils.CommonUtil;
import com.lanravik.oa.utils.DisplayUtils;
import com.lanravik.oa.utils.SignUtils;
import com.lanravik.oa.view.adapter.word.plan.ViewPagerAdapter;
import com.uuzuche.lib_zxing.activity.CaptureActivity;

import java.util.ArrayList;
import java.util.HashMap;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

/**
 * The camera permission flow runs through CameraPermission, so the
 * annotated methods must not be private.
 */
@RuntimePermissions
public abstract class BaseHospVpActivity extends BaseActivity {
    /**
     * Must stay distinct from AddLabelActivity.REQUEST_CODE, which onActivityResult treats as the
     * tags result.
     */
    private static final int REQUEST_CODE_SCAN = 201;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_right_scan)
    ImageView mRightScan;
    @BindView(R.id.iv_right)
    ImageView mIvRight;
    @BindView(R.id.vp_items)
    ViewPager mVpItems;
    @BindView(R.id.et_search)
    TextView mEtSearch;
    @BindView(R.id.tv_search)
    TextView mTvSearch;

    @BindView(R.id.rb_last)
    RadioButton mRbLast;
    @BindView(R.id.rb_third)
    RadioButton mRbThird;
    @BindView(R.id.rb_second)
    RadioButton mRbSecond;
    @BindView(R.id.rb_first)
    RadioButton mRbFirst;

    @BindView(R.id.v_title_bar)
    View vTitleBar;
    /**
     * initData sizes the offscreen page limit from this list, and rb_last picks its last index, so
     * subclasses should fill it with the same pages that createFragments returns.
     */
    protected ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * In this class only onRadioCheck changes it, so swiping the pager does not update it;
     * getCurrentFragment reads it.
     */
    public int currentIndex = 0;
    private ViewPagerAdapter pagerAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_diagnosis;
    }

    @Override
    public void initView() {
        // Shows back and scan, hides the plain right icon.
        showViews(ivBack);
        showViews(mRightScan);
        hideViews(mIvRight);
        // the title bar spacer takes the height of the status bar
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) vTitleBar.getLayoutParams();
        layoutParams.height = AppUtils.getStatusBarHeight(activity.getApplicationContext());
        vTitleBar.setLayoutParams(layoutParams);
        vTitleBar.setBackgroundColor(getResources().getColor(R.color.white));
    }

    @Override
    public void initData() {
        // The pager shows what createFragments returns; the fragments field is used only for
        // counting.
        pagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), createFragments(), null);

        mVpItems.setAdapter(pagerAdapter);

        // With 4 fragments the limit is 3, which keeps every page alive once created.
        mVpItems.setOffscreenPageLimit(fragments.size() - 1);
    }

    protected abstract ArrayList<Fragment> createFragments();

    @OnCheckedChanged({R.id.rb_last, R.id.rb_first, R.id.rb_second, R.id.rb_third})
    public void onRadioCheck(CompoundButton radioButton, boolean isChecked) {
        // Only a checked event changes currentIndex and moves the pager.
        // rb_last maps to the final page, so with 4 fragments it is index 3.
        if (!isChecked) {
            return;
        }
        switch (radioButton.getId()) {
            case R.id.rb_first:
                currentIndex = 0;
                break;
            case R.id.rb_second:
                currentIndex = 1;
                break;
            case R.id.rb_third:
                currentIndex = 2;
                break;
            case R.id.rb_last:
                currentIndex = fragments.size() - 1;
                break;
        }
        if (isChecked) {
            mVpItems.setCurrentItem(currentIndex);
        }
    }

    @OnClick({R.id.iv_back, R.id.iv_right_scan})
    public void onBaseViewClicked(View v) {
        // Only the two ids listed in @OnClick reach this switch from this class; any other id
        // falls through doing nothing.
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_right_scan:
                // The permission helper calls startScan when the camera is already allowed, or
                // starts the request flow otherwise.
                CameraPermission.requestCamera(BaseHospVpActivity.this);
                break;

        }
    }

    @NeedsPermission(Manifest.permission.CAMERA)
    void startScan() {
        startActivityForResult(new Intent(activity, CaptureActivity.class), REQUEST_CODE_SCAN);
    }

    @OnShowRationale(Manifest.permission.CAMERA)
    void onCameraRationale(PermissionRequest request) {
        // Continues the request at once without explaining it to the user first.
        request.proceed();
    }

    @OnPermissionDenied(Manifest.permission.CAMERA)
    void onCameraDenied() {
        // Tells the user scanning is unavailable because the camera was refused.
        showToast("您拒绝了摄像机权限，无法扫码");
    }


    @OnNeverAskAgain(Manifest.permission.CAMERA)
    void onCameraNeverAskAgain() {
        // Offers to send the user to settings, since the system will no longer ask.
        CommonUtil.showPermissionDialog(activity, "打开摄像机权限，才可扫码哦。是否到设置中开启");
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the outcome so CameraPermission can call startScan or one of the denied
        // handlers.
        CameraPermission.onRequestPermissionsResult(BaseHospVpActivity.this, requestCode, grantResults);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE_SCAN:
                if (null == data) {
                    return;
                }
                Bundle bundle = data.getExtras();
                if (bundle == null) {
                    return;
                }
                // result_type 1 carries the scanned text in result_string; type 2 is a failed
                // decode; any other value is ignored.
                if (bundle.getInt("result_type") == 1) {
                    String result = bundle.getString("result_string");
                    queryScanResult(result);
                } else if (bundle.getInt("result_type") == 2) {

                    Log.e("TAG", "解析失败");
                    showToast("扫码失败，请重试");
                }
                break;
        }

        // Reached after the scan branch too. Only request AddLabelActivity.REQUEST_CODE with
        // RESULT_OK reads the tags extra.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case AddLabelActivity.REQUEST_CODE:
                    onTagsResult(data.getStringExtra("RESULT_PARAM_TAGS"));
                    break;
            }
        }
    }

    /**
     * Builds a signed parameter map from the scanned id, organisation, staff id and model type,
     * then sends it to the scan query. The response is passed to onScanResult.
     */
    private void queryScanResult(String number) {
        HashMap<String, String> param = SignUtils.createParams();
        param.put("peopleId", number);
        param.put("organId", AppUtils.getOrganId2());
        param.put("receptionistId", AppUtils.getStaffOrUserId());
        // Defaults to null unless a subclass overrides getModelType; HashMap accepts the null
        // value.
        param.put("modelType", getModelType());
        // signature over the parameters collected so far
        param.put("secret", SignUtils.sign(param));
        // Runs after signing, so the signature is computed over the map before empty entries are
        // removed; swapping these steps changes what is signed.
        DisplayUtils.removeEmptyEntries(param);

        session.scanQrCode(param)
                .compose(new SimpleTransformer<>())
                .subscribe(new DefaultObserver<ScanResultBean>(activity) {
                    @Override
                    public void onNext(ScanResultBean scanResultBean) {
                        onScanResult(scanResultBean);
                    }
                });
    }

    /**
     * Hook for subclasses; the base class ignores scan responses.
     */
    protected void onScanResult(ScanResultBean result) {

    }

    protected String getModelType() {
        return null;
    }

    /**
     * Hook for subclasses; receives the tags string returned by AddLabelActivity.
     */
    protected void onTagsResult(String result) {

    }

    public Fragment getCurrentFragment() {
        // Requires initData to have created pagerAdapter; returns the adapter's item at the
        // radio-selected index.
        return pagerAdapter.getItem(currentIndex);
    }
}
