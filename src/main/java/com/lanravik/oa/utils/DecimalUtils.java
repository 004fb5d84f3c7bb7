/*
 * Turns numbers into strings with a fixed number of decimal places. formatFloat and formatDouble
 * round HALF_UP. formatMinValue counts the fraction digits of the smaller of two floats, and if
 * there are too many it uses formatFloat's two places. formatMoney goes through BigDecimal and
 * NumberUtils before formatting.
 */
package com.lanravik.oa.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

public class DecimalUtils {

    public static String formatFloat(float f) {
        // The pattern has no required integer digit, so 0.5 becomes ".50" and 3.125 becomes
        // "3.13".
        DecimalFormat f1 = new DecimalFormat(".00");//格式化到小数点后2位
        f1.setRoundingMode(RoundingMode.HALF_UP);
        return f1.format(f);
    }

    public static String formatDouble(double d) {
        DecimalFormat f1 = new DecimalFormat(".0");//格式化到小数点后1位
        f1.setRoundingMode(RoundingMode.HALF_UP);
        return f1.format(d);
    }

    public static String formatMinValue(Float currentProgressLow, Float currentProgressHigh, int digitCount) {
        // Both arguments are unboxed here, so neither may be null.
        float minValue = Math.min(currentProgressLow, currentProgressHigh);

        // 获取浮点数的字符串表示
        String floatString = Float.toString(minValue);

        // 使用BigDecimal来避免浮点数运算的精度问题
        BigDecimal decimal1 = new BigDecimal(floatString);
        // 获取整数部分
        BigDecimal integerPart = new BigDecimal((int) minValue);
        // 减去整数部分，得到小数部分的BigDecimal表示
        BigDecimal decimal2 = decimal1.subtract(integerPart);

        // 将小数部分的BigDecimal转换为float
        float result = decimal2.floatValue();

        int maxNum = 20;
        int countDecimal = 0;
        // Each pass shifts the fraction left one digit, and countDecimal is the pass at which no
        // fraction is left. For 3.125 with digitCount 2, .125 becomes 1.25, then 12.5, then 125,
        // so 3 > 2 and the result is "3.13". If 20 passes never clear the fraction, countDecimal
        // stays 0 and the plain value is returned.
        for (int j = 0; j < maxNum; j++) {
            result = result * 10;
            if (result - (int) result == 0) {
                countDecimal = j + 1;
                break;
            }
        }

        if (countDecimal > digitCount) {
            return DecimalUtils.formatFloat(minValue);
        } else {
            return minValue + "";
        }
    }
    public static String formatMoney(double money) {
        BigDecimal bigDecimal = new BigDecimal(money);
        String str = bigDecimal.toPlainString();

        // The format uses no explicit rounding mode, so it uses DecimalFormat's default HALF_EVEN.
        // For example, 1.5 becomes "1.50".
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        return decimalFormat.format(NumberUtils.parseDoubleSafe(str)); // 格式化为字符串
    }

}
