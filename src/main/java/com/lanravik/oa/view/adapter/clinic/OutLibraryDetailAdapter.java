/*
 * Shows each order-detail line as goods name, company and specification joined by slashes, for
 * example A/B/C. Under Java string concatenation, a null field appears as the text null.
 */
package com.lanravik.oa.view.adapter.clinic;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanravik.oa.R;
import com.lanravik.oa.model.newword.OutLibraryBean;

public class OutLibraryDetailAdapter extends BaseQuickAdapter <OutLibraryBean.OrderDetailListBean , BaseViewHolder> {
    public OutLibraryDetailAdapter() {
        super(R.layout.recycler_out_library_detail);
    }

    @Override
    protected void convert(BaseViewHolder helper, OutLibraryBean.OrderDetailListBean item) {
        helper.setText(R.id.tv_commodity_info,item.getGoodsName()
                + "/"  + item.getCompany() + "/" + item.getSpecification());
    }
}
