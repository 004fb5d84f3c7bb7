package com.lanravik.oa.model.newword;

/**
 * Go-out sign-ins left to the staff member today.
 */
public class GooutinfoBean {
    private int num;

    public int getNum() {
        return num;
    }
}
