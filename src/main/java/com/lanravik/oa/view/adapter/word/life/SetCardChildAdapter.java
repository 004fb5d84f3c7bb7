/*
 * Lists the items inside a set card, one text line each: the product name, three spaces, then "x"
 * and the count. For example, name "A" with number 2 gives "A   x2".
 */
package com.lanravik.oa.view.adapter.word.life;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanravik.oa.R;
import com.lanravik.oa.model.life.SetCardChildBean;

public class SetCardChildAdapter extends BaseQuickAdapter<SetCardChildBean, BaseViewHolder> {
    public SetCardChildAdapter() {
        super( R.layout.recycler_modify_rate_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, SetCardChildBean item) {
        helper.setText(R.id.tv_product_name,item.getProductName()+"   x"+item.getNumber());
    }
}
