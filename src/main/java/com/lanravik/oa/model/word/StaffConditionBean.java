package com.lanravik.oa.model.word;

/**
 * One staff member found by post or condition (doctors, counselors, planners).
 */
public class StaffConditionBean {
    private int id;
    private String staffName;

    public int getId() {
        return id;
    }

    public String getStaffName() {
        return staffName;
    }
}
