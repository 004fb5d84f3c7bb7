/*
 * Searches consultation records through listCounselPage, either for one customer whose id arrives
 * in the arguments or by keyword. The type argument decides whether the keyword is read as a
 * customer term or a counselor term. isToday is passed through from the TO_DAY argument. When a
 * customer id is present, initData starts the search at once instead of waiting for input, and
 * tag-change events update matching rows in place.
 */
package com.lanravik.oa.view.activity.word.hosp.search;

import android.os.Bundle;
import android.text.TextUtils;

import com.lanravik.oa.R;
import com.lanravik.oa.event.NamePair;
import com.lanravik.oa.model.word.NewConsultBean;
import com.lanravik.oa.net.DefaultObserver;
import com.lanravik.oa.net.PageTransformer;
import com.lanravik.oa.utils.AppUtils;
import com.lanravik.oa.utils.DisplayUtils;
import com.lanravik.oa.utils.SignUtils;
import com.lanravik.oa.view.adapter.word.hosp.ConsultAdapter;
import com.trello.rxlifecycle2.android.FragmentEvent;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ConsultSearchFragment extends BaseSearchCustomerFragment {


    public static final String CUSTOMER_TYPE = "customer";
    public static final String CONSULTOR_TYPE = "consulor";
    public static final String CONSULT_PREFIX = "consult_";

    /**
     * Replaced by the PARAMS_TYPE argument whenever arguments exist, so it can become null.
     * Anything but CUSTOMER_TYPE, null included, later sends keyWordType 1.
     */
    private String type = CUSTOMER_TYPE;  //客户查询
    private String custId;  // 顾客ID
    private String isToday;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_search_customer;
    }

    @Override
    protected String getSearchType() {
        return CONSULT_PREFIX;
    }

    @Override
    public void initArguments(Bundle bundle) {
        if (getArguments() != null) {
            type = (String) getArguments().get("PARAMS_TYPE");
            custId = (String) bundle.get("PARAM_CUSTID");
            isToday = bundle.getString("TO_DAY");
        }

    }

    @Override
    public void initData() {
        super.initData();
        //如果custId不为空，直接做查询
        if (!TextUtils.isEmpty(custId)) {
            search(null);
        }
    }


    @Override
    protected void initAdapter() {
        adapter = new ConsultAdapter(activity);
    }


    @Override
    protected void loadData() {
        HashMap<String, String> params = SignUtils.createParams();
        params.put("organId", AppUtils.getOrganId2());
        params.put("counselorId", AppUtils.getStaffOrUserId());
        params.put("customerId", custId);
        params.put("keyWord", keyword);

        // keyWordType is sent only for keyword searches. With a customer id such as "57", the
        // request carries customerId=57 and no keyWordType.
        if (TextUtils.isEmpty(custId)) {
            params.put("keyWordType", (TextUtils.equals(type, CUSTOMER_TYPE) ? "0" : "1"));
        }

        // Stays null when TO_DAY was not supplied.
        params.put("isToday", isToday);
        params.put("pageNum", String.valueOf(pageIndex));
        params.put("pageSize", String.valueOf(pageSize));
        params.put("secret", SignUtils.sign(params));


        DisplayUtils.removeEmptyEntries(params);

        session.listCounselPage(params).compose(new PageTransformer(adapter, pageIndex, getStateLayout())).compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new DefaultObserver(activity, getStateLayout()));
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangedLabel(NamePair pair) {
        // Every row whose customer id, turned into a string, equals pair.getFirst() gets
        // pair.getSecond() as its tags and is redrawn on its own.
        List<NewConsultBean> pageDatas = adapter.getData();
        for (int i = 0; i < pageDatas.size(); i++) {
            if (TextUtils.equals(String.valueOf(pageDatas.get(i).getCustomerId()), pair.getFirst())) {
                pageDatas.get(i).setCustTags(pair.getSecond());
                adapter.notifyItemChanged(i);
            }
        }
    }
}
