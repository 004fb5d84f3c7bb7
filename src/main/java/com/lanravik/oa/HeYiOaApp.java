/*
 * Sets up the process-wide helpers once at start-up and keeps two static values: the Application
 * instance, for code that has no context of its own, and the push device token, which stays empty
 * until the push service reports one.
 */
package com.lanravik.oa;

import android.app.Application;
import android.content.Context;

import com.blankj.utilcode.util.Utils;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;

import org.greenrobot.eventbus.EventBus;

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
        // This must run before any EventBus.getDefault() call, because installing a default bus
        // once one already exists throws.
        EventBus.builder().addIndex(new SubscriberIndex()).installDefaultEventBus();
        PushAgent.getInstance(this).register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String token) {
                // A failed registration never reaches this line, so the token stays "" and the
                // log-in sends that.
                deviceToken = token;
            }

            @Override
            public void onFailure(String code, String message) {
            }
        });
    }

    public static Context getAppContext() {
        return instance;
    }

    public static String getDeviceToken() {
        return deviceToken;
    }
}
