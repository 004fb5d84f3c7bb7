package com.lanravik.oa;

import android.app.Application;
import android.content.Context;

import com.blankj.utilcode.util.Utils;

/**
 * The application: holds the app context for the static helpers and the device token that the
 * log-in sends to the server.
 */
public class HeYiOaApp extends Application {

    private static HeYiOaApp instance;
    private static String deviceToken = "";

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Utils.init(this);
    }

    public static Context getAppContext() {
        return instance;
    }

    public static String getDeviceToken() {
        return deviceToken;
    }
}
