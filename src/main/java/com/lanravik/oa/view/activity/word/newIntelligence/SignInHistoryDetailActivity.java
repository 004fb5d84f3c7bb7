/*
 * Shows one past sign-in record: its date, time, address, a map marker at its coordinates and a
 * grid of its photos, with the device's own location layered on the same map. The record and the
 * date arrive as intent extras and are read in initView, which also obtains the map. initData then
 * turns on the location layer, so initView must run first. Each activity lifecycle callback is
 * forwarded to the MapView, and the back button closes the screen.
 */
package com.lanravik.oa.view.activity.word.newIntelligence;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.lanravik.oa.R;
import com.lanravik.oa.base.BaseActivity;
import com.lanravik.oa.model.newword.SignInHistoryBean;
import com.lanravik.oa.utils.AppUtils;
import com.lanravik.oa.view.adapter.items.GoOutPictureAdapter;
import com.lanravik.oa.widget.GridSpacingItemDecoration;

public class SignInHistoryDetailActivity extends BaseActivity {
    @BindView(R.id.v_title_bar)
    View vTitleBar;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_sign_in_date)
    TextView mTvSignInDate;
    @BindView(R.id.tv_sign_in_time)
    TextView mTvSignInTime;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.tv_detailed_address)
    TextView mTvDetailedAddress;
    @BindView(R.id.mv_map)
    MapView mMvMap;
    @BindView(R.id.rv_picture)
    RecyclerView mRvPicture;
    @BindView(R.id.tv_right_button)
    TextView mTvRightButton;
    @BindView(R.id.rl_layout_title)
    RelativeLayout mRlLayoutTitle;
    @BindView(R.id.iv_green_add)
    ImageView mIvGreenAdd;
    @BindView(R.id.iv_right)
    ImageView mIvRight;
    @BindView(R.id.tv_right_button_preview)
    TextView mTvRightButtonPreview;
    @BindView(R.id.cb_choice)
    CheckBox mCbChoice;

    @BindView(R.id.tv_right_complate)
    TextView mTvRightComplate;
    @BindView(R.id.tv_cancel)
    TextView mTvCancel;
    @BindView(R.id.iv_search)
    ImageView mIvSearch;
    @BindView(R.id.im_title_add)
    ImageView mImTitleAdd;

    MyLocationStyle myLocationStyle;

    AMap aMap;
    /**
     * Record parsed from the DetailsDataBean extra; when it is absent, only the title and the date
     * are filled.
     */
    private SignInHistoryBean.DataBean signInBean;
    private String signInDate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mMvMap is assigned only by the view binding, so this call needs super.onCreate to have
        // bound the views; the bundle restores the map state saved in onSaveInstanceState.
        mMvMap.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sign_in_history_detail;
    }

    @Override
    public void initView() {
        showViews(ivBack);
        tvTitleName.setText("签到详情");
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) vTitleBar.getLayoutParams();
        // Sizes the spacer view to the status bar height; the cast requires the view's parent to
        // be a LinearLayout.
        layoutParams.height = AppUtils.getStatusBarHeight(activity.getApplicationContext());
        vTitleBar.setLayoutParams(layoutParams);
        vTitleBar.setBackgroundColor(getResources().getColor(R.color.white));

        signInBean = getIntent().getParcelableExtra("DetailsDataBean");
        signInDate = getIntent().getStringExtra("SigninDate");
        // The map object is fetched once and reused by the marker code below and by initData.
        if (aMap == null) {
            aMap = mMvMap.getMap();
        }
        if (!TextUtils.isEmpty(signInDate)) {
            mTvSignInDate.setText(signInDate);
        }
        if(signInBean != null){
            mTvAddress.setText(signInBean.getCheckAddress());
            mTvDetailedAddress.setText(signInBean.getCheckAddressDetail());
            mTvSignInTime.setText(signInBean.getCheckWork());
            //位置
            String[] split = signInBean.getCheckMap().split(",");
            // getCheckMap must hold latitude, then a comma, then longitude; for example
            // "30.5,114.3" places the marker at latitude 30.5, longitude 114.3. A value without a
            // comma, or with non-numbers, throws.
            LatLng latLng = new LatLng(Double.parseDouble(split[0]),Double.parseDouble(split[1]));
            MarkerOptions markerOption = new MarkerOptions();
            markerOption.position(latLng);
            markerOption.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(),R.mipmap.ic_address)));
            aMap.addMarker(markerOption);

            mRvPicture.setLayoutManager(new GridLayoutManager(activity,4));
            // The span count of 4 matches the grid's four columns.
            mRvPicture.addItemDecoration(new GridSpacingItemDecoration(4,10,false));
            GoOutPictureAdapter adapter = new GoOutPictureAdapter();
            mRvPicture.setAdapter(adapter);
            //图片
            if(signInBean.getPhoto() != null && signInBean.getPhoto().size() != 0){
                // Skipped when there are no photos, so the grid keeps the adapter's initial data.
                adapter.setNewData(signInBean.getPhoto());
            }
        }
    }

    @Override
    public void initData() {
        //定为自己当前位置
        myLocationStyle = new MyLocationStyle();
        // Location updates arrive every 2000 ms.
        myLocationStyle.interval(2000);
        // This mode shows and updates the user's position without moving the camera to it, and
        // rotates the map with the device heading.
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_MAP_ROTATE_NO_CENTER);
        aMap.setMyLocationStyle(myLocationStyle);
        //显示我的位置图层.即定位功能
        aMap.setMyLocationEnabled(true);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        // Only iv_back is bound to this handler, so the switch has a single case.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // The MapView must receive each activity lifecycle call; here it releases the map before
        // the activity tears down.
        mMvMap.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        mMvMap.onResume();
        super.onResume();
    }

    @Override
    protected void onPause() {
        mMvMap.onPause();
        super.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves map state into the same bundle that onCreate later passes back to mMvMap.
        mMvMap.onSaveInstanceState(outState);
    }
}
