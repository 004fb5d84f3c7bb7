/*
 * Lists treatment projects for review with a check icon that follows isChoosed. Projects whose
 * section id differs from the one returned by AppUtils.getSectionId2 are drawn in gray. Projects
 * from the matching section are drawn in black.
 */
package com.lanravik.oa.view.adapter.clinic;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanravik.oa.HeYiOaApp;
import com.lanravik.oa.R;
import com.lanravik.oa.model.word.TreatRecordProjectBean;
import com.lanravik.oa.utils.AppUtils;

public class ReviewProjectAdapter2 extends BaseQuickAdapter<TreatRecordProjectBean, BaseViewHolder> {

    public ReviewProjectAdapter2() {
        super(R.layout.recycler_review_project_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, TreatRecordProjectBean item) {
        helper.setText(R.id.tv_review_project, item.getProjectName());
        if (item.isChoosed()) {
            helper.setImageResource(R.id.iv_select, R.mipmap.ic_select);
        } else {
            helper.setImageResource(R.id.iv_select, R.mipmap.ic_un_selected);
        }

        // The section id is turned into a string before comparing, so a section id of 12 matches
        // only the exact string "12". A null result from getSectionId2 makes every project gray.
        if (!TextUtils.equals(String.valueOf(item.getSectionId()), AppUtils.getSectionId2())) {
            helper.setTextColor(R.id.tv_review_project,HeYiOaApp.getAppContext().getResources().getColor(R.color.gray));
        } else {
            helper.setTextColor(R.id.tv_review_project,HeYiOaApp.getAppContext().getResources().getColor(R.color.black));
        }


    }
}
