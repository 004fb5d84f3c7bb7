package com.lanravik.oa.model.news;

/**
 * One call of the staff member's call log. createDate is the time of the call in milliseconds.
 */
public class ConversationRecordBean {
    private int userId;
    private String customerId;
    private String name;
    private String phoneNumber;
    private String mark;
    private String createDate;

    public int getUserId() {
        return userId;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getName() {
        return name;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getMark() {
        return mark;
    }

    public String getCreateDate() {
        return createDate;
    }
}
