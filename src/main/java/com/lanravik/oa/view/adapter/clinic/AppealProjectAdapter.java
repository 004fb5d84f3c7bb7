/*
 * Binds each appeal project of a reservation to a row with its project name and department. The
 * doctor line appears only when a doctor name is present. ReserveAdapter creates one of these
 * adapters for each reservation row's nested list.
 */
package com.lanravik.oa.view.adapter.clinic;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanravik.oa.R;
import com.lanravik.oa.model.word.AppealProjectType;

public class AppealProjectAdapter extends BaseQuickAdapter<AppealProjectType, BaseViewHolder> {
    public AppealProjectAdapter() {
        super(R.layout.recycler_reserve_history_project_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, AppealProjectType item) {
        helper.setText(R.id.tv_project_name, item.getAppealObjectName())
                .setText(R.id.tv_reserve_department, "预约科室: " + item.getSectionName());
        // The else branch hides the doctor line explicitly, so a recycled row never keeps the
        // previous project's doctor.
        if (!TextUtils.isEmpty(item.getAppointmentDoctorName())) {
            helper.setText(R.id.tv_reserve_doctor, "预约医生: " + item.getAppointmentDoctorName())
                    .setGone(R.id.tv_reserve_doctor, true);
        } else {
            helper.setGone(R.id.tv_reserve_doctor, false);
        }
    }
}
