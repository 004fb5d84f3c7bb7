package com.lanravik.oa.model.newword;

/**
 * One apply of the staff member or copied to them. state: "Y" approved, "B" refused, "D" revoked,
 * otherwise waiting.
 */
public class CopyGiveBean {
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
