/*
 * Shows each point category's name with its score. The score is made a string first, so setText
 * treats it as text rather than as a string resource id.
 */
package com.lanravik.oa.view.adapter.integral;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanravik.oa.R;
import com.lanravik.oa.model.NewAchIntegralBean;

public class NewAchIntegralAdapter extends BaseQuickAdapter<NewAchIntegralBean,BaseViewHolder> {
    public NewAchIntegralAdapter(){
        super(R.layout.recycler_new_ach_integral);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewAchIntegralBean item) {
            helper.setText(R.id.tv_work_integral,item.getScore()+"")
                    .setText(R.id.tv_name,item.getName());

    }
}
