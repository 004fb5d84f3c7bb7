package com.lanravik.oa.model.newword;

/**
 * One staff member who can handle a complaint.
 */
public class HandlePeopleBean {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
