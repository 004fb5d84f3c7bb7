package com.lanravik.oa.model;

import java.io.Serializable;

/**
 * One remind setting. detailCode names the remind, state is "Y" when it is switched on.
 */
public class RemindBean implements Serializable {
    private String detailCode;
    private String state;

    public String getDetailCode() {
        return detailCode;
    }

    public String getState() {
        return state;
    }
}
