/*
 * Shows a month calendar in a ViewPager above a list of one day's schedules. Paging to a month
 * fetches the days that have schedules (loadMarkedDays) and marks them on the fragment for that
 * page. Tapping a day fetches and lists its schedules (loadSchedules) when that day is marked.
 * baseCalendar fixes the month shown at CENTER_PAGE_INDEX, and each page's month is derived from
 * its offset to that index. initialLoaded, refreshPending and selectedDay are shared by these
 * callbacks and decide which day gets selected after marks arrive.
 */
package com.lanravik.oa.view.activity.newword;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanravik.oa.R;
import com.lanravik.oa.base.BaseActivity;
import com.lanravik.oa.event.TextHolder;
import com.lanravik.oa.model.word.ScheduleBean;
import com.lanravik.oa.net.DefaultObserver;
import com.lanravik.oa.net.ListTransformer;
import com.lanravik.oa.utils.AppUtils;
import com.lanravik.oa.utils.SignUtils;
import com.lanravik.oa.view.adapter.word.ScheduleAdapter;
import com.lanravik.oa.widget.calendar.CalendarUtils;
import com.lanravik.oa.widget.calendar.fragment.newCalendar.CalendarFragmentFactory;
import com.lanravik.oa.widget.calendar.fragment.newCalendar.ScheduleCalendarFragment;
import com.lanravik.oa.widget.calendar.pager.CalendarPagerAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ScheduleActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.v_title_bar)
    View vTitleBar;
    @BindView(R.id.cb_choice)
    CheckBox cbChoice;
    @BindView(R.id.tv_right_button_preview)
    TextView tvRightButtonPreview;
    @BindView(R.id.tv_right_button)
    TextView tvRightButton;
    @BindView(R.id.im_title_add)
    ImageView imTitleAdd;
    @BindView(R.id.iv_add)
    View ivAdd;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.tv_right_complate)
    TextView tvRightComplate;
    @BindView(R.id.ll_empty_schedules)
    View llEmptySchedules;
    @BindView(R.id.iv_pre_month)
    ImageView ivPreMonth;
    @BindView(R.id.tv_month)
    TextView tvMonth;
    @BindView(R.id.iv_next_month)
    ImageView ivNextMonth;
    @BindView(R.id.vp_schedules)
    ViewPager vpSchedules;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;

    @BindView(R.id.rl_layout_title)
    RelativeLayout rlLayoutTitle;

    /**
     * Page index shown first. A page's month is baseCalendar plus (position minus this value)
     * months; for example, position 478 is two months before the base month.
     */
    public static final int CENTER_PAGE_INDEX = 480;
    @BindView(R.id.rv_schedules)
    RecyclerView rvSchedules;
    @BindView(R.id.tv_current_day)
    TextView tvCurrentDay;
    /**
     * The month shown at the center page, set once in initView and never moved.
     */
    private Calendar baseCalendar;
    /**
     * The month of the current page; the day is taken from selectedDay.
     */
    private Calendar selectedCalendar;
    private int selectedDay;
    /**
     * Set by onScheduleUpdated so the next marks response reselects selectedDay instead of
     * defaulting.
     */
    private boolean refreshPending;
    private ScheduleAdapter scheduleAdapter;

    /**
     * Only this many fragments exist; pages map onto them by currentPage % pageCount.
     */
    private final int pageCount = 4;
    /**
     * Stays 0 until the first page change, because the listener is added after the first
     * setCurrentItem. This still hits fragment 0, since 480 % 4 is also 0.
     */
    public int currentPage = 0;

    private ArrayList<ScheduleCalendarFragment> calendarFragments = new ArrayList();
    /**
     * False until the first marks response, which then selects today's date instead of day 1.
     */
    private boolean initialLoaded = false;


    public static void launch(Activity activity) {
        activity.startActivity(new Intent(activity, ScheduleActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_schedule;
    }

    @Override
    public void initView() {
        showViews(ivBack);
        tvTitleName.setText("我的日程");
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) vTitleBar.getLayoutParams();
        layoutParams.height = AppUtils.getStatusBarHeight(activity.getApplicationContext());
        vTitleBar.setLayoutParams(layoutParams);
        vTitleBar.setBackgroundColor(getResources().getColor(R.color.white));
        baseCalendar = Calendar.getInstance();
        updateMonthTitle(baseCalendar);
        selectedCalendar = Calendar.getInstance();
    }

    private void updateMonthTitle(Calendar calendar) {
        // Builds the header as year, 年, month and 月, with the month value taken from
        // CalendarUtils.
        tvMonth.setText(calendar.get(Calendar.YEAR) + "年" + CalendarUtils.getMonth(calendar) + "月");
    }

    @Override
    public void initData() {
        initCalendarPager();
        initScheduleList();
    }


    private void initCalendarPager() {
        for (int i = 0; i < pageCount; i++) {
            // Every fragment shares one click handler, so updateSchedule must work out the day
            // from the tapped view alone.
            ScheduleCalendarFragment fragment = (ScheduleCalendarFragment) CalendarFragmentFactory.create(101, Calendar.getInstance());
            fragment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    updateSchedule(v);
                }
            });
            calendarFragments.add(fragment);
        }

        vpSchedules.setAdapter(new CalendarPagerAdapter(getSupportFragmentManager(), calendarFragments, Calendar.getInstance()));
        // Called before the page listener is added, so this jump does not run onPageSelected;
        // initListener loads the first marks instead.
        vpSchedules.setCurrentItem(CENTER_PAGE_INDEX);
        vpSchedules.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentPage = position;
                selectedCalendar = Calendar.getInstance();
                // The page's month is computed from baseCalendar each time rather than stepped
                // from the previous page. Calendar.add rolls the year over, so moving from the
                // first month back one page gives the last month of the previous year.
                selectedCalendar.setTimeInMillis(baseCalendar.getTimeInMillis());
                selectedCalendar.add(Calendar.MONTH, position - CENTER_PAGE_INDEX);
                updateMonthTitle(selectedCalendar);
                // Requests marks for the whole month by sending its first day.
                loadMarkedDays(getFirstDayString(selectedCalendar));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void initScheduleList() {
        rvSchedules.setLayoutManager(new LinearLayoutManager(activity));
        scheduleAdapter = new ScheduleAdapter(null);
        rvSchedules.setAdapter(scheduleAdapter);
        scheduleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the detail screen for the tapped row; the id comes from the adapter's
                // current data at that position.
                ScheduleDetailsActivity.start(activity, scheduleAdapter.getData().get(position).getId());
            }
        });
    }

    public void updateSchedule(View v) {
        // The day cell's tag must hold the day of month as an Integer, or this cast fails.
        int day = (int) v.getTag();
        selectedDay = day;
        // A day counts as having schedules only if its bottom dot is visible, so the marks loaded
        // by loadMarkedDays decide whether a request is made at all.
        boolean hasSchedule = v.findViewById(R.id.iv_bottom_circle).getVisibility() == View.VISIBLE;
        String date = CalendarUtils.getMonth(selectedCalendar) + "-" + day;
        if (hasSchedule) {
            loadSchedules(formatDate(selectedCalendar, day), date);
        }
        // Applied at once, before any response. For a marked day the list shows right away, and
        // loadSchedules may later switch to the empty view if the page comes back empty.
        showEmptyState(hasSchedule, date);
    }

    private void loadMarkedDays(String time) {
        HashMap<String, String> params = SignUtils.createParams();
        params.put("author", AppUtils.getStaffOrUserId());
        params.put("nextTime", time);
        params.put("secret", SignUtils.sign(params));
        session.listSchedule(params).compose(new ListTransformer<>()).subscribe(new DefaultObserver(activity) {
            @Override
            public void onNext(Object data) {
                // The server list holds the days to mark in the month just requested.
                handleDays((ArrayList<String>) data);
            }

            public void handleDays(ArrayList<String> strings) {
                // Writes to the fragment for the current page, for example position 481 uses
                // fragment 1.
                calendarFragments.get(currentPage % pageCount).setData(strings);
                if (!initialLoaded) {
                    initialLoaded = true;
                    // On first load the base month is on screen, so today's day of month is
                    // selected.
                    calendarFragments.get(currentPage % pageCount).selectPosition(baseCalendar.get(Calendar.DATE));
                } else if (refreshPending) {
                    refreshPending = false;
                    // After an update event, the day the user last picked is reselected.
                    calendarFragments.get(currentPage % pageCount).selectPosition(selectedDay);
                } else {
                    // After a normal month change, day 1 is selected.
                    calendarFragments.get(currentPage % pageCount).selectPosition(1);
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onScheduleUpdated(TextHolder text) {
        refreshPending = true;
        // The event text is sent as the nextTime value, so it should be in the same form as
        // getFirstDayString produces.
        loadMarkedDays(text.getText());
    }

    /**
     * 获取当月第一天
     */
    private String getFirstDayString(Calendar calendar) {
        // Gives year-month-1 in the same unpadded form as formatDate.
        return formatDate(calendar, 1);
    }

    private void loadSchedules(String time, String date) {
        HashMap<String, String> params = SignUtils.createParams();
        params.put("pageNum", String.valueOf(pageNo));
        params.put("pageSize", String.valueOf(pageSize));
        params.put("author", AppUtils.getStaffOrUserId());
        params.put("nextTime", time);
        params.put("secret", SignUtils.sign(params));
        session.listSchedulePage(params).compose(new ListTransformer<>()).subscribe(new DefaultObserver(activity) {
            @Override
            public void onNext(Object data) {
                handleSchedules((ArrayList<ScheduleBean>) data);
            }

            public void handleSchedules(ArrayList<ScheduleBean> list) {
                // On a non-empty result, a leading row built from 1 and the day label is inserted
                // at index 0, ahead of the schedules. The list then replaces the adapter data.
                if (list.size() > 0) {
                    showEmptyState(true, "");
                    list.add(0, new ScheduleBean(1, date));
                    scheduleAdapter.setNewData(list);
                } else {
                    showEmptyState(false, date);
                }
            }
        });
    }

    private String formatDate(Calendar calendar, int day) {
        // Joins year, the CalendarUtils month and the day with hyphens, without zero padding, so
        // day 7 ends in -7.
        return calendar.get(Calendar.YEAR) + "-" + CalendarUtils.getMonth(calendar) + "-" + day;
    }

    public void showEmptyState(boolean hasSchedule, String date) {
        // The true branch shows the list and the add button. The false branch hides both, shows
        // the empty panel and labels it with date.
        if (hasSchedule) {
            showViews(rvSchedules, ivAdd);
            hideViews(llEmptySchedules);
        } else {
            hideViews(rvSchedules, ivAdd);
            showViews(llEmptySchedules);
            tvCurrentDay.setText(date);
        }
    }

    @Override
    protected void initListener() {
        // 获取当前月日程
        loadMarkedDays(getFirstDayString(baseCalendar));
    }

    @OnClick({R.id.iv_back, R.id.iv_pre_month, R.id.iv_next_month, R.id.iv_add, R.id.tv_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_pre_month:
                // Stepping without smooth scroll still runs onPageSelected, so month title and
                // marks update the same way as swiping.
                vpSchedules.setCurrentItem(vpSchedules.getCurrentItem() - 1, false);
                break;
            case R.id.iv_next_month:
                vpSchedules.setCurrentItem(vpSchedules.getCurrentItem() + 1, false);
                break;
            case R.id.tv_add:
            case R.id.iv_add:
                // selectedDay is 0 until a day is tapped or set, so the built date can end in -0.
                String time = selectedCalendar.get(Calendar.YEAR) + "-" + CalendarUtils.getMonth(selectedCalendar) + "-" + selectedDay;
                NewlyBuildScheduleActivity.start(activity, NewlyBuildScheduleActivity.CREATE_TYPE, null, time);
                break;

        }
    }
}
