/*
 * Searches appointments: each load sends the typed keyword as customerInfo, together with the
 * staff or user id, the organ id and the page position, to listPreregistrationPage.
 * PageTransformer feeds the result into the shared adapter. Two EventBus handlers keep the rows
 * current: one patches customer tags in place, and one reloads the list.
 */
package com.lanravik.oa.view.activity.word.hosp.search;

import android.text.TextUtils;

import com.lanravik.oa.R;
import com.lanravik.oa.event.AppointmentChangedEvent;
import com.lanravik.oa.event.NamePair;
import com.lanravik.oa.model.word.NewAppointmentBean;
import com.lanravik.oa.net.DefaultObserver;
import com.lanravik.oa.net.PageTransformer;
import com.lanravik.oa.utils.AppUtils;
import com.lanravik.oa.utils.SignUtils;
import com.lanravik.oa.view.adapter.word.hosp.AppointmentAdapter;
import com.trello.rxlifecycle2.android.FragmentEvent;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AppointmentSearchFragment extends BaseSearchCustomerFragment {


    @Override
    public int getLayoutId() {
        return R.layout.fragment_search_customer;
    }

    @Override
    protected void initAdapter() {
        adapter = new AppointmentAdapter(activity);
    }

    @Override
    protected String getSearchType() {
        return "appointment";
    }

    @Override
    protected void loadData() {
        HashMap<String, String> params = SignUtils.createParams();
        params.put("customerInfo", keyword);
        params.put("author", AppUtils.getStaffOrUserId());
        params.put("organId", AppUtils.getOrganId2());
        params.put("pageNum", String.valueOf(pageIndex));
        params.put("pageSize", String.valueOf(pageSize));
        // The signature is computed over the map as it stands at this point, so every request
        // field must be put before this line. The secret itself is added only after sign()
        // returns.
        params.put("secret", SignUtils.sign(params));
        // bindUntilEvent(DESTROY) disposes the request when the fragment is destroyed, so a late
        // response never reaches a dead view.
        session.listPreregistrationPage(params).compose(new PageTransformer(adapter, pageIndex, getStateLayout())).compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new DefaultObserver(activity, getStateLayout()));
    }


    /**
     * Runs on the main thread because it changes adapter rows. Every row whose customer id, turned
     * into a string, equals pair.getFirst() gets pair.getSecond() as its tags, so duplicate rows
     * for one customer all update.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangedLabel(NamePair pair) {
        List<NewAppointmentBean> datas = adapter.getData();
        for (int i = 0; i < datas.size(); i++) {
            if (TextUtils.equals(String.valueOf(datas.get(i).getCustId()), pair.getFirst())) {
                datas.get(i).setCustTags(pair.getSecond());
                adapter.notifyItemChanged(i);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onListChange(AppointmentChangedEvent event) {
       // An AppointmentChangedEvent reloads the list from the first page.
       onRefresh();
     }
}
