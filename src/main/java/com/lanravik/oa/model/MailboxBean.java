package com.lanravik.oa.model;

/**
 * One letter of the manager mailbox. readState is "Y" once read and "N" before.
 */
public class MailboxBean {
    private int id;
    private String staffName;
    private String createDate;
    private String hotContent;
    private String readState;

    public int getId() {
        return id;
    }

    public String getStaffName() {
        return staffName;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getHotContent() {
        return hotContent;
    }

    public String getReadState() {
        return readState;
    }
}
