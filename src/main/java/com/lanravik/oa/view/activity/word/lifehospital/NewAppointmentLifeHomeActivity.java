/*
 * Appointment screen for one day, listing appointment rows that each carry a staff name. The
 * chosen day lives only as the text of tvNowTime: initView sets it to today, the date picker
 * overwrites it, and every request and row tap reads it back. initView builds the list and its
 * adapter before the first load. A refresh from the state layout reloads the same day, and the
 * next button opens the search screen in add-appointment mode.
 */
package com.lanravik.oa.view.activity.word.lifehospital;

import android.app.Activity;
import android.content.Intent;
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
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanravik.oa.R;
import com.lanravik.oa.base.BaseActivity;
import com.lanravik.oa.model.life.LifeAppointmentBean;
import com.lanravik.oa.net.DefaultObserver;
import com.lanravik.oa.net.ListTransformer;
import com.lanravik.oa.utils.AppUtils;
import com.lanravik.oa.utils.DisplayUtils;
import com.lanravik.oa.utils.SignUtils;
import com.lanravik.oa.view.adapter.word.life.LifeAppointmentAdapter2;
import com.lanravik.oa.widget.stateLayout.StateLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

/**
 * 预约
 */
public class NewAppointmentLifeHomeActivity extends BaseActivity {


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
    RecyclerView mRvList;
    @BindView(R.id.layout_choose_date)
    RelativeLayout mReChooseDate;
    @BindView(R.id.state_layout)
    StateLayout mStateLayout;

    /**
     * Created in initList and handed to the list transformer in initListener, so it must exist
     * before the first request.
     */
    protected LifeAppointmentAdapter2 adapter;
    TimePickerView datePicker;
    private Date selectedDate;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, NewAppointmentLifeHomeActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_appointment_life_layout;
    }

    @Override
    public void initView() {
        super.initView();

        showViews(ivBack);
        tvTitleName.setText("预约");

        // The status bar spacer gets the status bar's height and a white background.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) vTitleBar.getLayoutParams();
        params.height = AppUtils.getStatusBarHeight(activity.getApplicationContext());
        vTitleBar.setLayoutParams(params);
        vTitleBar.setBackgroundColor(getResources().getColor(R.color.white));
        tvNext.setText("新增");
        tvNext.setTextColor(getResources().getColor(R.color.lifeBaseColor));

        // Formats today as year-month-day with zero-padded month and day, the same pattern the
        // picker uses, so the text always has one form.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        Date curDate = new Date(System.currentTimeMillis());
        tvNowTime.setText(formatter.format(curDate));


        // initList must run before initListener, because the request passes the adapter and state
        // layout to its transformer.
        initList();

        initListener();
    }

    @OnClick({R.id.iv_back, R.id.tv_next, R.id.layout_choose_date})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_next:
                AppointmentLifeSearchActivity.start(activity, AppointmentLifeSearchActivity.TYPE_ADD_APPOINTMENT, -1);
                break;
            case R.id.layout_choose_date:
                getDatePicker().show();
                break;
        }
    }

    private void initList() {
        this.mRvList.setLayoutManager(new LinearLayoutManager(this.activity));
        this.adapter = new LifeAppointmentAdapter2("预约");
        this.mRvList.setAdapter(this.adapter);
        this.adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The row is read from this activity's adapter field, not from the listener's
                // parameter. Its id is sent as a string under staffId, together with the staff
                // name and the day on screen.
                LifeAppointmentBean baseLifeHomeListBean = NewAppointmentLifeHomeActivity.this.adapter.getData().get(position);
                Intent i = new Intent(activity, AppointmentLifeDetailActivity.class);
                i.putExtra("staffName",baseLifeHomeListBean.getStaffName());
                i.putExtra("staffId",""+baseLifeHomeListBean.getId());
                i.putExtra("date",tvNowTime.getText().toString());
                activity.startActivity(i);
            }
        });

        // A refresh reloads the day that is currently shown.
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

    public TimePickerView getDatePicker() {
        // Built on first use and reused afterwards, so its listener and styling are set up only
        // once.
        if (datePicker == null) {
            // The type flags show the year, month and day columns and hide hours, minutes and
            // seconds.
            datePicker = new TimePickerBuilder(activity, new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                    String dateString = formatter.format(date);
                    // The text must be set before initListener, which reads the date from it.
                    tvNowTime.setText(dateString);
                    initListener();
                }
            }).setType(new boolean[]{true, true, true, false, false, false}).setSubmitColor(getResources().getColor(R.color.text_green)).setCancelColor(getResources().getColor(R.color.text_green)).setLineSpacingMultiplier(2.5f).build();
        }
        return datePicker;
    }

    /**
     * Returns the day currently shown, in year-month-day form.
     */
    public String getSelectedDateText() {
        return tvNowTime.getText().toString();
    }

    @Override
    protected void initListener() {
        HashMap<String, String> hashMap = SignUtils.createParams();
        // The day filter is the text that tvNowTime shows.
        hashMap.put("preregistrationDate", String.valueOf(tvNowTime.getText().toString()));
        hashMap.put("organId", AppUtils.getOrganId2());
        // Signed after the date and organization are added; empty values are then removed from the
        // map before it is sent.
        hashMap.put("secret", SignUtils.sign(hashMap));
        DisplayUtils.removeEmptyEntries(hashMap);

        session.listAppointmentsByStaff(hashMap)
                .compose(new ListTransformer<>(adapter, mStateLayout))
                .subscribe(new DefaultObserver<ArrayList<LifeAppointmentBean>>(activity, mStateLayout) {
                    @Override
                    public void onNext(ArrayList<LifeAppointmentBean> list) {
                        onListLoaded(list);
                    }

                    public void onListLoaded(ArrayList<LifeAppointmentBean> list) {

                    }
                });

    }

}
