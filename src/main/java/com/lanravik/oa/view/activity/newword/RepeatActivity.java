/*
 * Shows a list of schedule repeat options and returns the tapped option's name to the starting
 * activity. start() passes the current choice. initData loads AppUtils.getRepeatOptions(), marks
 * the first option whose getRemindName equals that choice, and hands the list to the adapter.
 * Tapping an option, or the rl_no_choice row (which returns 不重复), finishes with result code 200
 * and the name under EXTRA_RESULT_CHOOSED. The back button finishes with no result.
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
import com.lanravik.oa.model.ScheduleRepeatBean;
import com.lanravik.oa.utils.AppUtils;
import com.lanravik.oa.view.adapter.items.ScheduleRepeatAdapter;

import java.util.ArrayList;
import java.util.List;

public class RepeatActivity extends BaseActivity {

    /**
     * 结果
     */
    public static final String EXTRA_RESULT_CHOOSED = "RESULT_CHOOSED";

    /**
     * Carries the current option name from start() to initData. Null if the caller passed null.
     */
    private static final String EXTRA_CHOOSED_STR = "PARAM_CHOOSED_STR";
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_cancel)
    TextView mTvCancel;
    @BindView(R.id.tv_title_name)
    TextView mTvTitleName;
    @BindView(R.id.iv_selected)
    ImageView mIvSelected;
    @BindView(R.id.rv_repeat)
    RecyclerView mRvRepeat;
    @BindView(R.id.v_title_bar)
    View mVTitleBar;

    /**
     * The empty list is only a placeholder until initData replaces it with the options from
     * AppUtils.
     */
    private List<ScheduleRepeatBean> repeatList = new ArrayList<>();
    private String chosenStr;
    private ScheduleRepeatAdapter repeatAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_repeat;
    }

    @Override
    public void initView() {
        mTvTitleName.setText("重复");
        //设置状态栏，布局高度
        LinearLayout.LayoutParams newLayoutParams = (LinearLayout.LayoutParams) mVTitleBar.getLayoutParams();
        // The spacer takes the status bar's height. The cast holds only while its parent is a
        // LinearLayout.
        newLayoutParams.height = AppUtils.getStatusBarHeight(activity.getApplicationContext());
        mVTitleBar.setLayoutParams(newLayoutParams);
        mVTitleBar.setBackgroundColor(getResources().getColor(R.color.white));
        showViews(mIvBack);
    }

    @Override
    public void initData() {
        chosenStr = getIntent().getStringExtra(EXTRA_CHOOSED_STR);
        repeatList = AppUtils.getRepeatOptions();
        //重复选项列表初始化
        mRvRepeat.setLayoutManager(new LinearLayoutManager(activity));
        repeatAdapter = new ScheduleRepeatAdapter();
        mRvRepeat.setAdapter(repeatAdapter);
        //如果存在chosenStr，设置默认的
        for (ScheduleRepeatBean bn :
                repeatList) {
            // Options are matched on getRemindName, and only the first match is marked because of
            // the break. An unmatched or null choice leaves every option unselected.
            if (TextUtils.equals(bn.getRemindName(),chosenStr)) {
                bn.setSelected(true);
                break;
            }
        }
        // Marking happens before setNewData so the adapter renders the selection on its first
        // bind.
        repeatAdapter.setNewData(repeatList);
        repeatAdapter.setOnItemClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                //item的点击事件
                List<ScheduleRepeatBean> data = adapter.getData();
                ScheduleRepeatBean item = data.get(position);
                finishWithResult(item.getRemindName());
            }
        });
    }

    public void finishWithResult(String result) {
        Intent intent = new Intent();
        intent.putExtra(EXTRA_RESULT_CHOOSED, result);
        // The caller must check for result code 200, not Activity.RESULT_OK, to read the chosen
        // name.
        setResult(200, intent);
        finish();
    }

    @OnClick({R.id.iv_back, R.id.rl_no_choice})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // Finishing without a result delivers RESULT_CANCELED with null data to the
                // caller.
                finish();
                break;
            case R.id.rl_no_choice:
                // This string is the value reported when the user picks the no-repeat row, so
                // callers compare against it to detect that case.
                finishWithResult("不重复");
                break;
            default:
                break;
        }
    }

    /**
     * Unlike the reminder picker, no all-day flag is passed because the repeat options do not
     * depend on it.
     */
    public static void start(Activity activity,int requestCode,String choosedStr) {
        Intent intent = new Intent(activity,RepeatActivity.class);
        intent.putExtra(EXTRA_CHOOSED_STR, choosedStr);
        activity.startActivityForResult(intent,requestCode);
    }
}
