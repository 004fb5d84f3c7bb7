/*
 * Lists doctors as selectable chips. Each chip shows the doctor's name with a count in brackets.
 * The chosen doctor is drawn with white text on a green shape, and every other doctor uses black
 * text on the plain field background.
 */
package com.lanravik.oa.view.adapter.clinic;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanravik.oa.HeYiOaApp;
import com.lanravik.oa.R;
import com.lanravik.oa.model.word.ChooseDoctorBean;

/**
 * 功能描述:选择医生List适配器
 */
public class ChooseDoctorAdapter extends BaseQuickAdapter<ChooseDoctorBean, BaseViewHolder> {


    public ChooseDoctorAdapter() {
        super(R.layout.recycler_choice_doctor_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChooseDoctorBean item) {
        // Name and treat count are joined with no space, so a doctor "X" with count 3 shows as
        // "X(3)".
        helper.setText(R.id.tv_doctor_name, item.getDoctorName()+"(" + item.getDoctorTreatNum() + ")");


        if (item.isChoosed()) {
            helper.setTextColor(R.id.tv_doctor_name, HeYiOaApp.getAppContext().getResources().getColor(R.color.white))
                    .setBackgroundRes(R.id.tv_doctor_name, R.drawable.shape_shallow_green_bg);
        } else {
            helper.setTextColor(R.id.tv_doctor_name, HeYiOaApp.getAppContext().getResources().getColor(R.color.black))
                    .setBackgroundRes(R.id.tv_doctor_name, R.drawable.shape_et_bg);
        }
    }
}
