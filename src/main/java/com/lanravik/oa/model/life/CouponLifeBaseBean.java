/*
 * Wraps a list of CouponLifeBean under data; getData returns null until setData is called.
 */
package com.lanravik.oa.model.life;

import java.util.List;

public class CouponLifeBaseBean  {

    private List<CouponLifeBean> data;

    public List<CouponLifeBean> getData() {
        return data;
    }

    public void setData(List<CouponLifeBean> data) {
        this.data = data;
    }
}
