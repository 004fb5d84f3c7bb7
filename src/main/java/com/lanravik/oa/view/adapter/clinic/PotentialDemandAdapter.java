/*
 * Lists potential demands by name, each with a delete icon. Taps on the icon reach the host
 * through the base adapter's child-click listener, which gets the row position to identify the
 * demand.
 */
package com.lanravik.oa.view.adapter.clinic;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanravik.oa.R;
import com.lanravik.oa.model.his.PotentialDemandBean;

public class PotentialDemandAdapter extends BaseQuickAdapter<PotentialDemandBean, BaseViewHolder> {


    public PotentialDemandAdapter() {
        super(R.layout.recycler_potential_demand);
    }

    @Override
    protected void convert(BaseViewHolder helper, PotentialDemandBean item) {
       helper.setText(R.id.tv_potential_demand,item.getDemandName()).addOnClickListener(R.id.iv_delete);
    }
}
