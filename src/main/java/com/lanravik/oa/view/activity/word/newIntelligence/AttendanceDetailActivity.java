/*
 * Shows one month of attendance statistics for the signed-in user and lets them change the month
 * or open a calendar view. initView fills the header and sets selectedDate to the current month,
 * and initListener then starts the first load. loadAttendanceData sends a signed request for
 * selectedDate, and bindStatistics writes the counts from the reply into the text views. Choosing
 * a month in the picker replaces selectedDate and loads again, and the calendar links pass that
 * same month on.
 */
package com.lanravik.oa.view.activity.word.newIntelligence;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.lanravik.oa.R;
import com.lanravik.oa.base.BaseActivity;
import com.lanravik.oa.model.word.CountCheckWorkBean;
import com.lanravik.oa.net.DefaultObserver;
import com.lanravik.oa.net.SimpleTransformer;
import com.lanravik.oa.utils.AppUtils;
import com.lanravik.oa.utils.CommonUtil;
import com.lanravik.oa.utils.DateTimeUtil;
import com.lanravik.oa.utils.SignUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.Date;
import java.util.HashMap;

/**
 * @Description: 考勤详情页, 点击日历按钮跳转到 AttendanceCalendarActivity
 */
public class AttendanceDetailActivity extends BaseActivity {
  /**
   * The intent key for the check name; start writes it and initView reads it back.
   */
  private static final String EXTRA_CHECK_NAME = "PARAM_CHECK_NAME";
  @BindView(R.id.v_title_bar)
  View vTitleBar;
  @BindView(R.id.iv_back)
  ImageView ivBack;
  @BindView(R.id.tv_title_name)
  TextView tvTitleName;
  @BindView(R.id.tv_next)
  TextView mTvNext;
  @BindView(R.id.iv_right)
  ImageView mIvRight;
  @BindView(R.id.tv_short_name)
  TextView mTvShortName;
  @BindView(R.id.tv_name)
  TextView mTvName;
  @BindView(R.id.tv_work_days)
  TextView mTvWorkDays;
  @BindView(R.id.tv_work_shifts)
  TextView mTvWorkShifts;
  @BindView(R.id.tv_rest_days)
  TextView mTvRestDays;
  @BindView(R.id.tv_late)
  TextView mTvLate;
  @BindView(R.id.tv_leave_early)
  TextView mTvLeaveEarly;
  @BindView(R.id.tv_lack_card)
  TextView mTvLackCard;
  @BindView(R.id.tv_absent)
  TextView mTvAbsent;
  @BindView(R.id.tv_outside)
  TextView mTvOutside;
  @BindView(R.id.tv_overtime)
  TextView mTvOvertime;
  @BindView(R.id.tv_department)
  TextView mTvDepartment;
  /**
   * The month whose statistics are shown, as formatted by DateTimeUtil.formatYearMonth. It is sent
   * as arrangeDate and, with "-01" added, passed to the calendar screen.
   */
  private String selectedDate;

  /**
   * Launches this screen with the check name to show under the user's name.
   */
  public static void start(Activity activity, String checkName) {
    Intent intent = new Intent(activity, AttendanceDetailActivity.class);
    intent.putExtra(EXTRA_CHECK_NAME, checkName);
    activity.startActivity(intent);
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_attendance_detail;
  }

  @Override
  public void initView() {
    showViews(ivBack);
    tvTitleName.setText("统计");

    // The cast assumes the title bar sits in a LinearLayout; with any other parent type it throws
    // ClassCastException. Its height becomes the status bar height, so it acts as a spacer under
    // the status bar.
    LinearLayout.LayoutParams MarkLayoutPramens = (LinearLayout.LayoutParams) vTitleBar.getLayoutParams();
    MarkLayoutPramens.height = AppUtils.getStatusBarHeight(activity.getApplicationContext());
    vTitleBar.setLayoutParams(MarkLayoutPramens);
    vTitleBar.setBackgroundColor(getResources().getColor(R.color.white));
    mIvRight.setVisibility(View.VISIBLE);
    // The page opens on the current month. The same string labels mTvNext and is the first
    // arrangeDate that gets sent.
    selectedDate = DateTimeUtil.formatYearMonth(new Date());
    mTvNext.setText(selectedDate);
    mTvNext.setTextColor(getResources().getColor(R.color.black));
    mTvName.setText(AppUtils.getUsername2());
    mTvShortName.setText(CommonUtil.lastTwoChars(AppUtils.getUsername2()));
    String checkName = getIntent().getStringExtra(EXTRA_CHECK_NAME);
    // The extra is null if the screen was started without start; that null is then formatted into
    // the punch_check_name text.
    mTvDepartment.setText(formatString(R.string.punch_check_name, checkName));
  }

