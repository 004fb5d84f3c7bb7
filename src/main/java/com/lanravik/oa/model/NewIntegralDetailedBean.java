package com.lanravik.oa.model;

/**
 * One line of the staff score detail: when, for which rule, how many points.
 */
public class NewIntegralDetailedBean {
    private String createDate;
    private String ruleName;
    private int score;

    public String getCreateDate() {
        return createDate;
    }

    public String getRuleName() {
        return ruleName;
    }

    public int getScore() {
        return score;
    }
}
