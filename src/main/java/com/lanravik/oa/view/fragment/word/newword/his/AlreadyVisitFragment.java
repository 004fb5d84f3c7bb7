/*
 * Shows a plain vertical list on the already-visited screen, filled once without any request,
 * using the strings that AppUtils.getDigitStrings returns.
 */
package com.lanravik.oa.view.fragment.word.newword.his;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.lanravik.oa.R;
import com.lanravik.oa.base.BaseFragment;
import com.lanravik.oa.utils.AppUtils;
import com.lanravik.oa.view.adapter.clinic.AlreadyVisitedAdapter;

/**
 * 已就诊
 */

public class AlreadyVisitFragment extends BaseFragment {

    @BindView(R.id.rv_customer_history)
    RecyclerView mRvCustomerHistory;
    @BindView(R.id.tv_add_record)
    TextView mTvAddRecord;

    private AlreadyVisitedAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_customer_data;
    }

    @Override
    public void initData() {
        mRvCustomerHistory.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new AlreadyVisitedAdapter();
        mRvCustomerHistory.setAdapter(adapter);
        // setNewData replaces the adapter's whole list, and initData runs it each time, so
        // rebuilding the view shows the same fixed list again.
        adapter.setNewData(AppUtils.getDigitStrings());
    }
}
