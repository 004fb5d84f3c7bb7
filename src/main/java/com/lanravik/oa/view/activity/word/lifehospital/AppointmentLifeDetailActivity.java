/*
 * Shows the appointments of one staff member on one date and lets the user pick another date.
 * start() passes the staff name, staff id and date as extras; initView reads them, titles the
 * screen with the name, puts the date into tvNowTime and sets up the list. The text in tvNowTime
 * is the query date: initListener reads it each time it builds a request, and the picker writes
 * into it before reloading. Loading runs on every onResume, on refresh, after a date is picked and
 * whenever a LifeAppointmentChangedEvent arrives over EventBus.
 */
package com.lanravik.oa.view.activity.word.lifehospital;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.lanravik.oa.R;
import com.lanravik.oa.base.BaseActivity;
import com.lanravik.oa.event.LifeAppointmentChangedEvent;
import com.lanravik.oa.model.life.LifeAppointmentBean;
import com.lanravik.oa.net.DefaultObserver;
import com.lanravik.oa.net.ListTransformer;
import com.lanravik.oa.utils.AppUtils;
import com.lanravik.oa.utils.DisplayUtils;
import com.lanravik.oa.utils.SignUtils;
import com.lanravik.oa.view.adapter.word.life.LifeAppointmentAdapter;
import com.lanravik.oa.widget.stateLayout.StateLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AppointmentLifeDetailActivity extends BaseActivity {
    @BindView(R.id.v_title_bar)
    View vTitleBar;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.now_time)
    TextView tvNowTime;
    @BindView(R.id.rv)
    RecyclerView mRvAppointLifeDetail;
    @BindView(R.id.layout_choose_date)
    RelativeLayout mReChooseDate;
    @BindView(R.id.state_layout)
    StateLayout mStateLayout;
    private LifeAppointmentAdapter adapter;
    private String staffName;
    private String staffId;
    private String date;
    com.bigkoo.pickerview.view.TimePickerView datePicker;
    private Date selectedDate;

    /**
     * Extras are keyed by the strings staffName, staffId and date, which loadIntentExtras reads
     * back; an extra that is not present yields null.
     */
    public static void start(Activity activity, String staffName, String staffId, String date) {
        activity.startActivity(new Intent(activity, AppointmentLifeDetailActivity.class).putExtra("staffName", staffName)
                .putExtra("staffId", staffId).putExtra("date", date));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration pairs with unregister in onDestroy. Without it the @Subscribe method below
        // is never called, and without the unregister the bus keeps a reference to the finished
        // activity.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_appointment_life_detail_layout;
    }

    /**
     * Must run before anything reads staffName, staffId or date; initView calls it first.
     */
    public void loadIntentExtras() {
         staffName = getIntent().getStringExtra("staffName");
         staffId = getIntent().getStringExtra("staffId");
         date= getIntent().getStringExtra("date");
    }

    @Override
    public void initView() {
        super.initView();
        loadIntentExtras();
        showViews(ivBack);
        tvTitleName.setText(staffName);
        // The cast assumes the title bar's parent is a LinearLayout; any other parent type throws
        // a ClassCastException here. The bar's height is set to AppUtils.getStatusBarHeight, and
        // the bar is filled with white.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) vTitleBar.getLayoutParams();
        params.height = AppUtils.getStatusBarHeight(activity.getApplicationContext());
        vTitleBar.setLayoutParams(params);
        vTitleBar.setBackgroundColor(getResources().getColor(R.color.white));
        tvNext.setText("");
        // A null date extra leaves the text empty, and that empty string is what the first request
        // then sends as the date.
        tvNowTime.setText(date);
        initRecyclerView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Requesting here rather than in initData reloads the list each time the screen returns to
        // the front, for example after the user comes back from another screen.
        initListener();
    }

    @Override
    public void initData() {
        super.initData();

    }

    @OnClick({R.id.iv_back, R.id.tv_next, R.id.layout_choose_date})
    public void onViewClicked(View view) {
        // tv_next is bound to this handler but falls into default, so tapping it does nothing; its
        // text is also cleared in initView.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.layout_choose_date:
                getDatePicker().show();
                break;
            default:
                break;
        }
    }

    private void initRecyclerView() {
        mRvAppointLifeDetail.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new LifeAppointmentAdapter(activity);
        mRvAppointLifeDetail.setAdapter(adapter);
        adapter.setOnItemClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {

            }
        });
        mStateLayout.setRefreshListener(new StateLayout.RefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh reloads using whatever date tvNowTime currently shows.
                initListener();
            }

            @Override
            public void onRetry() {

            }
        });
    }

    // Loads the appointments of the staff member for the date shown in tvNowTime.
    @Override
    protected void initListener() {
        // The date is read from tvNowTime at call time, so after the picker sets a new value the
        // next call asks for that day.
        HashMap<String, String> params = SignUtils.createParams();
        params.put("preregistrationDate", tvNowTime.getText().toString());
        params.put("organId", AppUtils.getOrganId2());
        params.put("staffId", staffId);
        // SignUtils.sign is evaluated before the put, so the map it receives does not yet contain
        // secret.
        params.put("secret", SignUtils.sign(params));
        DisplayUtils.removeEmptyEntries(params);
        session.listAppointmentsByStaffDetail(params).compose(new ListTransformer<>(adapter, mStateLayout)).subscribe(
                new DefaultObserver(activity, mStateLayout) {
                    @Override
                    public void onNext(Object o) {
                        setList((ArrayList<LifeAppointmentBean>) o);
                    }

                    public void setList(ArrayList<LifeAppointmentBean> list) {
                    }
                });

    }

    /**
     * Delivered on the main thread, so it may touch views. Any LifeAppointmentChangedEvent reloads the
     * list starting from page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void AppointmentLifeDetailEvent(LifeAppointmentChangedEvent event) {
        pageNo = 1;
        initListener();
    }

    // Lazily builds a year/month/day picker that reloads the list on selection.
    public com.bigkoo.pickerview.view.TimePickerView getDatePicker() {
        if (datePicker == null) {
            // The setType flags turn on year, month and day and turn off hour, minute and second;
            // the submit and cancel buttons both use text_green.
            datePicker = new TimePickerBuilder(activity, new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    // The yyyy-MM-dd pattern zero-pads month and day, so the third day of the
                    // second month ends in -02-03. The result replaces tvNowTime's text, which
                    // initListener then reads.
                    String s = new SimpleDateFormat("yyyy-MM-dd").format(date);
                    tvNowTime.setText(s);
                    refreshData();
                }
            }).setType(new boolean[]{true, true, true, false, false, false}).setSubmitColor(getResources().getColor(R.color.text_green)).setCancelColor(
                    getResources().getColor(R.color.text_green)).setLineSpacingMultiplier(2.5f).build();
        }
        return datePicker;
    }

    private void refreshData() {
        // Same steps as the event handler: the inherited pageNo goes back to 1, then a fresh
        // request runs for the date now in tvNowTime.
        pageNo = 1;
        initListener();
    }


}
