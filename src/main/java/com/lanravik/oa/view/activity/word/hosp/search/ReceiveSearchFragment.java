/*
 * Searches reception customers through getReceptionCustomerList, sending the keyword as textStr
 * and an isManager flag taken from the type argument. Rows carry a choose icon wired to
 * patchHelper, and initData shows the patch icon. Each loaded page refreshes patchHelper. A
 * ReceptionChangedEvent reloads the list, and tag changes patch rows in place.
 */
package com.lanravik.oa.view.activity.word.hosp.search;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanravik.oa.R;
import com.lanravik.oa.base.BaseActivity;
import com.lanravik.oa.event.ReceptionChangedEvent;
import com.lanravik.oa.event.NamePair;
import com.lanravik.oa.model.word.ReceiveBean;
import com.lanravik.oa.model.word.PagesBean;
import com.lanravik.oa.net.DefaultObserver;
import com.lanravik.oa.net.PageTransformer;
import com.lanravik.oa.utils.AppUtils;
import com.lanravik.oa.utils.DisplayUtils;
import com.lanravik.oa.utils.SignUtils;
import com.lanravik.oa.view.adapter.word.hosp.ReceiveAdapter;
import com.trello.rxlifecycle2.android.FragmentEvent;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ReceiveSearchFragment extends BaseSearchCustomerFragment {

    public static final String CUSTOMER_TYPE = "customer";
    public static final String RECEIVER_TYPE = "reveiver";
    public static final String RECEIVE_PREFIX = "receive_";

    /**
     * Replaced by PARAMS_TYPE whenever a bundle is passed, even with a null value; only
     * CUSTOMER_TYPE yields isManager 0.
     */
    private String type = CUSTOMER_TYPE;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_search_customer;
    }

    @Override
    protected void initAdapter() {
        // The cast requires the host activity to be a BaseActivity.
        adapter = new ReceiveAdapter((BaseActivity) activity);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter commonModelBaseQuickAdapter, View view, int i) {
                // Position i indexes the adapter's current data, so the bean is the row that was
                // tapped. Only the choose icon is handled; taps on other child views are ignored.
                ReceiveBean news = (ReceiveBean) ((ReceiveAdapter) adapter).getData().get(i);
                switch (view.getId()) {
                    case R.id.iv_choosed:
                        patchHelper.toggleItemChoice(news, (ImageView) view);
                        break;
                }
            }
        });
    }


    @Override
    public void initData() {
        super.initData();
        //需要显示添加到打包的视图图标
        mIvPatch.setVisibility(View.VISIBLE);
    }

    @Override
    protected String getSearchType() {
        return RECEIVE_PREFIX;
    }

    @Override
    public void initArguments(Bundle bundle) {
        if (bundle != null) {
            type = (String) bundle.get("PARAMS_TYPE");
        }
    }

    @Override
    protected void loadData() {
        HashMap<String, String> params = SignUtils.createParams();
        params.put("textStr", keyword);
        // Example: type "reveiver" or null gives isManager 1, and "customer" gives 0.
        params.put("isManager", (TextUtils.equals(type, CUSTOMER_TYPE) ? "0" : "1"));
        params.put("organId", AppUtils.getOrganId2());
        params.put("pageNum", String.valueOf(pageIndex));
        params.put("pageSize", String.valueOf(pageSize));
        // The signature covers textStr, isManager, organId and the page fields, all of which are
        // put before this line.
        params.put("secret", SignUtils.sign(params));

        DisplayUtils.removeEmptyEntries(params);

        session.getReceptionCustomerList(params).compose(new PageTransformer(adapter, pageIndex, getStateLayout())).compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new DefaultObserver(activity, getStateLayout()) {
                    // Without a call to super.onNext, refreshing patchHelper is the only work done
                    // per emitted page. The cast assumes the request emits a PagesBean of
                    // ReceiveBean.
                    @Override
                    public void onNext(Object o) {

                        handlePage((PagesBean<ReceiveBean>) o);
                    }

                    public void handlePage(PagesBean<ReceiveBean> pages) {
                        patchHelper.refresh();

                    }
                });
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onListChange(ReceptionChangedEvent event) {
        // A ReceptionChangedEvent reloads the list from the first page.
        onRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangedLabel(NamePair pair) {
        // Every row whose customer id, as a string, equals pair.getFirst() takes pair.getSecond()
        // through setTags and is redrawn on its own. The loop does not stop at the first match.
        List<ReceiveBean> pageDatas = adapter.getData();
        for (int i = 0; i < pageDatas.size(); i++) {
            if (TextUtils.equals(String.valueOf(pageDatas.get(i).getCustomerId()), pair.getFirst())) {
                pageDatas.get(i).setTags(pair.getSecond());
                adapter.notifyItemChanged(i);
            }
        }
    }


}
