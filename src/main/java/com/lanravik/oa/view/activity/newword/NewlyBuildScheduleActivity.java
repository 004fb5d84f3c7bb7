/*
 * Creates or edits a calendar schedule entry. start picks the mode: create passes a yyyy-MM-dd day
 * string, edit passes the existing schedule parcel, and both use the same extra key. initData
 * derives the day and its weekday, fills the fields from the schedule when editing, and wires the
 * all-day toggle, which swaps the time labels for the weekday. Remind and repeat choices come back
 * from child screens through onActivityResult, and times come from a lazily built hour-minute
 * picker. save sends a signed request, and on success it posts the day on EventBus and closes the
 * screen.
 */
package com.lanravik.oa.view.activity.newword;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.lanravik.oa.R;
import com.lanravik.oa.api.ApiException;
import com.lanravik.oa.base.BaseActivity;
import com.lanravik.oa.event.TextHolder;
import com.lanravik.oa.model.BaseBean;
import com.lanravik.oa.model.word.ScheduleDetailBean;
import com.lanravik.oa.utils.AppUtils;
import com.lanravik.oa.utils.CommonUtil;
import com.lanravik.oa.utils.DateTimeUtil;
import com.lanravik.oa.utils.SignUtils;
import com.lanravik.oa.widget.SlideView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * @desc 新建日程
 */

public class NewlyBuildScheduleActivity extends BaseActivity {
    /**
     * Holds either the day string (create) or the schedule parcel (edit); initData reads it
     * according to type.
     */
    public static final String YMD_KEY = "PARAM_YMD";
    public static final String TYPE_KEY = "PARAM_TYPE";
    /**
     * Mode values for type; any other value given to start puts neither a date nor a schedule in
     * the intent.
     */
    public static final int CREATE_TYPE = 101;
    public static final int EDIT_TYPE = 102;
    public static final int REMIND_REQUEST = 1;
    public static final int REPEAT_REQUEST = 2;

