package com.lanravik.oa.model.word;

/**
 * One item inside a package (set meal) of a bill.
 */
public class PackageDetailBean {
    private String chineseName;

    public String getChineseName() {
        return chineseName;
    }
}
