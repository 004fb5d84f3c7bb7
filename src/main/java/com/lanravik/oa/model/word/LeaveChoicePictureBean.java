package com.lanravik.oa.model.word;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One cell of a picture grid: the add button or a picture (itemType tells which) and its path or URL.
 */
public class LeaveChoicePictureBean implements MultiItemEntity {
    private int itemType;
    private String picture;

    public LeaveChoicePictureBean(int itemType, String picture) {
        this.itemType = itemType;
        this.picture = picture;
    }

    public String getPicture() {
        return picture;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
