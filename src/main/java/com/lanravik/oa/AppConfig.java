package com.lanravik.oa;

/** Build settings read by the network layer. */
public final class AppConfig {

    /** Logs whole request and reply bodies when true. */
    public static final boolean DEBUG_BUILD = false;

    private AppConfig() {
    }
}
