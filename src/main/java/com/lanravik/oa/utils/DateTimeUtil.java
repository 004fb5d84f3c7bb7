/*
 * Converts between stored codes and the Chinese labels shown for schedule repeat and reminder
 * settings, and reshapes date-time strings from one SimpleDateFormat pattern to another. The
 * conversions come in pairs: repeatCodeToLabel/repeatLabelToCode and
 * getRemindText/parseRemindValue map the same values in both directions, so a label added on one
 * side must also be added on the other. Each string parser builds a new SimpleDateFormat per call.
 * On a parse failure it prints the stack trace and returns a fallback ("", 0 or the current
 * moment) instead of throwing.
 */
package com.lanravik.oa.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateTimeUtil {

    /**
     * Indexed by Calendar.DAY_OF_WEEK, which runs from 1 for Sunday to 7 for Saturday, so slot 0
     * is a filler that keeps the indices aligned.
     */
    private static String[] weekNames = {"", "星期天", "星期一", "星期二", "星期三", "星期四", "星期五",
            "星期六"};

    /**
     * Unknown codes give "". TextUtils.equals treats a null against a literal as unequal, so null
     * also gives "". "H" is the every-two-weeks code.
     */
    public static String repeatCodeToLabel(String repeatCode) {
        String result = "";
        if (TextUtils.equals(repeatCode, "N")) {
            result = "不重复";
        } else if (TextUtils.equals(repeatCode, "D")) {
            result = "每天";
        } else if (TextUtils.equals(repeatCode, "W")) {
            result = "每周";
        } else if (TextUtils.equals(repeatCode, "H")) {
            result = "每两周";
        } else if (TextUtils.equals(repeatCode, "M")) {
            result = "每月";
        } else if (TextUtils.equals(repeatCode, "Y")) {
            result = "每年";
        }
        return result;
    }

    /**
     * Inverse of repeatCodeToLabel; any label outside the six gives "" rather than a default code.
     */
    public static String repeatLabelToCode(String repeatLabel) {
        String result = "";
        if (TextUtils.equals(repeatLabel, "不重复")) {
            result = "N";
        } else if (TextUtils.equals(repeatLabel, "每天")) {
            result = "D";
        } else if (TextUtils.equals(repeatLabel, "每周")) {
            result = "W";
        } else if (TextUtils.equals(repeatLabel, "每两周")) {
            result = "H";
        } else if (TextUtils.equals(repeatLabel, "每月")) {
            result = "M";
        } else if (TextUtils.equals(repeatLabel, "每年")) {
            result = "Y";
        }
        return result;
    }

    /**
     * 将提醒时间值转换为文本，比如0转换为“日程开始时”
     */
    public static String getRemindText(int remindValue, String needPush, String allDay) {
        // Only needPush "Y" gets a reminder text; every other value gives "无". Inside it,
        // unmatched values give "".
        String result = "无";
        if (TextUtils.equals(needPush, "Y")) {
            result = "";
            // With allDay "Y" the value counts days before. Otherwise it counts minutes, and 24
            // * 60 = 1440 means one day.
            if (TextUtils.equals(allDay, "Y")) {
                if (remindValue == 0) {
                    result = "日程当天（上午9时）";
                } else if (remindValue == 1) {
                    result = "1天前（上午9时）";
                } else if (remindValue == 2) {
                    result = "2天前（上午9时）";
                } else if (remindValue == 7) {
                    result = "7天前（上午9时）";
                }
            } else {
                if (remindValue == 0) {
                    result = "日程开始时";
                } else if (remindValue == 5) {
                    result = "提前5分钟";
                } else if (remindValue == 15) {
                    result = "提前15分钟";
                } else if (remindValue == 30) {
                    result = "提前30分钟";
                } else if (remindValue == 60) {
                    result = "提前1小时";
                } else if (remindValue == 24 * 60) {
                    result = "提前1天";
                }
            }
        }
        return result;
    }

    /**
     * Inverse of getRemindText: isDayRemind picks the day-count table (matching allDay "Y") or the
     * minute table. Unmatched text, including "无" and the start-time label, falls through to 0, so
     * 0 is both the start-time value and the fallback.
     */
    public static int parseRemindValue(String remindText, boolean isDayRemind) {
        int value = 0;
        if (isDayRemind) {
            if (TextUtils.equals(remindText, "日程当天（上午9时）")) {
                value = 0;
            } else if (TextUtils.equals(remindText, "1天前（上午9时）")) {
                value = 1;
            } else if (TextUtils.equals(remindText, "2天前（上午9时）")) {
                value = 2;
            } else if (TextUtils.equals(remindText, "7天前（上午9时）")) {
                value = 7;
            }
        } else {
            if (TextUtils.equals(remindText, "提前5分钟")) {
                value = 5;
            } else if (TextUtils.equals(remindText, "提前15分钟")) {
                value = 15;
            } else if (TextUtils.equals(remindText, "提前30分钟")) {
                value = 30;
            } else if (TextUtils.equals(remindText, "提前1小时")) {
                value = 60;
            } else if (TextUtils.equals(remindText, "提前1天")) {
                // Stored as 1440 minutes so that it reads back as the one-day text in
                // getRemindText's minute branch.
                value = 24 * 60;
            }
        }
        return value;
    }

    public static String toHourMinute(String dateTime) {
        return reformatDateTime(dateTime, "HH:mm");
    }

    public static String toHourMinuteSecond(String dateTime) {
        return reformatDateTime(dateTime, "HH:mm:ss");
    }

    public static String toMonthDay(String dateString) {
        return reformatDateTime(dateString, "MM-dd");
    }

    public static String toDate(String dateTime) {
        return reformatDateTime(dateTime, "yyyy-MM-dd");
    }

    public static String toDateMinute(String dateTime) {
        return reformatDateTime(dateTime, "yyyy-MM-dd HH:mm");
    }

    /**
     * Input must begin with the full yyyy-MM-dd HH:mm:ss shape, so a string without seconds fails
     * to parse. Catching Exception rather than only ParseException also turns a null input into
     * "". Example: a time part of 09:05:30 becomes 09:05 through toHourMinute.
     */
    private static String reformatDateTime(String dateTime, String format) {
        SimpleDateFormat fmt1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String result = "";
        try {
            Date date = fmt1.parse(dateTime);
            result = new SimpleDateFormat(format).format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    // 将 yyyy-MM-dd HH:mm 转换为yyyy-MM-dd HH:mm:ss
    public static String toDateTimeWithSeconds(String dateTime) {
        SimpleDateFormat fmt1 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String result = "";
        try {
            Date date = fmt1.parse(dateTime);
            result = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return result;
    }

    // 获取中文星期名称
    public static String getWeekdayName(String dateString) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String result = "";
        try {
            Date date = dateFormat.parse(dateString);
            Calendar c = Calendar.getInstance();
            c.setTime(date);
            // A date that falls on a Sunday gives index 1, which selects "星期天".
            result = weekNames[c.get(Calendar.DAY_OF_WEEK)];
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return result;
    }

    // 计算两个时间之间差了多少小时
    public static int hoursBetween(String timeFrom, String timeTo) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm:ss");
        int result = 0;
        try {
            Date t1 = dateFormat.parse(timeFrom);
            Date t2 = dateFormat.parse(timeTo);
            result = (int) ((t2.getTime() - t1.getTime()) / 1000 / 60 / 60);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return result;
    }

    public static String formatDate(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd").format(date);
    }

    public static String formatYearMonth(Date date) {
        return new SimpleDateFormat("yyyy-MM").format(date);
    }

    /**
     * DateFormat.parse stops after the pattern and ignores trailing text, so a full yyyy-MM-dd
     * HH:mm:ss string also yields its year and month here.
     */
    public static String toYearMonth(String dateString) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String result = "";
        try {
            Date date = dateFormat.parse(dateString);
            result = new SimpleDateFormat("yyyy-MM").format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return result;
    }

    // 计算当前时间和结束时间之间的分钟数，格式为"yyyy-MM-dd HH:mm:ss"
    public static String minutesBetweenText(String current, String end) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String result = "";
        try {
            Date from = dateFormat.parse(current);
            Date to = dateFormat.parse(end);
            long diff = to.getTime() - from.getTime();
            if (diff > 0) {
                result = (int) (diff / 1000 / 60) + "分";
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Starts from the current moment, so a failed parse returns the current date and time rather
     * than null.
     */
    public static Date parseDate(String dateString) {
        Date date = new Date();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        try {
            date = dateFormat.parse(dateString);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }
}
