/*
 * Binds each asset item to a row of the recycler_assets layout, putting its asset name and unit
 * number into the two text views, while the base adapter inflates and recycles the rows.
 */
package com.lanravik.oa.view.adapter.assets;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanravik.oa.R;
import com.lanravik.oa.model.AssetsBean;

public class AssetsAdapter extends BaseQuickAdapter<AssetsBean,BaseViewHolder> {

    public AssetsAdapter() {
        super(R.layout.recycler_assets);
    }

    @Override
    protected void convert(BaseViewHolder helper, AssetsBean item) {
        helper.setText(R.id.tv_name,item.getAssetName());
        helper.setText(R.id.tv_unit,item.getUnitNum());
    }
}
