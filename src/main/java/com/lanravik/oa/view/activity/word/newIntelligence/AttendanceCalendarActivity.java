/*
 * Shows one user's attendance for a single month, taking the month from a yyyy-MM-dd date in the
 * launching Intent. initView derives yearMonth and selectedDate from that date, builds the
 * seven-column calendar and starts loadCheckWorkDays, whose per-day summary is kept in
 * workDayDetail and handed to the adapter. Tapping a day, or the first load for day 1, calls
 * loadCardRecord for selectedDate when the summary has an entry for that day, and bindCardRecord
 * fills the clock-in and clock-out panels. A confirm button is shown only for the month before the
 * current one while the summary's isConfirm is 0, and confirming posts the month and hides the
 * button.
 */
package com.lanravik.oa.view.activity.word.newIntelligence;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanravik.oa.R;
import com.lanravik.oa.base.BaseActivity;
import com.lanravik.oa.model.word.CheckWorkDayDetailBean;
import com.lanravik.oa.model.word.CheckWorkDetailBean;
import com.lanravik.oa.model.word.DayDetailBean;
import com.lanravik.oa.net.DefaultObserver;
import com.lanravik.oa.net.SaveTransformer;
import com.lanravik.oa.net.SimpleTransformer;
import com.lanravik.oa.utils.AppUtils;
import com.lanravik.oa.utils.CommonUtil;
import com.lanravik.oa.utils.DateTimeUtil;
import com.lanravik.oa.utils.SignUtils;
import com.lanravik.oa.widget.calendar.CalendarAdapter;
import com.lanravik.oa.widget.calendar.CalendarOptions;
import com.lanravik.oa.widget.calendar.ContentViewHolder;
import com.lanravik.oa.widget.calendar.extend.AttendanceContentViewHolder;
import com.lanravik.oa.widget.dialog.CommonDialog;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;