    private int type;
    private ScheduleDetailBean schedule;
    private String ymd;
    private String weekDay;
    private TimePickerView timePicker2;
    /**
     * Shown in a time label until a time is picked; checkAndSubmit treats this text as "no time
     * chosen".
     */
    private String placeholderTime = "--:--";

    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_right_button)
    TextView tvRightButton;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.v_title_bar)
    View vTitleBar;
    @BindView(R.id.tv_ymd_start)
    TextView mTvYmdStart;
    @BindView(R.id.tv_start_time)
    TextView mTvStartTime;
    @BindView(R.id.tv_ymd_end)
    TextView mTvYmdEnd;
    @BindView(R.id.tv_end_time)
    TextView mTvEndTime;
    @BindView(R.id.sv_all_day)
    SlideView mSvAllDay;
    @BindView(R.id.tv_remind)
    TextView mTvRemind;
    @BindView(R.id.tv_repeat)
    TextView mTvRepeat;
    @BindView(R.id.et_content)
    EditText mEtContent;
    /**
     * When true, both time labels show the weekday and save sends midnight for start and end.
     */
    private boolean allDay = false;

    public static void start(Activity context, int type, ScheduleDetailBean schedule, String ymd) {
        Intent intent = new Intent(context, NewlyBuildScheduleActivity.class);
        intent.putExtra(TYPE_KEY, type);
        if (type == CREATE_TYPE) {
            intent.putExtra(YMD_KEY, ymd);
        } else if (type == EDIT_TYPE) {
            intent.putExtra(YMD_KEY, schedule);
        }
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_newly_build_schedule;
    }

    @Override
    public void initView() {
        showViews(tvCancel, tvRightButton);
        tvTitleName.setText("新建日程");
        tvRightButton.setText("完成");
        LinearLayout.LayoutParams meLinParam = (LinearLayout.LayoutParams) vTitleBar.getLayoutParams();
        meLinParam.height = AppUtils.getStatusBarHeight(activity.getApplicationContext());
        vTitleBar.setLayoutParams(meLinParam);
        vTitleBar.setBackgroundColor(getResources().getColor(R.color.white));
    }

    @Override
    public void initData() {
        // A missing type defaults to create mode.
        type = getIntent().getIntExtra(TYPE_KEY, CREATE_TYPE);
        if (type == CREATE_TYPE) {
            ymd = getIntent().getStringExtra(YMD_KEY);
        } else {
            schedule = getIntent().getParcelableExtra(YMD_KEY);
            // In edit mode the day comes from the schedule's start time, so both date labels show
            // the start day.
            ymd = DateTimeUtil.toDate(schedule.getStartTime());
        }

        // Computed before fillScheduleDetail, because that method shows the weekday for all-day
        // entries.
        weekDay = getWeekDay();
        fillScheduleDetail();
        mTvYmdStart.setText(ymd);
        mTvYmdEnd.setText(ymd);

        mSvAllDay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggling off resets both labels to the placeholder, so any times picked earlier
                // are discarded.
                allDay = !allDay;
                mSvAllDay.setOpen(allDay);
                if (allDay) {
                    mTvStartTime.setText(weekDay);
                    mTvEndTime.setText(weekDay);
                } else {
                    mTvStartTime.setText(placeholderTime);
                    mTvEndTime.setText(placeholderTime);
                }
            }
        });
    }

    private String getWeekDay() {
        String weekStr = "周一";
        // Parses ymd as yyyy-MM-dd and formats it with pattern E, the short weekday name in the
        // default locale; if parsing throws ParseException, the "周一" default is returned.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date d = null;
            d = sdf.parse(ymd);
            weekStr = new SimpleDateFormat("E").format(d);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return weekStr;
    }

    private void fillScheduleDetail() {
        // Only edit mode has a schedule; in create mode the fields keep their layout defaults.
        if (schedule == null) return;
        mEtContent.setText(schedule.getContent());
        mTvRepeat.setText(DateTimeUtil.repeatCodeToLabel(schedule.getCircleType()));
        mTvRemind.setText(DateTimeUtil.getRemindText(schedule.getFrontTime(), schedule.getNeedPush(), schedule.getIsAllDay()));
        // "Y" marks an all-day entry, the same value save sends for isAllDay.
        if (TextUtils.equals(schedule.getIsAllDay(), "Y")) {
            mSvAllDay.setOpen(true);
            mTvStartTime.setText(weekDay);
            mTvEndTime.setText(weekDay);
            allDay = true;
        } else {
            mTvStartTime.setText(DateTimeUtil.toHourMinute(schedule.getStartTime()));
            mTvEndTime.setText(DateTimeUtil.toHourMinute(schedule.getEndTime()));
            allDay = false;
        }
    }

    @OnClick({R.id.tv_cancel, R.id.tv_right_button, R.id.ll_remind, R.id.ll_repeat, R.id.tv_start_time, R.id.tv_end_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.tv_right_button:
                checkAndSubmit();
                break;
            case R.id.ll_remind:
                // The current label text goes to the child screen, along with the all-day flag;
                // the choice returns through onActivityResult under REMIND_REQUEST.
                RemindActivity.start(activity, REMIND_REQUEST, mTvRemind.getText().toString(), allDay);
                break;
            case R.id.ll_repeat:
                RepeatActivity.start(activity, REPEAT_REQUEST, mTvRepeat.getText().toString());
                break;
            case R.id.tv_start_time:
                // Times cannot be picked in all-day mode.
                if (allDay) return;
                // The tag tells the shared picker's callback which label to fill: true for start,
                // false for end.
                view.setTag(true);
                getTimePicker2().show(view);
                break;
            case R.id.tv_end_time:
                if (allDay) return;
                view.setTag(false);
                getTimePicker2().show(view);
                break;
        }
    }

    private void checkAndSubmit() {
        if (CommonUtil.isBlank(mEtContent.getText().toString())) {
            showToast("请输入内容");
            return;
        }
        // Content must be non-blank in every mode, and both times must be chosen unless the entry
        // is all-day.
        if (!allDay && (TextUtils.equals(mTvStartTime.getText(), placeholderTime) || TextUtils.equals(mTvEndTime.getText(), placeholderTime))) {
            showToast("请选择时间");
            return;
        }
        save();
    }

    /**
     * Built once and reused for both labels; the view passed to show is the one the select
     * callback receives, so its tag decides the target.
     */
    public TimePickerView getTimePicker2() {
        if (timePicker2 == null) {
            timePicker2 = new TimePickerBuilder(activity, new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {//选中事件回调
                    SimpleDateFormat sdf1 = new SimpleDateFormat("HH:mm");
                    String format = sdf1.format(date);
                    // Unboxes the Boolean tag that onViewClicked sets on both time labels before
                    // calling show.
                    boolean isStart = (boolean) v.getTag();
                    if (isStart) {
                        mTvStartTime.setText(format);
                    } else {
                        mTvEndTime.setText(format);
                    }
                }
            })
                    .setType(new boolean[]{false, false, false, true, true, false})
                    .setSubmitColor(getResources().getColor(R.color.text_green))
                    .setCancelColor(getResources().getColor(R.color.text_green))
                    .setLineSpacingMultiplier(2.5f)
                    .build();
        }
        return timePicker2;
    }

    public void save() {
        HashMap<String, String> map = SignUtils.createParams();
        // An id is sent only when editing.
        if (schedule != null) {
            map.put("id", String.valueOf(schedule.getId()));
        }
        map.put("author", AppUtils.getStaffOrUserId());
        map.put("organId", AppUtils.getOrganId2());
        map.put("startTime", formatDateTime(true));
        map.put("endTime", formatDateTime(false));
        map.put("content", mEtContent.getText().toString());
        map.put("isAllDay", allDay ? "Y" : "N");
        map.put("circleType", DateTimeUtil.repeatLabelToCode(mTvRepeat.getText().toString()));
        // The remind label is converted back to a value, and the all-day flag affects how it is
        // parsed; the label "无" also turns needPush off.
        map.put("frontTime", String.valueOf(DateTimeUtil.parseRemindValue(mTvRemind.getText().toString(), allDay)));
        map.put("needPush", TextUtils.equals("无", mTvRemind.getText().toString()) ? "N" : "Y");
        // The signature is computed over all entries added so far, so it is put last.
        map.put("secret", SignUtils.sign(map));

        session
                .saveSchedule(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {

                    @Override
                    public void onNext(Object result) {
                        handleResult((BaseBean) result);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    public void handleResult(BaseBean baseBean) {
                        // A token failure is handled inside handleTokenFailure, and nothing
                        // further happens here.
                        if (ApiException.handleTokenFailure(baseBean.getCode(), activity)) {
                            return;
                        }
                        // Code 1 means success: the day string is posted so listeners can refresh
                        // that day, then the screen closes; any other code shows the server
                        // message.
                        if (baseBean.getCode() == 1) {
                            EventBus.getDefault().post(new TextHolder(ymd));
                            finish();
                        } else {
                            showToast(baseBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        showToast("保存失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private String formatDateTime(boolean isStart) {
        if (allDay) {
            // All-day entries send midnight for both start and end, for example ymd followed by "
            // 00:00:00".
            return ymd + " 00:00:00";
        }
        // Labels are HH:mm, so appending ":00" adds seconds; a start label of 09:30 gives ymd
        // followed by " 09:30:00".
        return ymd + " " + (isStart ? mTvStartTime.getText() : mTvEndTime.getText()) + ":00";
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Child screens report a choice with result code 200 and put the text under
        // "RESULT_CHOOSED"; any other code leaves the labels unchanged.
        if (requestCode == REMIND_REQUEST && resultCode == 200) {
            String remindText = data.getStringExtra("RESULT_CHOOSED");
            mTvRemind.setText(remindText);
        } else if (requestCode == REPEAT_REQUEST && resultCode == 200) {
            String repeatText = data.getStringExtra("RESULT_CHOOSED");
            mTvRepeat.setText(repeatText);
        }
    }
}
