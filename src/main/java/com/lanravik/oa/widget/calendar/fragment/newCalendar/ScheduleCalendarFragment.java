/*
 * Schedule calendar whose day cells are ScheduleContentViewHolder items. A clicked day's label
 * turns white on a green circle, and the label clicked before it goes back to black on
 * transparent.
 */
package com.lanravik.oa.widget.calendar.fragment.newCalendar;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanravik.oa.R;
import com.lanravik.oa.widget.calendar.ContentViewHolder;
import com.lanravik.oa.widget.calendar.extend.ScheduleContentViewHolder;

public class ScheduleCalendarFragment extends NewCalendarFragment {


    /**
     * 日程日历点击时当前背景以及字体颜色重绘
     * @param currentClickView 当前点击的view
     * @param oldClickView     上一次点击的view，第一次点击为null
     */
    @Override
    protected void onDaySelected(View currentClickView,View oldClickView) {
        // Both views must contain tv_day; otherwise findViewById returns null and this line
        // throws.
        currentClickView.findViewById(R.id.tv_day).setBackgroundResource(R.drawable.calendar_shape_custom_big_circle_green);
        ((TextView)currentClickView.findViewById(R.id.tv_day)).setTextColor(getResources().getColor(android.R.color.white));
        if (oldClickView != null){
            oldClickView.findViewById(R.id.tv_day).setBackgroundColor(getResources().getColor(android.R.color.transparent));
            ((TextView)oldClickView.findViewById(R.id.tv_day)).setTextColor(getResources().getColor(android.R.color.black));
        }
    }


    @Override
    protected ContentViewHolder createContentViewHolder(ViewGroup parent) {
        // The cell is inflated with its parent so it gets layout params, but it is not attached,
        // since the RecyclerView attaches it itself.
        return new ScheduleContentViewHolder(LayoutInflater.from(parent.getContext())
            .inflate(R.layout.calendar_item_schedule_calendar_content, parent, false));
    }
}
