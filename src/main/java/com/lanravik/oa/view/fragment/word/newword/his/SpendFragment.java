/*
 * Marked deprecated. It shows one customer's consumption orders as a paged list and deletes an
 * order when its delete button is tapped. loadBills signs the customer and paging parameters and
 * passes the adapter, pageNum and state layout to PageTransformer. Load-more increments pageNum,
 * while refresh and BillChangedEvent reset it to 1. The fragment is on the EventBus from onCreate
 * until onDestroy.
 */
package com.lanravik.oa.view.fragment.word.newword.his;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanravik.oa.R;
import com.lanravik.oa.base.BaseFragment;
import com.lanravik.oa.event.BillChangedEvent;
import com.lanravik.oa.model.BaseBean;
import com.lanravik.oa.model.newword.ConsumptionBean;
import com.lanravik.oa.model.word.PagesBean;
import com.lanravik.oa.net.DefaultObserver;
import com.lanravik.oa.utils.SignUtils;
import com.lanravik.oa.view.adapter.clinic.SpendAdapter;
import com.lanravik.oa.widget.stateLayout.StateLayout;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 消费记录
 */
@Deprecated
public class SpendFragment extends BaseFragment {


    Unbinder unbinder5;
    @BindView(R.id.rv_customer_history)
    RecyclerView mRvCustomerHistory;
    @BindView(R.id.tv_add_record)
    TextView mTvAddRecord;
    @BindView(R.id.state_layout)
    StateLayout mStateLayout;
    private String customerId;
    private SpendAdapter adapter;
    private BaseBean<PagesBean<ConsumptionBean>> bills;
    /**
     * Id of the last tapped order. It is set before the switch, so deleteOrder sends the id of the
     * row that was tapped.
     */
    private int orderFormId;
    /**
     * Fifteen rows per page. For example, page 2 covers rows 16 to 30 if the server counts pages
     * from 1.
     */
    private int pageSize = 15;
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
        adapter = new SpendAdapter();
        mRvCustomerHistory.setAdapter(adapter);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                ConsumptionBean bean = adapter.getData().get(i);
                orderFormId = bean.getId();
                switch (view.getId()) {
                    // Deleting starts right away; unlike the cancel buttons in the other
                    // fragments, no confirmation dialog is shown first.
                    case R.id.tv_delete_order:
                        deleteOrder(i);
                        break;
                }
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Incremented before loading so the next page is requested.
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

    /**
     * Sends the delete for orderFormId and, on success, removes the row at position from the
     * adapter.
     */
    private void deleteOrder(int position) {
        HashMap<String, String> params = SignUtils.createParams();
        params.put("orderFormId", String.valueOf(orderFormId));
        params.put("secret", SignUtils.sign(params));
        session.deleteOrderForm(params)
                .compose(new com.lanravik.oa.net.SaveTransformer())
                .subscribe(new DefaultObserver(activity) {
                    @Override
                    public void onNext(Object o) {
                        // The response is cast to String. Here onSuccess does not call
                        // super.onNext; a success only removes the row.
                        onSuccess((String) o);
                    }

                    public void onSuccess(String response) {
                        adapter.remove(position);
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    @Override
    public void initArguments(Bundle bundle) {
        // Only "customerId" is read from the arguments.
        if (getArguments() != null) {
            customerId = bundle.getString("customerId");
        }
    }

    /**
     * Sends only customerId and paging, with no organization id, to listOrderFormDetailPage.
     */
    private void loadBills() {
        HashMap<String, String> params = SignUtils.createParams();
        params.put("customerId", customerId);
        params.put("pageNum", String.valueOf(pageNum));
        params.put("pageSize", String.valueOf(pageSize));
        params.put("secret", SignUtils.sign(params));
        session.listOrderFormDetailPage(params)
                .compose(new com.lanravik.oa.net.PageTransformer<>(adapter, pageNum, mStateLayout))
                .subscribe(new DefaultObserver(activity, mStateLayout));
    }

    /**
     * A BillChangedEvent resets to page 1 and reloads.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCreateBill(BillChangedEvent event) {
        // A bill change resets to page 1 and reloads, the same as pull-to-refresh.
        pageNum = 1;
        loadBills();
    }

    //刷新
    private void refresh() {
        pageNum = 1;
        loadBills();
    }
}
