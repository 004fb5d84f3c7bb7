/*
 * Wraps one string. Its getter returns the stored value unchanged, so unlike the label and text
 * holders it can return null.
 */
package com.lanravik.oa.event;

public class ValueHolder {
    private String value;

    public ValueHolder(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
