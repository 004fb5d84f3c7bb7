/*
 * Holds one training course row exactly as parsed. No field has a setter, so signState and the
 * rest stay as read.
 */
package com.lanravik.oa.model;

/**
 * One training course. signState 1 means the staff member has signed up.
 */
public class MyTrainBean {
    private int id;
    private String title;
    private String createDate;
    private String summary;
    private String cover;
    private int signState;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getSummary() {
        return summary;
    }

    public String getCover() {
        return cover;
    }

    /**
     * Returns the raw number. Only 1 has a stated meaning.
     */
    public int getSignState() {
        return signState;
    }
}
