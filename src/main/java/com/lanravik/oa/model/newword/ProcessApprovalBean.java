package com.lanravik.oa.model.newword;

/**
 * One apply waiting for or done by the staff member's approval. state "Y" agreed, "B" refused.
 */
public class ProcessApprovalBean {
    private int id;
    private String staffName;
    private String createDate;
    private String state;

    public int getId() {
        return id;
    }

    public String getStaffName() {
        return staffName;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getState() {
        return state;
    }
}
