/*
 * Binds a list of strings to the recharge-time row layout. convert writes nothing, so each row
 * shows exactly what the layout inflates.
 */
package com.lanravik.oa.view.adapter.clinic;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanravik.oa.R;

public class RechargeTimeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public RechargeTimeAdapter() {
        super(R.layout.recycler_recharge_tiem);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

    }
}
