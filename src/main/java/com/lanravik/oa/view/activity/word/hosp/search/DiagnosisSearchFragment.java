/*
 * Searches treatment records through listTreatRecordPage by keyword, optionally narrowed to one
 * customer whose id is taken from the host SimpleSearchCustActivity. When such an id is present,
 * the search starts as soon as initData runs. Two list-change events and tag changes keep the
 * loaded rows current.
 */
package com.lanravik.oa.view.activity.word.hosp.search;

import android.text.TextUtils;

import com.lanravik.oa.R;
import com.lanravik.oa.event.TreatmentChangedEvent;
import com.lanravik.oa.event.DiagnosisListChangedEvent;
import com.lanravik.oa.event.NamePair;
import com.lanravik.oa.model.word.DiagnosisBean;
import com.lanravik.oa.net.DefaultObserver;
import com.lanravik.oa.net.PageTransformer;
import com.lanravik.oa.utils.AppUtils;
import com.lanravik.oa.utils.DisplayUtils;
import com.lanravik.oa.utils.SignUtils;
import com.lanravik.oa.view.adapter.word.hosp.ConsultRecordAdapter;
import com.trello.rxlifecycle2.android.FragmentEvent;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DiagnosisSearchFragment extends BaseSearchCustomerFragment {

    /**
     * Filled only in initData, so it is null before then; it is sent as custId in every request.
     */
    private String custId;

    @Override
    protected String getSearchType() {
        return "diagnosis";
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_search_customer;
    }

    @Override
    public void initData() {
        super.initData();
        // The cast requires the host to be a SimpleSearchCustActivity; any other host throws
        // ClassCastException here. It runs after super.initData, so the id is read only once the
        // base setup is done.
        custId = ((SimpleSearchCustActivity) getActivity()).getCustId();
        //如果custId不为空，直接做查询
        if (!TextUtils.isEmpty(custId)) {
            search(null);
        }
    }

    @Override
    protected void initAdapter() {
        adapter = new ConsultRecordAdapter(activity);
    }

    @Override
    protected void loadData() {
        HashMap<String, String> params = SignUtils.createParams();
        params.put("organId", AppUtils.getOrganId2());
        params.put("keyWord", keyword);
        params.put("custId", custId);
        params.put("pageNum", String.valueOf(pageIndex));
        params.put("pageSize", String.valueOf(pageSize));
        params.put("secret", SignUtils.sign(params));

        DisplayUtils.removeEmptyEntries(params);
        session.listTreatRecordPage(params).compose(new PageTransformer(adapter, pageIndex, getStateLayout())).compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new DefaultObserver(activity, getStateLayout()));
    }

    /**
     * TreatmentChangedEvent and DiagnosisListChangedEvent both reload the list from the first page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onListChange(TreatmentChangedEvent event) {
        onRefresh();
    }

    /**
     * EventBus dispatches by parameter type, so this overload and the one above are separate
     * subscriptions that share one behaviour.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onListChange(DiagnosisListChangedEvent event) {
        onRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangedLabel(NamePair pair) {
        List<DiagnosisBean> datas = adapter.getData();
        // Only an empty list returns early. Rows match on the customer id turned into a string,
        // and each match gets pair.getSecond() through setTags before being redrawn.
        if (datas.size() == 0) {
            return;
        }

        for (int i = 0; i < datas.size(); i++) {
            if (TextUtils.equals(String.valueOf(datas.get(i).getCustId()), pair.getFirst())) {
                datas.get(i).setTags(pair.getSecond());
                adapter.notifyItemChanged(i);
            }
        }
    }
}
