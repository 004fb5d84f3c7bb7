/*
 * Renders a schedule list that mixes date headers (type 1) and entries (type 2), each inflated
 * from its own layout registered in the constructor. A header shows the item's content as its date
 * text. An entry shows either an all-day label or a start and end time pair, then its content, and
 * reports taps on its container.
 */
package com.lanravik.oa.view.adapter.word;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanravik.oa.R;
import com.lanravik.oa.model.word.ScheduleBean;
import com.lanravik.oa.utils.DateTimeUtil;

import java.util.List;

public class ScheduleAdapter extends BaseMultiItemQuickAdapter<ScheduleBean, BaseViewHolder> {


    public ScheduleAdapter(List<ScheduleBean> data) {
        super(data);
        addItemType(1, R.layout.recycler_schedule_title);
        addItemType(2, R.layout.recycler_schedule_content);
    }

    @Override
    protected void convert(BaseViewHolder helper, ScheduleBean item) {

        if (item.getItemType() == 1) {
            helper.setText(R.id.tv_schedule_date,item.getContent());
        }else if (item.getItemType() == 2) {
            // Only the exact string "Y" counts as all-day; anything else, including null, takes
            // the timed branch. setVisible false hides a view but keeps its space in the layout.
            if (TextUtils.equals(item.getIsAllDay(),"Y")) {
                helper.setVisible(R.id.ll_not_all_day,false);
                helper.setVisible(R.id.tv_all_day,true);
                helper.setText(R.id.tv_all_day,"全天");
            }else {
                helper.setVisible(R.id.ll_not_all_day,true);
                helper.setVisible(R.id.tv_all_day,false);
                // Start and end are both reduced to hour and minute by DateTimeUtil.toHourMinute.
                helper.setText(R.id.tv_schedule_start_time,DateTimeUtil.toHourMinute(item.getStartTime()));
                helper.setText(R.id.tv_schedule_end_time, DateTimeUtil.toHourMinute(item.getEndTime()));
            }
            helper.setText(R.id.tv_schedule_content,item.getContent());
            // Only entry rows report container taps, so header rows are not clickable through this
            // listener.
            helper.addOnClickListener(R.id.rl_container);
        }

    }
}
