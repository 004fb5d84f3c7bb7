/*
 * Shows one customer's bills as a paged list, with no actions on the rows. loadBills signs the
 * customer, organization and paging parameters, passes the result through PageTransformer, and
 * binds it to the fragment's DESTROY event. Load-more increments pageNum, while refresh and
 * BillChangedEvent reset it to 1. The fragment is on the EventBus from onCreate until onDestroy.
 */
package com.lanravik.oa.view.fragment.word.newword.his;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanravik.oa.R;
import com.lanravik.oa.base.BaseFragment;
import com.lanravik.oa.event.BillChangedEvent;
import com.lanravik.oa.net.DefaultObserver;
import com.lanravik.oa.net.PageTransformer;
import com.lanravik.oa.utils.AppUtils;
import com.lanravik.oa.utils.SignUtils;
import com.lanravik.oa.view.adapter.word.hosp.NewFormBillAdapter;
import com.lanravik.oa.widget.stateLayout.StateLayout;
import com.trello.rxlifecycle2.android.FragmentEvent;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 消费记录
 */
public class SpendFragmentNew extends BaseFragment {

    @BindView(R.id.rv_customer_history)
    RecyclerView mRvCustomerHistory;
    @BindView(R.id.tv_add_record)
    TextView mTvAddRecord;
    @BindView(R.id.state_layout)
    StateLayout mStateLayout;

    private String customerId;
    private NewFormBillAdapter adapter;
    private int pageSize = 15;
    /**
     * One-based page counter shared by load-more, refresh and the bill-change handler.
     */
    private int pageNum = 1;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_customer_data;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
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
        // No child-click listener is set here, so the rows have no delete or edit action.
        adapter = new NewFormBillAdapter(activity, true);
        mRvCustomerHistory.setAdapter(adapter);
        
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Incremented before loading so the following page is requested.
                pageNum++;
                loadBills();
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

        loadBills();
    }

    @Override
    public void initArguments(Bundle bundle) {
        if (getArguments() != null) {
            customerId = bundle.getString("customerId");
        }
    }

    private void loadBills() {
        HashMap<String, String> params = SignUtils.createParams();
        params.put("customerId", customerId);
        // Unlike the deprecated list, each request also sends an organization id taken from
        // AppUtils.getOrganId2.
        params.put("organId", AppUtils.getOrganId2());
        params.put("pageNum", String.valueOf(pageNum));
        params.put("pageSize", String.valueOf(pageSize));
        params.put("secret", SignUtils.sign(params));
        session.listOrderFormPage(params)
                .compose(new PageTransformer<>(adapter, pageNum, mStateLayout))
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new DefaultObserver(activity, mStateLayout));
    }

    /**
     * Both bill fragments listen for the same BillChangedEvent and reload from page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCreateBill(BillChangedEvent event) {
        pageNum = 1;
        loadBills();
    }

    //刷新
    private void refresh() {
        // Pull-to-refresh starts over from the first page.
        pageNum = 1;
        loadBills();
    }
}
