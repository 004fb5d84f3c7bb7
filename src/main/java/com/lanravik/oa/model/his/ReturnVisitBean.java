/*
 * Serializable record of one planned follow-up call for a customer. It holds its aim, type and
 * type name, the way it is made, the planner and planned time, and the customer feedback. Each
 * field has a plain get/set pair with no null handling, so an unset String reads as null and an
 * unset int as 0.
 */
package com.lanravik.oa.model.his;

import java.io.Serializable;

public class ReturnVisitBean implements Serializable {

    private String callbackAim;

    private int callbackId;

    private String callbackName;

    private String callbackType;

    /**
     * callbackType and callbackTypeName are both kept as text, and neither is derived from the
     * other here; callers must set both.
     */
    private String callbackTypeName;

    /**
     * callbackWay is an int here, while UploadVisitJsonBean and VisitTemplateBean keep it as a
     * String, so moving values between them needs Integer.parseInt or String.valueOf.
     */
    private int callbackWay;

    private String customerFeedback;

    private int customerId;

    /**
     * followDays is an int here but a String in the template and upload beans, so the same
     * conversion applies.
     */
    private int followDays;

    private int followType;

    private int id;

    /**
     * isCallback is an int while isValid below is a String, so the two flags are tested in
     * different types.
     */
    private int isCallback;

    private String isValid;

    /**
     * planTime is stored as plain text and is never parsed or checked here.
     */
    private String planTime;

    private int plannerId;

    private String plannerName;

    private int specialId;

    public int getSpecialId() {
        return specialId;
    }

    public void setSpecialId(int specialId) {
        this.specialId = specialId;
    }

    public String getCallbackAim() {
        return callbackAim;
    }

    public void setCallbackAim(String callbackAim) {
        this.callbackAim = callbackAim;
    }

    public int getCallbackId() {
        return callbackId;
    }

    public void setCallbackId(int callbackId) {
        this.callbackId = callbackId;
    }

    public String getCallbackName() {
        return callbackName;
    }

    public void setCallbackName(String callbackName) {
        this.callbackName = callbackName;
    }

    public String getCallbackType() {
        return callbackType;
    }

    public void setCallbackType(String callbackType) {
        this.callbackType = callbackType;
    }

    public String getCallbackTypeName() {
        return callbackTypeName;
    }

    public void setCallbackTypeName(String callbackTypeName) {
        this.callbackTypeName = callbackTypeName;
    }

    public int getCallbackWay() {
        return callbackWay;
    }

    public void setCallbackWay(int callbackWay) {
        this.callbackWay = callbackWay;
    }

    public String getCustomerFeedback() {
        return customerFeedback;
    }

    public void setCustomerFeedback(String customerFeedback) {
        this.customerFeedback = customerFeedback;
    }

    public int getCustomerId() {
        return customerId;
    }

    public void setCustomerId(int customerId) {
        this.customerId = customerId;
    }

    public int getFollowDays() {
        return followDays;
    }

    public void setFollowDays(int followDays) {
        this.followDays = followDays;
    }

    public int getFollowType() {
        return followType;
    }

    public void setFollowType(int followType) {
        this.followType = followType;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIsCallback() {
        return isCallback;
    }

    public void setIsCallback(int isCallback) {
        this.isCallback = isCallback;
    }

    public String getIsValid() {
        return isValid;
    }

    public void setIsValid(String isValid) {
        this.isValid = isValid;
    }

    public String getPlanTime() {
        return planTime;
    }

    public void setPlanTime(String planTime) {
        this.planTime = planTime;
    }

    public int getPlannerId() {
        return plannerId;
    }

    public void setPlannerId(int plannerId) {
        this.plannerId = plannerId;
    }

    public String getPlannerName() {
        return plannerName;
    }

    public void setPlannerName(String plannerName) {
        this.plannerName = plannerName;
    }
}
