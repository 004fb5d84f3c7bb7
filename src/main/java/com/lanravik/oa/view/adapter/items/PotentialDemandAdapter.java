/*
 * Shows one potential demand name per row and routes taps on the row's delete icon to the
 * adapter's child-click listener.
 */
package com.lanravik.oa.view.adapter.items;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanravik.oa.R;
import com.lanravik.oa.model.his.PotentialDemandBean;

/**
 * PotentialDemandAdapter
 *
 */
public class PotentialDemandAdapter extends BaseQuickAdapter<PotentialDemandBean, BaseViewHolder> {

    public PotentialDemandAdapter() {
        super(R.layout.recycler_demand_item);
    }



    @Override
    protected void convert(BaseViewHolder holder, PotentialDemandBean bean) {
        // addOnClickListener forwards taps on iv_delete to whatever item child click listener the
        // caller set on this adapter.
        holder.setText(R.id.tv_potential_demand, bean.getDemandName())
                .addOnClickListener(R.id.iv_delete);
    }
}
