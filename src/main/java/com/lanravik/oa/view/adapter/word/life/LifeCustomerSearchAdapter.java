/*
 * Binds a customer search result: name, mobile and level text, plus a card background only when a
 * level name exists. The avatar is either an icon loaded from the item or a two-character text
 * badge.
 */
package com.lanravik.oa.view.adapter.word.life;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanravik.oa.R;
import com.lanravik.oa.model.life.LifeCustomerBean;
import com.lanravik.oa.utils.ImageLoader;

public class LifeCustomerSearchAdapter extends BaseQuickAdapter<LifeCustomerBean, BaseViewHolder> {

    public LifeCustomerSearchAdapter() {
        super(R.layout.recycler_appointment_life_search_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, LifeCustomerBean item) {
        helper.setText(R.id.tv_name,item.getCustName());
        helper.setText(R.id.tv_mobile,item.getMobile());
        helper.setText(R.id.level_name,item.getLevelName());
        // equals("") needs a non-null level name; an empty one clears the card background with
        // resource 0.
        if (!item.getLevelName().equals("")){
            helper.setBackgroundRes(R.id.icon_card,R.mipmap.card_icon_normal);
        }else {
            helper.setBackgroundRes(R.id.icon_card,0);
        }

        // A non-empty icon shows the image view loaded by ImageLoader.loadImageNoCache and hides
        // the text badge; otherwise the reverse. Both views are set on every bind because rows are
        // recycled.
        if (!item.getIcon().equals("")){
            helper.getView(R.id.iv_name_bg).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_name_bg).setVisibility(View.GONE);
            ImageLoader.loadImageNoCache(item.getIcon(), (ImageView) helper.getView(R.id.iv_name_bg));

        }else {
            helper.getView(R.id.iv_name_bg).setVisibility(View.GONE);
            helper.getView(R.id.tv_name_bg).setVisibility(View.VISIBLE);
            // Uses the last two characters of the name, or the whole name when it is shorter.
            if (item.getCustName().length()>=2){
                helper.setText(R.id.tv_name_bg,item.getCustName().substring(item.getCustName().length()-2,item.getCustName().length()));
            }else {
                helper.setText(R.id.tv_name_bg,item.getCustName());
            }
        }




    }
}
