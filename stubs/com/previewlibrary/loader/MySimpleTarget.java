// Plain stand-in for ZoomPreviewPicture (com.ycjiang:ImagePreview, not served by Maven Central): only the members this app calls.
package com.previewlibrary.loader;

import android.graphics.drawable.Drawable;

/** Told by the image loader when a preview image has loaded or failed. */
public interface MySimpleTarget<T> {
    void onResourceReady();

    void onLoadFailed(Drawable errorDrawable);
}
