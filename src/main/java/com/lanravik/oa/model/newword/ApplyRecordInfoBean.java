package com.lanravik.oa.model.newword;

/**
 * Reply of the go-out apply check: code as in every reply, data tells whether the staff member may sign in.
 */
public class ApplyRecordInfoBean {
    private int code;
    private boolean data;

    public int getCode() {
        return code;
    }

    public boolean isData() {
        return data;
    }
}
