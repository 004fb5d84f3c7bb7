package com.lanravik.oa.view.adapter.clinic;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanravik.oa.R;

/**
 * 功能描述:病例列表适配器
 */
public class CaseListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * This only inflates recycler_case_list_item. convert binds nothing from the String item.
     */
    public CaseListAdapter() {
        super(R.layout.recycler_case_list_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

    }
}
