/*
 * Shows asset use and return records as rows: time, name, specification and quantity as text, plus
 * a state icon and a product type label chosen from integer codes.
 */
package com.lanravik.oa.view.adapter.assets;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanravik.oa.R;
import com.lanravik.oa.model.AssetsRecordBean;

public class ConsumeRecordAdapter extends BaseQuickAdapter<AssetsRecordBean,BaseViewHolder> {
    public ConsumeRecordAdapter() {
        super(R.layout.recycler_consume_record_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, AssetsRecordBean item) {
        // The quantity is appended to "" so the CharSequence overload of setText is used; a bare
        // int would be read as a string resource id.
        helper.setText(R.id.tv_time,item.getCreateTime())
        .setText(R.id.tv_name,item.getChineseName())
        .setText(R.id.tv_model,item.getSpecification())
        .setText(R.id.tv_number,item.getProductNum()+"");
        // Active type 1 shows the ic_collar_use icon; every other value, including 0, falls
        // through to ic_recovery.
        if(item.getActiveType()==  1){
            helper.setImageResource(R.id.iv_state,R.mipmap.ic_collar_use);
        }else {
            helper.setImageResource(R.id.iv_state,R.mipmap.ic_recovery);
        }

        // Type 1 is labelled fixed assets (固定资产), 2 daily consumption (日常消耗), and any other value
        // other (其他).
        if(item.getProductType()== 1){
            helper.setText(R.id.tv_product_type,"固定资产");
        }else if(item.getProductType() == 2){
            helper.setText(R.id.tv_product_type,"日常消耗");
        }else {
            helper.setText(R.id.tv_product_type,"其他");
        }

    }
}
