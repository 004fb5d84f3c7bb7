/*
 * Shows a paged list of pickup-goods records, filtered by the status type passed under ARG_TYPE.
 * initArguments sets statusType, initData triggers the first loadData, and loadData sends signed
 * params (outbound flag, today flag, login id, paging) whose response goes through PageTransformer
 * into the adapter. The request is bound to the fragment lifecycle until DESTROY. The fragment
 * registers on EventBus in onCreate: a NamePair rewrites the tags of rows whose id matches, and a
 * PickupGoodsChangedEvent reloads from page 1.
 */
package com.lanravik.oa.view.activity.word.hosp;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.lanravik.oa.event.PickupGoodsChangedEvent;
import com.lanravik.oa.event.NamePair;
import com.lanravik.oa.model.word.PickupGoodsBean;
import com.lanravik.oa.net.DefaultObserver;
import com.lanravik.oa.net.PageTransformer;
import com.lanravik.oa.utils.DisplayUtils;
import com.lanravik.oa.utils.AppUtils;
import com.lanravik.oa.utils.SignUtils;
import com.lanravik.oa.view.adapter.word.hosp.PickupGoodsAdapter;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PickupGoodsListFragment extends BaseHospFragment {
    public static final String ARG_TYPE = "PARAMS_TYPE";
    public static final String TYPE_WAITING = "TYPE_WAITING";
    public static final String TYPE_CONFIRM = "TYPE_CONFIRM";
    public static final String TYPE_TODAY = "TYPE_TODAY";
    /**
     * Stays TYPE_WAITING only when no arguments bundle is supplied.
     */
    private String statusType = TYPE_WAITING;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void initArguments(Bundle arguments) {
        if (arguments != null) {
            statusType = (String) arguments.get(ARG_TYPE);
        }
    }

    @Override
    public void initData() {
        super.initData();
        loadData();
    }

    @Override
    protected void initAdapter() {
        adapter = new PickupGoodsAdapter(activity);
    }

    @Override
    public void loadData() {
        HashMap<String, String> params = SignUtils.createParams();
        // Both isOutbound and today are derived from the same statusType, so a single tab type
        // selects both filters at once.
        params.put("isOutbound", DisplayUtils.getTypeLetter(statusType));
        params.put("today", DisplayUtils.getTodayCode(statusType));
        params.put("loginId", AppUtils.getStaffOrUserId());
        params.put("pageNum", String.valueOf(pageIndex));
        params.put("pageSize", String.valueOf(pageSize));
        // Must stay the last put: the signature only covers params already in the map.
        params.put("secret", SignUtils.sign(params));
        session
                .queryPickUpList(params)
                .compose(new PageTransformer<>(adapter, pageIndex, mStateLayout))
                .compose(bindUntilEvent(com.trello.rxlifecycle2.android.FragmentEvent.DESTROY))
                .subscribe(new DefaultObserver(activity, mStateLayout));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangedLabel(NamePair mNamePair) {
        List dataList = adapter.getData();
        if (dataList == null || dataList.size() == 0)
            return;
        for (int i = 0; i < dataList.size(); i++) {
            // Rows are matched on the record id, not on a customer id; every matching row gets the
            // new tags and is redrawn.
            if (TextUtils.equals(String.valueOf(((PickupGoodsBean) dataList.get(i)).getId()), mNamePair.getFirst())) {
                ((PickupGoodsBean) dataList.get(i)).setTags(mNamePair.getSecond());
                adapter.notifyItemChanged(i);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOutTreasury(PickupGoodsChangedEvent event) {
        // Reset to page 1 so the reload starts the list over rather than requesting the page last
        // reached.
        pageIndex = 1;
        loadData();
    }

}
