// Plain stand-in for Umeng share (com.umeng.umsdk:share-core / share-wx, not served by Maven Central): only the members this app calls.
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

/**
 * The share service. The stand-in's shares finish inside ShareAction without another app, so no
 * activity result belongs to it.
 */
public final class UMShareAPI {

    private static UMShareAPI instance;

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    /** Results of other screens: none is a share's, so nothing is done with them. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
