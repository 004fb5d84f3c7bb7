/*
 * Shows point settlement records as rows with the settlement time and the settled quantity.
 */
package com.lanravik.oa.view.adapter.integral;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanravik.oa.R;
import com.lanravik.oa.model.IntegralSettlementBean;

public class IntegralSettlementAdapter extends BaseQuickAdapter<IntegralSettlementBean,BaseViewHolder> {

    public IntegralSettlementAdapter(){
        super(R.layout.recycler_integral_settlement_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, IntegralSettlementBean item) {
        // String.valueOf turns the quantity into text so setText does not take the number as a
        // string resource id.
        helper.setText(R.id.tv_exchange_time,item.getSettlementTime())
                .setText(R.id.tv_exchange_integral,String.valueOf(item.getQuantity()));

    }
}
