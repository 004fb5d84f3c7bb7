/*
 * Binds before-and-after comparison records: each row shows the creation date and project name,
 * then two photo grids built from JSON strings on the item. The pre-operation JSON is parsed with
 * Gson into ComparisonInfoBean objects and shown through a nested ComparisonImageAdapter; the
 * post-operation JSON goes the same way into a DirectionImageAdapter. Each bind replaces the
 * grid's layout manager and adapter, so a recycled row never keeps the previous item's photos.
 */
package com.lanravik.oa.view.adapter.items;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lanravik.oa.HeYiOaApp;
import com.lanravik.oa.R;
import com.lanravik.oa.model.newword.ComparisonBean;
import com.lanravik.oa.model.newword.ComparisonInfoBean;
import com.lanravik.oa.view.adapter.clinic.DirectionImageAdapter;
import com.lanravik.oa.widget.GridSpacingItemDecoration;

import java.util.List;

public class ComparisonAdapter extends BaseQuickAdapter<ComparisonBean, BaseViewHolder> {
    public ComparisonAdapter() {
        super(R.layout.recycler_comparison_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, ComparisonBean item) {
        helper.setText(R.id.tv_time, item.getCreateDate())
                .setText(R.id.tv_project, item.getProjectName());

        // An empty or null pre-operation string skips parsing and detaches the nested adapter, so
        // a recycled row shows no leftover photos.
        if (!TextUtils.isEmpty(item.getPreOperationPhoto())) {
            Gson gson = new Gson();
            List<ComparisonInfoBean> preoperativeList = gson.fromJson(item.getPreOperationPhoto(),
                    new TypeToken<List<ComparisonInfoBean>>() {
                    }.getType());
            RecyclerView preoperativeRv = (RecyclerView) helper.getView(R.id.rv_preoperative);
            preoperativeRv.setLayoutManager(new GridLayoutManager(HeYiOaApp.getAppContext(), 4));
            // The view's tag marks that the spacing decoration is already attached; decorations
            // stack on each addItemDecoration call, so without this guard every rebind of a
            // recycled row would add more spacing.
            if (preoperativeRv.getTag() == null) {
                preoperativeRv.addItemDecoration(new GridSpacingItemDecoration(4, 10, false));
                preoperativeRv.setTag(Boolean.TRUE);
            }
            ComparisonImageAdapter mPreoperativeAdapter = new ComparisonImageAdapter();
            preoperativeRv.setAdapter(mPreoperativeAdapter);
            mPreoperativeAdapter.setNewData(preoperativeList);
        } else {
            ((RecyclerView) helper.getView(R.id.rv_preoperative)).setAdapter(null);
        }

        // Same steps as the pre-operation grid, but on rv_operation_after with
        // DirectionImageAdapter; it has its own tag guard because it is a separate view.
        if (!TextUtils.isEmpty(item.getLaterOperationPhoto())) {
            Gson gson = new Gson();
            List<ComparisonInfoBean> aftoperativeList = gson.fromJson(item.getLaterOperationPhoto(),
                    new TypeToken<List<ComparisonInfoBean>>() {
                    }.getType());
            RecyclerView aftoperativeRv = (RecyclerView) helper.getView(R.id.rv_operation_after);
            aftoperativeRv.setLayoutManager(new GridLayoutManager(HeYiOaApp.getAppContext(), 4));
            if (aftoperativeRv.getTag() == null) {
                aftoperativeRv.addItemDecoration(new GridSpacingItemDecoration(4, 10, false));
                aftoperativeRv.setTag(Boolean.TRUE);
            }
            DirectionImageAdapter mAftoperativeAdapter = new DirectionImageAdapter();
            aftoperativeRv.setAdapter(mAftoperativeAdapter);
            mAftoperativeAdapter.setNewData(aftoperativeList);
        } else {
            ((RecyclerView) helper.getView(R.id.rv_operation_after)).setAdapter(null);
        }


    }
}
