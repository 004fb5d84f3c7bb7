/*
 * Lists point detail entries with their date, rule name and awarded score, the score shown with a
 * plus sign, so a score of 5 reads "+5分".
 */
package com.lanravik.oa.view.adapter.integral;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanravik.oa.R;
import com.lanravik.oa.model.NewIntegralDetailedBean;

public class IntegralDetailedAdapter extends BaseQuickAdapter<NewIntegralDetailedBean,BaseViewHolder> {


    public IntegralDetailedAdapter() {
        super(R.layout.recycler_achievements_integral_detailed);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewIntegralDetailedBean item) {

        helper.setText(R.id.tv_integral_detailed_time,item.getCreateDate())
                .setText(R.id.tv_integral_detailed_title,item.getRuleName())
                .setText(R.id.tv_integral_detailed_number,"+"+item.getScore()+"分");


        // The divider is made invisible rather than gone on the last row, so that row keeps the
        // same height; earlier rows show it.
        helper.setVisible(R.id.v_line, helper.getAdapterPosition() != getData().size() - 1);

    }
}
