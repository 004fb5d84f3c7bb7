package com.lanravik.oa.utils;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.lanravik.oa.base.BaseActivity;

/**
 * 当前连接的 WiFi（考勤打卡用）
 */
public class WifiUtils {

    private static WifiInfo getConnectionInfo(BaseActivity activity) {
        WifiManager wifiManager = (WifiManager) activity.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        return wifiManager == null ? null : wifiManager.getConnectionInfo();
    }

    /**
     * The access point's MAC (BSSID), "" when not connected.
     */
    public static String getWifiMac(BaseActivity activity) {
        WifiInfo info = getConnectionInfo(activity);
        return info == null || info.getBSSID() == null ? "" : info.getBSSID();
    }

    /**
     * The network name (SSID) without the quotes the system puts round it, "" when not connected.
     */
    public static String getWifiName(BaseActivity activity) {
        WifiInfo info = getConnectionInfo(activity);
        if (info == null || info.getSSID() == null || WifiManager.UNKNOWN_SSID.equals(info.getSSID())) {
            return "";
        }
        String ssid = info.getSSID();
        if (ssid.length() > 1 && ssid.startsWith("\"") && ssid.endsWith("\"")) {
            ssid = ssid.substring(1, ssid.length() - 1);
        }
        return ssid;
    }
}
