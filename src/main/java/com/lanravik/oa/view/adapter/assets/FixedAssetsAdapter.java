/*
 * Fills each fixed asset row with its Chinese name, specification and product quantity, using the
 * recycler_fixed_assets_item layout and its v_line divider.
 */
package com.lanravik.oa.view.adapter.assets;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanravik.oa.R;
import com.lanravik.oa.model.FixedAssetsBean;

public class FixedAssetsAdapter extends BaseQuickAdapter<FixedAssetsBean,BaseViewHolder> {

    public FixedAssetsAdapter() {
        super(R.layout.recycler_fixed_assets_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, FixedAssetsBean item) {

        if(getData().size() == helper.getLayoutPosition()){
            helper.setGone(R.id.v_line,false);
        }
        // The quantity is turned into a string so setText takes it as text, not as a string
        // resource id.
        helper.setText(R.id.tv_name,item.getChineseName())
        .setText(R.id.tv_model,item.getSpecification())
        .setText(R.id.tv_number,item.getProductNum()+"");

    }
}
