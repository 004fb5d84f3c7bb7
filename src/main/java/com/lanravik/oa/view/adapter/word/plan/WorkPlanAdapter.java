/*
 * Binds a work plan row with its time range, content text and a state icon.
 */
package com.lanravik.oa.view.adapter.word.plan;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanravik.oa.R;
import com.lanravik.oa.model.word.WorkPlanBean;

public class WorkPlanAdapter extends BaseQuickAdapter<WorkPlanBean,BaseViewHolder>{
    public WorkPlanAdapter() {
        super(R.layout.recycler_work_plan);
    }

    @Override
    protected void convert(BaseViewHolder helper, WorkPlanBean item) {
        // The range shows start and end joined by 至 (to).
        helper.setText(R.id.tv_time,item.getStartTime()+"至"+item.getEndTime());
        helper.setText(R.id.tv_content,item.getPlanContent());
        // State Y shows the completed icon and N the in-progress icon; any other value, null
        // included, sets no image, so a recycled row keeps its previous icon.
        if(TextUtils.equals(item.getPlanState(),"Y")){
            helper.setImageResource(R.id.iv_state,R.mipmap.ic_work_plan_complated);
        }else if(TextUtils.equals(item.getPlanState(),"N")){
            helper.setImageResource(R.id.iv_state,R.mipmap.ic_work_plan_doing);
        }
    }
}
