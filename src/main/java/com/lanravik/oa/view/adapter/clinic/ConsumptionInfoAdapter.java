/*
 * Shows one consumed item per row, with its goods name, quantity and, when present, its
 * specification, each behind a label.
 */
package com.lanravik.oa.view.adapter.clinic;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanravik.oa.R;
import com.lanravik.oa.model.newword.DetailDTOListBean;

public class ConsumptionInfoAdapter extends BaseQuickAdapter <DetailDTOListBean, BaseViewHolder> {

    public ConsumptionInfoAdapter() {
        super(R.layout.recycler_consumption_info_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, DetailDTOListBean item) {
        helper.setText(R.id.tv_project_name,"消费项目: " + item.getGoodsName())
                .setText(R.id.tv_number,"数量: " + item.getGoodsNumber());
        // With a null or empty specification, tv_specifications is cleared in this method.
        if (!TextUtils.isEmpty(item.getSpecification())){
            helper.setText(R.id.tv_specifications,"规格: " + item.getSpecification());
        } else {
            // The field has to be cleared here, not left alone, because a recycled holder may
            // still show the previous row's specification.
            helper.setText(R.id.tv_specifications, "");
        }
    }


}
