/*
 * Shows the extra fields of a cost details record as label and value rows.
 */
package com.lanravik.oa.view.adapter.items;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanravik.oa.R;
import com.lanravik.oa.model.newword.CostDetailsBean;

public class PublicDetailsTopAdapter extends BaseQuickAdapter<CostDetailsBean.ProDataBean.TempFieldsBean, BaseViewHolder> {
    public PublicDetailsTopAdapter() {
        super(R.layout.recycler_public_details_top);
    }

    @Override
    protected void convert(BaseViewHolder helper, CostDetailsBean.ProDataBean.TempFieldsBean item) {
        // The field name gets a trailing colon, e.g. name "Amount" and value "100" show as
        // "Amount:" and "100".
        helper.setText(R.id.tv_apply_type_name,item.getFieldName()+":")
                .setText(R.id.tv_apply_type_data,item.getFieldValue());
    }
}
