/*
 * Holds one int picture value that is set in the constructor and can be replaced later through the
 * setter.
 */
package com.lanravik.oa.model;

public class LeaveDetailsPictureBean {

    private int Picture;

    public LeaveDetailsPictureBean(int picture) {
        Picture = picture;
    }

    public int getPicture() {
        return Picture;
    }

    public void setPicture(int picture) {
        Picture = picture;
    }
}
