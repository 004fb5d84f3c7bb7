package com.lanravik.oa.view.adapter.holder.action;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.a.a.c_2;
import com.chad.library.a.a.e_2;
import com.lanravik.oa.R;
import com.lanravik.oa.model.his.UnuseOrderBean;
import com.lanravik.oa.model.word.ProjectAppealBean;

public class AppealAdapterFactory {

    /**
     * Builds a three-column grid of ProjectAppealBean items labelled by title, attaches it to
     * recyclerView and returns it. The adapter starts without data, so the caller has to supply
     * the items.
     */
    public static c_2 createProjectAdapter(Activity activity, RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 3));
        c_2 baseQuickAdapter = new c_2<ProjectAppealBean, e_2>(R.layout.recycler_appeal_add_project, null) {
            @Override
            protected void a(e_2 helper, ProjectAppealBean homeListBean) {
                helper.a(R.id.tv_item, homeListBean.getTitle());
                helper.b(R.id.iv_delete);
            }
        };

        baseQuickAdapter.a(new c_2.b_2() {
            @Override
            public void a(c_2 baseQuickAdapter, View view, int position) {
                // Only iv_delete taps act: they drop the item at that position and notify just
                // that removal.
                switch (view.getId()) {
                    case R.id.iv_delete:
                        baseQuickAdapter.q().remove(position);
                        baseQuickAdapter.notifyItemRemoved(position);
                        break;
                }
            }
        });
        recyclerView.setAdapter(baseQuickAdapter);

        return baseQuickAdapter;
    }


    /**
     * Same grid and delete behaviour as createProjectAdapter, but for UnuseOrderBean items
     * labelled by commodity name.
     */
    public static c_2 createUnuseOrderAdapter(Activity activity, RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 3));
        c_2 baseQuickAdapter = new c_2<UnuseOrderBean, e_2>(R.layout.recycler_appeal_add_project, null) {
            @Override
            protected void a(e_2 helper, UnuseOrderBean homeListBean) {
                helper.a(R.id.tv_item, homeListBean.getCommodityName());
                helper.b(R.id.iv_delete);
            }
        };

        baseQuickAdapter.a(new c_2.b_2() {
            @Override
            public void a(c_2 baseQuickAdapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_delete:
                        baseQuickAdapter.q().remove(position);
                        baseQuickAdapter.notifyItemRemoved(position);
                        break;
                }
            }
        });
        recyclerView.setAdapter(baseQuickAdapter);

        return baseQuickAdapter;
    }
}
