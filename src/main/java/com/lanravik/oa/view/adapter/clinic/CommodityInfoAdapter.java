/*
 * Binds each order detail line's goods name, specification and company, unit price and quantity to
 * one row of the commodity list.
 */
package com.lanravik.oa.view.adapter.clinic;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanravik.oa.R;
import com.lanravik.oa.model.newword.OutLibraryBean;

/**
 * 功能描述:商品信息List 适配器
 */
public class CommodityInfoAdapter extends BaseQuickAdapter< OutLibraryBean.OrderDetailListBean, BaseViewHolder> {

    public CommodityInfoAdapter() {
        super(R.layout.recycler_commodity_info);
    }

    @Override
    protected void convert(BaseViewHolder helper, OutLibraryBean.OrderDetailListBean item) {
        // Specification and company are joined with a slash, for example "10ml/box". Numbers are
        // shown through String.valueOf.
        helper.setText(R.id.tv_name,item.getGoodsName())
                .setText(R.id.tv_company,item.getSpecification()+"/"+item.getCompany())
                .setText(R.id.tv_unit_price,String.valueOf(item.getGoodsPrice()))
                .setText(R.id.tv_number,String.valueOf(item.getGoodsNumber()));
    }
}
