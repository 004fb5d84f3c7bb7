package com.lanravik.oa.model.word;

import com.chad.library.a.a.c.c_2;

public class CaseDetailTypeBean implements c_2 {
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
