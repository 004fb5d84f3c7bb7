/*
 * Shows each self-service pre-registration of a treatment record as a row with the booked project
 * name and time. Dividers separate the rows and stop at the last one.
 */
package com.lanravik.oa.view.adapter.clinic;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanravik.oa.R;
import com.lanravik.oa.model.newword.TreatmentBean;

public class SelfHelpReserveAdapter extends BaseQuickAdapter<TreatmentBean.PreregistrationInfoBean.PreregistrationSelfBean, BaseViewHolder> {
    public SelfHelpReserveAdapter() {
        super(R.layout.recycler_self_help_reserve_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, TreatmentBean.PreregistrationInfoBean.PreregistrationSelfBean data) {
        helper.setText(R.id.tv_self_help_project_name, "预约项目名称: " + data.getAppointmentProjectName())
                .setText(R.id.tv_self_help_time, "预约时间: " + data.getPreregistrationTime());

        // Only the last data row hides its divider; the other rows show it.
        if (helper.getAdapterPosition() == getData().size() - 1) {
            helper.setGone(R.id.v_line, false);
        } else {
            // Visibility is set in both branches because a row that was last may be recycled into
            // a middle position.
            helper.setGone(R.id.v_line, true);
        }
    }
}
