// Plain stand-in for Banner's constants (com.youth.banner, not served by Maven Central): only the members this app uses.
package com.youth.banner;

public class BannerConfig {
    public static final int CIRCLE_INDICATOR = 1;
    public static final int CENTER = 6;
}
