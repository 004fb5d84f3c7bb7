/*
 * Shows sign-in history grouped by date: each outer row shows the date and holds a nested list of
 * that day's records in a SignInDetailAdapter. Tapping a nested record opens
 * SignInHistoryDetailActivity with that record and the row's date.
 */
package com.lanravik.oa.view.adapter.items;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanravik.oa.HeYiOaApp;
import com.lanravik.oa.R;
import com.lanravik.oa.model.newword.SignInHistoryBean;
import com.lanravik.oa.view.activity.word.newIntelligence.SignInHistoryDetailActivity;

/**
 * SignInHistoryAdapter
 * 外出历史
 *
 */
public class SignInHistoryAdapter extends BaseQuickAdapter<SignInHistoryBean, BaseViewHolder> {

    /**
     * Holds only the adapter created by the most recent convert call; each earlier row keeps its
     * own instance through its RecyclerView.
     */
    private   SignInDetailAdapter  detailAdapter;



    public SignInHistoryAdapter() {
        super(R.layout.recycler_go_out_history_item);
    }


    @Override
    protected void convert(BaseViewHolder holder, SignInHistoryBean bean) {
        holder.setText(R.id.tv_go_out_time, bean.getTime());
        RecyclerView recyclerView = holder.getView(R.id.rv_go_out_history_info);
        LinearLayoutManager linearLayoutManagers =new LinearLayoutManager(HeYiOaApp.getAppContext());
        recyclerView.setLayoutManager(linearLayoutManagers);
        // A new inner adapter is built on every bind, so a recycled row never shows another date's
        // records.
        detailAdapter =new SignInDetailAdapter();
        recyclerView.setAdapter(detailAdapter);
        // With nested scrolling off, the inner list moves with the outer list rather than
        // scrolling on its own.
        recyclerView.setNestedScrollingEnabled(false);
        detailAdapter.setNewData(bean.getData());
        // The listener captures this row's bean, so posi indexes into that same day's data list.
        detailAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick( BaseQuickAdapter adapter, View view, int posi) {
                Intent intent =new Intent(HeYiOaApp.getAppContext(), SignInHistoryDetailActivity.class);
                //详情
                intent.putExtra("DetailsDataBean",bean.getData().get(posi));
                //日期
                intent.putExtra("SigninDate",bean.getTime());
                // The intent is built on the application context and started through
                // ActivityUtils.
                ActivityUtils.startActivity(intent);
            }
        });
    }
}
