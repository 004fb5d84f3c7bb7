/*
 * Static helpers: a 1-based month number, and the label for a header column.
 */
package com.lanravik.oa.widget.calendar;

import java.util.Calendar;

/**
 * 日历工具类
 */
public class CalendarUtils implements CalendarConstants {
    public static final String TAG = "CalendarUtils";

    private static String[] defaultWeekNames = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};

    public static int getMonth(Calendar calendar) {
        // Calendar.MONTH starts at 0, so this gives 1 to 12.
        return calendar.get(Calendar.MONTH) + 1;
    }

    public static String getWeekName(int position, CalendarOptions options) {
        int first = 0;
        if (options != null && options.getWeekStartMode() != MODE_WEEK_DEFAULT) {
            if (options.getWeekStartMode() == CalendarConstants.WEEK_START_SUNDAY) {
                first = 1;
            } else {
                first = 2;
            }
        }
        // first shifts labels to match the grid: Sunday-first gives column 0 index 6, and any
        // other non-default mode gives index 5. Custom names need seven entries.
        return options == null || options.getWeekNames() == null ? defaultWeekNames[(position - first + 7) % 7] : options.getWeekNames()[(position - first + 7) % 7];
    }
}
