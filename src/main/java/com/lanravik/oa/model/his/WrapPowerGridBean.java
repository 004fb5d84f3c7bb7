/*
 * Wraps a list of PowerGridBean in a data field. The getter returns the stored list reference
 * itself, or null if it was never set.
 */
package com.lanravik.oa.model.his;

import java.util.List;

public class WrapPowerGridBean {

    private List<PowerGridBean> data;

    public List<PowerGridBean> getData() {
        return data;
    }

    public void setData(List<PowerGridBean> data) {
        this.data = data;
    }

}
