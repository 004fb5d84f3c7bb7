/*
 * Shows the appointment records of staff. Each row gives the registration time, the author as both
 * doctor and author, and the booked project names joined with "、". A divider is drawn under every
 * row except the last one in the data list.
 */
package com.lanravik.oa.view.adapter.clinic;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanravik.oa.R;
import com.lanravik.oa.model.newword.TreatmentBean;

import java.util.List;

/**
 * 功能描述:员工预约List适配器
 */
public class StaffReserveAdapter extends BaseQuickAdapter<TreatmentBean.PreregistrationInfoBean.PreregistrationStaffBean, BaseViewHolder> {

    public StaffReserveAdapter() {
        super(R.layout.recycler_staff_reserve_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, TreatmentBean.PreregistrationInfoBean.PreregistrationStaffBean item) {
        helper.setText(R.id.tv_staff_register_time,"预约登记时间: " +item.getPreregistrationTime())
                .setText(R.id.tv_staff_cons_situation,"预约医生: " + item.getAuthorName())
                .setText(R.id.tv_staff_reserve_author,item.getAuthorName());
        // The adapter position is compared with the data size, so only the final item hides
        // v_line.
        if (helper.getAdapterPosition() == getData().size()-1){
            helper.setGone(R.id.v_line,false);
        } else {
            helper.setGone(R.id.v_line,true);
        }

        List<TreatmentBean.PreregistrationInfoBean.PreregistrationStaffBean.AppointmentProjectNameBean> projectNameList = item.getAppointmentProjectName();
        StringBuilder builder = new StringBuilder();
        // With a null or empty project list, tv_staff_project shows only the label.
        if (projectNameList != null && projectNameList.size() != 0){
            // Names are joined with a "、" only between items, so projects A and B give "预约项目:
            // A、B".
            for (TreatmentBean.PreregistrationInfoBean.PreregistrationStaffBean.AppointmentProjectNameBean project:projectNameList){
                if (builder.length()>0){
                    builder.append("、");
                }
                builder.append(project.getAppointmentProjectName());
            }
        }
        helper.setText(R.id.tv_staff_project,"预约项目: "+builder);

    }
}
