/*
 * Lists trainings page by page for the current staff or user id and lets the user post a scanned
 * code. initData wires item clicks, which open a web page for that training, along with
 * pull-to-refresh and load-more. initListener is the single place that signs and sends the list
 * request for the current pageNo. The scan button asks for camera permission through RxPermissions
 * and then launches CaptureActivity for a result. onActivityResult passes a decoded string to
 * submitScanResult, whose success path reloads the list from page 1.
 */
package com.lanravik.oa.view.activity.mine.newMine;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanravik.oa.R;
import com.lanravik.oa.base.BaseActivity;
import com.lanravik.oa.base.UrlConstants;
import com.lanravik.oa.model.MyTrainBean;
import com.lanravik.oa.net.DefaultObserver;
import com.lanravik.oa.net.ListPageTransformer;
import com.lanravik.oa.net.SaveTransformer;
import com.lanravik.oa.utils.AppUtils;
import com.lanravik.oa.utils.CommonUtil;
import com.lanravik.oa.utils.SignUtils;
import com.lanravik.oa.view.activity.newword.NewWebViewActivity;
import com.lanravik.oa.view.adapter.assets.TrainAdapter;
import com.lanravik.oa.widget.stateLayout.StateLayout;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.uuzuche.lib_zxing.activity.CaptureActivity;

import java.util.HashMap;

