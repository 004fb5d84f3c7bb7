package com.lanravik.oa.model.newword;

/**
 * Count of applies copied to the staff member that they have not read yet.
 */
public class CopyReadNumberBean {
    private int unReadNum;

    public int getUnReadNum() {
        return unReadNum;
    }
}
