/*
 * Wraps one label string. The getter turns a stored null into an empty string, so readers never
 * get null.
 */
package com.lanravik.oa.event;

public class LabelHolder {
    private String label;

    public LabelHolder(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label == null ? "" : label;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
