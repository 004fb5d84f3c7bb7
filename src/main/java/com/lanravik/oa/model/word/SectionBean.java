package com.lanravik.oa.model.word;

/**
 * One department (section) of the filters.
 */
public class SectionBean {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
