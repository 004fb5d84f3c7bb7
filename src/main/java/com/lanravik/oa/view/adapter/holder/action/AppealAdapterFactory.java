/*
 * Builds list adapters for two kinds of picked items on an appeal form, each shown as a
 * three-column grid of labelled chips with a delete icon. Both factory methods install a grid
 * layout manager, create an adapter that binds one text label per row, wire the delete icon to
 * drop that row, attach the adapter to the given RecyclerView and return it so the caller can fill
 * it.
 */
package com.lanravik.oa.view.adapter.holder.action;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanravik.oa.R;
import com.lanravik.oa.model.his.UnuseOrderBean;
import com.lanravik.oa.model.word.ProjectAppealBean;

public class AppealAdapterFactory {

    public static BaseQuickAdapter createProjectAdapter(Activity activity, RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 3));
        // The adapter is built with null data, so it starts empty; rows only appear once the
        // caller adds beans to the returned adapter's data list.
        BaseQuickAdapter baseQuickAdapter = new BaseQuickAdapter<ProjectAppealBean, BaseViewHolder>(R.layout.recycler_appeal_add_project, null) {
            @Override
            protected void convert(BaseViewHolder helper, ProjectAppealBean homeListBean) {
                helper.setText(R.id.tv_item, homeListBean.getTitle());
                // Registering the icon as a child-click target is what routes its taps to the
                // listener below; without it the delete icon does nothing.
                helper.addOnClickListener(R.id.iv_delete);
            }
        };

        baseQuickAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_delete:
                        // The bean is removed from the adapter's backing list before notifying, so
                        // the list and the grid agree on size and only the removed row animates
                        // out.
                        baseQuickAdapter.getData().remove(position);
                        baseQuickAdapter.notifyItemRemoved(position);
                        break;
                }
            }
        });
        recyclerView.setAdapter(baseQuickAdapter);

        return baseQuickAdapter;
    }


    public static BaseQuickAdapter createUnuseOrderAdapter(Activity activity, RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 3));
        // Same layout and delete wiring as the project adapter; only the bound label differs,
        // taken from the order's commodity name.
        BaseQuickAdapter baseQuickAdapter = new BaseQuickAdapter<UnuseOrderBean, BaseViewHolder>(R.layout.recycler_appeal_add_project, null) {
            @Override
            protected void convert(BaseViewHolder helper, UnuseOrderBean homeListBean) {
                helper.setText(R.id.tv_item, homeListBean.getCommodityName());
                helper.addOnClickListener(R.id.iv_delete);
            }
        };

        baseQuickAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_delete:
                        baseQuickAdapter.getData().remove(position);
                        baseQuickAdapter.notifyItemRemoved(position);
                        break;
                }
            }
        });
        recyclerView.setAdapter(baseQuickAdapter);

        return baseQuickAdapter;
    }
}
