/*
 * Holds a title and a subtitle as separate strings. The constructor and setters store null as
 * given, but both getters return an empty string in its place, so callers can concatenate or
 * display results without null checks.
 */
package com.lanravik.oa.event;

public class TitlePair {
    private String title;
    private String subtitle;

    public TitlePair(String title, String subtitle) {
        this.title = title;
        this.subtitle = subtitle;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle == null ? "" : subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }
}
