/*
 * Binds set-card child items into the same row layout as SetCardChildAdapter, with identical text.
 */
package com.lanravik.oa.view.adapter.setcard;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanravik.oa.R;
import com.lanravik.oa.model.life.SetCardChildBean;

public class SetCardChildAltAdapter extends BaseQuickAdapter<SetCardChildBean, BaseViewHolder> {


    public SetCardChildAltAdapter() {
        super(R.layout.recycler_set_card_contain_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, SetCardChildBean item) {
        // The line joins the name, two spaces, the number and the detail name, so "B", 5 and "盒"
        // become "B  5盒".
        helper.setText(R.id.tv_name_frequency,item.getProductName()+"  "+item.getNumber()+item.getDetailName());
    }
}