public class AttendanceCalendarActivity extends BaseActivity {
    /**
     * Intent extra key for the date string; createSelectedCalendar parses it as yyyy-MM-dd.
     */
    public final static String PARAM_DATE = "PARAM_DATE";

    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_short_name)
    TextView mTvShortName;
    @BindView(R.id.tv_shift_info)
    TextView mTvShiftInfo;
    @BindView(R.id.tv_times)
    TextView mTvTimes;

    @BindView(R.id.ll_empty_attendance)
    View mLlEmptyAttendance;

    @BindView(R.id.ll_not_empty_attendance)
    View mLlNotEmptyAttendance;

    @BindView(R.id.tv_time_work)
    TextView mTvTimeWork;
    @BindView(R.id.tv_time_work_truly)
    TextView mTvTimeWorkTruly;
    @BindView(R.id.iv_wifi_work)
    ImageView mIvWifiWork;
    @BindView(R.id.iv_location_work)
    ImageView mIvLocationWork;
    @BindView(R.id.tv_wifi_work)
    TextView mTvWifiWork;
    @BindView(R.id.tv_state_work)
    TextView mTvStateWork;

    @BindView(R.id.tv_time_close)
    TextView mTvTimeClose;
    @BindView(R.id.tv_time_close_truly)
    TextView mTvTimeCloseTruly;
    @BindView(R.id.iv_wifi_close)
    ImageView mIvWifiClose;
    @BindView(R.id.iv_location_close)
    ImageView mIvLocationClose;
    @BindView(R.id.tv_wifi_close)
    TextView mTvWifiClose;
    @BindView(R.id.tv_state_close)
    TextView mTvStateClose;
    @BindView(R.id.tv_time)
    TextView mTvTime;

    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.v_title_bar)
    View vTitleBar;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_next)
    TextView mTvNext;

    /**
     * Raw date from the Intent; yearMonth and the calendar's starting month both come from it.
     */
    private String date;
    /**
     * Day currently shown in the detail area, built by formatDate; loadCardRecord sends it as
     * cardDate.
     */
    private String selectedDate;
    private String yearMonth;
    private CalendarAdapter calendarAdapter;
    /**
     * Month summary from the last loadCheckWorkDays; stays null until that call succeeds, and day
     * taps treat null as no attendance.
     */
    private CheckWorkDayDetailBean workDayDetail;
    /**
     * Makes the adapter select day 1 only on the first successful month load.
     */
    private boolean firstLoad = true;

    @Override
    public int getLayoutId() {
        return R.layout.activity_attendance_calendar;
    }

    @Override
    public void initView() {
        showViews(ivBack);
        tvTitleName.setText("考勤月历");

        // Sizes the title-bar spacer to the status bar height, which assumes its parent is a
        // LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) vTitleBar.getLayoutParams();
        layoutParams.height = AppUtils.getStatusBarHeight(activity.getApplicationContext());
        vTitleBar.setLayoutParams(layoutParams);
        vTitleBar.setBackgroundColor(getResources().getColor(R.color.white));

        date = getIntent().getStringExtra(PARAM_DATE);
        yearMonth = DateTimeUtil.toYearMonth(date);
        // Starts on day 1 of the month so the header and the first card request match the day
        // selected on first load.
        selectedDate = formatDate(1);

        setupCalendar();

        mTvName.setText(AppUtils.getUsername2());
        mTvShortName.setText(CommonUtil.lastTwoChars(AppUtils.getUsername2()));
    }

    // True when the given date lies in the month before the current one.
    public boolean isCurrentMonth() {
        Calendar calendar = Calendar.getInstance();
        Calendar parseCalendar = Calendar.getInstance();
        parseCalendar.setTimeInMillis(DateTimeUtil.parseDate(date).getTime());

        // Counts months from year zero so a January-to-December step is one month apart: January
        // of year Y gives Y*12, and December of year Y-1 gives Y*12-1, so adding one matches.
        int currentMonths = calendar.get(Calendar.YEAR) * 12 + calendar.get(Calendar.MONTH);
        int parsedMonths = parseCalendar.get(Calendar.YEAR) * 12 + parseCalendar.get(Calendar.MONTH);
        return currentMonths == (parsedMonths + 1);
    }

    private void setupCalendar() {
        // Seven columns, one per weekday, so each row of the grid is one week.
        mRv.setLayoutManager(new GridLayoutManager(this, 7));
        CalendarOptions options = new CalendarOptions();
        options.setWeekStartMode(CalendarOptions.WEEK_START_SUNDAY);
        options.setContentMode(CalendarOptions.MODE_HIDE_CONTENT);
        options.addHighlightedDay(7);
        options.setWeekNames(new String[]{"一", "二", "三", "四", "五", "六", "日"});
        options.setViewHolderFactory(new CalendarOptions.ViewHolderFactory() {
            @Override
            public ContentViewHolder createViewHolder(ViewGroup parent) {
                return new AttendanceContentViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.calendar_item_attendance_calendar_content, parent, false));
            }
        });

        options.setClickListener(new CalendarOptions.OnDayClickListener() {
            @Override
            public void onDayClick(View thisView, View lastSelectedView) {
                // Each day cell carries its day-of-month as an Integer tag.
                int day = (int) thisView.getTag();
                selectedDate = formatDate(day);

                boolean hasAttendance = false;
                // The tapped cell takes the day's status background when the summary has that day,
                // otherwise a green circle.
                if (workDayDetail != null) {
                    DayDetailBean valueByDay = workDayDetail.getValueByDay(day);
                    if (valueByDay != null) {
                        hasAttendance = true;
                        thisView.findViewById(R.id.tv_day).setBackgroundResource(valueByDay.getTextBgResId());
                    }
                }
                if (!hasAttendance) {
                    thisView.findViewById(R.id.tv_day).setBackgroundResource(R.drawable.calendar_shape_custom_big_circle_green);
                }
                ((TextView) thisView.findViewById(R.id.tv_day)).setTextColor(getResources().getColor(android.R.color.white));
                // The previously selected cell is reset to a transparent background and black text
                // so only one cell looks selected.
                if (lastSelectedView != null) {
                    lastSelectedView.findViewById(R.id.tv_day).setBackgroundColor(getResources().getColor(android.R.color.transparent));
                    ((TextView) lastSelectedView.findViewById(R.id.tv_day)).setTextColor(getResources().getColor(android.R.color.black));
                }
                showAttendanceState(hasAttendance);
                // Days without a summary entry skip the network request and show the empty panel.
                if (hasAttendance) {
                    loadCardRecord();
                }
            }
        });
        calendarAdapter = new CalendarAdapter(createSelectedCalendar(), options);
        mRv.setAdapter(calendarAdapter);
        // The month summary is requested only after calendarAdapter exists, because onNext passes
        // the result to it.
        loadCheckWorkDays();
    }

    private void showAttendanceState(boolean hasAttendance) {
        mTvTime.setText(selectedDate + " " + DateTimeUtil.getWeekdayName(selectedDate));
        if (hasAttendance) {
            mLlEmptyAttendance.setVisibility(View.GONE);
            mLlNotEmptyAttendance.setVisibility(View.VISIBLE);
        } else {
            mLlEmptyAttendance.setVisibility(View.VISIBLE);
            mLlNotEmptyAttendance.setVisibility(View.GONE);
            // Clears the shift line so text from an earlier day is not left under the empty panel.
            mTvShiftInfo.setText("");
        }
    }

    private String formatDate(int day) {
        // Zero-pads the day to two digits: day 7 appends -07 and day 12 appends -12 to yearMonth.
        return yearMonth + "-" + (day < 10 ? ("0" + day) : day);
    }

    private Calendar createSelectedCalendar() {
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        try {
            // If parsing fails the trace is printed and the calendar keeps the current time, so
            // the grid opens on today's month.
            calendar.setTime(sdf.parse(date));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return calendar;
    }

    public void loadCheckWorkDays() {
        HashMap<String, String> params = SignUtils.createParams();
        params.put("userId", AppUtils.getStaffOrUserId());
        params.put("arrangeDate", yearMonth);
        // secret is put last, after the entries that SignUtils.sign receives are in the map.
        params.put("secret", SignUtils.sign(params));

        // bindUntilEvent(DESTROY) disposes the request when the activity is destroyed, so onNext
        // never touches views after that.
        session.countCheckWorkDetailByStaff(params)
                .compose(new SimpleTransformer<CheckWorkDayDetailBean>())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new DefaultObserver<CheckWorkDayDetailBean>(activity) {
                    @Override
                    public void onNext(CheckWorkDayDetailBean loadedDetail) {
                        workDayDetail = loadedDetail;
                        calendarAdapter.setPayload(workDayDetail);
                        // Shows day 1's detail straight away; loadCardRecord uses selectedDate,
                        // which is still day 1 unless the user has tapped another day.
                        if (workDayDetail.getValueByDay(1) != null) {
                            showAttendanceState(true);
                            loadCardRecord();
                        } else {
                            showAttendanceState(false);
                        }
                        if (firstLoad) {
                            firstLoad = false;
                            calendarAdapter.selectDay(1);
                        }

                        // The button appears only when isCurrentMonth holds and the server reports
                        // isConfirm as 0; any other case hides it but keeps its space.
                        if (isCurrentMonth() && workDayDetail.getIsConfirm() == 0) {
                            mTvNext.setText("确认");
                            mTvNext.setVisibility(View.VISIBLE);
                        } else {
                            mTvNext.setVisibility(View.INVISIBLE);
                        }
                    }
                });
    }

    public void loadCardRecord() {
        HashMap<String, String> params = SignUtils.createParams();
        params.put("userId", AppUtils.getStaffOrUserId());
        params.put("cardDate", selectedDate);
        params.put("secret", SignUtils.sign(params));

        session.getCheckWorkDetail(params)
                .compose(new SimpleTransformer<CheckWorkDetailBean>())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new DefaultObserver<CheckWorkDetailBean>(activity) {
                    @Override
                    public void onNext(CheckWorkDetailBean checkWorkDetailBean) {
                        // A missing body or card record shows a toast and leaves the panels as
                        // they were.
                        if (checkWorkDetailBean == null || checkWorkDetailBean.getCardRecord() == null) {
                            showToast("服务器异常");
                            return;
                        }
                        CheckWorkDetailBean.CardRecord cardRecord = checkWorkDetailBean.getCardRecord();

                        // Fills the shift hint from the grade name, scheduled start and end times
                        // and the check name.
                        mTvShiftInfo.setText(formatString(R.string.attendance_shift_hint,
                                checkWorkDetailBean.getGradeName(),
                                cardRecord.getWork1(),
                                cardRecord.getClose1(),
                                cardRecord.getCheckName()));

                        bindCardRecord(cardRecord);
                    }
                });
    }

    private void bindCardRecord(CheckWorkDetailBean.CardRecord cardRecord) {
        // Adds one for each of clock-in and clock-out that counts, so times is 0, 1 or 2; for
        // example checkWork "1" with checkClose "3" gives 1.
        int times = countCheckFlag(cardRecord.getCheckClose()) + countCheckFlag(cardRecord.getCheckWork());
        mTvTimes.setText(formatString(R.string.attendance_times_duration, times));

        String workTimeStr = TextUtils.isEmpty(cardRecord.getWorkTime()) ? "" : formatString(R.string.attendance_work_time_truly, cardRecord.getWorkTime());
        mTvTimeWorkTruly.setText(workTimeStr);
        mTvTimeWork.setText(formatString(R.string.attendance_work_time, cardRecord.getWork1()));
        // Status "3" shows the yellow missing-punch badge and hides the site icons and text.
        if (TextUtils.equals(cardRecord.getCheckWork(), "3")) {
            hideViews(mIvWifiWork, mTvWifiWork, mIvLocationWork);
            mTvStateWork.setText("缺卡");
            mTvStateWork.setBackgroundResource(R.drawable.shape_bg_yellow);
        } else {
            showViews(mTvWifiWork);
            String workSite = cardRecord.getWorkSite();
            // The site string's first two characters are a prefix: "W:" selects the Wi-Fi icon,
            // any other prefix the location icon, and the text after the prefix is shown either
            // way, so "W:office" displays office. Sites shorter than two characters leave the
            // icons and text as they were.
            if (workSite.length() >= 2) {
                if (workSite.startsWith("W:")) {
                    hideViews(mIvLocationWork);
                    showViews(mIvWifiWork);
                    mTvWifiWork.setText(workSite.substring(2, workSite.length()));
                } else {
                    showViews(mIvLocationWork);
                    hideViews(mIvWifiWork);
                    mTvWifiWork.setText(workSite.substring(2, workSite.length()));
                }
            }
            mTvStateWork.setText(cardRecord.getCheckWorkState());
            // State text containing "正常" gets a green badge; any other text gets red.
            if (cardRecord.getCheckWorkState().contains("正常")) {
                mTvStateWork.setBackgroundResource(R.drawable.shape_bg_green);
            } else {
                mTvStateWork.setBackgroundResource(R.drawable.shape_bg_red);
            }
        }

        String closeTimeStr = TextUtils.isEmpty(cardRecord.getCloseTime()) ? "" : formatString(R.string.attendance_work_time_truly, cardRecord.getCloseTime());
        mTvTimeCloseTruly.setText(closeTimeStr);
        mTvTimeClose.setText(formatString(R.string.attendance_close_time, cardRecord.getClose1()));
        // Clock-out follows the same rules as clock-in above, using checkClose, closeSite and
        // checkCloseState.
        if (TextUtils.equals(cardRecord.getCheckClose(), "3")) {
            hideViews(mIvWifiClose, mTvWifiClose, mIvLocationClose);
            mTvStateClose.setText("缺卡");
            mTvStateClose.setBackgroundResource(R.drawable.shape_bg_yellow);
        } else {
            showViews(mTvWifiClose);
            String closeSite = cardRecord.getCloseSite();
            if (closeSite.length() >= 2) {
                if (closeSite.startsWith("W:")) {
                    showViews(mIvWifiClose);
                    hideViews(mIvLocationClose);
                    mTvWifiClose.setText(closeSite.substring(2, closeSite.length()));
                } else {
                    hideViews(mIvWifiClose);
                    showViews(mIvLocationClose);
                    mTvWifiClose.setText(closeSite.substring(2, closeSite.length()));
                }
            }
            mTvStateClose.setText(cardRecord.getCheckCloseState());
            if (cardRecord.getCheckCloseState().contains("正常")) {
                mTvStateClose.setBackgroundResource(R.drawable.shape_bg_green);
            } else {
                mTvStateClose.setBackgroundResource(R.drawable.shape_bg_red);
            }
        }

    }

    // Counts one punch unless the status is empty, "3" or "5".
    private int countCheckFlag(String checkFlag) {
        // An empty or null flag, "3" or "5" all give 0, so those punches are left out of the count
        // in bindCardRecord.
        if (!TextUtils.isEmpty(checkFlag) && !TextUtils.equals(checkFlag, "3") && !TextUtils.equals(checkFlag, "5")) {
            return 1;
        }
        return 0;
    }

    @OnClick({R.id.iv_back, R.id.tv_next})
    public void onViewClicked(View view) {
        // Both ids are wired by the binding class; the back view closes the screen and the next
        // view opens the confirm dialog.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_next:
                showConfirmDialog();
                break;
        }
    }

    private void showConfirmDialog() {
        final CommonDialog dialog = new CommonDialog(activity);
        dialog.setMessage("提示")
                .setTitle("确认已核对考勤记录？")
                .setPositiveText("确认")
                .setNegativeText("取消")
                .setListener(new CommonDialog.OnDialogButtonClickListener() {
                    @Override
                    public void onPositiveClick() {
                        // Dismisses before posting so the dialog is gone whatever the request
                        // result; cancel only dismisses.
                        dialog.dismiss();
                        confirmAttendance();
                    }

                    @Override
                    public void onNegativeClick() {
                        dialog.dismiss();
                    }
                }).show();
    }

    private void confirmAttendance() {
        HashMap<String, String> params = SignUtils.createParams();
        params.put("userId", AppUtils.getStaffOrUserId());
        params.put("arrangeDate", yearMonth);
        // Sends the same userId and arrangeDate as the month load, so the confirmation applies to
        // the month on screen.
        params.put("secret", SignUtils.sign(params));

        session.confirmCheckWorkEdit(params)
                .compose(new SaveTransformer())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new DefaultObserver<String>(activity) {
                    @Override
                    public void onNext(String info) {
                        showToast("已确认");
                        // Only the button is hidden; workDayDetail is not reloaded here.
                        mTvNext.setVisibility(View.INVISIBLE);
                    }
                });
    }

    /**
     * Launch helper; date is expected as yyyy-MM-dd because createSelectedCalendar and formatDate
     * depend on it.
     */
    public static void start(Activity activity, String date) {
        Intent intent = new Intent(activity, AttendanceCalendarActivity.class);
        intent.putExtra(PARAM_DATE, date);
        activity.startActivity(intent);
    }
}
