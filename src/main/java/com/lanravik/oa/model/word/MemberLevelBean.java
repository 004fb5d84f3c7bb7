package com.lanravik.oa.model.word;

/**
 * One member level of the filters.
 */
public class MemberLevelBean {
    private int id;
    private String levelName;

    public int getId() {
        return id;
    }

    public String getLevelName() {
        return levelName;
    }
}
