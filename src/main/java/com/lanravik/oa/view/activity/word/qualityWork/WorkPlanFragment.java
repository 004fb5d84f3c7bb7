/*
 * Shows a paged list of work plans for the current staff member, filtered by a plan state taken
 * from the fragment arguments. Every load builds a signed parameter map from pageNum, pageSize and
 * planType, then passes the request through a ListPageTransformer that is given the adapter, the
 * current pageNum and the state layout. Scrolling to the end raises pageNum by one.
 * Pull-to-refresh and both EventBus events reset it to 1 before reloading. Tapping a row opens the
 * detail screen with that row's bean.
 */
package com.lanravik.oa.view.activity.word.qualityWork;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanravik.oa.R;
import com.lanravik.oa.base.BaseFragment;
import com.lanravik.oa.event.EnabledFlag;
import com.lanravik.oa.event.ToggleState;
import com.lanravik.oa.model.BaseBean;
import com.lanravik.oa.model.word.WorkPlanBean;
import com.lanravik.oa.net.DefaultObserver;
import com.lanravik.oa.net.ListPageTransformer;
import com.lanravik.oa.utils.AppUtils;
import com.lanravik.oa.utils.SignUtils;
import com.lanravik.oa.view.adapter.word.plan.WorkPlanAdapter;
import com.lanravik.oa.widget.stateLayout.StateLayout;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Describe:工作计划列表
 */
public class WorkPlanFragment extends BaseFragment {

    /**
     * Kept as planType only when getArguments() returns null; a bundle without the key makes
     * planType null instead.
     */
    public static final String DEFAULT_PLAN_TYPE = "";
    public static final String FLAG_YES = "Y";
    public static final String FLAG_NO = "N";

    /**
     * Bundle key read by initArguments to choose which plan state the list requests.
     */
    public static final String PARAM_WORK_PLAN_TYPE = "PARAMS_WORK_PLAN_TYPE";


    @BindView(R.id.rv)
    RecyclerView mRvWorkPlan;
    @BindView(R.id.state_layout)
    StateLayout mStateLayout;

    @Override
    public void initArguments(Bundle arguments) {
        // Reads getArguments() rather than the arguments parameter; a non-String value under the
        // key makes the cast throw ClassCastException.
        if (getArguments() != null) {
            planType = (String) getArguments().get(PARAM_WORK_PLAN_TYPE);
        }
    }

    private WorkPlanAdapter adapter;
    private List<WorkPlanBean> planList;
    private BaseBean<List<WorkPlanBean>> result;
    private WorkPlanBean selectedPlan;

    /**
     * One-based page index sent to the server, with pageSize rows per request.
     */
    private int pageNum = 1;
    private int pageSize = 15;
    private String planType = DEFAULT_PLAN_TYPE;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here is paired with the unregister in onDestroy, so the subscriber methods
        // below receive events for the whole fragment lifetime, including while its view is not
        // shown.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_base_rv_margin;
    }

    @Override
    public void initData() {

        mRvWorkPlan.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new WorkPlanAdapter();
        mRvWorkPlan.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                Intent intent = new Intent(activity, WorkPlanDetailActivity.class);
                // The bean is read from the adapter's current data at the tapped position, so it
                // matches what is on screen after any reload.
                selectedPlan = adapter.getData().get(position);
                intent.putExtra("WorkPlanBean", selectedPlan);
                // The detail screen is started for a result with request code 1.
                startActivityForResult(intent, 0x01);
            }
        });

        // The first page is requested before the load-more listener is attached.
        loadWorkPlans();
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is advanced before the request is built; after page 1, the next request
                // asks for page 2, rows 16 to 30 with pageSize 15.
                pageNum++;
                loadWorkPlans();
            }
        }, mRvWorkPlan);

        mStateLayout.setRefreshListener(new StateLayout.RefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh always restarts from the first page.
                pageNum = 1;
                loadWorkPlans();
            }

            @Override
            public void onRetry() {

            }
        });
    }

    private void loadWorkPlans() {
        HashMap<String, String> params = SignUtils.createParams();
        params.put("staffId", AppUtils.getStaffOrUserId());
        params.put("planState", planType);
        params.put("pageNum", String.valueOf(pageNum));
        params.put("pageSize", String.valueOf(pageSize));
        // The signature is computed over the entries already in the map, so it must be added last;
        // anything put afterwards would not be covered by it.
        params.put("secret", SignUtils.sign(params));
        // The session comes from BaseFragment; the transformer receives the page number as it was
        // when this request started.
        session.listWorkPlanPage(params)
                .compose(new ListPageTransformer<>(adapter, pageNum, mStateLayout))
                .subscribe(new DefaultObserver(activity, mStateLayout));
    }

    /**
     * 更新列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateOnEvent(ToggleState toggleState) {


        // Only an enabled toggle triggers a reload, starting again from page 1.
        if (toggleState.isEnabled()) {
            pageNum = 1;
            loadWorkPlans();
        }
    }

    /**
     * 完成事件，刷新列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void completeOnEbent(EnabledFlag enabledFlag) {

        // A disabled flag is ignored; an enabled one reloads from page 1.
        if (enabledFlag.isEnabled()) {
            pageNum = 1;
            loadWorkPlans();
        }
    }
}
