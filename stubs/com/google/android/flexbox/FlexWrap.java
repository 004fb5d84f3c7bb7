// Plain stand-in for flexbox-layout (com.google.android:flexbox, not served by Maven Central): only the members this app calls.
package com.google.android.flexbox;

/** Whether the items may wrap onto more lines. */
public final class FlexWrap {
    public static final int NOWRAP = 0;
    public static final int WRAP = 1;

    private FlexWrap() {
    }
}
