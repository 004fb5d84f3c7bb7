package com.lanravik.oa;

/**
 * The build flavour. The {@code normal} flavour is the full app; the {@code onlyoa} flavour keeps
 * the office part only, so the hospital work and the scan button are hidden there.
 */
public final class AppEnvironment {

    public static final String environmentName = "normal";

    private AppEnvironment() {
    }

    /** True in the office-only flavour. */
    public static boolean initEnvironment() {
        return "onlyoa".equals(environmentName);
    }
}
