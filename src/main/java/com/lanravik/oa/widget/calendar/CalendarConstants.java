/*
 * Integer codes for the calendar: three week-start modes, two content modes, and weekday numbers
 * from 1 for Sunday to 7 for Saturday.
 */
package com.lanravik.oa.widget.calendar;

/**
 * 日历常量
 */
public interface CalendarConstants {
    /**
     *
     * 默认周几启动
     *
     */
    int MODE_WEEK_DEFAULT = 101;

    /**
     * 星期天开始
     */
    int WEEK_START_SUNDAY = 102;


    int WEEK_START_MONDAY = 103;

    /**
     * 隐藏内容
     */
    int MODE_HIDE_CONTENT = 201;

    /**
     * 显示内容
     */
    int MODE_SHOW_CONTENT = 202;

    int DAY_SUNDAY = 1;
    int DAY_MONDAY = 2;
    int DAY_TUESDAY = 3;
    int DAY_WEDNESDAY = 4;
    int DAY_THURSDAY = 5;
    int DAY_FRIDAY = 6;
    int DAY_SATURDAY = 7;
}
