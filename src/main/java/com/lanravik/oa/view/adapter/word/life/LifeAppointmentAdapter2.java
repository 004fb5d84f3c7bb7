/*
 * Binds one appointment row per LifeAppointmentBean: staff name with post, a short name badge, the
 * pre-registration count and the fixed label 预约.
 */
package com.lanravik.oa.view.adapter.word.life;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanravik.oa.R;
import com.lanravik.oa.model.life.LifeAppointmentBean;

public class LifeAppointmentAdapter2 extends BaseQuickAdapter<LifeAppointmentBean, BaseViewHolder> {
    private String label;

    public LifeAppointmentAdapter2(String label) {
        super(R.layout.recycler_appointment_life_item);
        this.label = label;
    }


    @Override
    protected void convert(BaseViewHolder helper, LifeAppointmentBean model) {
        helper.setText(R.id.tv_name, model.getStaffName() + "(" + model.getPostName() + ")");
        // The badge shows the last two characters of the staff name, so a three-character name ABC
        // shows BC and a one-character name is shown whole; the name must not be null.
        if (model.getStaffName().length() >= 2) {
            helper.setText(R.id.tv_name_bg, model.getStaffName().substring(model.getStaffName().length() - 2, model.getStaffName().length()));
        } else {
            helper.setText(R.id.tv_name_bg, model.getStaffName());
        }
        helper.setText(R.id.tv_number, model.getPreregistrationNum());
        helper.setText(R.id.tv_model, "预约");
    }


}
