/*
 * Shows a list of schedule reminder options and returns the tapped option's name to the activity
 * that started it for a result. start() passes the caller's current choice and an all-day flag.
 * initData reads both, builds the options with AppUtils.getRemindOptions(allDay), and marks the
 * first option whose name equals the current choice. Tapping an option or the 无 row ends the
 * screen with result code 200 and the chosen name under EXTRA_RESULT_CHOOSED. The back button ends
 * it with no result.
 */
package com.lanravik.oa.view.activity.newword;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanravik.oa.R;
import com.lanravik.oa.base.BaseActivity;
import com.lanravik.oa.model.ScheduleRemindBean;
import com.lanravik.oa.utils.AppUtils;
import com.lanravik.oa.view.adapter.items.ScheduleRemindAdapter;

import java.util.List;

public class RemindActivity extends BaseActivity {

    /**
     * 结果
     */
    public static final String EXTRA_RESULT_CHOOSED = "RESULT_CHOOSED";

    /**
     * Carries the name of the currently chosen option from start() to initData. It is compared by
     * exact string equality with option names.
     */
    private static final String EXTRA_CHOOSED_STR = "PARAM_CHOOSED_STR";
    /**
     * 是否是全天日程，全天和非全天的提醒选择有区别
     */
    private static final String EXTRA_IS_ALL_DAY = "PARAM_IS_ALL_DAY";
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_cancel)
    TextView mTvCancel;
    @BindView(R.id.tv_title_name)
    TextView mTvTitleName;
    @BindView(R.id.iv_selected_none)
    ImageView mIvSelectedNone;
    @BindView(R.id.rv_remind)
    RecyclerView mRvRemind;
    @BindView(R.id.v_title_bar)
    View mVTitleBar;
    /**
     * Null when the caller passed null or no extra. TextUtils.equals accepts null on either side.
     */
    private String chosenStr;
    private boolean allDay;
    private ScheduleRemindAdapter remindAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_remind;
    }

    @Override
    public void initView() {
        mTvTitleName.setText("提醒");
        //设置状态栏，布局高度
        LinearLayout.LayoutParams newLayoutParams = (LinearLayout.LayoutParams) mVTitleBar.getLayoutParams();
        // The spacer view takes the status bar's height. The cast requires the spacer's parent to
        // be a LinearLayout, otherwise a ClassCastException is thrown here.
        newLayoutParams.height = AppUtils.getStatusBarHeight(activity.getApplicationContext());
        mVTitleBar.setLayoutParams(newLayoutParams);
        mVTitleBar.setBackgroundColor(getResources().getColor(R.color.white));
        showViews(mIvBack);
    }

    @Override
    public void initData() {
        chosenStr = getIntent().getStringExtra(EXTRA_CHOOSED_STR);
        // Defaults to false when the extra is absent, which selects the non-all-day option set.
        allDay = getIntent().getBooleanExtra(EXTRA_IS_ALL_DAY,false);
        // 无 is the same string finishWithResult returns for the rl_no_choice row. A value returned
        // earlier therefore shows the check mark on that row when it is passed back in.
        if (TextUtils.equals(chosenStr,"无")) {
            showViews(mIvSelectedNone);
        }
        //提醒选项列表初始化
        mRvRemind.setLayoutManager(new LinearLayoutManager(activity));
        remindAdapter = new ScheduleRemindAdapter();
        mRvRemind.setAdapter(remindAdapter);

        List<ScheduleRemindBean> scheduleRemindBeans = AppUtils.getRemindOptions(allDay);
        //如果存在chosenStr，设置默认的
        for (ScheduleRemindBean bn :
                scheduleRemindBeans) {
            // Only the first option with a matching name is marked, because of the break. If
            // nothing matches, no option is shown as selected.
            if (TextUtils.equals(bn.getRemindName(),chosenStr)) {
                bn.setSelected(true);
                break;
            }
        }
        // The selection flags are set before handing the list over, so the first render already
        // shows them.
        remindAdapter.setNewData(scheduleRemindBeans);
        remindAdapter.setOnItemClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                //item的点击事件
                List<ScheduleRemindBean> data = adapter.getData();
                ScheduleRemindBean item = data.get(position);
                finishWithResult(item.getRemindName());
            }
        });
    }

    /**
     * Uses result code 200 rather than Activity.RESULT_OK, so the caller's onActivityResult must
     * test for 200 to see a choice.
     */
    public void finishWithResult(String result) {
        Intent intent = new Intent();
        intent.putExtra(EXTRA_RESULT_CHOOSED, result);
        setResult(200, intent);
        finish();
    }

    @OnClick({R.id.iv_back, R.id.rl_no_choice})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // Finishing without setResult gives the caller RESULT_CANCELED and null data.
                finish();
                break;
            case R.id.rl_no_choice:
                finishWithResult("无");
                break;
            default:
                break;
        }
    }

    /**
     * requestCode comes back unchanged in the caller's onActivityResult and identifies this picker
     * there.
     */
    public static void start(Activity activity,int requestCode,String choosedStr,boolean allDay) {
        Intent intent = new Intent(activity,RemindActivity.class);
        intent.putExtra(EXTRA_CHOOSED_STR,choosedStr);
        intent.putExtra(EXTRA_IS_ALL_DAY,allDay);
        activity.startActivityForResult(intent,requestCode);
    }
}
