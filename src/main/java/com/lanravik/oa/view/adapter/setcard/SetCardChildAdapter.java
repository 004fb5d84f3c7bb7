/*
 * Lists what a set card contains, one text line per child item with product name, number and unit.
 */
package com.lanravik.oa.view.adapter.setcard;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanravik.oa.R;
import com.lanravik.oa.model.life.SetCardChildBean;

public class SetCardChildAdapter extends BaseQuickAdapter<SetCardChildBean, BaseViewHolder> {


    public SetCardChildAdapter() {
        super(R.layout.recycler_set_card_contain_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, SetCardChildBean item) {
        // Two spaces separate name and number, and the detail name follows the number directly:
        // name "A", number 2 and detail "次" give "A  2次".
        helper.setText(R.id.tv_name_frequency,item.getProductName()+"  "+item.getNumber()+item.getDetailName());
    }
}
