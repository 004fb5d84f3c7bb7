/*
 * Wraps a MasterCodeBeanLife entry for a multi-type list adapter. getItemType returns the type
 * field, so TYPE_TITLE or TYPE_CONTENT picks how each row is shown.
 */
package com.lanravik.oa.model.life;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.lanravik.oa.model.word.MasterCodeBeanLife;

public class LifePayMultiBean extends MasterCodeBeanLife implements MultiItemEntity {

    public final static int TYPE_TITLE = 101;
    public final static int TYPE_CONTENT = 102;

    private boolean isChoosed;

    private int type;

    public LifePayMultiBean(int type) {
        this.type = type;
    }

    /**
     * Leaves type at 0, which matches neither constant, so call setType before the item reaches
     * the adapter.
     */
    public LifePayMultiBean(MasterCodeBeanLife bean) {
        super(bean);
    }


    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public boolean isChoosed() {
        return isChoosed;
    }

    @Override
    public void setChoosed(boolean choosed) {
        isChoosed = choosed;
    }

    @Override
    public int getItemType() {
        return type;
    }
}
