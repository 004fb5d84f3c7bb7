package com.lanravik.oa.view.adapter.clinic;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanravik.oa.R;
import com.lanravik.oa.model.newword.MedicalRecordBean;
import com.lanravik.oa.utils.DisplayUtils;

public class MedicalRecordAdapter extends BaseQuickAdapter <MedicalRecordBean, BaseViewHolder> {

    public MedicalRecordAdapter() {
        super(R.layout.recycler_medical_record_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, MedicalRecordBean item) {
        helper.setText(R.id.tv_time,item.getCreateDate())
                .setText(R.id.tv_project,item.getProjectName());
        // The int state goes through String.valueOf. A state name X gives "X日期: " followed by
        // modifyDate.
        helper.setText(R.id.tv_date,DisplayUtils.getVisitTypeText(String.valueOf(item.getAcceptsState())) + "日期: " + item.getModifyDate());
        // Uses layout position, not adapter position. Only row 0 gets the green dot here, and
        // other rows get back the layout's empty background.
        if(helper.getLayoutPosition()==0){
            helper.setBackgroundRes(R.id.iv_state,R.drawable.shape_green_circular);
        } else {
            helper.setBackgroundRes(R.id.iv_state, 0);
        }

    }
}
