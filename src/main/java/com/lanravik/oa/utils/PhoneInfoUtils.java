package com.lanravik.oa.utils;

import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.telephony.TelephonyManager;

/**
 * 获取手机 SIM 卡的分组和手机号码
 * */
public class PhoneInfoUtils {

    /**
     * Needs API 18 or later. Both methods may return null, e.g. when no SIM is present or no value
     * is provided.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    public static String getSimGroupId(Context context){
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return telephonyManager.getGroupIdLevel1();
    }

    /**
     * The caller must hold phone-state permission; without it the TelephonyManager call throws
     * SecurityException.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    public static String getPhoneNumber(Context context){
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return telephonyManager.getLine1Number();
    }

}
