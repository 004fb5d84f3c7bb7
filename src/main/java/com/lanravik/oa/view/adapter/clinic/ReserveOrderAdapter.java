/*
 * Shows each pre-registration order of a treatment record as a row with its project name and order
 * time, separated by dividers.
 */
package com.lanravik.oa.view.adapter.clinic;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanravik.oa.R;
import com.lanravik.oa.model.newword.TreatmentBean;

public class ReserveOrderAdapter extends BaseQuickAdapter<TreatmentBean.PreregistrationInfoBean.PreregistrationOrderFormBean, BaseViewHolder> {
    public ReserveOrderAdapter() {
        super(R.layout.recycler_reserve_order_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, TreatmentBean.PreregistrationInfoBean.PreregistrationOrderFormBean data) {
        helper.setText(R.id.tv_order_name, "项目名称: " + data.getAppointmentProjectName())
                .setText(R.id.tv_order_time, "订单时间: " + data.getPreregistrationTime());

        // Only the last data row hides its divider; the other rows show it.
        if (helper.getAdapterPosition() == getData().size() - 1) {
            helper.setGone(R.id.v_line, false);
        } else {
            // Visibility is written in both branches because a row that was last may be recycled
            // into a middle position.
            helper.setGone(R.id.v_line, true);
        }
    }
}
