package com.lanravik.oa.model;

/**
 * One enterprise (organ) the account belongs to. select marks the one now in use on screen.
 */
public class MechanismInfoBean {
    private int id;
    private String organName;
    private boolean select;

    public int getId() {
        return id;
    }

    public String getOrganName() {
        return organName;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
