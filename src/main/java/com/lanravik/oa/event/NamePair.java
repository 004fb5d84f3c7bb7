/*
 * Holds two independent strings. Both setters and the constructor store values as given, including
 * null, while each getter returns an empty string in place of null, so reads never yield null.
 */
package com.lanravik.oa.event;

public class NamePair {
    private String first;
    private String second;

    public NamePair(String first, String second) {
        this.first = first;
        this.second = second;
    }

    public String getFirst() {
        return first == null ? "" : first;
    }

    public void setFirst(String first) {
        this.first = first;
    }

    public String getSecond() {
        return second == null ? "" : second;
    }

    public void setSecond(String second) {
        this.second = second;
    }
}
