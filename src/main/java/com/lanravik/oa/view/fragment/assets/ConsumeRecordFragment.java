/*
 * Shows a paged list of asset records fetched with listAssetsRecordPage for the current staff
 * member and department. initData gives the RecyclerView a vertical layout and the adapter,
 * registers a load-more listener that advances pageNum, and then requests page one. Every request
 * goes through loadData, which builds signed parameters and passes the adapter, the current page
 * number and the state layout to PageTransformer before subscribing.
 */
package com.lanravik.oa.view.fragment.assets;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanravik.oa.R;
import com.lanravik.oa.base.BaseFragment;
import com.lanravik.oa.net.DefaultObserver;
import com.lanravik.oa.net.PageTransformer;
import com.lanravik.oa.utils.AppUtils;
import com.lanravik.oa.utils.SignUtils;
import com.lanravik.oa.view.adapter.assets.ConsumeRecordAdapter;
import com.lanravik.oa.widget.stateLayout.StateLayout;

import java.util.HashMap;

public class ConsumeRecordFragment extends BaseFragment {

    @BindView(R.id.rv_record)
    RecyclerView mRvRecord;
    @BindView(R.id.state_layout)
    StateLayout mStateLayout;

    private ConsumeRecordAdapter adapter;

    /**
     * The page index is 1-based and only ever grows in this fragment. Each load-more adds one
     * before loading, so the first scroll to the end sends pageNum=2 and the second sends
     * pageNum=3.
     */
    private int pageNum = 1;
    private int pageSize = 15;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_consume_record_item;
    }

    @Override
    public void initData() {

        mRvRecord.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new ConsumeRecordAdapter();
        mRvRecord.setAdapter(adapter);


        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The increment comes before loadData so that the request, and the pageNum handed
                // to PageTransformer, name the next page rather than the one already shown.
                pageNum++;

                loadData();
            }
        }, mRvRecord);

        loadData();
    }

    private void loadData() {

        HashMap<String, String> map = SignUtils.createParams();
        map.put("deptId", AppUtils.getDeptId2());
        map.put("deptName", AppUtils.getDeptName2());
        map.put("staffId", AppUtils.getStaffOrUserId());
        map.put("staffName", AppUtils.getDisplayUsername());
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(pageSize));
        // sign receives the map with every other parameter already in it, so this must stay the
        // last put.
        map.put("secret", SignUtils.sign(map));


        session.listAssetsRecordPage(map)
               .compose(new PageTransformer<>(adapter, pageNum, mStateLayout))
               .subscribe(new DefaultObserver(activity, mStateLayout));

    }
}
