package com.lanravik.oa.model;

/**
 * One consumption or receipt record of an asset. productType 1 and 2 tell the kind of goods, activeType 1
 * tells the direction of the record.
 */
public class AssetsRecordBean {
    private String createTime;
    private String chineseName;
    private String specification;
    private int productNum;
    private int activeType;
    private int productType;

    public String getCreateTime() {
        return createTime;
    }

    public String getChineseName() {
        return chineseName;
    }

    public String getSpecification() {
        return specification;
    }

    public int getProductNum() {
        return productNum;
    }

    public int getActiveType() {
        return activeType;
    }

    public int getProductType() {
        return productType;
    }
}
