package com.lanravik.oa.model;

/**
 * Newest app version on the server. versionCode is compared with the installed one; apkUrl is where the
 * update is downloaded from.
 */
public class AppVersionBean {
    private int versionCode;
    private String newVersion;
    private String apkUrl;

    public int getVersionCode() {
        return versionCode;
    }

    public String getNewVersion() {
        return newVersion;
    }

    public String getApkUrl() {
        return apkUrl;
    }
}
