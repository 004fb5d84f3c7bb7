/*
 * Logs the user out. It wipes stored preferences and the menu cache, opens the login screen, and
 * closes the calling activity.
 */
package com.lanravik.oa.utils;

import android.app.Activity;

import com.blankj.utilcode.util.SPUtils;
import com.lanravik.oa.view.activity.login.LoginActivity;

public class LogoutUtils {
    public static void logout(Activity activity) {
        SPUtils.getInstance().clear();
        // Set again after clear(), which had wiped it along with every other key.
        SPUtils.getInstance().put("isSplash", true);
        MenuCache.clearCache();
        LoginActivity.start(activity);
        activity.finish();
    }
}
