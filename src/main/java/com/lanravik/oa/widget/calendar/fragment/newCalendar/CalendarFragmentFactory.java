/*
 * Builds the calendar fragment for a given calendar type and passes it the month to show through
 * its arguments Bundle. NewCalendarFragment.onCreate reads the month back from there.
 */
package com.lanravik.oa.widget.calendar.fragment.newCalendar;

import android.os.Bundle;

import java.util.Calendar;

public class CalendarFragmentFactory {

    /**
     * 日历类型：日程日历
     */
    public static final int TYPE_SCHEDULE = 101;

    /**
     * 日历类型：班次日历
     */
    public static final int TYPE_SHIFT = 102;


    /**
     * Unknown types, such as 0, fall back to the schedule calendar. The Calendar is stored as a
     * Serializable argument, so it stays with the fragment when the fragment is recreated.
     */
    public static NewCalendarFragment create(int calendarType, Calendar calendar) {
        NewCalendarFragment calendarFragment = null;
        switch (calendarType) {
            case TYPE_SCHEDULE:
                calendarFragment = new ScheduleCalendarFragment();
                break;
            case TYPE_SHIFT:
                calendarFragment = new ShiftCalendarFragment();
                break;
            default:
                calendarFragment = new ScheduleCalendarFragment();
                break;
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable(NewCalendarFragment.ARGS_CALENDAR, calendar);
        calendarFragment.setArguments(bundle);
        return calendarFragment;
    }


}
