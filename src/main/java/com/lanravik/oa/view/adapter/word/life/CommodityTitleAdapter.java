/*
 * Shows each commodity entry as a single title row, binding only its name into tv_title of
 * recycler_commissionset_item_new; no other view in the layout is set.
 */
package com.lanravik.oa.view.adapter.word.life;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanravik.oa.R;
import com.lanravik.oa.model.life.BaseLifeCommodityListBean;

public class CommodityTitleAdapter extends BaseQuickAdapter<BaseLifeCommodityListBean, BaseViewHolder> {

    public CommodityTitleAdapter() {
        super(R.layout.recycler_commissionset_item_new);
    }

    @Override
    protected void convert(BaseViewHolder helper, BaseLifeCommodityListBean model) {
        helper.setText(R.id.tv_title,model.getName());
    }
}
