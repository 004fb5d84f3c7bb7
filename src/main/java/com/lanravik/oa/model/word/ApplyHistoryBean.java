package com.lanravik.oa.model.word;

/**
 * One apply the staff member made. state "Y" approved, "B" refused, "N" waiting for curApproveStaffName.
 */
public class ApplyHistoryBean {
    private int id;
    private String applyStaffName;
    private String createDate;
    private String state;
    private String curApproveStaffName;

    public int getId() {
        return id;
    }

    public String getApplyStaffName() {
        return applyStaffName;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getState() {
        return state;
    }

    public String getCurApproveStaffName() {
        return curApproveStaffName;
    }
}
