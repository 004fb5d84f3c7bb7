/*
 * Shows a customer's consultation history one page at a time and starts AddConsultActivity to
 * write or modify a record from a row. initArguments must run before initData, because
 * counselState is handed to the adapter when it is built and also decides whether writing is
 * allowed. loadData asks session.listCounselHistory for the page in pageNum, filtered by
 * organisation and customer, and PageTransformer feeds the adapter and the state layout. Load-more
 * steps the page forward, while pull-to-refresh and a CounselRecordChangedEvent restart from page
 * one.
 */
package com.lanravik.oa.view.fragment.word.newword.his;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanravik.oa.R;
import com.lanravik.oa.base.BaseFragment;
import com.lanravik.oa.event.CounselRecordChangedEvent;
import com.lanravik.oa.model.newword.ConsHistoryBean;
import com.lanravik.oa.net.DefaultObserver;
import com.lanravik.oa.net.PageTransformer;
import com.lanravik.oa.utils.AppUtils;
import com.lanravik.oa.utils.SignUtils;
import com.lanravik.oa.view.activity.word.hosp.AddConsultActivity;
import com.lanravik.oa.view.adapter.clinic.ConsHistoryAdapter;
import com.lanravik.oa.widget.stateLayout.StateLayout;
import com.trello.rxlifecycle2.android.FragmentEvent;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 咨询记录
 */

public class ConsultationFragment extends BaseFragment {

    @BindView(R.id.rv_customer_history)
    RecyclerView mRvCustomerHistory;
    @BindView(R.id.state_layout)
    StateLayout mStateLayout;

    private int pageSize = 15;
    /**
     * Starts at 1; load-more adds one, and refresh or the changed event resets it to 1.
     */
    private int pageNum = 1;

    private ConsHistoryAdapter adapter;
    private String customerId;
    private String templateType;
    /**
     * Reads 0 when the arguments lack counselState, since getInt defaults to 0, and only the value
     * 1 lets the write button act.
     */
    private int counselState;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_customer_data;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bus registration lasts from onCreate to onDestroy, so CounselRecordChangedEvents reach this
        // fragment during that time.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initData() {
        mRvCustomerHistory.setLayoutManager(new LinearLayoutManager(activity));
        // The adapter receives the value counselState has at this moment, so a later change to the
        // field does not reach it.
        adapter = new ConsHistoryAdapter(counselState);
        mRvCustomerHistory.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter quickAdapter, View view, int position) {
                // The row comes from the adapter's current data at the clicked position and is
                // passed, with its id as text, to AddConsultActivity.
                ConsHistoryBean bean = adapter.getData().get(position);
                // Two buttons are handled. Write opens the form in write mode only when
                // counselState is 1, while modify opens it in modify mode whatever the state, and
                // clicks on other child views do nothing.
                switch (view.getId()) {
                    case R.id.tv_write_record:
                        // 写咨询
                        if (counselState == 1) {
                            AddConsultActivity.startWithConsult(activity, String.valueOf(bean.getId()), bean, "write");
                        }
                        break;
                    case R.id.tv_modify:
                        // 修改
                        AddConsultActivity.startWithConsult(activity, String.valueOf(bean.getId()), bean, "modify");
                        break;
                }
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                pageNum++;
                loadData();
            }
        });
        mStateLayout.setRefreshListener(new StateLayout.RefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }

            @Override
            public void onRetry() {

            }
        });
        loadData();
    }

    private void loadData() {
        HashMap<String, String> map = SignUtils.createParams();
        map.put("organId", AppUtils.getOrganId2());
        map.put("customerId", customerId);
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(pageSize));
        // The signature is computed after the four request fields are in the map, so it covers all
        // of them.
        map.put("secret", SignUtils.sign(map));
        session.listCounselHistory(map)
            .compose(new PageTransformer<ConsHistoryBean>(adapter, pageNum, mStateLayout))
            .compose(bindUntilEvent(FragmentEvent.DESTROY))
            .subscribe(new DefaultObserver(activity, mStateLayout));
    }

    @Override
    public void initArguments(Bundle args) {
        if (getArguments() != null) {
            customerId = args.getString("customerId");
            templateType = args.getString("templateType");
            counselState = args.getInt("counselState");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateData(CounselRecordChangedEvent event) {
        // A CounselRecordChangedEvent reloads the list from the first page.
        pageNum = 1;
        loadData();
    }

    private void refresh() {
        pageNum = 1;
        loadData();
    }
}
