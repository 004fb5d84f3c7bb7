package com.lanravik.oa.model;

public class CopyPeopleBean {
   private int Picture;
    public CopyPeopleBean(int picture) {
        Picture = picture;
    }

    public int getPicture() {
        return Picture;
    }

    public void setPicture(int picture) {
        Picture = picture;
    }
}
