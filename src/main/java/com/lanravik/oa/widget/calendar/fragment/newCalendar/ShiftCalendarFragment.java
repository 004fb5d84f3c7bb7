/*
 * Shift calendar whose day cells are GradeContentViewHolder items that colour each day by its
 * shift. Clicking a day changes nothing in the cell, because onDaySelected is empty.
 */
package com.lanravik.oa.widget.calendar.fragment.newCalendar;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanravik.oa.R;
import com.lanravik.oa.widget.calendar.ContentViewHolder;
import com.lanravik.oa.widget.calendar.extend.GradeContentViewHolder;

public class ShiftCalendarFragment extends NewCalendarFragment {


    @Override
    protected void onDaySelected(View currentClickView, View oldClickView) {

    }

    @Override
    protected ContentViewHolder createContentViewHolder(ViewGroup parent) {
        // Inflates the shift cell layout without attaching it; the RecyclerView does the
        // attaching.
        return new GradeContentViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.calendar_item_shift_calendar_content, parent, false));
    }

}
