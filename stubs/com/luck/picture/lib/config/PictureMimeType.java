// Plain stand-in for PictureSelector (com.github.LuckSiege.PictureSelector, not served by Maven Central): only the members this app calls.
package com.luck.picture.lib.config;

public final class PictureMimeType {

    private PictureMimeType() {
    }

    /** Pictures only. */
    public static int ofImage() {
        return 1;
    }
}
