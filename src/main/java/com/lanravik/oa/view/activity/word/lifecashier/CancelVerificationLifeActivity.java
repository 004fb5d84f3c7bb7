/*
 * Shows a person's orders and appointments awaiting verification in two tabbed lists, for the
 * organ id from AppUtils.getOrganId2. Both lists are fetched for peopleId, which starts from the
 * launching intent and is replaced by the text of a scanned code. initListener loads the orders
 * and loadAppointments loads the appointments; a scan result or a refresh calls them again.
 * Tapping an order opens a detail screen with the order's fields as extras. The scan icon asks for
 * camera permission before it opens the capture screen.
 */
package com.lanravik.oa.view.activity.word.lifecashier;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanravik.oa.R;
import com.lanravik.oa.base.BaseActivity;
import com.lanravik.oa.model.life.CancelAppointmentBean;
import com.lanravik.oa.model.life.CancelVerificationLifeBean;
import com.lanravik.oa.net.DefaultObserver;
import com.lanravik.oa.net.ListTransformer;
import com.lanravik.oa.net.SimpleTransformer;
import com.lanravik.oa.utils.AppUtils;
import com.lanravik.oa.utils.CommonUtil;
import com.lanravik.oa.utils.DisplayUtils;
import com.lanravik.oa.utils.SignUtils;
import com.lanravik.oa.view.adapter.word.life.CancelVerificationAdapter;
import com.lanravik.oa.view.adapter.word.life.CancelVerificationOrderAdapter;
import com.lanravik.oa.widget.stateLayout.StateLayout;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.uuzuche.lib_zxing.activity.CaptureActivity;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 描述：生活缴费 --待核销列表
 */

public class CancelVerificationLifeActivity extends BaseActivity {
    /**
     * Request code that ties the capture screen's result back to onActivityResult.
     */
    private static final int REQUEST_CODE_SCAN = 202;

    @BindView(R.id.tv_order_info)
    TextView mOrderInfo;
    @BindView(R.id.tv_appointment_info)
    TextView mAppointmentInfo;
    @BindView(R.id.iv_back)
    ImageView mIvback;
    @BindView(R.id.rv_list_order)
    RecyclerView mRvOrder;
    @BindView(R.id.rv_list_appointment)
    RecyclerView mRvAppointment;
    @BindView(R.id.iv_right_scan)
    ImageView ivRightScan;
    @BindView(R.id.state_layout)
    StateLayout mStateLayout;
    @BindView(R.id.frame_order)
    FrameLayout mFrameOrder;
    @BindView(R.id.appointment_order)
    FrameLayout mAppointmentOrder;

