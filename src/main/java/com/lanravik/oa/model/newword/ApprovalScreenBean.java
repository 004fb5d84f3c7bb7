package com.lanravik.oa.model.newword;

/**
 * One approval category to filter the approval list by.
 */
public class ApprovalScreenBean {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
