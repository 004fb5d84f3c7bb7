package com.lanravik.oa.utils;

import java.math.BigDecimal;

/**
 * Static helpers. BigDecimal.valueOf goes through Double.toString, so add2(0.1, 0.2) gives 0.3
 * rather than 0.30000000000000004.
 */
public class PreciseMath {
    private static final int defaultScale = 10;

    private PreciseMath() {
    }

    /**
     * 两个Double数相加
     *
     * @return Double
     */
    public static double add2(double v1, double v2) {
        BigDecimal b1 = BigDecimal.valueOf(v1);
        BigDecimal b2 = BigDecimal.valueOf(v2);
        return b1.add(b2).doubleValue();
    }


    /**
     * 两个Double数相减
     *
     * @return Double
     */
    public static double subtract2(double v1, double v2) {
        BigDecimal b1 = BigDecimal.valueOf(v1);
        BigDecimal b2 = BigDecimal.valueOf(v2);
        return b1.subtract(b2).doubleValue();
    }
    /**
     * 两个Double数相乘
     *
     * @return Double
     */
    public static double multiply2(double v1,double v2){
        BigDecimal b1 = BigDecimal.valueOf(v1);
        BigDecimal b2 = BigDecimal.valueOf(v2);
        return b1.multiply(b2).doubleValue();
    }

    /**
     * 两个Double数相除
     *
     * @return Double
     * @throws IllegalAccessException
     */
    public static  double divide2(double v1, double v2)throws IllegalAccessException {
      return  divideWithScale(v1,v2,defaultScale);
    }

    /**
     * 提供（相对）精确的除法运算。当发生除不尽的情况时，由scale参数指 定精度，以后的数字四舍五入。
     *
     * @param v1    被除数
     * @param v2    除数
     * @param scale 表示必须精确到小数点后几位
     * @return 两个参数的商
     * @throws IllegalAccessException scale小于0时
     */
    public static  double divideWithScale(double v1,double v2,int scale)throws IllegalAccessException {
        // A divisor of 0 throws ArithmeticException from divide. For example, divideWithScale(1,
        // 3, 2) gives 0.33.
        if(scale<0)throw  new IllegalAccessException("精确度不能小于0");
        BigDecimal b1=BigDecimal.valueOf(v1);
        BigDecimal b2=BigDecimal.valueOf(v2);
        return b1.divide(b2,scale,BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * 除以2，结果按scale位小数四舍五入。
     *
     * @param v     被除数
     * @param scale 小数点后保留几位
     * @return 四舍五入后的结果
     */
    public  static  double halve(double v,int scale)throws IllegalAccessException{
        // halve(5, 0) gives 3, because 2.5 rounds half up.
        return divideWithScale(v,2,scale);
    }

    /**
     * 会计方式四舍五入
     */
    public static double roundToCents(double num) {
        // BigDecimal.valueOf goes through Double.toString, like the helpers above. So 1.005
        // becomes 1.01, even though it is stored just below 1.005.
        BigDecimal d = BigDecimal.valueOf(num);
        return d.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * 会计方式相等判断
     */
    public static boolean isEqual(BigDecimal v1, BigDecimal v2) {
        if (v1 == null || v2 == null) {
            return false;
        }
        // compareTo ignores scale, so 2.0 and 2.00 count as equal. Either value being null gives
        // false.
        return v1.compareTo(v2) == 0;
    }

    /**
     * Either argument being null throws.
     */
    public static int compare(BigDecimal v1, BigDecimal v2) {
        return v1.compareTo(v2);
    }
}
