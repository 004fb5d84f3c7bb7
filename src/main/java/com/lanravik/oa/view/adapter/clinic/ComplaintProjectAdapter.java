/*
 * Renders each complaint project as a row with its name and order time. A chosen or not-chosen
 * check icon is drawn left of the name, depending on the item's choice flag. The adapter only
 * reads that flag, so the icon changes only when the row is bound again after the flag changes.
 */
package com.lanravik.oa.view.adapter.clinic;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanravik.oa.HeYiOaApp;
import com.lanravik.oa.R;
import com.lanravik.oa.model.newword.ComplaintProjectBean;

public class ComplaintProjectAdapter extends BaseQuickAdapter<ComplaintProjectBean, BaseViewHolder> {
    public ComplaintProjectAdapter() {
        super(R.layout.recycler_new_add_complaint_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, ComplaintProjectBean data) {
        helper.setText(R.id.tv_content,data.getName())
                .setText(R.id.tv_time,data.getOrder_time());

        TextView textView = helper.getView(R.id.tv_content);
        // Both branches set the left drawable, so a recycled row never keeps the other state's
        // icon.
        if(data.isChoice()){
            textView.setCompoundDrawablesWithIntrinsicBounds(HeYiOaApp.getAppContext().getResources().getDrawable(R.mipmap.ic_patch_item_choosed),null,null,null);
        }else {
            textView.setCompoundDrawablesWithIntrinsicBounds(HeYiOaApp.getAppContext().getResources().getDrawable(R.mipmap.ic_patch_item_not_choosed),null,null,null);
        }
    }
}
