/*
 * Holds a follow-up plan as five strings with plain get/set pairs and no null handling. It has the
 * same four fields as VisitTemplateBean plus callbackId.
 */
package com.lanravik.oa.model.his;

import java.io.Serializable;

public class UploadVisitJsonBean implements Serializable {
    private String followDays;
    private String callbackAim;
    private String callbackWay;
    private String planTime;
    /**
     * callbackId is a String here though ReturnVisitBean keeps it as an int, so it must be
     * converted between the two.
     */
    private String callbackId;


    public String getCallbackAim() {
        return callbackAim;
    }

    public void setCallbackAim(String callbackAim) {
        this.callbackAim = callbackAim;
    }

    public String getCallbackWay() {
        return callbackWay;
    }

    public void setCallbackWay(String callbackWay) {
        this.callbackWay = callbackWay;
    }

    public String getFollowDays() {
        return followDays;
    }

    public void setFollowDays(String followDays) {
        this.followDays = followDays;
    }

    public String getCallbackId() {
        return callbackId;
    }

    public void setCallbackId(String callbackId) {
        this.callbackId = callbackId;
    }

    public String getPlanTime() {
        return planTime;
    }

    public void setPlanTime(String planTime) {
        this.planTime = planTime;
    }
}
