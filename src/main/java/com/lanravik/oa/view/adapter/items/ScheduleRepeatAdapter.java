/*
 * Lists repeat options for a schedule with the same row layout as the reminder list: the option
 * name, a checkmark for selected options, and a divider between rows.
 */
package com.lanravik.oa.view.adapter.items;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanravik.oa.R;
import com.lanravik.oa.model.ScheduleRepeatBean;

public class ScheduleRepeatAdapter extends BaseQuickAdapter<ScheduleRepeatBean, BaseViewHolder> {
    public ScheduleRepeatAdapter() {
        super(R.layout.recycler_remind_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, ScheduleRepeatBean item) {
        helper.setText(R.id.tv_remind_type, item.getRemindName());
        // iv_selected is shown when isSelected is true and removed from the layout otherwise, so a
        // recycled row always matches its current item.
        if (item.isSelected()) {
            helper.setGone(R.id.iv_selected, true);
        } else if (!item.isSelected()) {
            helper.setGone(R.id.iv_selected, false);
        }

        // No divider after the last item
        helper.setVisible(R.id.v_divider, getItemCount() - 1 != helper.getAdapterPosition());
    }
}
