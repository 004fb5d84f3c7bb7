/*
 * Supplies String rows inflated from recycler_all_project_item; BaseQuickAdapter creates a
 * BaseViewHolder for each row and calls convert once per item.
 */
package com.lanravik.oa.view.adapter.clinic;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanravik.oa.R;

/**
 * 功能描述:全部项目List适配器
 */
public class AllProjectAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public AllProjectAdapter() {
        super(R.layout.recycler_all_project_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

    }
}
