package com.lanravik.oa.model.word;

/**
 * One province, city or district of the area picker; its id is the parent id of the next level.
 */
public class AreaBean extends SimpleChoosed {
    private int id;
    private String areaName;

    public int getId() {
        return id;
    }

    public String getAreaName() {
        return areaName;
    }
}
