/*
 * Binds each ComTypeBean to a row showing its name and a state icon. The item's choice flag picks
 * between green text with the filled-ellipse icon and gray text with the empty one.
 */
package com.lanravik.oa.view.adapter.clinic;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanravik.oa.HeYiOaApp;
import com.lanravik.oa.R;
import com.lanravik.oa.model.newword.ComTypeBean;

public class ComTypeAdapter extends BaseQuickAdapter<ComTypeBean, BaseViewHolder> {

    public ComTypeAdapter() {
        super(R.layout.recycler_com_content_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, ComTypeBean item) {
        helper.setText(R.id.tv_com_name,item.getName());
        // Both branches set the text color and the icon, so a recycled row never keeps the
        // previous item's look.
        if (item.isChoice()){
            helper.setTextColor(R.id.tv_com_name,HeYiOaApp.getAppContext().getResources().getColor(R.color.green))
                    .setImageResource(R.id.iv_state,R.mipmap.ic_yes_ellipse);
        }else {
            helper.setTextColor(R.id.tv_com_name,HeYiOaApp.getAppContext().getResources().getColor(R.color.new_grayTypeface))
                    .setImageResource(R.id.iv_state,R.mipmap.ic_not_ellipse);

        }
    }
}
