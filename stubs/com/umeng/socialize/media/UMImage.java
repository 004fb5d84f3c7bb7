// Plain stand-in for Umeng share (com.umeng.umsdk:share-core / share-wx, not served by Maven Central): only the members this app calls.
package com.umeng.socialize.media;

import android.content.Context;

/** A picture to share, by its address. */
public class UMImage {

    private final String url;

    public UMImage(Context context, String url) {
        this.url = url;
    }
}
