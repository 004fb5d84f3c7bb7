/*
 * Tags a list row with a view type for a multi-type adapter. 0 and 1 are the named types, but any
 * int is accepted.
 */
package com.lanravik.oa.model.word;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class CaseDetailTypeBean implements MultiItemEntity {
    public static final int TYPE_HEAD = 0;
    public static final int TYPE_NORMAL = 1;
    private int type;

    public CaseDetailTypeBean(int type) {
        this.type = type;
    }

    @Override
    public int getItemType() {
        return type;
    }
}
