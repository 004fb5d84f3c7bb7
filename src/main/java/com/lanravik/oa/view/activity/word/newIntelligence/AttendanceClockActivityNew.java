/*
 * Shows today's attendance shift for the signed-in staff member and lets them punch in and out. A
 * punch is accepted only on a configured Wi-Fi network or within the allowed distance of a
 * configured point. initListener loads the shift into checkWork, and refreshPunchViews chooses the
 * work card, the off card or the finished state from whether checkWork's work and close punches
 * are empty, while checkPunchSource picks Wi-Fi matching or location. Location fixes and the Wi-Fi
 * match both write the shared inRange flag, which handlePunch reads before submitPunch sends the
 * record and redraws from the reply.
 */
package com.lanravik.oa.view.activity.word.newIntelligence;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.orhanobut.logger.Logger;
import com.lanravik.oa.R;
import com.lanravik.oa.api.ApiException;
import com.lanravik.oa.base.BaseActivity;
import com.lanravik.oa.event.AttendanceEvent;
import com.lanravik.oa.model.BaseBean;
import com.lanravik.oa.model.word.CheckWorkBean;
import com.lanravik.oa.utils.AppUtils;
import com.lanravik.oa.utils.DisplayUtils;
import com.lanravik.oa.utils.LoadingDialogUtil;
import com.lanravik.oa.utils.CommonUtil;
import com.lanravik.oa.utils.SignUtils;
import com.lanravik.oa.utils.WifiUtils;
import com.lanravik.oa.widget.dialog.CommonDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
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
 * RuntimePermissions lets PermissionsDispatcher generate the code that routes the location
 * permission request to the annotated methods below. State lives in fields because location fixes,
 * timer ticks, event-bus posts and network replies arrive at different times and all of them read
 * checkWork.
 */
