/*
 * Binds each consultant into a label of the name followed by the customer count in parentheses, so
 * a name with 3 customers reads name(3). The choice flag selects white text on a filled green
 * background or green text in a green frame. Both branches set color and background, so recycled
 * rows keep no stale style.
 */
package com.lanravik.oa.view.adapter.clinic;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanravik.oa.HeYiOaApp;
import com.lanravik.oa.R;
import com.lanravik.oa.model.newword.ConsultantBean;

public class ConsultantAdapter extends BaseQuickAdapter<ConsultantBean, BaseViewHolder> {

    public ConsultantAdapter() {
        super(R.layout.recycler_consultant_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, ConsultantBean item) {
        helper.setText(R.id.tv_name,item.getName() + "(" + item.getCountCustomer() + ")");
        if (item.isChoice()){
            helper.setTextColor(R.id.tv_name, HeYiOaApp.getAppContext().getResources().getColor(R.color.white))
                    .setBackgroundRes(R.id.tv_name,R.drawable.shape_green_background_rectangle);
        }else {
            helper.setTextColor(R.id.tv_name, HeYiOaApp.getAppContext().getResources().getColor(R.color.green))
                    .setBackgroundRes(R.id.tv_name,R.drawable.shape_green_frame);
        }
    }
}
