package com.lanravik.oa.model.life;

import java.util.List;

/**
 * One page of appointment records to cancel or verify.
 */
public class CancelAppointmentBean {
    private List<LifeAppointmentBean> data;

    public List<LifeAppointmentBean> getData() {
        return data;
    }
}