    /**
     * Created in initView with this activity; startScan uses it for the camera request.
     */
    private RxPermissions rxPermissions;
    private CancelVerificationOrderAdapter orderAdapter;
    private CancelVerificationAdapter appointmentAdapter;
    /**
     * Person whose records are listed. start() adds no extras, so when the screen is opened
     * through it this is null until a scan supplies a value.
     */
    private String peopleId;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, CancelVerificationLifeActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_life_cancel_verification_layout;
    }

    @Override
    public void initView() {
        super.initView();
        rxPermissions = new RxPermissions(this);
        peopleId = getIntent().getStringExtra("peopleId");
        // Both adapters must exist before loadAppointments runs, because its result goes straight
        // into appointmentAdapter.
        initOrderList();
        initAppointmentList();
        loadAppointments();
    }

    @OnClick({R.id.tv_order_info, R.id.tv_appointment_info, R.id.iv_back, R.id.iv_right_scan})
    public void onViewClicked(View view) {
        // All four bound views route here. The two tab labels swap colors, and each shows its own
        // list and frame while hiding the other pair. Both lists keep their data, so switching
        // tabs makes no request.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_appointment_info:
                //预约
                mOrderInfo.setTextColor(getResources().getColor(R.color.InfoDefault));
                mAppointmentInfo.setTextColor(getResources().getColor(R.color.InfoSelect));
                mRvOrder.setVisibility(View.GONE);
                mRvAppointment.setVisibility(View.VISIBLE);
                mFrameOrder.setVisibility(View.GONE);
                mAppointmentOrder.setVisibility(View.VISIBLE);
                mRvAppointment.setFocusable(false);
                break;
            case R.id.tv_order_info:
                //订单
                mOrderInfo.setTextColor(getResources().getColor(R.color.InfoSelect));
                mAppointmentInfo.setTextColor(getResources().getColor(R.color.InfoDefault));
                mRvOrder.setVisibility(View.VISIBLE);
                mRvAppointment.setVisibility(View.GONE);
                mFrameOrder.setVisibility(View.VISIBLE);
                mAppointmentOrder.setVisibility(View.GONE);
                mRvOrder.setFocusable(false);
                break;
            case R.id.iv_right_scan:
                startScan();
                break;
            default:
                break;
        }
    }

    /**
     * scan 扫描
     */
    public void startScan() {
        // requestEach emits one Permission for the camera. If granted, the capture screen opens
        // for a result. If denied but the system can still ask, a toast is shown. If denied with
        // no further prompt allowed, a dialog points to the app settings, since asking again would
        // show nothing.
        rxPermissions.requestEach(Manifest.permission.CAMERA).subscribe(new Consumer<Permission>() {
            @Override
            public void accept(Permission permission) throws Exception {
                if (permission.granted) {
                    Intent intent = new Intent(activity, CaptureActivity.class);
                    startActivityForResult(intent, REQUEST_CODE_SCAN);
                } else if (permission.shouldShowRequestPermissionRationale) {
                    showToast("您拒绝了摄像机权限，无法扫码");
                } else {
                    CommonUtil.showPermissionDialog(activity, "打开摄像机权限，才可扫码哦。是否到设置中开启");
                }
            }
        });
    }

    private void initOrderList() {
        mRvOrder.setNestedScrollingEnabled(false);
        mRvOrder.setLayoutManager(new LinearLayoutManager(activity));
        orderAdapter = new CancelVerificationOrderAdapter();
        mRvOrder.setAdapter(orderAdapter);
        orderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
           @Override
           public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
               // Numbers are joined with an empty string, so every money value goes into the
               // intent as a String, and the detail screen must read those keys with
               // getStringExtra. Key names mix cases ("TotalMoney", "CommImg", "ShopPayPrice") and
               // must match the reader exactly. The preferential extra carries getCheaperMoney.
               CancelVerificationLifeBean bean = (CancelVerificationLifeBean) adapter.getData().get(position);
               Intent intent =new Intent(CancelVerificationLifeActivity.this, CancelVerificationLifeDetailActivity.class);
               intent.putExtra("organName",bean.getOrganName());
               intent.putExtra("balance",""+bean.getBalance());
               intent.putExtra("rechargeMoney",""+bean.getRechargeMoney());//充值金额
                intent.putExtra("orderNo",bean.getOrderNo());
                intent.putExtra("createDate",bean.getCreateDate());
                intent.putExtra("customTel",bean.getCustomTel());
                intent.putExtra("commodityName",bean.getCommodityName());
                intent.putExtra("TotalMoney",""+bean.getTotalMoney());
                intent.putExtra("address",bean.getAddress());
                intent.putExtra("ShopPayPrice",""+bean.getShopPayPrice());
                intent.putExtra("ToPayMoney",""+bean.getToPayMoney());
                intent.putExtra("preferential",""+bean.getCheaperMoney());
                intent.putExtra("CommImg",bean.getCommImg());
               intent.putExtra("prePayType",bean.getPrepayType());
               intent.putExtra("vId",bean.getvId());
               activity.startActivity(intent);
           }
       });

        // This listener reloads only the orders list.
        mStateLayout.setRefreshListener(new StateLayout.RefreshListener() {
            @Override
            public void onRefresh() {
                initListener();
            }

            @Override
            public void onRetry() {

            }
        });
    }

    private void initAppointmentList() {
        mRvAppointment.setNestedScrollingEnabled(false);
        mRvAppointment.setLayoutManager(new LinearLayoutManager(activity));
        appointmentAdapter = new CancelVerificationAdapter(activity);
        mRvAppointment.setAdapter(appointmentAdapter);
        appointmentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });

        // This listener sets pageNo back to 1 and reloads both the orders and the appointments.
        mStateLayout.setRefreshListener(new StateLayout.RefreshListener() {
            @Override
            public void onRefresh() {
                pageNo = 1;
                initListener();
                loadAppointments();
            }

            @Override
            public void onRetry() {

            }
        });
    }

    @Override
    protected void initListener() {
        // Orders are fetched in one request with no paging, for the organ id and peopleId. The
        // signature is computed after both are in the map, so any new parameter must be added
        // before the sign call.
        HashMap<String, String> maps = SignUtils.createParams();
        maps.put("organId", AppUtils.getOrganId2());
        maps.put("peopleId", peopleId);
        maps.put("secret", SignUtils.sign(maps));
        DisplayUtils.printParams(maps);
        // ListTransformer receives orderAdapter and the state layout; onNext adds nothing beyond
        // it, since handleResult is empty.
        session.listShopPaidOrders(maps)
                .compose(new ListTransformer<>(orderAdapter, mStateLayout))
                .subscribe(new DefaultObserver(activity, mStateLayout) {
                    @Override
                    public void onNext(Object o) {
                        handleResult((ArrayList<CancelVerificationLifeBean>) o);
                    }

                    public void handleResult(ArrayList<CancelVerificationLifeBean> result) {

                    }
                });
    }

    /**
     * Appointments are requested as page pageNo with a page size of 10000, so a single request
     * returns up to 10000 records. setNewData replaces the whole list instead of appending, so a
     * reload after a scan shows only the new person's appointments.
     */
    protected void loadAppointments() {
        HashMap<String, String> maps = SignUtils.createParams();
        maps.put("organId", AppUtils.getOrganId2());
        maps.put("peopleId", peopleId);
        maps.put("pageNum", String.valueOf(pageNo));
        maps.put("pageSize", "10000");
        maps.put("secret", SignUtils.sign(maps));
        DisplayUtils.printParams(maps);
        session.listAppointmentRecordPage(maps)
                .compose(new SimpleTransformer<>())
                .subscribe(new DefaultObserver(activity, mStateLayout) {
                    @Override
                    public void onNext(Object o) {
                        handleResult((CancelAppointmentBean) o);
                    }

                    public void handleResult(CancelAppointmentBean result) {
                        appointmentAdapter.setNewData(result.getData());
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only REQUEST_CODE_SCAN is handled; any other request code goes no further than the super
        // call.
        switch (requestCode) {
            case REQUEST_CODE_SCAN:
                // A result with no intent, or an intent with no extras, is ignored.
                if (data != null) {
                    Bundle bundle = data.getExtras();
                    if (bundle == null) {
                        return;
                    }
                    // result_type 1 carries the decoded text in result_string: the person whose
                    // orders and appointments are then loaded. 2 means decoding failed. Any other
                    // value is ignored.
                    if (bundle.getInt("result_type") == 1) {
                        peopleId = bundle.getString("result_string");
                        // The scanned text becomes peopleId before both loads, so both requests
                        // carry the new person.
                        initListener();
                        loadAppointments();
                    } else if (bundle.getInt("result_type") == 2) {
                        Log.e("TAG", "解析失败");
                        showToast("扫码失败，请重试");
                    }
                }
                break;
            default:
                break;
        }
    }

}
