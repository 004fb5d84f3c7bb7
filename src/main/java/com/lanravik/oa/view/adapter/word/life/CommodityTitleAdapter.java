package com.lanravik.oa.view.adapter.word.life;

import com.chad.library.a.a.c_2;
import com.chad.library.a.a.e_2;
import com.lanravik.oa.R;
import com.lanravik.oa.model.life.BaseLifeCommodityListBean;

/**
 * Each row shows only the name of one BaseLifeCommodityListBean.
 */
public class CommodityTitleAdapter extends c_2<BaseLifeCommodityListBean, e_2> {

    public CommodityTitleAdapter() {
        super(R.layout.recycler_commissionset_item_new);
    }

    @Override
    protected void a(e_2 helper, BaseLifeCommodityListBean model) {
        helper.a(R.id.tv_title,model.getName());
    }
}