  @Override
  protected void initListener() {
    // The load reads selectedDate, so it depends on initView having already set it; if this ran
    // first, arrangeDate would be null.
    loadAttendanceData();
  }

  public void loadAttendanceData() {
    // The three request fields are added before sign receives the map, so they are what it sees. A
    // key put after the secret line would be sent without being covered by the signature.
    HashMap<String, String> map = SignUtils.createParams();
    map.put("userId", AppUtils.getStaffOrUserId());
    map.put("organId", AppUtils.getOrganId2());
    map.put("arrangeDate", selectedDate);
    map.put("secret", SignUtils.sign(map));
    // bindUntilEvent(DESTROY) ends the subscription when the activity is destroyed, so a late
    // reply cannot call bindStatistics on views that are gone.
    session.countCheckWork(map).compose(new SimpleTransformer<>()).compose(bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new DefaultObserver<CountCheckWorkBean>(activity) {
      @Override
      public void onNext(CountCheckWorkBean bean) {
        bindStatistics(bean);
      }
    });
  }

  /**
   * Turns each count in the reply into text using format strings for days, times or hours. Both
   * the work days and work shifts views read getAttendance.
   */
  private void bindStatistics(CountCheckWorkBean bean) {
    mTvWorkDays.setText(formatString(R.string.attendance_days, bean.getAttendance()));
    mTvWorkShifts.setText(formatString(R.string.attendance_times, bean.getAttendance()));
    mTvRestDays.setText(formatString(R.string.attendance_days, bean.getRest()));
    // A zero count uses the argument-free _0 string. A count of 2, for example, fills
    // attendance_late_early with 2 and the matching duration from the bean.
    if (bean.getLateNum() == 0) {
      mTvLate.setText(formatString(R.string.attendance_late_early_0));
    } else {
      mTvLate.setText(formatString(R.string.attendance_late_early, bean.getLateNum(), bean.getWorkLateTime()));
    }
    if (bean.getEarlyNum() == 0) {
      mTvLeaveEarly.setText(formatString(R.string.attendance_late_early_0));
    } else {
      mTvLeaveEarly.setText(formatString(R.string.attendance_late_early, bean.getEarlyNum(), bean.getCloseStateTime()));
    }
    mTvLackCard.setText(formatString(R.string.attendance_times, bean.getMissing()));
    mTvAbsent.setText(formatString(R.string.attendance_days, bean.getAbsenteeism()));
    mTvOutside.setText(formatString(R.string.attendance_times, bean.getOutNum()));
    mTvOvertime.setText(formatString(R.string.attendance_hour, bean.getOverTime()));
  }

  /**
   * The five ids come down to three actions: close the screen, open the calendar, or pick a month.
   */
  @OnClick({R.id.tv_calendar, R.id.iv_right, R.id.tv_next, R.id.ll_container, R.id.iv_back})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.iv_back:
        finish();
        break;
      case R.id.tv_calendar:
      case R.id.ll_container:
        Log.e("TAG","detail 页面传过去的" + selectedDate + "-01" );
        // Adding "-01" turns the year-month string into the first day of that month for the
        // calendar screen.
        AttendanceCalendarActivity.start(activity, selectedDate + "-01");
        break;
      case R.id.iv_right:
      case R.id.tv_next:
        // The view passed to show comes back as v in onTimeSelect, which is why the callback can
        // cast it to TextView and relabel it.
        getTimePicker().show(mTvNext);
        break;
    }
  }

  @Override
  public TimePickerView getTimePicker() {
    // The picker is built on first use and cached in timePicker, so the listener and styling are
    // set up only once.
    if (timePicker == null) {
      timePicker = new TimePickerBuilder(activity, new OnTimeSelectListener() {
        @Override
        public void onTimeSelect(Date date, View v) {
          // Order matters here: selectedDate must be updated before loadAttendanceData, because
          // that method reads it for arrangeDate.
          selectedDate = DateTimeUtil.formatYearMonth(date);
          ((TextView) v).setText(selectedDate);
          loadAttendanceData();
        }
      })
          .setType(new boolean[]{true, true, false, false, false, false})
          .setSubmitColor(getResources().getColor(R.color.text_green))
          .setCancelColor(getResources().getColor(R.color.text_green))
          .setLineSpacingMultiplier(2.5f)
          .build();
    }
    return timePicker;
  }
}
