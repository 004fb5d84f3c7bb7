package com.lanravik.oa.view.adapter.items;

import com.chad.library.a.a.c_2;
import com.chad.library.a.a.e_2;
import com.lanravik.oa.R;
import com.lanravik.oa.model.newword.CarryGoodsDetailsBean;

public class CarryGoodsInfoAdapter extends c_2<CarryGoodsDetailsBean.OrderDetailListBean, e_2> {
    public CarryGoodsInfoAdapter() {
        super(R.layout.recycler_carry_goods_commodity_info);
    }

    @Override
    protected void a(e_2 helper, CarryGoodsDetailsBean.OrderDetailListBean bean) {
        // Shows one order line, each field after a fixed label. getCompany is the value under the
        // 单位 label.
        helper.a(R.id.tv_name, "产品名称: " + bean.getGoodsName())
                .a(R.id.tv_specifications, "规格: " + bean.getSpecification())
                .a(R.id.tv_company, "单位: " + bean.getCompany())
                .a(R.id.tv_number, "数量: " + bean.getGoodsNumber());

    }
}
