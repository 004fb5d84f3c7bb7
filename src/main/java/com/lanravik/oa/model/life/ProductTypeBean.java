package com.lanravik.oa.model.life;

import com.lanravik.oa.model.SimpleChoosedBean;

/**
 * One product type of the life-care shop.
 */
public class ProductTypeBean {
    private String id;
    private String typeName;

    public SimpleChoosedBean toSimpleChoosedBean() {
        return new SimpleChoosedBean(typeName, false, id);
    }
}
