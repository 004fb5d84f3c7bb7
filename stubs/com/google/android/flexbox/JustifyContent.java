// Plain stand-in for flexbox-layout (com.google.android:flexbox, not served by Maven Central): only the members this app calls.
package com.google.android.flexbox;

/** Where a line's items sit along the line. */
public final class JustifyContent {
    public static final int FLEX_START = 0;
    public static final int FLEX_END = 1;
    public static final int CENTER = 2;
    public static final int SPACE_BETWEEN = 3;
    public static final int SPACE_AROUND = 4;

    private JustifyContent() {
    }
}