@RuntimePermissions
public class AttendanceClockActivityNew extends BaseActivity implements View.OnClickListener {
    /**
     * Site strings sent to and read back from the server carry one of these prefixes: W: followed
     * by the Wi-Fi name, or A: followed by the located address. showSiteInfo strips the prefix for
     * display.
     */
    private static final String WIFI_PREFIX = "W:";
    private static final String LOCATION_PREFIX = "A:";
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title_name)
    TextView mTvTitleName;
    @BindView(R.id.tv_next)
    TextView mTvNext;
    @BindView(R.id.v_title_bar)
    View mVTitleBar;
    @BindView(R.id.tv_short_name)
    TextView mTvShortName;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.layout_work)
    ViewGroup mVWork;
    @BindView(R.id.layout_off)
    ViewGroup mVOff;
    @BindView(R.id.v_empty_hint)
    View mVEmptyHint;
    @BindView(R.id.tv_empty_hint)
    TextView mTvEmptyHint;
    @BindView(R.id.v_not_empty)
    View mNotEmpty;
    /**
     * Sub-views of the two included cards, looked up in initView; the info group shows a recorded
     * punch and the punch group holds the punch button.
     */
    ViewGroup mWorkPunchInfo;
    ViewGroup mWorkPunch;
    ViewGroup mOffPunchInfo;
    ViewGroup mOffPunch;
    /**
     * Recreated on each startLocating call after the previous client is destroyed, and null
     * whenever no location request is running.
     */
    private AMapLocationClient locationClient = null;
    /**
     * Created on the main thread, so timer ticks posted through it update views on the UI thread.
     */
    private Handler handler = new Handler();

    /**
     * Today's shift as last returned by the server: null until initListener's reply arrives, then
     * replaced by the reply to each punch. Whether its checkWork and checkClose strings are empty
     * selects the active card everywhere in this class.
     */
    private CheckWorkBean checkWork;
    @BindView(R.id.tv_department)
    TextView tvDepartment;
    /**
     * Address of the latest successful fix; when it is empty, submitPunch labels the site with the
     * Wi-Fi name instead.
     */
    private String address;
    private String wifiMac;
    private String wifiName;
    /**
     * Allowed punch points parsed from the shift's workAddress by parseWorkRange.
     */
    private ArrayList<LatLng> rangePoints = new ArrayList<>();
    /**
     * Set by the Wi-Fi match in showWifi or by isInRange after each fix; handlePunch refuses to
     * punch while it is false.
     */
    private boolean inRange;
    /**
     * Response code of the shift query; 3 means the shift has no set times, so both cards show
     * none as their scheduled time.
     */
    private int checkCode;
    /**
     * Set once checkPunchSource decides a punch needs a location fix; handlePunch and updateData
     * then request location when none is running.
     */
    private boolean needLocation;
    /**
     * True while the location client is running; cleared when a fix comes back with an error.
     */
    private boolean locating;
    /**
     * Guards checkPunchSource so the clock timer and the source check start once per screen, even
     * though refreshPunchViews runs again after every punch.
     */
    private boolean timerStarted;
    private double longitude;
    private double latitude;
    private Timer clockTimer;

    @Override
    public int getLayoutId() {
        return R.layout.activity_attendance_clock_new;
    }

    @Override
    public void initView() {
        // The Wi-Fi MAC and name are read only here, once, so both the Wi-Fi match and the W: site
        // label use the network that was connected when the screen opened.
        Logger.i("WIFI = " + WifiUtils.getWifiMac(activity) + "WIFI名字：" + WifiUtils.getWifiName(activity));
        Log.e("考勤：", "WIFI = " + WifiUtils.getWifiMac(activity) + "WIFI名字：" + WifiUtils.getWifiName(activity));
        this.wifiName = WifiUtils.getWifiName(activity);
        if (!TextUtils.isEmpty(this.wifiName)) {
            // Double quotes are stripped from the name so it can be shown and sent as the W: site
            // without them.
            this.wifiName = this.wifiName.replace("\"", "");
        }
        this.wifiMac = WifiUtils.getWifiMac(activity);

        showViews(mIvBack);
        mTvTitleName.setText(AppUtils.getOrganName2());
        mTvNext.setText("查看统计");

        // Resizes the blank title-bar spacer to the status bar height; the cast assumes the
        // spacer's parent is a LinearLayout.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mVTitleBar.getLayoutParams();
        params.height = AppUtils.getStatusBarHeight(activity.getApplicationContext());
        mVTitleBar.setLayoutParams(params);
        mVTitleBar.setBackgroundColor(getResources().getColor(R.color.white));

        //设置用户的名字
        mTvName.setText(AppUtils.getUsername2());
        // The avatar text is the last two characters of the user name.
        mTvShortName.setText(CommonUtil.lastTwoChars(AppUtils.getUsername2()));

        // Both cards include the same layout, so each lookup is scoped to its card to reach
        // distinct views that share the same ids.
        mWorkPunchInfo = (ViewGroup) mVWork.findViewById(R.id.v_punch_info);
        mWorkPunch = (ViewGroup) mVWork.findViewById(R.id.v_punch);
        mOffPunchInfo = (ViewGroup) mVOff.findViewById(R.id.v_punch_info);
        mOffPunch = (ViewGroup) mVOff.findViewById(R.id.v_punch);

        // Both punch buttons call handlePunch; the flag only decides whether the early-leave
        // confirmation can apply.
        mVWork.findViewById(R.id.iv_circle_punch).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handlePunch(true);
            }
        });
        mVOff.findViewById(R.id.iv_circle_punch).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handlePunch(false);
            }
        });
    }

    /**
     * Meant to run through the permission helper once location access is granted. Any previous
     * client is destroyed first, so only one listener delivers fixes. Each good fix stores the
     * coordinates and address, rechecks the range and redraws the active card. A fix with a
     * nonzero error code stops listening, clears locating and shows the card as out of range with
     * no address.
     */
    @NeedsPermission(value = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION})
    protected void startLocating() {
        locating = true;
        AMapLocationListener listener = new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                if (null != aMapLocation) {
                    int errorCode = aMapLocation.getErrorCode();
                    if (errorCode == 0) {
                        if (aMapLocation.getErrorCode() == 0) {
                            longitude = aMapLocation.getLongitude();
                            latitude = aMapLocation.getLatitude();
                        }
                        Log.e("TAG", "定位啦 " + aMapLocation.getAddress());
                        address = aMapLocation.getAddress();
                        // isInRange reads the latitude and longitude stored just above, so they
                        // must be set before this call.
                        boolean inArea = isInRange();
                        showLocation(aMapLocation.getAddress(), inArea);
                    } else {
                        locating = false;
                        // Unregistering stops further callbacks. Clearing locating lets the next
                        // punch tap or AttendanceEvent request location again.
                        locationClient.unRegisterLocationListener(this);
                        showToast("请开启定位权限，否则无法打卡签到");
                        showLocation(null, false);
                    }
                }
            }
        };

        // Destroying the old client before creating a new one keeps two clients from running at
        // once when location is requested again.
        destroyLocationClient();
        locationClient = new AMapLocationClient(getApplicationContext());
        locationClient.setLocationListener(listener);
        locationClient.startLocation();
    }

    @OnShowRationale({Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION})
    void showLocationRationale(PermissionRequest request) {
        Log.e("TAG", "OnShowRationale");
        request.proceed();
    }

    @OnPermissionDenied({Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION})
    void onLocationPermissionDenied() {
        Log.e("TAG", "OnPermissionDenied");
        showToast("请开启定位权限，否则无法打卡签到");
        showLocation(null, false);
    }

    @OnNeverAskAgain({Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION})
    void onLocationNeverAskAgain() {
        Log.e("TAG", "OnNeverAskAgain");
        // After the user chooses never to be asked again, only the app's page in system settings
        // can grant the permission, so the dialog offers to open that page.
        showLocation(null, false);
        CommonDialog dialog = new CommonDialog(activity);
        dialog.setMessage("权限获取")
                .setTitle("打卡签到要先获得定位权限，是否到设置中开启")
                .setPositiveText("同意")
                .setNegativeText("拒绝")
                .setListener(new CommonDialog.OnDialogButtonClickListener() {
                    @Override
                    public void onPositiveClick() {
                        dialog.dismiss();
                        // The package: URI points the settings intent at this app's own details
                        // page.
                        Uri packageURI = Uri.parse("package:" + activity.getPackageName());
                        Intent localIntent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", packageURI);
                        startActivity(localIntent);
                    }

                    @Override
                    public void onNegativeClick() {
                        dialog.dismiss();
                    }
                }).show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the request code and results to the permission helper that issued the location
        // request.
        AttendanceClockPermissions.handleRequestResult(this, requestCode, grantResults);
    }

    /**
     * Returns true when the last fix is strictly closer than the shift's permitDeviation, in
     * metres, to any configured point, stopping at the first match. For example, with a deviation
     * of 200 and points 350 m and 120 m away, the second point sets inRange. With no points parsed
     * the loop is skipped and the result is false. checkWork must already be loaded.
     */
    private boolean isInRange() {
        boolean result = false;
        LatLng latLng = new LatLng(latitude, longitude);
        for (int i = 0; i < rangePoints.size(); i++) {
            Log.e("位置信息", rangePoints.get(i).toString());
            float distance = AMapUtils.calculateLineDistance(latLng, rangePoints.get(i));

            Log.e("TAG", "distance: " + distance);
            Log.e("TAG", "位置信息：" + rangePoints.get(i).toString() + "当前位置坐标：" + latLng.toString() + "计算两坐标距离差: " + distance + "返回距离差：" + checkWork.getPermitDeviation());
            // The comparison is strict, so a distance exactly equal to the deviation counts as out
            // of range.
            if (distance < checkWork.getPermitDeviation()) {
                result = true;
                inRange = true;
                return result;
            }
        }
        inRange = false;

        return result;
    }

    /**
     * 工作或下班的定位显示
     */
    private void showLocation(String location, boolean inRange) {
        // Writes to the work card until a work punch exists, then to the off card until a close
        // punch exists. Once both exist nothing is drawn, because the finished state has no active
        // card. A null location clears the position text.
        if (TextUtils.isEmpty(checkWork.getCheckWork())) {
            ((TextView) mVWork.findViewById(R.id.tv_position)).setText(location);
            ((TextView) mVWork.findViewById(R.id.tv_scope)).setText(inRange ? "已进入考勤范围" : "未进入考勤范围");
            if (inRange) {
                mVWork.findViewById(R.id.iv_scope).setVisibility(View.VISIBLE);
            } else {
                mVWork.findViewById(R.id.iv_scope).setVisibility(View.GONE);
            }
        } else if (TextUtils.isEmpty(checkWork.getCheckClose())) {
            ((TextView) mVOff.findViewById(R.id.tv_position)).setText(location);
            ((TextView) mVOff.findViewById(R.id.tv_scope)).setText(inRange ? "已进入考勤范围" : "未进入考勤范围");
            if (inRange) {
                mVOff.findViewById(R.id.iv_scope).setVisibility(View.VISIBLE);
            } else {
                mVOff.findViewById(R.id.iv_scope).setVisibility(View.GONE);
            }
        }
    }

    private void showWifi(boolean inWifi) {
        // Sets inRange directly, so a Wi-Fi match alone allows a punch without any location fix;
        // the position shows -- when there is no match.
        inRange = inWifi;
        if (TextUtils.isEmpty(checkWork.getCheckWork())) {
            ((TextView) mVWork.findViewById(R.id.tv_position)).setText(inWifi ? wifiName : "--");
            ((TextView) mVWork.findViewById(R.id.tv_scope)).setText(inWifi ? "已连上指定WiFi" : "未连上指定WiFi");
            if (inWifi) {
                mVWork.findViewById(R.id.iv_scope).setVisibility(View.VISIBLE);
            } else {
                mVWork.findViewById(R.id.iv_scope).setVisibility(View.GONE);
            }
        } else if (TextUtils.isEmpty(checkWork.getCheckClose())) {
            ((TextView) mVOff.findViewById(R.id.tv_position)).setText(inWifi ? wifiName : "--");
            ((TextView) mVOff.findViewById(R.id.tv_scope)).setText(inWifi ? "已连上指定WiFi" : "未连上指定WiFi");
            if (inWifi) {
                mVOff.findViewById(R.id.iv_scope).setVisibility(View.VISIBLE);
            } else {
                mVOff.findViewById(R.id.iv_scope).setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Stops location and the clock before unregistering from the event bus, so no new fixes or
        // ticks are produced once the screen is closing.
        releaseTimers();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Also called when both punches are done, which stops the clock and location in the finished
     * state. The cancelled timer is not started again because timerStarted stays true.
     */
    private void releaseTimers() {
        destroyLocationClient();
        if (clockTimer != null) {
            clockTimer.cancel();
        }
    }

    private void destroyLocationClient() {
        if (null != locationClient) {
            /**
             * 如果AMapLocationClient是在当前Activity实例化的，
             * 在Activity的onDestroy中一定要执行AMapLocationClient的onDestroy
             */
            locationClient.onDestroy();
            // Nulling the field makes this safe to call repeatedly, both from startLocating and
            // from releaseTimers.
            locationClient = null;
        }
    }

    private void startClockTimer() {
        // Ticks every second starting at once, on a timer thread. The time is formatted there and
        // posted to the main handler for drawing. Each tick writes to whichever card is active at
        // that moment, so after a work punch the clock moves to the off card.
        clockTimer = new Timer();
        TimerTask task = new TimerTask() {
            public void run() {
                SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss");
                String time = format.format(new Date());
                handler.post(new Runnable() {
                    public void run() {
                        if (TextUtils.isEmpty(checkWork.getCheckWork())) {
                            ((TextView) mVWork.findViewById(R.id.tv_data_time)).setText(time);
                        } else if (TextUtils.isEmpty(checkWork.getCheckClose())) {
                            ((TextView) mVOff.findViewById(R.id.tv_data_time)).setText(time);
                        }
                    }
                });
            }
        };

        clockTimer.schedule(task, 0, 1000);
    }

    @Override
    protected void initListener() {
        // The signature is computed over the base parameters plus the user and organ ids, then
        // added as secret, so every parameter must be put before sign is called.
        HashMap<String, String> params = SignUtils.createParams();
        params.put("userId", AppUtils.getStaffOrUserId());

        params.put("organId", AppUtils.getOrganId2());
        String sign = SignUtils.sign(params);
        params.put("secret", sign);
        session.listCheckWork(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(com.trello.rxlifecycle2.android.ActivityEvent.DESTROY))
                .subscribe(new Observer<BaseBean<CheckWorkBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseBean<CheckWorkBean> bean) {
                        // Replies for which handleTokenFailure returns true are skipped entirely.
                        if (!ApiException.handleTokenFailure(bean.getCode(), activity)) {
                            checkWork = bean.getData();
                            checkCode = bean.getCode();
                            // Codes 1 and 3 show the punch cards, and 4 and 5 show the empty hint
                            // instead. Any other code only shows the server's message as a toast.
                            switch (bean.getCode()) {
                                case 1:
                                case 3: // 没有班次
                                    refreshPunchViews();
                                    break;
                                case 4:
                                    showEmptyHint("您今天没有排班哦");
                                    break;
                                case 5:
                                    showToast("请去外出签到处打卡");
                                    showEmptyHint("您今天为外出班次哦");
                                    break;
                                default:
                                    showToast(bean.getMsg());
                                    break;
                            }
                            // Runs after the switch for every code, so the shift name label is set
                            // even in the empty-hint cases; a null shift shows the placeholder.
                            tvDepartment.setText(formatString(R.string.punch_check_name,
                                    checkWork == null ? "无" : checkWork.getCheckName()));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On a network error only a toast is shown and checkWork keeps its
                        // previous value.
                        showToast("网络异常");
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    private void showEmptyHint(String hintMessage) {
        mVEmptyHint.setVisibility(View.VISIBLE);
        mTvEmptyHint.setText(hintMessage);
    }

    /**
     * Redraws the whole screen from checkWork in one of three states. With no work punch yet, only
     * the work punch button shows and the source check starts. With a work punch but no close
     * punch, the work result and the off punch button show. With both punches, both results show
     * and location and the clock stop. Runs after the shift query and after each accepted punch,
     * and checkWork must be non-null.
     */
    private void refreshPunchViews() {
        mNotEmpty.setVisibility(View.VISIBLE);
        // Range points must be parsed before checkPunchSource can start location, because every
        // fix is compared against them.
        parseWorkRange();
        tvDepartment.setText(formatString(R.string.punch_check_name,
                TextUtils.isEmpty(checkWork.getCheckName()) ? "无" : checkWork.getCheckName()));
        // 上班
        ((TextView) mVWork.findViewById(R.id.tv_time)).setText(formatString(R.string.punch_work_time,
                checkCode == 3 ? "无" : checkWork.getWork1()));
        // 下班
        ((TextView) mVOff.findViewById(R.id.tv_time)).setText(formatString(R.string.punch_off_work_time,
                checkCode == 3 ? "无" : checkWork.getClose1()));

        if (TextUtils.isEmpty(checkWork.getCheckWork())) {
            mWorkPunchInfo.setVisibility(View.GONE);
            mWorkPunch.setVisibility(View.VISIBLE);
            mOffPunchInfo.setVisibility(View.GONE);
            mOffPunch.setVisibility(View.GONE);
            // In the first state this starts the clock and the source check. In the second state
            // it does so only if the first state never ran on this screen, since timerStarted
            // stays set.
            checkPunchSource();
            setCardTitle(true);
            updateStepIndicator(1);
        } else if (TextUtils.isEmpty(checkWork.getCheckClose())) {
            mWorkPunchInfo.setVisibility(View.VISIBLE);
            mWorkPunch.setVisibility(View.GONE);
            mOffPunchInfo.setVisibility(View.GONE);
            mOffPunch.setVisibility(View.VISIBLE);
            // The recorded work punch is drawn before the off card is set up.
            refreshCheckState(true);
            checkPunchSource();
            setCardTitle(false);
            updateStepIndicator(2);
        } else {
            mWorkPunchInfo.setVisibility(View.VISIBLE);
            mWorkPunch.setVisibility(View.GONE);
            mOffPunchInfo.setVisibility(View.VISIBLE);
            mOffPunch.setVisibility(View.GONE);
            refreshCheckState(true);
            refreshCheckState(false);
            // Both punches are recorded, so nothing is left to locate or to clock.
            releaseTimers();
            updateStepIndicator(3);
        }
    }

    /**
     * Highlights the first card's circle for step 1 and the second card's for step 2, leaving both
     * grey for step 3. The off card's connecting line is hidden in every step.
     */
    private void updateStepIndicator(int step) {
        mVOff.findViewById(R.id.v_line).setVisibility(View.GONE);
        ((ImageView) mVWork.findViewById(R.id.iv_circle_1)).setImageResource(step == 1 ? R.drawable.shape_green_circular_bg : R.drawable.shape_gray_circular);
        ((ImageView) mVOff.findViewById(R.id.iv_circle_1)).setImageResource(step == 2 ? R.drawable.shape_green_circular_bg : R.drawable.shape_gray_circular);
    }

    /**
     * workAddress holds points separated by |, each written as latitude,longitude; for example
     * 30.1,120.2|30.3,120.4 yields two LatLng values. Each point must contain a comma and two
     * parseable numbers.
     */
    private void parseWorkRange() {
        // Cleared first so that a redraw after a punch does not add the points a second time.
        rangePoints.clear();
        if (!TextUtils.isEmpty(checkWork.getWorkAddress())) {
            String[] points = checkWork.getWorkAddress().split("\\|");
            for (int i = 0; i < points.length; i++) {
                String point = points[i];
                String[] coordinates = point.split(",");
                rangePoints.add(new LatLng(Double.parseDouble(coordinates[0]), Double.parseDouble(coordinates[1])));
            }
        }
    }

    /**
     * Only the active card's title is set: the work card for the first state and the off card for
     * the second.
     */
    private void setCardTitle(boolean work) {
        if (work) {
            ((TextView) mVWork.findViewById(R.id.tv_card_name)).setText("上班打卡");
        } else {
            ((TextView) mVOff.findViewById(R.id.tv_card_name)).setText("下班打卡");
        }
    }

    /**
     * Decides how a punch is validated. If the shift lists MACs and the connected network's MAC is
     * found in that text, Wi-Fi alone is accepted. Otherwise, if addresses are configured,
     * needLocation is set and location is requested. With MACs but no addresses, the card shows
     * that the Wi-Fi is not connected. With neither configured, a toast asks for setup and inRange
     * stays false, so every punch is refused.
     */
    private void checkPunchSource() {
        if (!timerStarted) {
            timerStarted = true;
            startClockTimer();
            if (!TextUtils.isEmpty(checkWork.getWorkMac()) || !TextUtils.isEmpty(checkWork.getWorkAddress())) {
                if (!TextUtils.isEmpty(checkWork.getWorkMac())) {
                    if (!TextUtils.isEmpty(wifiMac) && !TextUtils.isEmpty(wifiName)
                            && checkWork.getWorkMac().contains(wifiMac)) {
                        showWifi(true);
                    } else {
                        if (TextUtils.isEmpty(checkWork.getWorkAddress())) {
                            showWifi(false);

                        } else {
                            // Falls back to location when the Wi-Fi does not match but addresses
                            // exist.
                            needLocation = true;
                            AttendanceClockPermissions.requestLocationWithCheck(this);
                        }
                    }
                } else {
                    needLocation = true;
                    AttendanceClockPermissions.requestLocationWithCheck(this);
                }
            } else {
                showToast("请到后台设置wifi打卡或者地址打卡信息");
            }
        }
    }

    /**
     * Fills a card with its recorded result: the state text and a coloured badge. Work codes 1 and
     * 2 show the punch time on green or red, and code 3 shows none on yellow and hides both site
     * icons. Close codes 1, 4 and 3 map the same way. showSiteInfo runs first, so code 3 hides any
     * icon it just set.
     */
    private void refreshCheckState(boolean work) {
        ViewGroup view = work ? mVWork : mVOff;
        TextView tvState = (TextView) view.findViewById(R.id.tv_state);
        TextView tvPunchTime = (TextView) view.findViewById(R.id.tv_punch_time);
        showSiteInfo(work);
        if (work) {
            tvState.setText(checkWork.getCheckWorkState());
            if (TextUtils.equals(checkWork.getCheckWork(), "1")) {
                tvPunchTime.setText(formatString(R.string.punch_punch_time, checkWork.getWorkTime()));
                tvState.setBackgroundResource(R.drawable.shape_bg_green);
            } else if (TextUtils.equals(checkWork.getCheckWork(), "2")) {
                tvPunchTime.setText(formatString(R.string.punch_punch_time, checkWork.getWorkTime()));
                tvState.setBackgroundResource(R.drawable.shape_bg_red);
            } else if (TextUtils.equals(checkWork.getCheckWork(), "3")) {
                tvPunchTime.setText(formatString(R.string.punch_punch_time, " 无"));
                tvState.setBackgroundResource(R.drawable.shape_bg_yellow);
                view.findViewById(R.id.iv_wifi).setVisibility(View.GONE);
                view.findViewById(R.id.iv_location).setVisibility(View.GONE);
            }
        } else {
            // The close time is set up front and is replaced with none when the close code is 3.
            tvPunchTime.setText(formatString(R.string.punch_punch_time, checkWork.getCloseTime()));
            tvState.setText(checkWork.getCheckCloseState());
            if (TextUtils.equals(checkWork.getCheckClose(), "1")) {
                tvState.setBackgroundResource(R.drawable.shape_bg_green);
            } else if (TextUtils.equals(checkWork.getCheckClose(), "4")) {
                tvState.setBackgroundResource(R.drawable.shape_bg_red);
            } else if (TextUtils.equals(checkWork.getCheckClose(), "3")) {
                tvPunchTime.setText(formatString(R.string.punch_punch_time, " 无"));
                tvState.setBackgroundResource(R.drawable.shape_bg_yellow);
                view.findViewById(R.id.iv_wifi).setVisibility(View.GONE);
                view.findViewById(R.id.iv_location).setVisibility(View.GONE);
            }
        }
    }

    /**
     * Reads a stored site such as W:Office or A:some address: the prefix picks the Wi-Fi or
     * location icon, and the rest goes into the same text view. Strings shorter than 3 characters
     * or without either prefix leave the card unchanged.
     */
    private void showSiteInfo(boolean work) {
        ViewGroup view = work ? mVWork : mVOff;
        String siteStr = work ? checkWork.getWorkSite() : checkWork.getCloseSite();
        if (!TextUtils.isEmpty(siteStr) && siteStr.length() >= 3) {
            if (siteStr.startsWith(WIFI_PREFIX)) {
                // WIFI
                view.findViewById(R.id.iv_wifi).setVisibility(View.VISIBLE);
                view.findViewById(R.id.iv_location).setVisibility(View.GONE);
                ((TextView) view.findViewById(R.id.tv_wifi)).setText(siteStr.substring(WIFI_PREFIX.length()));
            } else if (siteStr.startsWith(LOCATION_PREFIX)) {
                // location
                view.findViewById(R.id.iv_wifi).setVisibility(View.GONE);
                view.findViewById(R.id.iv_location).setVisibility(View.VISIBLE);
                ((TextView) view.findViewById(R.id.tv_wifi)).setText(siteStr.substring(LOCATION_PREFIX.length()));
            }
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_next:
                AttendanceDetailActivity.start(activity, checkWork == null ? "无" : checkWork.getCheckName());
                break;
            default:
                break;
        }
    }

    /**
     * Sends the whole shift record back with the new punch's site filled in. Whether it is the
     * work or the close punch depends on whether checkWork.getCheckWork is empty, not on which
     * button was tapped. The site is A: plus the located address when there is one, otherwise W:
     * plus the Wi-Fi name. For example, with no address on network Office, a work punch sends
     * workSite W:Office and an empty closeSite, while a close punch keeps the stored workSite.
     */
    private void submitPunch() {
        HashMap<String, String> params = SignUtils.createParams();
        params.put("id", String.valueOf(checkWork.getId()));
        params.put("gradeId", String.valueOf(checkWork.getGradeId()));
        params.put("staffId", AppUtils.getStaffOrUserId());
        params.put("organId", AppUtils.getOrganId2());
        params.put("gradeDetailId", String.valueOf(checkWork.getGradeDetailId()));
        params.put("work1", checkWork.getWork1());
        params.put("close1", checkWork.getClose1());
        params.put("checkName", checkWork.getCheckName());
        params.put("workTime", checkWork.getWorkTime());
        params.put("closeTime", checkWork.getCloseTime());
        boolean work = TextUtils.isEmpty(checkWork.getCheckWork());
        String site = TextUtils.isEmpty(address) ? WIFI_PREFIX + wifiName : LOCATION_PREFIX + address;
        String workSite = work ? site : checkWork.getWorkSite();
        String closeSite = work ? "" : site;
        params.put("workSite", workSite);
        params.put("closeSite", closeSite);
        params.put("workRange", checkWork.getWorkRange());
        params.put("permitDeviation", String.valueOf(checkWork.getPermitDeviation()));
        params.put("workAddress", checkWork.getWorkAddress());
        params.put("workMac", checkWork.getWorkMac());
        params.put("checkDate", checkWork.getCheckDate());
        params.put("isLeave", checkWork.getIsLeave());
        // The signature is taken over the map as built, and only then are empty entries removed;
        // changing this order changes what is signed.
        String sign = SignUtils.sign(params);
        params.put("secret", sign);

        DisplayUtils.removeEmptyEntries(params);
        session.saveCheckWork(params)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(com.trello.rxlifecycle2.android.ActivityEvent.DESTROY))
                .subscribe(new Observer<BaseBean<CheckWorkBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The loading dialog opens on subscribe and closes on either completion or
                        // error.
                        LoadingDialogUtil.show(activity);
                    }

                    @Override
                    public void onNext(BaseBean<CheckWorkBean> bean) {
                        if (!ApiException.handleTokenFailure(bean.getCode(), activity)) {
                            // A code of -1 marks a rejected punch: the message is shown and the
                            // current shift is kept. Any other code replaces checkWork with the
                            // returned shift and redraws, which moves the screen on to its next
                            // state.
                            if (bean.getCode() != -1) {
                                checkWork = bean.getData();
                                refreshPunchViews();
                            } else {
                                showToast(bean.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LoadingDialogUtil.dismiss();
                        showToast("网络异常");
                    }

                    @Override
                    public void onComplete() {
                        LoadingDialogUtil.dismiss();
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so AttendanceEvent posts reach updateData
        // only while this screen exists.
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateData(AttendanceEvent event) {
        Log.e("TAG", "updateData(AttendanceEvent event){----------");
        if (needLocation && !locating) {
            AttendanceClockPermissions.requestLocationWithCheck(this);
        }
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * Starts this screen from the given activity with no extras; all data is loaded in
     * initListener.
     */
    public static void launch(Activity activity) {
        Intent intent = new Intent(activity, AttendanceClockActivityNew.class);
        activity.startActivity(intent);
    }

    /**
     * Checks run in this order. Before the earliest allowed work time the punch is refused. If
     * location is needed but not running, it is requested and the tap ends there. Outside the
     * range the punch is refused. A close punch before the scheduled close time asks for
     * confirmation first. Otherwise the punch is submitted when the Wi-Fi matches or an address is
     * known, and a toast says the location is unavailable if neither holds.
     */
    private void handlePunch(boolean work) {
        long currentTimeMillis = System.currentTimeMillis();
        long workTime = checkWork.getWork1EarlyMillis();
        // For example, if getWork1EarlyMillis gives 08:30 today and the tap comes at 08:10,
        // nothing is sent and a toast says it is outside punch time.
        if (currentTimeMillis < workTime) {
            Date date = new Date(checkWork.getWork1EarlyMillis());
            Log.e("OKHTTP", "当前时间： " + System.currentTimeMillis() + "   " + checkWork.getWork1EarlyMillis() + "  " + date.toString());
            showToast("不在打卡时间范围，无法打卡");
            return;
        }

        // When location is needed, the first tap may only start locating; the user taps again once
        // a fix has set inRange.
        if (needLocation) {
            if (!locating) {
                AttendanceClockPermissions.requestLocationWithCheck(this);
                return;
            }
            if (!inRange) {
                // 显示提示
                showToast("不在打卡范围内，无法打卡");
                return;
            }
        } else if (!inRange) {
            // 显示提示
            showToast("不在打卡范围内，无法打卡");
            return;
        }

        // The confirmation applies only to close punches, and its positive button submits
        // directly, without the Wi-Fi and address checks below.
        if (!work && System.currentTimeMillis() < checkWork.getClose1Millis()) {
            CommonDialog dialog = new CommonDialog(activity);
            dialog.setMessage("提示")
                    .setTitle("现在还不到下班时间，确定要打卡吗")
                    .setNegativeText("取消")
                    .setListener(new CommonDialog.OnDialogButtonClickListener() {
                        @Override
                        public void onPositiveClick() {
                            dialog.dismiss();
                            submitPunch();
                        }

                        @Override
                        public void onNegativeClick() {
                            dialog.dismiss();
                        }
                    }).show();
        } else if (!TextUtils.isEmpty(wifiMac) && !TextUtils.isEmpty(wifiName)
                && (checkWork.getWorkMac().contains(wifiMac))) {
            submitPunch();
        } else if (!TextUtils.isEmpty(address)) {
            submitPunch();
        } else {
            // 显示提示
            showToast("无法获取到当前定位");
        }
    }
}
