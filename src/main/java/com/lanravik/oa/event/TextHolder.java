/*
 * Wraps one text string. The getter returns an empty string when the stored value is null.
 */
package com.lanravik.oa.event;

public class TextHolder {

    private String text;

    public TextHolder(String text) {
        this.text = text;
    }

    public String getText() {
        return text == null ? "" : text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
