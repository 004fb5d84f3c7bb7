/*
 * Renders a timeline of consultation records, each with its time, project, content, potential
 * demand, unsettled reason, remarks and visit state. The row's position against mData draws the
 * connecting lines and picks the dot color. A match between the current user and the record's
 * counselor decides whether the write-record and modify actions appear. Taps on those two actions
 * are delivered through the base adapter's child-click listener.
 */
package com.lanravik.oa.view.adapter.clinic;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanravik.oa.R;
import com.lanravik.oa.model.newword.ConsHistoryBean;
import com.lanravik.oa.utils.AppUtils;
import com.lanravik.oa.utils.DisplayUtils;

public class ConsHistoryAdapter extends BaseQuickAdapter<ConsHistoryBean, BaseViewHolder> {

    private int mode;


    public ConsHistoryAdapter(int mode) {
        super(R.layout.recycler_consultation_item);
        this.mode = mode;
    }


    @Override
    protected void convert(BaseViewHolder helper, ConsHistoryBean item) {
        helper.setText(R.id.tv_time,item.getCounselTime())
                .setText(R.id.tv_project,"咨询项目: " + item.getAllProjectOrTypeName())
                .setText(R.id.tv_content,item.getCounselContent())
                .setText(R.id.tv_demand,"潜在需求: " + item.getPotentialDemand())
                .setText(R.id.tv_reason,"未成交原因:" + item.getUnsettledReasonName())
                .setText(R.id.tv_remarks,"备注: " + item.getRemark())
                .addOnClickListener(R.id.tv_modify)
                .addOnClickListener(R.id.tv_write_record)
                .setText(R.id.tv_state, DisplayUtils.getVisitTypeText(String.valueOf(item.getAcceptsState())));
        // Example with three rows: row 0 hides its upper line and gets the green dot, row 2 hides
        // its lower line and divider, and row 1 shows all lines with a gray dot. setVisible keeps
        // the hidden lines' space, unlike setGone.
        int adapterPosition = helper.getAdapterPosition();
        helper.setVisible(R.id.v_upper_line,adapterPosition != 0)
                .setVisible(R.id.v_lower_line,adapterPosition != mData.size() - 1)
                .setVisible(R.id.v_line,adapterPosition != mData.size() - 1)
                .setImageResource(R.id.iv_state,adapterPosition == 0? (R.drawable.shape_green_circular) : (R.drawable.shape_gray_circular));

        // only the record's own counselor gets the write and modify actions
        if (TextUtils.equals(AppUtils.getStaffOrUserId(),String.valueOf(item.getCounselorId()))){
            if (adapterPosition == 0){
                // On the first row, writing is offered only while the counsel content is empty.
                // Once content exists, the write button gets the non-clickable background and the
                // content and modify views appear.
                if (TextUtils.isEmpty(item.getCounselContent())){
                    helper.setGone(R.id.tv_write_record, true)
                            .setBackgroundRes(R.id.tv_write_record,R.drawable.shape_green_background_rectangle)
                            .setGone(R.id.ll_content,false)
                            .setGone(R.id.tv_modify,false);
                }else {
                    helper.setBackgroundRes(R.id.tv_write_record,R.drawable.bg_consultation_non_clickable)
                            .setGone(R.id.ll_content,true)
                            .setGone(R.id.tv_modify,true);
                }
            }
            // Rows after the first never offer writing, only viewing and modifying.
            if (adapterPosition != 0){
                helper.setGone(R.id.tv_write_record,false)
                        .setGone(R.id.ll_content,true)
                        .setGone(R.id.tv_modify,true);
            }
        }else {
            // Staff other than the counselor see the content with both actions hidden.
            helper.setGone(R.id.tv_write_record,false)
                    .setGone(R.id.ll_content,true)
                    .setGone(R.id.tv_modify,false);

        }
    }
}