public class TrainActivity extends BaseActivity {
    @BindView(R.id.v_title_bar)
    View vTitleBar;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.iv_next)
    ImageView mIvNext;
    @BindView(R.id.rv_trains)
    RecyclerView mRvTrains;
    @BindView(R.id.state_layout)
    StateLayout mStateLayout;
    /**
     * Declared as a raw BaseQuickAdapter, so each row read from getData() must be cast to
     * MyTrainBean.
     */
    private com.chad.library.adapter.base.BaseQuickAdapter adapter;
    /**
     * Created in onCreate, so it exists before any click on iv_next can use it.
     */
    private RxPermissions permissions;
    /**
     * Request code that onActivityResult matches to recognise the CaptureActivity result.
     */
    private static final int REQUEST_CODE_SCAN = 201;


    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, TrainActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        permissions = new RxPermissions(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_train;
    }

    @Override
    public void initView() {
        showViews(ivBack);
        tvTitleName.setText("我的培训");

        //状态栏、沉浸式状态
        LinearLayout.LayoutParams mLayoutParams = (LinearLayout.LayoutParams) vTitleBar.getLayoutParams();
        mLayoutParams.height = AppUtils.getStatusBarHeight(activity.getApplicationContext());
        vTitleBar.setLayoutParams(mLayoutParams);
        vTitleBar.setBackgroundColor(getResources().getColor(R.color.white));
        // iv_next shows the scan icon and acts as the scan button in onViewClicked.
        mIvNext.setImageResource(R.mipmap.ic_scan_code);
    }

    @Override
    public void initData() {
        mRvTrains.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new TrainAdapter();
        mRvTrains.setAdapter(adapter);
        adapter.setOnItemClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter baseAdapter, View view, int position) {
                String trainId = String.valueOf(((MyTrainBean) TrainActivity.this.adapter.getData().get(position)).getId());
                // String.format fills the train-info URL template with trainId first and the token
                // second. The last argument is the page title.
                NewWebViewActivity.start(activity, String.format(UrlConstants.TRAIN_INFO_URL, trainId, AppUtils.getToken2()), "培训详情");
            }
        });

        mStateLayout.setRefreshListener(new StateLayout.RefreshListener() {
            @Override
            public void onRefresh() {
                initListener();
            }

            @Override
            public void onRetry() {

            }
        });

        adapter.setOnLoadMoreListener(new com.chad.library.adapter.base.BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Advances to the next page before requesting. For example, a list showing page 2
                // asks for pageNum "3".
                pageNo = ++pageNo;
                initListener();
            }
        });
    }

    @Override
    protected void initListener() {
        HashMap<String, String> params = SignUtils.createParams();
        params.put("staffId", AppUtils.getStaffOrUserId());
        params.put("organId", AppUtils.getOrganId2());
        params.put("isAttend", "Y");
        params.put("pageNum", String.valueOf(pageNo));
        params.put("pageSize", String.valueOf(pageSize));
        // The signature is computed over staffId, organId, isAttend, pageNum and pageSize, and
        // "secret" is put only after that.
        params.put("secret", SignUtils.sign(params));
        // pageNo is read as the chain is built, so ListPageTransformer receives the page this
        // request asked for.
        session.listTrain(params).compose(new ListPageTransformer<>(adapter, pageNo, mStateLayout))
                .subscribe(new DefaultObserver(activity, mStateLayout));
    }

    @OnClick({R.id.iv_back, R.id.iv_next})
    public void onViewClicked(View view) {
        // Both bound buttons share this handler, and the view id picks the action.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_next:
                // requestEach emits one Permission for each requested name. With only CAMERA
                // requested, accept runs once per click.
                permissions.requestEach(Manifest.permission.CAMERA).subscribe(new io.reactivex.functions.Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        handlePermission((Permission) o);
                    }

                    public void handlePermission(Permission permission) throws Exception {
                        // Only a granted permission starts the scanner. Its result returns to
                        // onActivityResult under REQUEST_CODE_SCAN.
                        if (permission.granted) {
                            // 全部允许后再进行操作
                            Intent intent = new Intent(activity, CaptureActivity.class);
                            startActivityForResult(intent, REQUEST_CODE_SCAN);

                        } else if (permission.shouldShowRequestPermissionRationale) {
                            // Denied, but the system will still show the permission dialog next
                            // time, so a toast is enough.
                            showToast("您拒绝了摄像机权限，无法扫码签到");
                        } else {
                            // Denied with no rationale flag, which after a refusal means the
                            // system dialog will not appear again, so the user is pointed to
                            // settings.
                            CommonUtil.showPermissionDialog(activity, "打开摄像机权限，才可扫码签到哦。是否到设置中开启");
                        }
                    }
                });
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the scan request that comes back with an Intent is handled. A null Intent returns
        // without any message.
        if (requestCode == REQUEST_CODE_SCAN && data != null) {
            // getInt returns 0 when result_type is absent, so such a result matches neither check
            // below and nothing is shown.
            Bundle bundle = data.getExtras();
            if (bundle == null) {
                return;
            }

            // result_type: 1 = decoded, 2 = decoding failed
            if (bundle.getInt("result_type") == 1) {
                String result = bundle.getString("result_string");
                submitScanResult(result);
            } else if (bundle.getInt("result_type") == 2) {
                Log.e("TAG", "解析失败");
                showToast("扫码失败，请重试");
            }
        }
    }

    /**
     * Posts the scanned text as "string" together with the staff id. On success it shows a toast
     * and reloads the list from page 1.
     */
    private void submitScanResult(String result) {
        HashMap<String, String> params = SignUtils.createParams();
        params.put("staffId", AppUtils.getStaffOrUserId());
        // The scanned text is sent as it is, under the key "string".
        params.put("string", result);
        params.put("secret", SignUtils.sign(params));
        session.saveTrainCheck(params)
                .compose(new SaveTransformer())
                .subscribe(new DefaultObserver(activity) {
                    @Override
                    public void onNext(Object value) {
                        // The value is cast to String, and handleResult shows its toast without
                        // reading it.
                        handleResult((String) value);
                    }

                    public void handleResult(String value) {
                        TrainActivity.this.showToast("已签到");
                        //刷新列表
                        TrainActivity.this.pageNo = 1;
                        // pageNo was set to 1 just above, so this reload fetches the first page
                        // instead of the page after the current one.
                        TrainActivity.this.initListener();
                    }
                });
    }

}
