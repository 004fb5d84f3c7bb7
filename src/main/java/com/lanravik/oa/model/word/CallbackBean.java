/*
 * Describes one customer follow-up entry and adds display helpers on top of its plain getters: a
 * shortened customer name, a sex icon, a status label and a status color. String getters turn null
 * into an empty string, while the helpers read the raw fields and pick a resource or text from
 * them. The int fields default to 0 when the source leaves them out.
 */
package com.lanravik.oa.model.word;

import android.text.TextUtils;

import com.lanravik.oa.R;

public class CallbackBean extends SimpleChoosed {
    private String acceptsState;
    private String callbackType;
    private String callbackTypeName;
    private int callbackWay;
    private String custAge;
    private String custCardNo;
    private int custId;
    private String custLevel;
    private String custMobile;
    private String custName;
    private String custSex;
    private String custTags;
    /**
     * Read by getIsCallbackStr and getIsCallbackRes, which treat 1 as one state and any other
     * value, including 0, as the other.
     */
    private int isCallback;
    private int planId;
    private String planTime;
    private int plannerId;
    private String plannerName;
    private int peopleId;
    /**
     * Kept as text and returned empty when absent; no parsing of the color happens here.
     */
    private String custColor;

    public String getAcceptsState() {
        return acceptsState == null ? "" : acceptsState;
    }

    public void setAcceptsState(String acceptsState) {
        this.acceptsState = acceptsState;
    }

    public String getCallbackType() {
        return callbackType == null ? "" : callbackType;
    }

    public void setCallbackType(String callbackType) {
        this.callbackType = callbackType;
    }

    public String getCallbackTypeName() {
        return callbackTypeName == null ? "" : callbackTypeName;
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

    public String getCustAge() {
        return custAge == null ? "" : custAge;
    }

    public void setCustAge(String custAge) {
        this.custAge = custAge;
    }

    public String getCustCardNo() {
        return custCardNo == null ? "" : custCardNo;
    }

    public void setCustCardNo(String custCardNo) {
        this.custCardNo = custCardNo;
    }

    public int getCustId() {
        return custId;
    }

    public void setCustId(int custId) {
        this.custId = custId;
    }

    public String getCustLevel() {
        return custLevel == null ? "" : custLevel;
    }

    public void setCustLevel(String custLevel) {
        this.custLevel = custLevel;
    }

    public String getCustMobile() {
        return custMobile == null ? "" : custMobile;
    }

    public void setCustMobile(String custMobile) {
        this.custMobile = custMobile;
    }

    public String getCustName() {
        return custName == null ? "" : custName;
    }

    /**
     * Keeps a name of fewer than three characters whole and otherwise returns its last two
     * characters, so ABCD gives CD and AB stays AB. A null or empty name is returned unchanged, so
     * this can return null where getCustName would not.
     */
    public String getCustNameShort() {
        return TextUtils.isEmpty(custName) || custName.length() < 3 ? custName : custName.substring(custName.length() - 2);
    }

    public void setCustName(String custName) {
        this.custName = custName;
    }

    public String getCustSex() {
        return custSex == null ? "" : custSex;
    }

    /**
     * Only the exact value M picks the male icon. A null, empty or lowercase value falls through
     * to the female icon.
     */
    public int getSexRes() {
        return TextUtils.equals("M", custSex) ? R.mipmap.ic_male : R.mipmap.ic_female;
    }

    public void setCustSex(String custSex) {
        this.custSex = custSex;
    }

    public String getCustTags() {
        return custTags == null ? "" : custTags;
    }

    public void setCustTags(String custTags) {
        this.custTags = custTags;
    }

    public int getIsCallback() {
        return isCallback;
    }

    /**
     * Chooses between two fixed labels: the first when isCallback is 1 and the second for every
     * other value.
     */
    public String getIsCallbackStr() {
        return isCallback == 1 ? "\u5df2\u56de\u8bbf" : "\u5f85\u56de\u8bbf";
    }

    /**
     * Returns a color resource id, not a color, so callers must resolve it. It is green when
     * isCallback is 1 and red otherwise, matching the label above.
     */
    public int getIsCallbackRes() {
        return isCallback == 1 ? R.color.text_green : R.color.stateRed;
    }

    public void setIsCallback(int isCallback) {
        this.isCallback = isCallback;
    }

    public int getPlanId() {
        return planId;
    }

    public void setPlanId(int planId) {
        this.planId = planId;
    }

    public String getPlanTime() {
        return planTime == null ? "" : planTime;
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
        return plannerName == null ? "" : plannerName;
    }

    public void setPlannerName(String plannerName) {
        this.plannerName = plannerName;
    }

    public int getPeopleId() {
        return peopleId;
    }

    public void setPeopleId(int peopleId) {
        this.peopleId = peopleId;
    }

    public String getCustColor() {
        return custColor == null ? "" : custColor;
    }

    public void setCustColor(String custColor) {
        this.custColor = custColor;
    }
}
