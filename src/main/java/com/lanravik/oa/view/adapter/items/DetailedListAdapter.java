/*
 * Each item is a whole group of detail fields. Binding it builds a fresh vertical list inside the
 * row, backed by a new CostDetailsAdapter, and titles the group with a numbered heading.
 */
package com.lanravik.oa.view.adapter.items;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanravik.oa.HeYiOaApp;
import com.lanravik.oa.R;
import com.lanravik.oa.model.newword.CostDetailsBean;

import java.util.List;

public class DetailedListAdapter extends BaseQuickAdapter<List<CostDetailsBean.ProDataBean.DetailsBean>, BaseViewHolder> {

    /**
     * Its last two characters prefix every heading, so it needs at least two characters or the
     * substring call throws.
     */
    private String sectionName;

    public DetailedListAdapter(String sectionName) {
        super(R.layout.recycler_detailed_list_item);
        this.sectionName = sectionName;
    }

    @Override
    protected void convert(BaseViewHolder holder, List<CostDetailsBean.ProDataBean.DetailsBean> detailsBeans) {
        RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.rv_detailed);
        // A new layout manager and inner adapter are created on every bind, so no row's inner list
        // shares state with another row.
        recyclerView.setLayoutManager(new LinearLayoutManager(HeYiOaApp.getAppContext()));
        CostDetailsAdapter costDetailsAdapter = new CostDetailsAdapter();
        recyclerView.setAdapter(costDetailsAdapter);
        // Turns off nested scrolling for the inner list, so scroll gestures stay with the
        // enclosing list.
        recyclerView.setNestedScrollingEnabled(false);
        costDetailsAdapter.setNewData(detailsBeans);


        //显示明细标题及序号
        if (detailsBeans != null && detailsBeans.size() != 0) {
            int position = holder.getLayoutPosition();
            String sectionSuffix = sectionName.substring(sectionName.length() - 2, sectionName.length());
            // The number is the layout position plus one. With sectionName "费用报销", the third row
            // reads "报销明细 (3)".
            holder.setText(R.id.tv_details_head, sectionSuffix + "明细 " + "(" + (position + 1) + ")");
            holder.setGone(R.id.tv_details_head, true);
        } else {
            // A null or empty group hides the heading.
            holder.setGone(R.id.tv_details_head, false);
        }
    }
}
