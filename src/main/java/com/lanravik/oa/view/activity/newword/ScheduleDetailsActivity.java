/*
 * Shows one schedule fetched by id and lets the user edit or delete it from a bottom panel.
 * start() puts the id in the intent, initView reads it, and initListener sends a signed request
 * whose result is kept in scheduleDetail and fills the content, date, time, repeat and remind
 * texts. The next icon opens BottomDialogFragment, whose three buttons call back into this
 * activity's onClick: edit hands scheduleDetail to NewlyBuildScheduleActivity, delete sends a
 * second signed request and on success posts a TextHolder event with the schedule's date and
 * finishes, and cancel hides the panel. Edit and delete both expect scheduleDetail to have been
 * set by the first request.
 */
package com.lanravik.oa.view.activity.newword;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.app.DialogFragment;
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
import com.lanravik.oa.event.TextHolder;
import com.lanravik.oa.model.word.ScheduleDetailBean;
import com.lanravik.oa.net.DefaultObserver;
import com.lanravik.oa.net.SaveTransformer;
import com.lanravik.oa.net.SimpleTransformer;
import com.lanravik.oa.utils.AppUtils;
import com.lanravik.oa.utils.DateTimeUtil;
import com.lanravik.oa.utils.SignUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;

/**
 * 日程详情
 */
