/*
 * Supplies String rows inflated from recycler_already_visited_item; BaseQuickAdapter creates a
 * BaseViewHolder for each row and calls convert once per item it binds.
 */
package com.lanravik.oa.view.adapter.clinic;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanravik.oa.R;

/**
 * 功能描述:已到List适配器
 */
public class AlreadyVisitedAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public AlreadyVisitedAdapter() {
        super(R.layout.recycler_already_visited_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

    }
}
