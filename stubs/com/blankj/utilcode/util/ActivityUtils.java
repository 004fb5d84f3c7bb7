// Plain stand-in for utilcode (com.blankj, not served by Maven Central): only the members this app calls.
package com.blankj.utilcode.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

/** Starts activities from the top activity and finishes the tracked ones (see Utils). */
public final class ActivityUtils {

    private ActivityUtils() {
    }

    /** From the top activity, or from the application in a new task when there is none. */
    public static void startActivity(Intent intent) {
        Utils.getApp();
        Context context = Utils.ACTIVITY_LIST.isEmpty() ? null : Utils.ACTIVITY_LIST.getLast();
        if (context == null) {
            context = Utils.getApp();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void finishAllActivities() {
        Utils.getApp();
        List<Activity> activities = new ArrayList<>(Utils.ACTIVITY_LIST);
        for (int i = activities.size() - 1; i >= 0; i--) {
            activities.get(i).finish();
        }
    }
}
