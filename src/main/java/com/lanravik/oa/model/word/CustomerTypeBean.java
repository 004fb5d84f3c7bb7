package com.lanravik.oa.model.word;

/**
 * One customer type (member colour) of the filters.
 */
public class CustomerTypeBean {
    private int id;
    private String enColor;

    public int getId() {
        return id;
    }

    public String getEnColor() {
        return enColor;
    }
}
