package com.lanravik.oa.model.newword;

/**
 * Photos of a customer's project before and after; each photo field is a JSON list of ComparisonInfoBean.
 */
public class ComparisonBean {
    private String createDate;
    private String projectName;
    private String preOperationPhoto;
    private String laterOperationPhoto;

    public String getCreateDate() {
        return createDate;
    }

    public String getProjectName() {
        return projectName;
    }

    public String getPreOperationPhoto() {
        return preOperationPhoto;
    }

    public String getLaterOperationPhoto() {
        return laterOperationPhoto;
    }
}
