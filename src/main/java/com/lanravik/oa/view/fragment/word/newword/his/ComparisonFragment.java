/*
 * Lists the comparison projects of one customer, with no paging. initArguments supplies
 * customerId, and initData wires the list and pull-to-refresh, then makes the first request. Each
 * refresh repeats the same single request to session.getScreenCustomerProjects, and
 * ListTransformer hands the whole result to the adapter and the state layout.
 */
package com.lanravik.oa.view.fragment.word.newword.his;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.lanravik.oa.R;
import com.lanravik.oa.base.BaseFragment;
import com.lanravik.oa.model.BaseBean;
import com.lanravik.oa.model.newword.ComparisonBean;
import com.lanravik.oa.net.DefaultObserver;
import com.lanravik.oa.net.ListTransformer;
import com.lanravik.oa.utils.SignUtils;
import com.lanravik.oa.view.adapter.items.ComparisonAdapter;
import com.lanravik.oa.widget.stateLayout.StateLayout;
import com.trello.rxlifecycle2.android.FragmentEvent;

import java.util.HashMap;
import java.util.List;

/**
 * 比较
 */

public class ComparisonFragment extends BaseFragment {

    @BindView(R.id.rv)
    RecyclerView mRvComparison;
    @BindView(R.id.state_layout)
    StateLayout mStateLayout;

    private ComparisonAdapter adapter;
    /**
     * Stays null unless initArguments finds arguments, and the request then carries a null
     * customerId.
     */
    private String customerId;
    private BaseBean<List<ComparisonBean>> response;

    @Override
    public int getLayoutId() {
        return R.layout.item_base_rv_small;
    }

    @Override
    public void initData() {
        mRvComparison.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new ComparisonAdapter();
        mRvComparison.setAdapter(adapter);
        mStateLayout.setRefreshListener(new StateLayout.RefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }

            @Override
            public void onRetry() {

            }
        });
        loadData();
    }

    /**
     * Sends only the customer id and its signature, with the signature added last so it covers the
     * id. The request is dropped once the fragment is destroyed.
     */
    private void loadData() {
        HashMap<String, String> map = SignUtils.createParams();
        map.put("customerId", customerId);
        map.put("secret", SignUtils.sign(map));
        session.getScreenCustomerProjects(map)
                .compose(new ListTransformer<ComparisonBean>(adapter, mStateLayout))
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new DefaultObserver(activity, mStateLayout));
    }

    @Override
    public void initArguments(Bundle args) {
        if (getArguments() != null) {
            customerId = args.getString("customerId");
        }
    }
}
