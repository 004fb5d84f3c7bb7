package com.lanravik.oa.view.adapter.items;

import android.text.TextUtils;

import com.chad.library.a.a.c_2;
import com.chad.library.a.a.e_2;
import com.lanravik.oa.HeYiOaApp;
import com.lanravik.oa.R;
import com.lanravik.oa.model.newword.TreatmentBean;
import com.lanravik.oa.utils.AppUtils;

public class TreatmentProjectAdapter extends c_2<TreatmentBean.CounselRecordBean.TreatmentProjectBean, e_2> {
    private String filterKey;

    public TreatmentProjectAdapter(String filterKey) {
        super(R.layout.treatment_in_project_item);
        this.filterKey = filterKey;
    }

    @Override
    protected void a(e_2 helper, TreatmentBean.CounselRecordBean.TreatmentProjectBean item) {
        helper.a(R.id.tv_project_name, item.getChineseName())
                .b(R.id.tv_diagnosis_department);
        // Colouring by triage applies only when the current staff or user id equals filterKey; for
        // anyone else both texts are gray. Under the match, triage 0 is gray and 1 is green, and
        // any other value leaves the colours unchanged.
        if (TextUtils.equals(AppUtils.getStaffOrUserId(), filterKey)) {
            if (item.getIsTriage() == 0) {
                helper.e(R.id.tv_project_name, HeYiOaApp.getAppContext().getResources().getColor(R.color.gray))
                        .e(R.id.tv_diagnosis_department, HeYiOaApp.getAppContext().getResources().getColor(R.color.gray));
            } else if (item.getIsTriage() == 1) {
                helper.e(R.id.tv_project_name, HeYiOaApp.getAppContext().getResources().getColor(R.color.text_green))
                        .e(R.id.tv_diagnosis_department, HeYiOaApp.getAppContext().getResources().getColor(R.color.text_green));
            }
        } else {
            helper.e(R.id.tv_project_name, HeYiOaApp.getAppContext().getResources().getColor(R.color.gray))
                    .e(R.id.tv_diagnosis_department, HeYiOaApp.getAppContext().getResources().getColor(R.color.gray));
        }
    }
}
