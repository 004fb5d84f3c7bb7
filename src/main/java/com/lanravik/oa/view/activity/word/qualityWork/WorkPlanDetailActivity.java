/*
 * Shows one work plan and lets the user mark it as completed. The plan arrives in the intent as a
 * serialized WorkPlanBean under the key "WorkPlanBean". initData fills in the time range and
 * content, shows the complete button for state "N" and hides it for "Y". Pressing the button sends
 * a signed save with planState Y and the plan id, posts an EnabledFlag event on success and closes
 * the screen.
 */
package com.lanravik.oa.view.activity.word.qualityWork;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanravik.oa.R;
import com.lanravik.oa.base.BaseActivity;
import com.lanravik.oa.event.EnabledFlag;
import com.lanravik.oa.model.word.WorkPlanBean;
import com.lanravik.oa.net.DefaultObserver;
import com.lanravik.oa.net.SaveTransformer;
import com.lanravik.oa.utils.AppUtils;
import com.lanravik.oa.utils.SignUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;

public class WorkPlanDetailActivity extends BaseActivity {
    @BindView(R.id.v_title_bar)
    View vTitleBar;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_complate)
    TextView tvComplate;

    /**
     * Set in initData from the intent; markCompleted reads its id, so initData must have run
     * before any click on the complete button.
     */
    private WorkPlanBean workPlan;

    @Override
    public int getLayoutId() {
        return R.layout.activity_work_plan_detail;
    }

    @Override
    public void initView() {
        showViews(ivBack);
        tvTitleName.setText("工作计划详情");

        LinearLayout.LayoutParams vTitleBarParams = (LinearLayout.LayoutParams) vTitleBar.getLayoutParams();
        vTitleBarParams.height = AppUtils.getStatusBarHeight(activity.getApplicationContext());
        vTitleBar.setLayoutParams(vTitleBarParams);
        vTitleBar.setBackgroundColor(getResources().getColor(R.color.white));
    }

    @Override
    public void initData() {
        workPlan = (WorkPlanBean) getIntent().getSerializableExtra("WorkPlanBean");
        // Joins start and end with "至" between them, using the strings as the bean holds them.
        tvTime.setText(workPlan.getStartTime() + "至" + workPlan.getEndTime());
        tvContent.setText(workPlan.getPlanContent());

        // Any state other than Y or N leaves the button with whatever visibility the layout gives
        // it.
        if (TextUtils.equals(workPlan.getPlanState(), "Y")) {
            tvComplate.setVisibility(View.GONE);
        } else if (TextUtils.equals(workPlan.getPlanState(), "N")) {
            tvComplate.setVisibility(View.VISIBLE);
        }
    }


    @OnClick({R.id.iv_back, R.id.tv_complate})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_complate:
                markCompleted();
                break;
        }
    }

    private void markCompleted() {
        HashMap<String, String> params = SignUtils.createParams();
        // Only planState and id go into the params, unlike the create screen; the secret is added
        // last so the signature covers both.
        params.put("planState", String.valueOf("Y"));
        params.put("id", String.valueOf(workPlan.getId()));
        params.put("secret", SignUtils.sign(params));

        session.saveWorkPlan(params)
                .compose(new SaveTransformer())
                .subscribe(new DefaultObserver(activity) {
                    @Override
                    public void onNext(Object o) {
                       onSuccess((String) o);
                    }

                    public void onSuccess(String jsonObject) {
                        // Posts EnabledFlag(true) before finishing, so any subscriber to that
                        // event hears of the change.
                        EventBus.getDefault().post(new EnabledFlag(true));
                        WorkPlanDetailActivity.this.finish();
                    }
                });

    }
}
