/*
 * Fills one line item of a carry-goods order with a labelled name, specification, unit and
 * quantity. Each value is concatenated after its label, so a null field shows as the text "null".
 */
package com.lanravik.oa.view.adapter.items;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanravik.oa.R;
import com.lanravik.oa.model.newword.CarryGoodsDetailsBean;

public class CarryGoodsInfoAdapter extends BaseQuickAdapter<CarryGoodsDetailsBean.OrderDetailListBean, BaseViewHolder> {
    public CarryGoodsInfoAdapter() {
        super(R.layout.recycler_carry_goods_commodity_info);
    }

    @Override
    protected void convert(BaseViewHolder helper, CarryGoodsDetailsBean.OrderDetailListBean bean) {
        helper.setText(R.id.tv_name, "产品名称: " + bean.getGoodsName())
                .setText(R.id.tv_specifications, "规格: " + bean.getSpecification())
                .setText(R.id.tv_company, "单位: " + bean.getCompany())
                .setText(R.id.tv_number, "数量: " + bean.getGoodsNumber());

    }
}
