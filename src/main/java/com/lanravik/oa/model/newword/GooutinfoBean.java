package com.lanravik.oa.model.newword;

/**
 * How many times the staff member signed in while out today.
 */
public class GooutinfoBean {
    private int num;

    public int getNum() {
        return num;
    }
}
