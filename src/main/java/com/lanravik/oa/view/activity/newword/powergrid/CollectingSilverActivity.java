/*
 * Hosts three list pages of cashier orders plus a QR scan entry point. initData builds one
 * fragment per charge status code and puts them in a pager that cannot be swiped, so pages change
 * only through the radio group. The scan button goes through the camera permission flow to open a
 * capture screen. The scan result is sent to the server together with organ, staff and model-type
 * parameters. A successful reply opens the scan-collect screen for the returned id. The search
 * text opens a customer search in collect mode.
 */
package com.lanravik.oa.view.activity.newword.powergrid;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanravik.oa.R;
import com.lanravik.oa.base.BaseActivity;
import com.lanravik.oa.base.BaseFragment;
import com.lanravik.oa.model.BaseBean;
import com.lanravik.oa.model.word.ScanResultBean;
import com.lanravik.oa.utils.AppUtils;
import com.lanravik.oa.utils.CommonUtil;
import com.lanravik.oa.utils.DisplayUtils;
import com.lanravik.oa.utils.SignUtils;
import com.lanravik.oa.view.activity.word.hosp.search.SimpleSearchCustActivity;
import com.lanravik.oa.view.fragment.word.newword.his.CollectingSilverFragment;
import com.lanravik.oa.widget.FragmentListPagerAdapter;
import com.lanravik.oa.widget.NoScrollViewPager;
import com.uuzuche.lib_zxing.activity.CaptureActivity;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

/**
 * CollectingSilverCameraPermissions runs the camera permission flow for the annotated camera
 * methods below.
 */
