/*
 * Shows a paged list of the current user's complaints, filtered by the status type passed under
 * ARG_TYPE. initArguments sets statusType, initData triggers the first loadData, and loadData
 * sends signed paging params whose response goes through PageTransformer into the adapter and
 * state layout. The fragment listens on EventBus from onCreate to onDestroy: a NamePair rewrites
 * the customer tags of matching rows in place, and a ComplaintChangedEvent reloads from page 1.
 */
package com.lanravik.oa.view.activity.word.hosp;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.lanravik.oa.event.NamePair;
import com.lanravik.oa.event.ComplaintChangedEvent;
import com.lanravik.oa.model.word.ComplainBean;
import com.lanravik.oa.net.DefaultObserver;
import com.lanravik.oa.net.PageTransformer;
import com.lanravik.oa.utils.DisplayUtils;
import com.lanravik.oa.utils.SignUtils;
import com.lanravik.oa.view.adapter.word.hosp.ComplainAdapter;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ComplainListFragment extends BaseHospFragment {
    public static final String ARG_TYPE = "PARAMS_TYPE";
    public static final String TYPE_TODO = "TYPE_TODO";
    public static final String TYPE_HANDLED = "TYPE_HANDLED";
    /**
     * Stays TYPE_TODO only when no arguments bundle is supplied.
     */
    private String statusType = TYPE_TODO;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //register
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //unregister
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initArguments(Bundle arguments) {
        if (arguments != null) {
            // Overwrites the default with whatever ARG_TYPE holds; DisplayUtils.getTodoCode later
            // turns it into the processingStatus value.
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
        adapter = new ComplainAdapter(activity);
    }

    @Override
    public void loadData() {
        HashMap<String, String> params = SignUtils.createParams();
        params.put("processingStatus", DisplayUtils.getTodoCode(statusType));
        params.put("pageNum", String.valueOf(pageIndex));
        params.put("pageSize", String.valueOf(pageSize));
        // The secret is computed from the params present at this point, so it must be put last;
        // any param added after it would not be covered by the signature.
        params.put("secret", SignUtils.sign(params));
        session
                .listMyComplaintPage(params)
                .compose(new PageTransformer<>(adapter, pageIndex, mStateLayout))
                .subscribe(new DefaultObserver(activity, mStateLayout));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangedLabel(NamePair mNamePair) {
        // The adapter's list is untyped, so each item is cast to ComplainBean below.
        List dataList = adapter.getData();
        if (dataList == null || dataList.size() == 0)
            return;
        for (int i = 0; i < dataList.size(); i++) {
            // Matches by comparing custId as a string with the pair's first value (custId 42
            // matches "42"); every matching row is updated and redrawn, not just the first one.
            if (TextUtils.equals(String.valueOf(((ComplainBean) dataList.get(i)).getCustId()), mNamePair.getFirst())) {
                ((ComplainBean) dataList.get(i)).setCustTags(mNamePair.getSecond());
                adapter.notifyItemChanged(i);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onToUpdate(ComplaintChangedEvent event) {
        // Reset before loading so the request asks for page 1 and PageTransformer receives
        // pageIndex 1.
        pageIndex = 1;
        loadData();
    }
}