public class ScheduleDetailsActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title_name)
    TextView mTvTitleName;
    @BindView(R.id.iv_next)
    ImageView mIvNext;

    @BindView(R.id.v_title_bar)
    View mVTitleBar;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.tv_date)
    TextView mTvDate;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_repeat)
    TextView mTvRepeat;
    @BindView(R.id.tv_remind)
    TextView mTvRemind;

    /**
     * Set only by the detail request's result; read by the edit button and by the delete success
     * path.
     */
    private ScheduleDetailBean scheduleDetail; // 日程详情信息

    /**
     * Intent extra key shared by start() and initView, so both must use this constant.
     */
    private static final String EXTRA_PARAM_ID = "PARAM_ID";
    /**
     * 日程ID
     */
    private int scheduleId;
    /**
     * 底部对话框
     */
    private BottomDialogFragment bottomFragment;

    /**
     * 启动界面的方法
     *
     * @param activity   启动Activity
     * @param scheduleId 日程ID
     */
    public static void start(Activity activity, int scheduleId) {
        Intent intent = new Intent(activity, ScheduleDetailsActivity.class);
        intent.putExtra(EXTRA_PARAM_ID, scheduleId);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_schedule_details;
    }

    @Override
    public void initView() {
        // Fixed title text for this screen.
        mTvTitleName.setText("\u65e5\u7a0b\u8be6\u60c5");

        // The status-bar spacer is given the status bar's height so the title row sits below it;
        // the cast requires the spacer's parent to be a LinearLayout.
        LinearLayout.LayoutParams parms = (LinearLayout.LayoutParams) mVTitleBar.getLayoutParams();
        parms.height = AppUtils.getStatusBarHeight(activity.getApplicationContext());
        mVTitleBar.setLayoutParams(parms);
        mVTitleBar.setBackgroundColor(getResources().getColor(R.color.white));

        showViews(mIvBack);
        // 获取日程ID
        scheduleId = getIntent().getIntExtra(EXTRA_PARAM_ID, 1);
    }

    @Override
    protected void initListener() {
        // Params are built as a base map plus id, then SignUtils.sign runs over the map as it
        // stands and its result is added as secret, so secret must go in last.
        HashMap<String, String> map = SignUtils.createParams();
        map.put("id", String.valueOf(scheduleId));
        map.put("secret", SignUtils.sign(map));
        // SimpleTransformer is typed to ScheduleDetailBean, which is what onNext casts the result
        // to.
        session.getScheduleById(map)
                .compose(new SimpleTransformer<ScheduleDetailBean>())
                .subscribe(new DefaultObserver(activity) {
                    @Override
                    public void onNext(Object o) {
                        showDetail((ScheduleDetailBean) o);
                    }

                    /**
                     * 显示日程详情
                     *
                     * @param bean 日程详情数据
                     */
                    public void showDetail(ScheduleDetailBean bean) {
                        // Stored on the activity so onClick (edit) and deleteSchedule can use the
                        // loaded bean later.
                        ScheduleDetailsActivity.this.scheduleDetail = bean;

                        mTvContent.setText(scheduleDetail.getContent());
                        mTvDate.setText(DateTimeUtil.toMonthDay(scheduleDetail.getStartTime()));
                        // When isAllDay equals "Y" a fixed all-day text is shown; otherwise the
                        // start and end times, each formatted by toHourMinute, are joined as
                        // start~end.
                        if (TextUtils.equals(scheduleDetail.getIsAllDay(), "Y"))
                            mTvTime.setText("\u5168\u5929");
                        else
                            mTvTime.setText(DateTimeUtil.toHourMinute(scheduleDetail.getStartTime()) + "~" +
                                    DateTimeUtil.toHourMinute(scheduleDetail.getEndTime()));

                        // The repeat line fills the schedule_repeat_type string resource with the
                        // label DateTimeUtil gives for the circle type code.
                        mTvRepeat.setText(ScheduleDetailsActivity.this.formatString(R.string.schedule_repeat_type,
                                DateTimeUtil.repeatCodeToLabel(scheduleDetail.getCircleType())));
                        // Remind text is derived from the lead time, the push flag and the all-day
                        // flag together.
                        mTvRemind.setText(DateTimeUtil.getRemindText(scheduleDetail.getFrontTime(),
                                scheduleDetail.getNeedPush(), scheduleDetail.getIsAllDay()));
                    }
                });
    }

    @OnClick({R.id.iv_back, R.id.iv_next})
    public void onViewClicked(View view) {
        // Only the back and next icons are bound to this handler; other ids fall through.
        switch (view.getId()) {
            case R.id.iv_back: // 返回
                finish();
                break;

            case R.id.iv_next: // 底部弹框
                showBottomDialog();
                break;
        }
    }

    /**
     * 显示底部弹框
     */
    private void showBottomDialog() {
        // The first call creates the fragment and adds it over android.R.id.content. Later calls
        // reuse the same instance while it is still added instead of adding another.
        if (bottomFragment == null || !bottomFragment.isAdded()) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            bottomFragment = new BottomDialogFragment();
            bottomFragment.setClickListener(ScheduleDetailsActivity.this);

            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN); // 设置动画
            // Added over android.R.id.content, the activity's content root, and put on the back
            // stack so a back press removes it.
            fragmentTransaction.add(android.R.id.content, bottomFragment).addToBackStack(null).commit();
        } else {
            // Already added: it is only shown again, because cancel hides it instead of removing
            // it.
            getSupportFragmentManager().beginTransaction().show(bottomFragment).commit();
        }
    }

    /**
     * Click handler for the bottom panel's buttons; the fragment receives it through
     * setClickListener or takes the host itself in onCreateView.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_change: // 改变日程
                // Opens the editor in edit mode with the loaded bean and finishes this screen, so
                // returning from the editor does not land here.
                NewlyBuildScheduleActivity.start(activity, NewlyBuildScheduleActivity.EDIT_TYPE, scheduleDetail, null);
                finish();
                break;

            case R.id.tv_delete: // 删除日程
                deleteSchedule();
                break;

            case R.id.tv_cancel: // 点击取消
                // Hides without removing, so the fragment stays added and on the back stack and
                // the next showBottomDialog takes the show branch.
                getSupportFragmentManager().beginTransaction().hide(bottomFragment).commit();
                break;
        }
    }

    /**
     * 删除日程
     */
    public void deleteSchedule() {
        // Same signing order as the detail request: id first, secret computed and added last.
        HashMap<String, String> map = SignUtils.createParams();
        map.put("id", String.valueOf(scheduleId));
        map.put("secret", SignUtils.sign(map));
        // SaveTransformer's result is cast to String in onNext.
        session.deleteSchedule(map)
                .compose(new SaveTransformer())
                .subscribe(new DefaultObserver(activity) {
                    @Override
                    public void onNext(Object o) {
                        // The event carries the start date converted by DateTimeUtil.toDate, which
                        // needs scheduleDetail to be loaded before a delete.
                        onDeleteSuccess((String) o);
                    }

                    /**
                     * 删除成功的方法
                     *
                     * @param result 结果
                     */
                    public void onDeleteSuccess(String result) {
                        // 删除日程成功,发送事件
                        EventBus.getDefault().post(new TextHolder(DateTimeUtil.toDate(scheduleDetail.getStartTime())));
                        ScheduleDetailsActivity.this.finish();
                    }
                });
    }

    /**
     * 底部框
     */
    public static class BottomDialogFragment extends DialogFragment {
        /**
         * One listener serves all three buttons; it stays null until set by the host or picked up
         * in onCreateView.
         */
        private View.OnClickListener clickListener; // 点击监听器

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // 呈现对话框布局
            View view = inflater.inflate(R.layout.schedule_dialog_bottom, container, false);
            // When no listener was set and the host is a ScheduleDetailsActivity, the fragment
            // uses the host as listener and writes itself into host.bottomFragment, so later show
            // and hide calls act on this instance.
            if (clickListener == null && getActivity() instanceof ScheduleDetailsActivity) {
                ScheduleDetailsActivity host = (ScheduleDetailsActivity) getActivity();
                host.bottomFragment = this;
                clickListener = host;
            }

            // 给加载的部件赋监听
            view.findViewById(R.id.tv_change).setOnClickListener(clickListener); // 改变日程
            view.findViewById(R.id.tv_delete).setOnClickListener(clickListener); // 删除日程
            view.findViewById(R.id.tv_cancel).setOnClickListener(clickListener); // 取消
            return view;
        }

        /**
         * 设置点击监听器
         *
         * @param clickListener 点击监听器
         */
        public void setClickListener(View.OnClickListener clickListener) {
            this.clickListener = clickListener;
        }
    }
}