@RuntimePermissions
public class CollectingSilverActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.iv_right_scan)
    ImageView mIvRightScan;
    @BindView(R.id.v_title_bar)
    View mVTitleBar;
    @BindView(R.id.rb_stay_charge)
    RadioButton mRbStayCharge;
    @BindView(R.id.rb_collect_arrears)
    RadioButton mRbCollectArrears;
    @BindView(R.id.rg_collect_money)
    RadioGroup mRgCollectMoney;
    @BindView(R.id.iv_right)
    ImageView mIvRight;
    @BindView(R.id.rl_layout_title)
    LinearLayout mRlLayoutTitle;
    @BindView(R.id.vp_viewpager)
    NoScrollViewPager mVpViewpager;
    @BindView(R.id.tv_search)
    TextView mTvSearch;

    private List<BaseFragment> fragments;

    /**
     * Each code becomes one page's chargeStatus argument, and the array order fixes pages 0, 1 and
     * 2, which onCheckedChanged relies on.
     */
    private String[] chargeStatuses = new String[]{"W", "D", "Y"};

    @Override
    public int getLayoutId() {
        return R.layout.activity_collecting_silver;
    }

    @Override
    public void initView() {
        // Sizes the title bar spacer to the status bar height; the cast assumes the spacer sits
        // inside a LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mVTitleBar.getLayoutParams();
        layoutParams.height = AppUtils.getStatusBarHeight(activity.getApplicationContext());
        mVTitleBar.setLayoutParams(layoutParams);
        mVTitleBar.setBackgroundColor(getResources().getColor(R.color.white));
        showViews(mIvBack, mIvRightScan);
        hideViews(mIvRight);

    }

    @Override
    public void initData() {
        fragments = new ArrayList<>();
        // Each fragment gets its own Bundle; sharing one would leave every page holding the last
        // status written.
        for (int i = 0; i < chargeStatuses.length; i++) {
            CollectingSilverFragment fragment = new CollectingSilverFragment();
            Bundle bundle = new Bundle();
            bundle.putString("chargeStatus", chargeStatuses[i]);
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }
        // Swiping is disabled so the visible page always matches the checked radio button.
        mVpViewpager.setNoScroll(true);
        mVpViewpager.setAdapter(new FragmentListPagerAdapter(getSupportFragmentManager(), fragments));
        // With three pages the limit is 2, so all pages stay alive and keep their loaded lists
        // while the user switches between them.
        mVpViewpager.setOffscreenPageLimit(fragments.size() - 1);
        mRgCollectMoney.setOnCheckedChangeListener(this);

    }

    @OnClick({R.id.iv_back, R.id.iv_right_scan, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_right_scan:
                CollectingSilverCameraPermissions.startCameraWithCheck(this);
                break;
            case R.id.tv_search:
                SimpleSearchCustActivity.startWithType(activity, SimpleSearchCustActivity.TYPE_COLLECT_SILVER);
                break;
            default:
                break;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {

        // Radio ids map to pages 0, 1 and 2, and passing false switches without animation; unknown
        // ids leave the page as it is.
        switch (checkedId) {
            case R.id.rb_stay_charge:
                mVpViewpager.setCurrentItem(0, false);
                break;
            case R.id.rb_collect_arrears:
                mVpViewpager.setCurrentItem(1, false);
                break;
            case R.id.rb_already_charge:
                mVpViewpager.setCurrentItem(2, false);
                break;
            default:
                break;

        }
    }


    /**
     * Request code that onActivityResult matches to recognise the capture screen's reply.
     */
    private static final int REQUEST_SCAN = 201;

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, CollectingSilverActivity.class);
        activity.startActivity(intent);

    }


    //权限获取
    @NeedsPermission(Manifest.permission.CAMERA)
    void openCamera() {
        // Runs only once the camera permission is held; the capture screen reports back through
        // onActivityResult with REQUEST_SCAN.
        Intent intent = new Intent(activity, CaptureActivity.class);
        startActivityForResult(intent, REQUEST_SCAN);
    }

    @OnShowRationale(Manifest.permission.CAMERA)
    void showRationaleForCamera(PermissionRequest request) {
        // Proceeds straight to the system prompt without showing a custom explanation first.
        request.proceed();
    }

    @OnPermissionDenied(Manifest.permission.CAMERA)
    void showDeniedForCamera() {
        showToast("您拒绝了摄像机权限，无法扫码");
    }

    @OnNeverAskAgain(Manifest.permission.CAMERA)
    void showNeverAskForCamera() {
        // After the user has chosen never to be asked again, only the system settings can grant
        // the permission, so a dialog offers that route instead of a toast.
        CommonUtil.showPermissionDialog(activity, "打开摄像机权限，才可扫码哦。是否到设置中开启");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result so CollectingSilverCameraPermissions can call openCamera() or one of the
        // denial handlers.
        CollectingSilverCameraPermissions.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_SCAN:

                // The capture screen's bundle uses result_type 1 for a decoded string and 2 for a
                // failed decode; other values, a missing bundle or missing data are ignored
                // without notice.
                if (data != null) {
                    Bundle bundle = data.getExtras();
                    if (bundle != null) {
                        if (bundle.getInt("result_type") == 1) {
                            String content = bundle.getString("result_string");
                            submitScanResult(content);
                        } else if (bundle.getInt("result_type") == 2) {
                            Log.e("TAG", "解析失败");
                            showToast("扫码失败，请重试");
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Builds signed params from the scanned string, the organ id, the staff or user id and
     * getModelType, then posts them. The request runs on the io scheduler, and the reply is
     * handled on the main thread.
     */
    private void submitScanResult(String result) {
        HashMap<String, String> params = SignUtils.createParams();

        params.put("peopleId", result);
        params.put("organId", AppUtils.getOrganId2());
        params.put("receptionistId", AppUtils.getStaffOrUserId());
        params.put("modelType", getModelType());
        // secret is computed over the entries put so far, so any param added after this line takes
        // no part in it.
        params.put("secret", SignUtils.sign(params));
        DisplayUtils.removeEmptyEntries(params);

        session.scanQrCode(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseBean<ScanResultBean>>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseBean<ScanResultBean> scanResultBeanBaseBean) {
                        handleResult(scanResultBeanBaseBean);
                    }

                    //处理扫描的结果
                    public void handleResult(BaseBean<ScanResultBean> result) {
                        // Code 1 marks success and carries the bean whose id opens the
                        // scan-collect screen; any other code shows the server message as a toast.
                        if (result.getCode() == 1) {
                            openCollectMoney(result.getData());
                        } else {
                            showToast(result.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network or parsing errors show the same retry toast as a failed decode.
                        Log.e("TAG", "scanQrCode error", e);
                        showToast("扫码失败，请重试");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    //打开扫码收银界面
    private void openCollectMoney(ScanResultBean data) {
        // Only the id is passed on, so data must be non-null when the reply code is 1.
        ScavengingCollectMoneyActivity.start(activity, data.getId());
    }

    /**
     * Subclasses can override this to send a different modelType with the scan request; this
     * screen sends "4".
     */
    protected String getModelType() {
        return "4";
    }
}
