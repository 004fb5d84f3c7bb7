package com.lanravik.oa.view.adapter.clinic;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanravik.oa.R;
import com.lanravik.oa.model.newword.MedicalRecordBean;
import com.lanravik.oa.utils.DisplayUtils;
import android.graphics.drawable.Drawable;
import android.view.View;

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
        // other rows get back the view's original background.
        View state = helper.getView(R.id.iv_state);
        Object saved = state.getTag(R.id.iv_state);
        if (saved == null) {
            saved = new Drawable[]{state.getBackground()};
            state.setTag(R.id.iv_state, saved);
        }
        if(helper.getLayoutPosition()==0){
            helper.setBackgroundRes(R.id.iv_state,R.drawable.shape_green_circular);
        } else {
            state.setBackgroundDrawable(((Drawable[]) saved)[0]);
        }

    }
}
