/*
 * Inflates the integral row layout for each string item; convert binds nothing, so rows show the
 * layout as inflated.
 */
package com.lanravik.oa.view.adapter.clinic;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanravik.oa.R;

public class IntegralAdapter extends BaseQuickAdapter<String,BaseViewHolder>{

    public IntegralAdapter(){
        super(R.layout.recycler_integral_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
    }
}
