/*
 * Shows visit modes as a list in which each bean carries its own selected flag. Selected items get
 * a highlight colour and a visible check icon. The adapter only reads isSelect, so changing a
 * selection means updating the beans and rebinding.
 */
package com.lanravik.oa.view.adapter.setcard;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanravik.oa.HeYiOaApp;
import com.lanravik.oa.R;
import com.lanravik.oa.model.life.VisitModeBean;

public class VisitModeAdapter extends BaseQuickAdapter<VisitModeBean, BaseViewHolder> {


    public VisitModeAdapter() {
        super(R.layout.recycler_visit_mode_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, VisitModeBean item) {
        helper.setText(R.id.tv_mode, item.getVisitModeName());

        // Both branches set the colour and the icon because rows are recycled. setGone(id, true)
        // shows the icon and false hides it.
        if (item.isSelect()) {
            helper.setTextColor(R.id.tv_mode, HeYiOaApp.getAppContext().getResources().getColor(R.color.appointmenNum));
            helper.setGone(R.id.iv_select, true);
        } else {
            helper.setTextColor(R.id.tv_mode, HeYiOaApp.getAppContext().getResources().getColor(R.color.black));
            helper.setGone(R.id.iv_select, false);
        }

    }
}
