// Plain stand-in for Umeng analytics (its SDK needs Umeng's common SDK, which no registry serves):
// only the members this app calls. Page statistics go nowhere here.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
