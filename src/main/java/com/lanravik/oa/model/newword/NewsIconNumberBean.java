/*
 * Pairs an int info type with an int count; both are 0 until set, and the setters accept any
 * value.
 */
package com.lanravik.oa.model.newword;

public class NewsIconNumberBean {

    private int infoType;

    private int num;


    public int getInfoType() {
        return infoType;
    }

    public void setInfoType(int infoType) {
        this.infoType = infoType;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
