/*
 * Renders one label-and-value line of a cost detail, with the field name followed by a colon.
 */
package com.lanravik.oa.view.adapter.items;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanravik.oa.R;
import com.lanravik.oa.model.newword.CostDetailsBean;
import com.lanravik.oa.utils.NumberUtils;

public class CostDetailsAdapter extends BaseQuickAdapter<CostDetailsBean.ProDataBean.DetailsBean, BaseViewHolder> {
    public CostDetailsAdapter() {
        super(R.layout.recycler_details_content_item);
    }

    @Override
    protected void convert(BaseViewHolder holder, CostDetailsBean.ProDataBean.DetailsBean detailsBean) {
        holder.setText(R.id.tv_details_title, detailsBean.getFieldName() + ":");
        // Only a value that NumberUtils treats as decimal but not as integer is parsed with
        // Double.valueOf and passed through formatTwoDecimals. Every other value, plain text
        // included, appears exactly as received.
        if (NumberUtils.isDecimal(detailsBean.getFieldValue()) && !NumberUtils.isInteger(detailsBean.getFieldValue())) {
            holder.setText(R.id.tv_details_content, NumberUtils.formatTwoDecimals(Double.valueOf(detailsBean.getFieldValue())));
        } else {
            holder.setText(R.id.tv_details_content, detailsBean.getFieldValue());
        }
    }
}
