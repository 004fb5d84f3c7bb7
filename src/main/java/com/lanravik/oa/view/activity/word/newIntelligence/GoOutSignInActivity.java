/*
 * Runs the out-of-office sign-in screen: it shows a ticking clock, the current reverse-geocoded
 * address and today's sign-in count, and submits a sign-in. initData asks for the location
 * permission through GoOutSignInPermissions; once it is granted, locate calls initMap. initMap
 * makes this activity the map's LocationSource, so the map calls activate and deactivate, and
 * every my-location change starts an async reverse geocode that fills the address label.
 * Separately, initListener asks the server whether sign-in is allowed and, if so, loads the count.
 * A tap on the background then sends the stored coordinates and address, and opens the detail
 * screen with the server's reply.
 */
package com.lanravik.oa.view.activity.word.newIntelligence;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.lanravik.oa.R;
import com.lanravik.oa.api.ApiException;
import com.lanravik.oa.net.DefaultObserver;
import com.lanravik.oa.net.SimpleTransformer;
import com.lanravik.oa.base.BaseActivity;
import com.lanravik.oa.event.GoOutSignInChangedEvent;
import com.lanravik.oa.model.BaseBean;
import com.lanravik.oa.model.newword.ApplyRecordInfoBean;
import com.lanravik.oa.model.newword.FirstGooutSaveBean;
import com.lanravik.oa.model.newword.GooutinfoBean;
import com.lanravik.oa.utils.AppUtils;
import com.lanravik.oa.utils.DateUtil;
import com.lanravik.oa.utils.SignUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

/**
 * Screen for an out-of-office sign-in. It shows the clock, the current reverse-geocoded address
 * and today's sign-in count, and submits a first sign-in when the background image is tapped.
 * Permission annotations are routed through GoOutSignInPermissions.
 */
