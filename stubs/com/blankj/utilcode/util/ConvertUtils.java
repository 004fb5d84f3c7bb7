// Plain stand-in for utilcode (com.blankj, not served by Maven Central): only the members this app calls.
package com.blankj.utilcode.util;

/** Unit conversions on the application's display metrics. */
public final class ConvertUtils {

    private ConvertUtils() {
    }

    public static int dp2px(float dpValue) {
        float scale = Utils.getApp().getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
