/*
 * Parses strings to numbers, rounds, formats and checks numeric text. A parse failure gives 0
 * instead of an exception.
 */
package com.lanravik.oa.utils;

import android.util.Log;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;
import java.util.regex.Pattern;

public class NumberUtils {
    public static Float parseFloatSafe(String value) {
        // Null or unparsable text is caught, logged, and returned as 0.
        Float parseFloat = 0f;
        try {
            parseFloat = Float.parseFloat(value);
        } catch (Exception e) {
            Log.e("TAG",e.toString());
        }

        return parseFloat;
    }

    public static double parseDoubleSafe(String value) {
        double parseDouble = 0.0;
        try {
            parseDouble = Double.parseDouble(value);
        } catch (Exception e) {
            Log.e("TAG",e.toString());
        }

        return parseDouble;
    }

    public static double roundDouble(double dr, int position) {//保留小数点后position位
        double ret = 0.0;
        // Locale.US keeps "." as the separator so parseDouble can read the output. The default
        // HALF_EVEN rounding turns 1.25 at one place into 1.2.
        DecimalFormat df = (DecimalFormat) NumberFormat.getInstance(Locale.US);
        df.setMaximumFractionDigits(position);
        // 不使用千分位分隔符，否则无法再解析
        df.setGroupingUsed(false);
        ret = Double.parseDouble(df.format(dr));
        return ret;
    }

    public static String formatTwoDecimals(double amount) {// 保留两位小数
        return String.format("%.2f", amount);
    }

    public static boolean isDecimal(String str) {
        if (str == null || "".equals(str))
            return false;
        // Accepts an optional sign followed by any run of digits and dots, so "-", "." and "1.2"
        // all match.
        Pattern pattern = Pattern.compile("^[-\\+]?[.\\d]*$");
        return pattern.matcher(str).matches();
    }

    public static boolean isInteger(String str) {
        if (str == null || "".equals(str))
            return false;
        Pattern pattern = Pattern.compile("^[-\\+]?[\\d]*$");
        return pattern.matcher(str).matches();
    }

}
