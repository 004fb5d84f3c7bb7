// Plain stand-in for liyi ImageViewer (com.liyi.viewer, not served by Maven Central): only the members this app calls.
package com.liyi.viewer.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The picture viewer view; this app only places it in a layout. */
public class ImageViewer extends FrameLayout {

    public ImageViewer(Context context) {
        super(context);
    }

    public ImageViewer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ImageViewer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
