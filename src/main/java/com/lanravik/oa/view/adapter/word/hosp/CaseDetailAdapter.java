/*
 * Shows case detail rows in a RecyclerView, using the header layout for item type 0 and the normal
 * layout for type 1. getItemViewType reads each item's getItemType and feeds it to
 * onCreateViewHolder and onBindViewHolder. Only normal rows get data, bound through
 * CaseDetailNormalHolder. setItems swaps the whole list and refreshes every row.
 */
package com.lanravik.oa.view.adapter.word.hosp;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.lanravik.oa.R;
import com.lanravik.oa.model.word.CaseDetailTypeBean;
import com.lanravik.oa.view.adapter.word.hosp.holder.CaseDetailNormalHolder;

import java.util.List;

/**
 * 病例详情
 */
public class CaseDetailAdapter extends RecyclerView.Adapter {

    /**
     * Null until setItems is called; while null, getItemCount reports 0 and every position maps to
     * type -1.
     */
    List<CaseDetailTypeBean> items;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;

        switch (viewType) {
            case 0 :// 头部
                holder = new com.chad.library.adapter.base.BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_case_detail_header, parent, false));
                break;
            case 1 :// 正常
                holder = new CaseDetailNormalHolder(LayoutInflater.from(parent.getContext()).inflate(R
                        .layout.recycler_case_detail_normal, parent, false));
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            // Header rows are inflated but have no data bound.
            case 0 :
                break;
            case 1 :
                ((CaseDetailNormalHolder) holder).bindData(items, position);
                break;
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items == null || position >= items.size() ? -1 : items.get(position).getItemType();
    }

    public void setItems(List<CaseDetailTypeBean> items){
        this.items = items;
        notifyDataSetChanged();
    }
}
