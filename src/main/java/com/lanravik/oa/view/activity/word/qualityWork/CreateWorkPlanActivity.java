/*
 * Lets the user pick a start and end date-time, type the plan text, and send them to the server as
 * a new work plan. Both time icons open one shared time picker. The chooseStart flag is set just
 * before show(), and the picker callback reads it to decide which of the two fields to fill and
 * check. On submit, the screen checks that both time labels and the text are non-empty. submitPlan
 * then builds signed params from the stored time strings and the content, posts a ToggleState
 * event on success and closes the screen.
 */
package com.lanravik.oa.view.activity.word.qualityWork;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.lanravik.oa.R;
import com.lanravik.oa.base.BaseActivity;
import com.lanravik.oa.event.ToggleState;
import com.lanravik.oa.net.DefaultObserver;
import com.lanravik.oa.net.SaveTransformer;
import com.lanravik.oa.utils.AppUtils;
import com.lanravik.oa.utils.DateUtil;
import com.lanravik.oa.utils.SignUtils;

import org.greenrobot.eventbus.EventBus;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

public class CreateWorkPlanActivity extends BaseActivity {
    @BindView(R.id.v_title_bar)
    View vTitleBar;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.rl_layout_title)
    RelativeLayout mRlLayoutTitle;
    @BindView(R.id.et_content)
    EditText mEtContent;
    @BindView(R.id.tv_plan_length)
    TextView mTvPlanLength;

    /**
     * Dates last picked, kept so each new pick can be compared with the other end of the range; a
     * rejected pick sets its own Date back to null.
     */
    private  Date startDate;
    private  Date endDate;
    /**
     * Formatted strings that submitPlan sends as startTime and endTime; each is set on every pick,
     * before that pick's checks run.
     */
    private String startTimeStr, endTimeStr;

    /**
     * Set by the click handler right before the shared picker is shown; onTimeSelect reads it to
     * route the chosen date to the start fields or the end fields.
     */
    private boolean chooseStart;
    @Override
    public int getLayoutId() {
        return R.layout.activity_create_work_plan;
    }

    @Override
    public void initView() {
        showViews(ivBack);
        tvTitleName.setText("新建计划");

        // Sizes the spacer view to the status bar height so the white title bar sits below the
        // status bar; the cast needs the spacer's parent to be a LinearLayout.
        LinearLayout.LayoutParams vTitleBarParams = (LinearLayout.LayoutParams) vTitleBar.getLayoutParams();
        vTitleBarParams.height = AppUtils.getStatusBarHeight(activity.getApplicationContext());
        vTitleBar.setLayoutParams(vTitleBarParams);
        vTitleBar.setBackgroundColor(getResources().getColor(R.color.white));
    }



    @OnClick({R.id.iv_back, R.id.iv_choose_start_time, R.id.iv_choose_end_time, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_choose_start_time:
                // Both icons reuse the same picker instance, so this flag must be set before
                // show() for the callback to fill the right side.
                chooseStart = true;
                getTimePicker6().show();
                break;
            case R.id.iv_choose_end_time:
                chooseStart = false;
                getTimePicker6().show();
                break;
            case R.id.tv_submit:
                // Checks run in the order start, end, content and stop at the first empty one with
                // its toast; a rejected pick clears its label, so that label counts as empty here.
                if (TextUtils.isEmpty(tvStartTime.getText().toString())) {
                    showToast("请选择开始时间");
                    return;
                }
                if (TextUtils.isEmpty(tvEndTime.getText().toString())) {
                    showToast("请选择结束时间");
                    return;
                }
                if (TextUtils.isEmpty(mEtContent.getText().toString())) {
                    showToast("请输入工作计划");
                    return;
                }
                submitPlan();
                break;
        }
    }

    /**
     * Called after every edit of the content box through the binding's TextWatcher; writes the
     * current length into the counter using the phone_net_et_length format string.
     */
    @OnTextChanged(value = R.id.et_content,callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterConsoleChanged(Editable mEtContent) {
        int textLength = mEtContent.toString().length();
        String mStr = formatString(R.string.phone_net_et_length,textLength);
        mTvPlanLength.setText(mStr);

        // This only warns and does not cut the text: a length of 299 shows nothing, while 300 and
        // every later edit that stays at 300 or more shows the toast again.
        if (textLength >= 300) {
            showToast("工作计划不得大于300字");
        }
    }


    /**
     * 提交计划
     */
    private void submitPlan(){
        HashMap<String,String> params = SignUtils.createParams();
        params.put("staffId", AppUtils.getStaffOrUserId());
        params.put("organId", AppUtils.getOrganId2());
        params.put("startTime", startTimeStr);
        params.put("endTime", endTimeStr);
        params.put("planContent", mEtContent.getText().toString());
        // The secret is put after every other key so that SignUtils.sign covers all of them; any
        // new param must be added above this line.
        params.put("secret",SignUtils.sign(params));

        // The response goes through SaveTransformer and DefaultObserver, and onNext casts the
        // emitted value to String before handing it to onSuccess.
        session.saveWorkPlan(params)
                .compose(new SaveTransformer())
                .subscribe(new DefaultObserver(activity) {
                    @Override
                    public void onNext(Object o) {
                        onSuccess((String) o);
                    }

                    public void onSuccess(String jsonObject) {
                        // Posts ToggleState(true) on the default EventBus before finishing, so any
                        // ToggleState subscriber learns that a plan was saved.
                        EventBus.getDefault().post(new ToggleState(true));
                        CreateWorkPlanActivity.this.finish();
                    }
                });
    }

    /**
     * Built lazily by the first getTimePicker6 call and then reused for both start and end picks.
     */
    TimePickerView timePicker5;

    public TimePickerView getTimePicker6() {
        if (timePicker5 == null) {
            timePicker5 = new TimePickerBuilder(activity, new OnTimeSelectListener() {

                @Override
                public void onTimeSelect(Date date, View v) {
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    if (chooseStart) {
                        startDate = date;
                        tvStartTime.setText(format.format(date));
                        startTimeStr = format.format(date);
                        // A start is rejected first if it is earlier than now, compared through
                        // DateUtil as second-precision strings, and then if it is after the
                        // current end; a rejection resets only the label and startDate.
                        if (startDate != null && DateUtil.isBeforeDateTime(DateUtil.formatDateSecond(startDate.getTime()), DateUtil.nowDateTime())) {
                            showToast("不能小于当前时间");
                            tvStartTime.setText("");
                            startDate = null;
                        } else if(startDate != null && endDate != null && startDate.getTime() > endDate.getTime()){
                            showToast("开始时间不能大于结束时间");
                            tvStartTime.setText("");
                            startDate = null;
                        }
                    } else {
                        endDate = date;
                        endTimeStr = format.format(date);
                        tvEndTime.setText(format.format(date));
                        // The end check runs only once a start is set; because the test is
                        // strictly less-than, an end of 10:00:00 with a start of 10:00:00 is
                        // accepted.
                        if(startDate != null && endDate != null && endDate.getTime() < startDate.getTime() ){
                            showToast("结束时间不能小于开始时间");
                            tvEndTime.setText("");
                            endDate = null;
                        }
                    }
                }

            }).setType(new boolean[]{true, true, true, true, true, true}).setSubmitColor(getResources().getColor(R.color.text_green))
                    .setCancelColor(getResources().getColor(R.color.text_green))
                    .setLineSpacingMultiplier(2.5f)
                    .build();
        }
        return timePicker5;
    }


    /**
     * Adds nothing beyond the superclass handling.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


    }
}
