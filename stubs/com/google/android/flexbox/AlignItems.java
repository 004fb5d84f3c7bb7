// Plain stand-in for flexbox-layout (com.google.android:flexbox, not served by Maven Central): only the members this app calls.
package com.google.android.flexbox;

/** Where an item sits across its line, when it is lower than the line. */
public final class AlignItems {
    public static final int FLEX_START = 0;
    public static final int FLEX_END = 1;
    public static final int CENTER = 2;

    private AlignItems() {
    }
}
