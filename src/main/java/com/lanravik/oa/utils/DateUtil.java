package com.lanravik.oa.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 日期工具. Dates are "yyyy-MM-dd", date-times "yyyy-MM-dd HH:mm:ss", minute times
 * "yyyy-MM-dd HH:mm", all in the device's zone. Comparisons read a date-time text with or without
 * seconds (or a bare date); text that cannot be read compares as false.
 */
public class DateUtil {

    private static final String DATE = "yyyy-MM-dd";
    private static final String DATE_MINUTE = "yyyy-MM-dd HH:mm";
    private static final String DATE_SECOND = "yyyy-MM-dd HH:mm:ss";

    public static Date now() {
        return new Date();
    }

    /** 当前日期 yyyy-MM-dd */
    public static String nowDate() {
        return new SimpleDateFormat(DATE).format(now());
    }

    /** 当前时间 yyyy-MM-dd HH:mm:ss */
    public static String nowDateTime() {
        return formatDateTime(now());
    }

    /** yyyy-MM-dd HH:mm:ss */
    public static String formatDateTime(Date date) {
        return new SimpleDateFormat(DATE_SECOND).format(date);
    }

    /** Epoch milliseconds as yyyy-MM-dd HH:mm:ss. */
    public static String formatDateSecond(long millis) {
        return formatDateTime(new Date(millis));
    }

    /** Epoch milliseconds as yyyy-MM-dd. */
    public static String formatDate(long millis) {
        return new SimpleDateFormat(DATE).format(new Date(millis));
    }

    /** yyyy-MM-dd HH:mm */
    public static String formatDateMinute(Date date) {
        return new SimpleDateFormat(DATE_MINUTE).format(date);
    }

    /**
     * Reads the date and minute from the start of the text (seconds after it are ignored); null
     * when it cannot be read.
     */
    public static Date parseDateMinute(String text) {
        try {
            return new SimpleDateFormat(DATE_MINUTE).parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    public static Date addDays(Date date, int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return calendar.getTime();
    }

    /** dateTime1 is earlier than dateTime2. */
    public static boolean isBeforeDateTime(String dateTime1, String dateTime2) {
        Date first = parseDateTime(dateTime1);
        Date second = parseDateTime(dateTime2);
        return first != null && second != null && first.before(second);
    }

    /** dateTime1 is not later than dateTime2 (e.g. a plan time that has arrived). */
    public static boolean isNotAfterDateTime(String dateTime1, String dateTime2) {
        Date first = parseDateTime(dateTime1);
        Date second = parseDateTime(dateTime2);
        return first != null && second != null && !first.after(second);
    }

    /** The day of date1 is earlier than the day of date2 (e.g. a deadline before today). */
    public static boolean isBeforeDate(String date1, String date2) {
        Date first = parseDay(date1);
        Date second = parseDay(date2);
        return first != null && second != null && first.before(second);
    }

    /**
     * The day of date2 is later than the day of date1, i.e. date1 lies before date2 (a chosen
     * date already past today).
     */
    public static boolean isAfterDate(String date1, String date2) {
        Date first = parseDay(date1);
        Date second = parseDay(date2);
        return first != null && second != null && second.after(first);
    }

    /** Whole days from the day of date2 to the day of date1, as text ("3" for three days later). */
    public static String daysBetween(String date1, String date2) {
        Date first = parseDay(date1);
        Date second = parseDay(date2);
        if (first == null || second == null) {
            return "0";
        }
        long days = Math.round((first.getTime() - second.getTime()) / (24 * 60 * 60 * 1000.0));
        return String.valueOf(days);
    }

    private static Date parseDay(String text) {
        if (text == null) {
            return null;
        }
        try {
            return new SimpleDateFormat(DATE).parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    private static Date parseDateTime(String text) {
        if (text == null) {
            return null;
        }
        for (String pattern : new String[]{DATE_SECOND, DATE_MINUTE, DATE}) {
            try {
                return new SimpleDateFormat(pattern).parse(text);
            } catch (ParseException e) {
                // try the next, shorter pattern
            }
        }
        return null;
    }
}
