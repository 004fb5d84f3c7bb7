/*
 * Shows the cashier list of customers for one charge status, one page at a time. initArguments
 * stores the status. initData wires the list, load-more and pull-to-refresh, then loadData asks
 * session.listChargeCustomers for the page in pageNum, and PageTransformer feeds the result to the
 * adapter and the state layout. Between onCreate and onDestroy, bus events arrive on the main
 * thread: a money-changed event reloads from page one, and a NamePair relabels matching rows in
 * place without a request.
 */
package com.lanravik.oa.view.fragment.word.newword.his;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanravik.oa.R;
import com.lanravik.oa.base.BaseFragment;
import com.lanravik.oa.event.CollectMoneyChangedEvent;
import com.lanravik.oa.event.NamePair;
import com.lanravik.oa.model.newword.CollectMoneyListBean;
import com.lanravik.oa.net.DefaultObserver;
import com.lanravik.oa.net.PageTransformer;
import com.lanravik.oa.utils.AppUtils;
import com.lanravik.oa.utils.SignUtils;
import com.lanravik.oa.view.adapter.clinic.CollectingSilverAdapter;
import com.lanravik.oa.widget.stateLayout.StateLayout;
import com.trello.rxlifecycle2.android.FragmentEvent;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 收银
 */

public class CollectingSilverFragment extends BaseFragment {

    /**
     * These are the codes sent as chargeStatus; of the three, only STATUS_Y changes the request,
     * by adding isToday.
     */
    public static final String STATUS_W = "W";
    public static final String STATUS_Y = "Y";
    public static final String STATUS_D = "D";

    @BindView(R.id.rv_collecting_silver)
    RecyclerView mRvCollectingSilver;
    @BindView(R.id.state_layout)
    StateLayout mStateLayout;
    private CollectingSilverAdapter adapter;
    /**
     * Pages start at 1; load more raises the number and refresh or a CollectMoneyChangedEvent resets it to
     * 1.
     */
    private int pageNum = 1;
    /**
     * Rows asked for per page; the value never changes, so page 3 asks for rows 31 to 45.
     */
    private int pageSize = 15;
    /**
     * Stays null unless initArguments finds arguments, and a null status is then sent as it is.
     */
    private String chargeStatus;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_collecting_silver;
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
        mRvCollectingSilver.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new CollectingSilverAdapter(activity);
        mRvCollectingSilver.setAdapter(adapter);
        // Passing the RecyclerView ties the load-more trigger to this list. Each trigger raises
        // pageNum by one before the request, so the next call asks for the following page.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                pageNum++;
                loadData();
            }
        }, mRvCollectingSilver);
        mStateLayout.setRefreshListener(new StateLayout.RefreshListener() {
            @Override
            public void onRefresh() {
                CollectingSilverFragment.this.onRefresh();
            }

            @Override
            public void onRetry() {

            }
        });
        loadData();
    }

    @Override
    public void initArguments(Bundle args) {
        if (getArguments() != null) {
            chargeStatus = args.getString("chargeStatus");
        }
    }

    private void loadData() {
        HashMap<String, String> map = SignUtils.createParams();
        map.put("chargeStatus", chargeStatus);

        // Only the STATUS_Y list is limited to today through isToday; the other statuses are sent
        // without it.
        if (TextUtils.equals(chargeStatus, STATUS_Y)) {
            map.put("isToday", "Y");
        }
        map.put("orginId", AppUtils.getOrganId2());
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(pageSize));
        // The signature is computed from the map as it stands, so it is added last; any parameter
        // put after it would not be covered.
        map.put("secret", SignUtils.sign(map));
        session.listChargeCustomers(map)
                .compose(new PageTransformer<CollectMoneyListBean>(adapter, pageNum, mStateLayout))
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new DefaultObserver(activity, mStateLayout));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onListChange(CollectMoneyChangedEvent event) {
        // A CollectMoneyChangedEvent reloads the list from the first page.
        pageNum = 1;
        loadData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangedLabel(NamePair namePair) {
        // With no rows loaded there is nothing to relabel, so the event is dropped.
        List<CollectMoneyListBean> datas = adapter.getData();
        if (datas == null || datas.size() == 0) return;

        Gson gson = new Gson();
        List<String> tags = gson.fromJson(namePair.getSecond(), new TypeToken<List<String>>() {
        }.getType());
        for (int i = 0; i < datas.size(); i++) {
            // The pair's first value is a customer id as text and its second is a JSON array of
            // tag names. Every row whose id matches, such as id 42 against "42", gets the new list
            // and is redrawn, so duplicate rows stay in step.
            if (TextUtils.equals(String.valueOf(datas.get(i).getCustomerId()), namePair.getFirst())) {
                datas.get(i).setTagsNameList(tags);
                adapter.notifyItemChanged(i);
            }
        }
    }

    protected void onRefresh() {
        pageNum = 1;
        loadData();
    }
}
