package com.lanravik.oa.model.newword;

/**
 * One comparison photo and the side it was taken from (1, 2, 4 or 6).
 */
public class ComparisonInfoBean {
    private String fiel_url;
    private int orientation;

    public String getFiel_url() {
        return fiel_url;
    }

    public int getOrientation() {
        return orientation;
    }
}
