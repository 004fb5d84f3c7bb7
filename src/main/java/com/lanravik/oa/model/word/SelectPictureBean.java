package com.lanravik.oa.model.word;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One cell of a picture grid: the add button (itemType 1) or a picture (2) with its path or URL.
 */
public class SelectPictureBean implements MultiItemEntity {
    private int itemType;
    private String picture;

    public SelectPictureBean(int itemType, String picture) {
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
