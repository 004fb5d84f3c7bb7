/*
 * Lists the treatment projects of a consultation record, showing each project's Chinese name and
 * colouring it and the department text by triage state. The department text is registered as a
 * child click target, so taps on it reach the adapter's child click listener along with the row
 * position.
 */
package com.lanravik.oa.view.adapter.items;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanravik.oa.HeYiOaApp;
import com.lanravik.oa.R;
import com.lanravik.oa.model.newword.TreatmentBean;
import com.lanravik.oa.utils.AppUtils;

public class TreatmentProjectAdapter extends BaseQuickAdapter<TreatmentBean.CounselRecordBean.TreatmentProjectBean, BaseViewHolder> {
    /**
     * Set once at construction and compared with AppUtils.getStaffOrUserId on every bind.
     */
    private String counselorId;

    public TreatmentProjectAdapter(String counselorId) {
        super(R.layout.treatment_in_project_item);
        this.counselorId = counselorId;
    }

    @Override
    protected void convert(BaseViewHolder helper, TreatmentBean.CounselRecordBean.TreatmentProjectBean item) {
        helper.setText(R.id.tv_project_name, item.getChineseName())
                .addOnClickListener(R.id.tv_diagnosis_department);
        // Colouring by triage applies only when the current staff or user id equals counselorId;
        // for anyone else both texts are gray. Under the match, triage 0 is gray and 1 is green,
        // and any other value leaves the colours unchanged.
        if (TextUtils.equals(AppUtils.getStaffOrUserId(), counselorId)) {
            if (item.getIsTriage() == 0) {
                // Colours are resolved through the application context from HeYiOaApp on every
                // bind, not through the adapter's mContext.
                helper.setTextColor(R.id.tv_project_name, HeYiOaApp.getAppContext().getResources().getColor(R.color.gray))
                        .setTextColor(R.id.tv_diagnosis_department, HeYiOaApp.getAppContext().getResources().getColor(R.color.gray));
            } else if (item.getIsTriage() == 1) {
                helper.setTextColor(R.id.tv_project_name, HeYiOaApp.getAppContext().getResources().getColor(R.color.text_green))
                        .setTextColor(R.id.tv_diagnosis_department, HeYiOaApp.getAppContext().getResources().getColor(R.color.text_green));
            }
        } else {
            helper.setTextColor(R.id.tv_project_name, HeYiOaApp.getAppContext().getResources().getColor(R.color.gray))
                    .setTextColor(R.id.tv_diagnosis_department, HeYiOaApp.getAppContext().getResources().getColor(R.color.gray));
        }
    }
}
