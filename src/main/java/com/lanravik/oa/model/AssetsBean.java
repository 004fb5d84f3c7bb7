package com.lanravik.oa.model;

/**
 * One asset held by the staff member, with its count.
 */
public class AssetsBean {
    private String assetName;
    private String unitNum;

    public String getAssetName() {
        return assetName;
    }

    public String getUnitNum() {
        return unitNum;
    }
}
