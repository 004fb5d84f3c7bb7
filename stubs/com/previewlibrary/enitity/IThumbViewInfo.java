// Plain stand-in for ZoomPreviewPicture (com.ycjiang:ImagePreview, not served by Maven Central): only the members this app calls.
package com.previewlibrary.enitity;

import android.graphics.Rect;
import android.os.Parcelable;

/** One picture to preview: its address and where its thumbnail sits on the screen. */
public interface IThumbViewInfo extends Parcelable {
    String getUrl();

    Rect getBounds();
}
