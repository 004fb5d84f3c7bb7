package com.lanravik.oa.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One approver shown in the examination people list. itemType picks the row layout.
 */
public class ExaminationPeopleBean implements MultiItemEntity {
    private int itemType;
    private int picture;

    public int getPicture() {
        return picture;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