@RuntimePermissions
public class GoOutSignInActivity extends BaseActivity implements AMapLocationListener,
        LocationSource, GeocodeSearch.OnGeocodeSearchListener {
    private static final int REQUEST_CODE_LOCATION = 100;
    /**
     * Latest reply of listCheckWorkOut; its getNum decides whether the "not signed" text or the
     * count is shown.
     */
    private GooutinfoBean goOutInfo;

    @BindView(R.id.iv_back)
    ImageView ivBack;
    /**
     * Created lazily in activate and destroyed and nulled in deactivate, so null means no location
     * client is running.
     */
    AMapLocationClient locationClient;
    AMapLocationClientOption locationOption;
    MyLocationStyle myLocationStyle;
    /**
     * Callback the map hands to activate; onLocationChanged forwards fixes to it only while it is
     * non-null, that is, between activate and deactivate.
     */
    OnLocationChangedListener locationChangedListener;
    /**
     * Built in initMap; each reverse-geocode request on it answers later in onRegeocodeSearched.
     */
    GeocodeSearch geocodeSearch;
    AMap aMap;

    @BindView(R.id.iv_go_out_background)
    ImageView mIvGoOutBackground;
    @BindView(R.id.mv_map)
    MapView mMap;
    @BindView(R.id.tv_sign_number)
    TextView mTvSignNumber;
    @BindView(R.id.tv_not_sign)
    TextView mTvNotSign;
    @BindView(R.id.ll_sign)
    LinearLayout mLlSign;
    @BindView(R.id.tv_data_time)
    TextView mTvDataTime;
    @BindView(R.id.iv_right)
    ImageView mIvRight;
    @BindView(R.id.rl_layout_title)
    FrameLayout mRlLayoutTitle;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.tv_card_name)
    TextView mTvCardName;
    @BindView(R.id.fl_button_punch)
    FrameLayout mFlButtonPunch;
    @BindView(R.id.tv_cannot_sign)
    TextView mTvCannotSign;
    /**
     * Set only by a code-1 reply to judgeOutApply; until then it stays false and taps on the
     * background do nothing.
     */
    private boolean canSignIn;
    private Timer timer;
    /**
     * Guards startTimeUpdatesIfNeeded so only one Timer is started per activity instance.
     */
    private boolean timerStarted;
    private BaseBean<FirstGooutSaveBean> signInStatusResult;
    /**
     * Reply of the last successful save, passed on to GoOutSignInDetailActivity.
     */
    private FirstGooutSaveBean firstSaveBean;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    /**
     * Last fix from the map's my-location layer; both stay 0 until the first fix arrives, and
     * submitSignIn treats 0,0 as "not located yet".
     */
    private double latitude;
    private double longitude;
    /**
     * Reverse-geocoded address with a fixed suffix appended, as shown in mTvAddress.
     */
    private String formatAddress;
    private String aoiName;//兴趣点名称
    private String addressDetail;//详细地址信息
    @BindView(R.id.v_title_bar)
    View vTitleBar;
    private String building;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding assigns mMap and the other view fields, so it has to run before mMap is touched
        // on the next line.
        ButterKnife.bind(this);
        // The MapView needs the saved state here, and it also needs the onResume, onPause,
        // onSaveInstanceState and onDestroy forwarding below to keep its lifecycle in step.
        mMap.onCreate(savedInstanceState);
        // Any GoOutSignInChangedEvent posted while registered re-runs initListener, which re-queries
        // whether sign-in is allowed.
        EventBus.getDefault().register(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_go_out_sign_in;
    }

    @Override
    public void initView() {
        showViews(ivBack);
        tvTitleName.setText("外出签到");
        // The cast assumes vTitleBar sits in a LinearLayout; any other parent would throw
        // ClassCastException. Sizing it to the status-bar height keeps the title below the status
        // bar.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) vTitleBar.getLayoutParams();
        layoutParams.height = AppUtils.getStatusBarHeight(activity.getApplicationContext());
        vTitleBar.setLayoutParams(layoutParams);
        vTitleBar.setBackgroundColor(getResources().getColor(R.color.white));
        tvNext.setText("历史");
        // mTvTime shows the date once, while the ticking clock lives in mTvDataTime and is updated
        // by the timer.
        mTvTime.setText(DateUtil.nowDate());
    }


    /**
     * Reached from locate after the permission is granted. It reuses an existing AMap.
     * setLocationSource(this) together with setMyLocationEnabled(true) is what makes the map call
     * activate.
     */
    public void initMap() {
        if (aMap == null) {
            aMap = mMap.getMap();
        }
        aMap.moveCamera(CameraUpdateFactory.zoomTo(12)); //参数 ZoomLevel (缩放比例)
        aMap.setLocationSource(this);// 设置定位监听
        aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位
        // 设置定位的类型为定位模式
        aMap.setMyLocationType(AMap.LOCATION_TYPE_LOCATE);
        myLocationStyle = new MyLocationStyle();
        myLocationStyle.interval(2000); // 设置连续定位模式下的定位间隔;
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATION_ROTATE);
        myLocationStyle.showMyLocation(true);
        //逆地理编码指的是从经纬度坐标转为详细地址
        geocodeSearch = new GeocodeSearch(this);
        geocodeSearch.setOnGeocodeSearchListener(this);
        // Each change stores the coordinates and fires a reverse geocode; replies are async, so
        // several can be in flight and whichever arrives last sets the address text.
        aMap.setOnMyLocationChangeListener(new AMap.OnMyLocationChangeListener() {
            @Override
            public void onMyLocationChange(Location location) {
                // A null location is ignored, so the previous coordinates are kept.
                if (location != null) {
                    latitude = location.getLatitude();
                    longitude = location.getLongitude();

                    LatLonPoint point = new LatLonPoint(latitude, longitude);
                    //第一个参数表示一个Latlng，第二个参数表示范围多少米，第三个参数表示是火系坐标系还是GPS原生坐标系
                    RegeocodeQuery query = new RegeocodeQuery(point, 200, GeocodeSearch.AMAP);
                    geocodeSearch.getFromLocationAsyn(query);
                }
            }
        });

    }

    /**
     * 激活定位
     */
    @Override
    public void activate(OnLocationChangedListener listener) {
        // The client is built only when none exists, so repeated activate calls do not start a
        // second one until deactivate clears it.
        locationChangedListener = listener;
        if (locationClient == null) {
            locationClient = new AMapLocationClient(this);
            locationOption = new AMapLocationClientOption();
            // 设置定位监听
            locationClient.setLocationListener(this);
            // 设置为高精度定位模式
            locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            // 设置定位参数
            locationClient.setLocationOption(locationOption);
            // 启动定位
            locationClient.startLocation();

            // Records the area-of-interest name and full address from successful fixes (error code
            // 0). submitSignIn refuses to send until addressDetail is set.
            locationClient.setLocationListener(new AMapLocationListener() {
                @Override
                public void onLocationChanged(AMapLocation location) {
                    if (location != null) {
                        if (location.getErrorCode() == 0) {
                            aoiName = location.getAoiName();
                            addressDetail = location.getAddress();
                        }
                    }
                }
            });
        }
    }

    @Override
    public void deactivate() {
        // Stops and destroys the client, then nulls it so the next activate builds a fresh one.
        locationChangedListener = null;
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
        locationClient = null;
    }

    @Override
    public void initData() {
        // The clock starts whatever the permission outcome is; only the map and location setup
        // wait for the grant.
        GoOutSignInPermissions.requestLocationWithCheck(this);
        startTimeUpdatesIfNeeded();
    }

    // 创建一个定时器任务来更新时间
    private void startTimeUpdates() {
        // Each tick formats the time on the Timer's thread and posts the label update to the
        // main-thread handler. With delay 0 and period 1000 ms the label shows, for example,
        // 09:05:07 at once and then advances every second. The null check skips ticks that land
        // after the view fields are cleared.
        timer = new Timer();
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                String currentTimeInfo = new SimpleDateFormat("HH:mm:ss").format(new Date());
                // 在主线程更新 UI 元素
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (mTvDataTime != null) {
                            mTvDataTime.setText(currentTimeInfo);
                        }
                    }
                });
            }
        };
        timer.schedule(timerTask, 0, 1000);
    }

    // 停止时间更新的定时器任务
    private void stopTimeUpdates() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    // 启动时间更新的定时器任务
    private void startTimeUpdatesIfNeeded() {
        if (!timerStarted) {
            timerStarted = true;
            startTimeUpdates();
        }
    }

    //handler 用于切换到主线程
    private Handler handler = new Handler();

    @Override
    protected void initListener() {
        HashMap<String, String> params = SignUtils.createParams();
        params.put("staffId", AppUtils.getStaffOrUserId());
        // The secret is computed from the map as it stands at that moment, so every other entry
        // must be added before it.
        params.put("secret", SignUtils.sign(params));

        session.judgeOutApply(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Observer<ApplyRecordInfoBean>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(ApplyRecordInfoBean applyRecordInfoBean) {
                        handleApplyRecord(applyRecordInfoBean);
                    }


                    @Override
                    public void onError(Throwable e) {
                        showToast("网络异常，请稍后重试");
                    }

                    @Override
                    public void onComplete() {
                    }

                    public void handleApplyRecord(ApplyRecordInfoBean bean) {
                        //处理是否失效的情况
                        if (ApiException.handleTokenFailure(bean.getCode(), activity)) {
                            return;
                        } else if (bean.getCode() == 1) {
                            canSignIn = bean.isData();
                            if (!canSignIn) {
                                //如果不能外出签到则背景设置为灰色且显示不能签到的提示
                                mIvGoOutBackground.setImageDrawable(getResources().getDrawable(R.mipmap.ic_go_out_gray_bground));
                                showViews(mTvCannotSign);
                            } else {
                                //如果可以外出签到则加载外出签到的信息
                                mIvGoOutBackground.setImageDrawable(getResources().getDrawable(R.mipmap.ic_add_green_circular));
                                loadGoOutInfo();
                            }
                        } else if (bean.getCode() == 0) {
                            //背景设置为灰色
                            mIvGoOutBackground.setImageDrawable(getResources().getDrawable(R.mipmap.ic_go_out_gray_bground));
                        }
                    }
                });
    }

    /**
     * Called only after the server allows sign-in. For example, num 3 hides the "not signed" text,
     * shows mLlSign and sets "3", while num 0 or below shows the "not signed" text instead.
     */
    private void loadGoOutInfo() {
        HashMap<String, String> param = SignUtils.createParams();
        param.put("userId", AppUtils.getStaffOrUserId());
        param.put("secret",SignUtils.sign(param));
        session.listCheckWorkOut(param).compose(new SimpleTransformer<>()).subscribe(new DefaultObserver(activity) {
            @Override
            public void onNext(Object o) {
                handleGoOutInfo((GooutinfoBean)o);
            }

            public void handleGoOutInfo(GooutinfoBean bean) {
                super.onNext(bean);
                goOutInfo = bean;
                if (goOutInfo.getNum() <= 0) {
                    //如果数量小于等于零显示 未签到
                    showViews(mTvNotSign);
                    mTvNotSign.setText("您未签到");
                } else {
                    //如果数量大于0显示 已签到多少次
                    hideViews(mTvNotSign);
                    showViews(mLlSign);
                    mTvSignNumber.setText(goOutInfo.getNum() + "");
                }
            }
        });
    }


    @OnClick({R.id.iv_back, R.id.tv_next, R.id.iv_go_out_background, R.id.fl_button_punch})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_next:
                //跳转到签到历史
                SignInHistoryActivity.start(activity);
                break;
            case R.id.iv_go_out_background:
                //如果是可以外出签到的直接调用接口进行第一次签到
                if (canSignIn) {
                    submitSignIn();
                }
                break;
            case R.id.fl_button_punch:
                break;

        }
    }

    /**
     * The location check runs after the ids are added but before the address fields and the
     * secret, so returning there sends nothing. checkMap joins latitude and longitude with a
     * comma, so 30.5 and 114.3 become "30.5,114.3". The secret is added last because it is
     * computed from the entries present at that moment.
     */
    private void submitSignIn() {
        HashMap params = SignUtils.createParams();
        params.put("staffId", AppUtils.getStaffOrUserId());
        params.put("deptId", AppUtils.getDeptId2());
        params.put("organId", AppUtils.getOrganId2());
        // Nothing is sent until a successful fix has set addressDetail and the coordinates.
        if (addressDetail == null || (latitude == 0 && longitude == 0)) {
            showToast("正在定位，请稍后再试");
            return;
        }
        params.put("checkAddress", aoiName);//checkAddress	打卡地址
        params.put("checkAddressDetail", addressDetail);//checkAddressDetail	打卡详细地址
        params.put("checkMap", latitude + "," + longitude);//checkMap	打卡地图标记点坐标（格式：纬度,经度）

        params.put("secret",SignUtils.sign(params));

        session.saveCheckWorkOut(params).compose(new SimpleTransformer<>()).subscribe(new DefaultObserver(activity) {
            @Override
            public void onNext(Object o) {
                handleFirstSave((FirstGooutSaveBean)o);
            }

            public void handleFirstSave(FirstGooutSaveBean bean) {
                firstSaveBean = bean;
                Intent intent = new Intent(activity, GoOutSignInDetailActivity.class);
                // putExtra with a bean compiles only because FirstGooutSaveBean is Serializable or
                // Parcelable; the detail screen reads it under the key "mSaveBean".
                intent.putExtra("mSaveBean", firstSaveBean);
                startActivity(intent);
            }
        });
    }

    public static void start(Activity baseActivity) {
        baseActivity.startActivity(new Intent(baseActivity, GoOutSignInActivity.class));
    }


    /**
     * 生命周期方法
     */
    @Override
    protected void onDestroy() {
        // Cancelling the timer stops new ticks from being posted after the activity is torn down.
        mMap.onDestroy();
        super.onDestroy();
        // 停止定时器任务
        stopTimeUpdates();
    }

    @Override
    protected void onResume() {
        mMap.onResume();
        super.onResume();
    }

    @Override
    protected void onPause() {
        mMap.onPause();
        super.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMap.onSaveInstanceState(outState);
    }

    /**
     * 实现AmapLocationListener 接口的方法
     */
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // Only successful fixes reach the map's listener, and only while it is set; failed fixes
        // are logged with their code and text.
        if (locationChangedListener != null && amapLocation != null) {
            if (amapLocation != null && amapLocation.getErrorCode() == 0) {
                locationChangedListener.onLocationChanged(amapLocation);
            } else {
                Log.e("定位错误信息：", "定位失败," + amapLocation.getErrorCode() + ": " + amapLocation.getErrorInfo());
            }
        }
    }

    /**
     * 实现 GeocodeSearch.OnGeocodeSearchListener的方法
     */

    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int resultCode) {

        // Only resultCode 1000 with a non-null formatted address updates the label; any other
        // result leaves the previous address text in place.
        if (resultCode == 1000) {
            if (result != null && result.getRegeocodeAddress() != null
                    && result.getRegeocodeAddress().getFormatAddress() != null) {
                formatAddress = result.getRegeocodeAddress().getFormatAddress() + "附近";
                building = result.getRegeocodeAddress().getBuilding();
                mTvAddress.setText(formatAddress);
            }
        }
    }


    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

    }


    @NeedsPermission(Manifest.permission.ACCESS_COARSE_LOCATION)
    void locate() {
        Log.e("TAG", "NeedsPermission getDeviceId");
        initMap();
    }

    @OnShowRationale(Manifest.permission.ACCESS_COARSE_LOCATION)
    void showLocationRationale(PermissionRequest request) {
        Log.e("TAG", "OnShowRationale");
        // The request proceeds at once, without showing any rationale to the user.
        request.proceed();
    }

    @OnPermissionDenied(Manifest.permission.ACCESS_COARSE_LOCATION)
    void onLocationPermissionDenied() {
        Log.e("TAG", "OnPermissionDenied");
        showToast("拒绝定位权限无法获取当前定位");
    }

    @OnNeverAskAgain(Manifest.permission.ACCESS_COARSE_LOCATION)
    void onLocationPermissionNeverAskAgain() {
        Log.e("TAG", "OnNeverAskAgain");
        // The positive button opens this app's system settings page, where the permission can be
        // turned back on.
        new AlertDialog.Builder(this).setMessage("您已拒绝了定位权限，是否现在去开启").setPositiveButton("同意", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                Uri packageURI = Uri.parse("package:" + activity.getPackageName());
                Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                startActivity(intent);
            }
        }).setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        }).show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the result to GoOutSignInPermissions, through which the annotated permission
        // methods above are reached.
        GoOutSignInPermissions.handleRequestResult(this, requestCode, grantResults);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshSignInEvent(GoOutSignInChangedEvent event) {
        // Re-runs the server check, which may reload the sign-in count when sign-in is allowed.
        initListener();
    }
}
