/*
 * Lists treatment items with project name, doctor and a used/total deduction count. Three actions,
 * choose document, deduct and open medical record, are child clicks visible only to the item's
 * doctor. When the item is already deducted, the deduct button becomes a gray, non-clickable "已划扣"
 * label. Otherwise it gets back its layout label and color from a tag stored on the view at first
 * bind. The record button reads write or edit depending on the case-notes id.
 */
package com.lanravik.oa.view.adapter.clinic;

import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanravik.oa.HeYiOaApp;
import com.lanravik.oa.R;
import com.lanravik.oa.model.newword.TreatmentBean;
import com.lanravik.oa.utils.AppUtils;

public class TreatmentProjectAdapter extends BaseQuickAdapter<TreatmentBean.TreatmentInfoBean, BaseViewHolder> {
    public TreatmentProjectAdapter() {
        super(R.layout.recycler_treatment_project_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, TreatmentBean.TreatmentInfoBean data) {
        // With 3 of 10 sessions used, the count line reads 划扣次数: 3/10.
        helper.setText(R.id.tv_project_name, "项目名称: " + data.getTreatmentProjectName())
                .setText(R.id.tv_project_doctor, "主治医生: " + data.getDoctorName())
                .setText(R.id.tv_delimit_number, "划扣次数: " + data.getTreatmentNumUsed() + "/" + data.getTreatmentNum())
                .addOnClickListener(R.id.tv_choice_document)
                .addOnClickListener(R.id.tv_delimit)
                .addOnClickListener(R.id.tv_open_medical_record);

        // The doctor id is turned into a string to compare with the logged-in staff or user id.
        if (TextUtils.equals(AppUtils.getStaffOrUserId(), String.valueOf(data.getDoctorId()))) {
            helper.setGone(R.id.tv_delimit, true)
                    .setGone(R.id.tv_open_medical_record, true)
                    .setGone(R.id.tv_choice_document, true);
        } else {
            helper.setGone(R.id.tv_delimit, false)
                    .setGone(R.id.tv_open_medical_record, false)
                    .setGone(R.id.tv_choice_document, false);
        }

        // The layout's own label and color are kept on the view so a recycled row can get them back.
        TextView delimit = helper.getView(R.id.tv_delimit);
        // The tag is stored only when absent, so it is captured at the first bind before any write
        // to the button. Capturing it later could record the gray deducted label as the default.
        if (delimit.getTag(R.id.tv_delimit) == null) {
            delimit.setTag(R.id.tv_delimit, new Object[]{delimit.getText(), delimit.getTextColors()});
        }

        if (TextUtils.equals(data.getHasDeduct(), "Y")) {
            helper.setText(R.id.tv_delimit, "已划扣");
            helper.getView(R.id.tv_delimit).setClickable(false);
            helper.setTextColor(R.id.tv_delimit, HeYiOaApp.getAppContext().getResources().getColor(R.color.grayCalendar));
        } else {
            Object[] defaults = (Object[]) delimit.getTag(R.id.tv_delimit);
            delimit.setText((CharSequence) defaults[0]);
            delimit.setTextColor((ColorStateList) defaults[1]);
            // Clickable is restored so a row reused from a deducted item accepts taps again.
            delimit.setClickable(true);
        }

        // An id of 0 selects 写病历; any other id selects 修改病历.
        if (data.getCaseNotesId() == 0) {
            helper.setText(R.id.tv_open_medical_record,"写病历");
        }else {
            helper.setText(R.id.tv_open_medical_record,"修改病历");
        }
    }
}
