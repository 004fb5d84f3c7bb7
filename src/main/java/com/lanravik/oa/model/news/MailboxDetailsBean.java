/*
 * Read-only view of one letter: its writer, their department, when it was created and its text in
 * hotContent, all held as strings.
 */
package com.lanravik.oa.model.news;

/**
 * One letter of the manager mailbox in full.
 */
public class MailboxDetailsBean {
    private String staffName;
    private String deptName;
    private String createDate;
    private String hotContent;

    public String getStaffName() {
        return staffName;
    }

    public String getDeptName() {
        return deptName;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getHotContent() {
        return hotContent;
    }
}
