// Plain stand-in for utilcode (com.blankj, not served by Maven Central): only the members this app calls.
package com.blankj.utilcode.util;

import android.widget.Toast;

/** Toasts on the application context. */
public final class ToastUtils {

    private ToastUtils() {
    }

    public static void showShort(CharSequence text) {
        Toast.makeText(Utils.getApp(), text, Toast.LENGTH_SHORT).show();
    }

    public static void showLong(CharSequence text) {
        Toast.makeText(Utils.getApp(), text, Toast.LENGTH_LONG).show();
    }
}
