package com.lanravik.oa.model.word;

/**
 * One staff member a bill is copied to, sent as JSON: read state ("0" not read), name and id.
 */
public class SaveOrderCopysBean {
    private String state;
    private String staffName;
    private String staffId;

    public SaveOrderCopysBean(String state, String staffName, String staffId) {
        this.state = state;
        this.staffName = staffName;
        this.staffId = staffId;
    }
}
