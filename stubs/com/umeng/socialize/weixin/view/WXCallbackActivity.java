// Plain stand-in for Umeng share (com.umeng.umsdk:share-core / share-wx, not served by Maven Central): only the members this app calls.
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

/**
 * The screen WeChat opens to hand a share's outcome back to the app (the app's wxapi.WXEntryActivity
 * extends it). The stand-in's shares never leave the app, so it has nothing to hand on and closes.
 */
public class WXCallbackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
