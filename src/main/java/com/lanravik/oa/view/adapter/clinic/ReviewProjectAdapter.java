/*
 * Lists the treatment projects of a reception record for review, each with its Chinese name and a
 * selected or unselected icon taken from the item's select flag.
 */
package com.lanravik.oa.view.adapter.clinic;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanravik.oa.R;
import com.lanravik.oa.model.newword.TreatmentBean;

public class ReviewProjectAdapter extends BaseQuickAdapter<TreatmentBean.ReceptionInfoBean.TreatmentProjectBean, BaseViewHolder> {
    public ReviewProjectAdapter() {
        super(R.layout.recycler_review_project_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, TreatmentBean.ReceptionInfoBean.TreatmentProjectBean data) {
        helper.setText(R.id.tv_review_project, data.getChineseName());
        // Both branches set the icon, so a recycled row never carries another item's selection.
        if (data.isSelect()) {
            helper.setImageResource(R.id.iv_select, R.mipmap.ic_select);
        } else {
            helper.setImageResource(R.id.iv_select, R.mipmap.ic_un_selected);
        }

    }
}
