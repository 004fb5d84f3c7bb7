/*
 * Sets up the case-search screen. The clear icon, tag flow layout and recent-items row are bound
 * but not used here. The project list is shown in a grid and filled once with the strings that
 * AppUtils.getDigitStrings returns.
 */
package com.lanravik.oa.view.fragment.word.newword.his;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.lanravik.oa.R;
import com.lanravik.oa.base.BaseFragment;
import com.lanravik.oa.utils.AppUtils;
import com.lanravik.oa.view.adapter.clinic.AllProjectAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * 病历搜索
 */

public class CaseSearchFragment extends BaseFragment {

    @BindView(R.id.iv_clear)
    ImageView mIvClear;
    @BindView(R.id.flow_layout)
    TagFlowLayout mFlowLayout;
    @BindView(R.id.ll_lately)
    LinearLayout mLlLately;
    @BindView(R.id.rv_all_project)
    RecyclerView mRvAllProject;
    private AllProjectAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_case_search;
    }

    @Override
    public void initData() {
        // The grid has 2 spans and every position asks for 2, so each item takes a full row. With
        // a span size of 1, the same list would place two items per row.
        GridLayoutManager manager = new GridLayoutManager(activity, 2);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return 2;
            }
        });
        mRvAllProject.setLayoutManager(manager);
        adapter = new AllProjectAdapter();
        mRvAllProject.setAdapter(adapter);
        adapter.setNewData(AppUtils.getDigitStrings());
    }
}
