/*
 * Holds one record's fields as plain strings and ints and turns a few of them into display values;
 * it extends SimpleChoosed, the type whose chosen flag PatchViewHelper reads and sets for batch
 * selection. Setters store what they are given without checks, and most getters return the field
 * as stored, possibly null. Some getters instead map null to an empty string, drop the last three
 * characters of the two time strings, shorten the name, or parse isDeal as an integer to pick a
 * label or a color resource id. getAppointmentStr combines getIsDealStr, getArrivedState and
 * getPreregistrationId, so a change to any of those changes its result.
 */
package com.lanravik.oa.model.word;

import android.text.TextUtils;

import com.lanravik.oa.R;

public class TelNetItem extends SimpleChoosed {

    private String acceptsState;
    private int age;
    /**
     * Stored in full; getAppointmentTime hides its last three characters.
     */
    private String appointmentTime;
    /**
     * getAppointmentStr allows its cancel label only when this is 0, which is also the value when
     * it is never set.
     */
    private int arrivedState;
    /**
     * Stored in full; getArrivedTime hides its last three characters.
     */
    private String arrivedTime;
    private String balance;
    private String cardNo;
    private String counselProjectId;
    private String counselProjectName;
    private int counselorId;
    private String counselorName;
    private String cumulative;
    private String custLevel;
    private String custName;
    private String customerId;
    private int developerId;
    private String developerName;
    private String emergContact;
    private String icon;
    /**
     * Expected to be null, empty or an integer string: getIsDealStr and getAppointmentRes count
     * null, empty and 0 as not closed, and every other integer, negative ones too, as closed.
     */
    private String isBlacklist;
    private String isDeal;
    private int lastSpentProjectId;
    private String lastSpentProjectName;
    private String levelName;
    private String memberState;
    private String memberStateName;
    private String mobile;
    private String otherPhone;
    private int peopleId;

    /**
     * Declared ahead of its field, which Java allows because member order inside a class does not
     * affect field access.
     */
    public String getPotentialDemand() {
        return potentialDemand;
    }

    public void setPotentialDemand(String potentialDemand) {
        this.potentialDemand = potentialDemand;
    }

    private String potentialDemand;
    /**
     * getAppointmentStr shows its cancel label only when this is non-empty.
     */
    private String preregistrationId;
    private String sex;
    private String sourceId;
    private String sourceName;
    private String tags;
    private String custColor;
    private String sourceClassificationName;

    public String getAcceptsState() {
        return acceptsState;
    }

    public void setAcceptsState(String acceptsState) {
        this.acceptsState = acceptsState;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public String getAppointmentTime() {
        // Strips the last three characters, so "09:15:00" becomes "09:15"; null, empty or shorter
        // than three characters gives an empty string, and exactly three characters also ends up
        // empty through substring(0, 0).
        if (TextUtils.isEmpty(appointmentTime) || appointmentTime.length() < 3) {
            return "";
        }
        return appointmentTime.substring(0, appointmentTime.length() - 3);
    }

    public void setAppointmentTime(String appointmentTime) {
        this.appointmentTime = appointmentTime;
    }

    public int getArrivedState() {
        return arrivedState;
    }

    public void setArrivedState(int arrivedState) {
        this.arrivedState = arrivedState;
    }

    public String getArrivedTime() {
        // Same trimming as getAppointmentTime: "18:40:30" gives "18:40", while null or fewer than
        // three characters gives an empty string.
        if (TextUtils.isEmpty(arrivedTime) || arrivedTime.length() < 3) {
            return "";
        }
        return arrivedTime.substring(0, arrivedTime.length() - 3);
    }

    public void setArrivedTime(String arrivedTime) {
        this.arrivedTime = arrivedTime;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getBalance() {
        return balance;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCounselProjectId(String counselProjectId) {
        this.counselProjectId = counselProjectId;
    }

    public String getCounselProjectId() {
        return counselProjectId;
    }

    public void setCounselProjectName(String counselProjectName) {
        this.counselProjectName = counselProjectName;
    }

    public String getCounselProjectName() {
        return counselProjectName;
    }

    public void setCounselorId(int counselorId) {
        this.counselorId = counselorId;
    }

    public int getCounselorId() {
        return counselorId;
    }

    public void setCounselorName(String counselorName) {
        this.counselorName = counselorName;
    }

    public String getCounselorName() {
        return counselorName;
    }

    public void setCumulative(String cumulative) {
        this.cumulative = cumulative;
    }

    public String getCumulative() {
        return cumulative;
    }

    public void setCustName(String custName) {
        this.custName = custName;
    }

    public String getCustName() {
        return custName;
    }

    public String getCustNameShort() {
        // Names of three or more characters are cut to their last two, so "abcd" yields "cd"; one-
        // or two-character names, empty strings and null are returned unchanged.
        if (!TextUtils.isEmpty(custName) && custName.length() >= 3) {
            return custName.substring(custName.length() - 2);
        } else {
            return custName;
        }
    }

    public void setDeveloperId(int developerId) {
        this.developerId = developerId;
    }

    public int getDeveloperId() {
        return developerId;
    }

    public void setDeveloperName(String developerName) {
        this.developerName = developerName;
    }

    public String getDeveloperName() {
        return developerName;
    }

    public void setEmergContact(String emergContact) {
        this.emergContact = emergContact;
    }

    public String getEmergContact() {
        return emergContact;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getIcon() {
        return icon;
    }

    public void setIsBlacklist(String isBlacklist) {
        this.isBlacklist = isBlacklist;
    }

    public String getIsBlacklist() {
        return isBlacklist;
    }

    public void setIsDeal(String isDeal) {
        this.isDeal = isDeal;
    }

    public String getIsDealStr() {
        // Null or empty returns "未成交" without parsing; otherwise the value is parsed, so a
        // non-numeric string makes Integer.parseInt throw NumberFormatException. Only 0 maps to
        // "未成交", while "1", "2" or "-1" all reach "已成交".
        if (TextUtils.isEmpty(isDeal)) {
            return "未成交";
        } else {
            int isDealInt = Integer.parseInt(isDeal);
            if (isDealInt == 0) {
                return "未成交";
            }
        }
        return "已成交";
    }

    public String getAppointmentStr() {
        // Compares against the literal getIsDealStr returns, so the two must stay in step.
        // Example: isDeal "1" gives "预约完成" whatever else is set; isDeal "0", arrivedState 0 and
        // preregistrationId "P1" give "取消预约"; isDeal "0" with arrivedState 1 gives an empty
        // string.
        if (TextUtils.equals(getIsDealStr(), "已成交")) {
            return "预约完成";
        } else if (getArrivedState() == 0 && !TextUtils.isEmpty(getPreregistrationId())) {
            return "取消预约";
        } else {
            return "";
        }
    }

    public int getAppointmentRes() {
        // Uses the same rule as getIsDealStr: null, empty or 0 gives R.color.text_green and any
        // other integer gives R.color.gray_Typeface. The result is a color resource id, not a
        // color value.
        if (TextUtils.isEmpty(isDeal)) {
            return R.color.text_green;
        } else {
            int isDealInt = Integer.parseInt(isDeal);
            if (isDealInt == 0) {

                return R.color.text_green;
            }
        }
        return R.color.gray_Typeface;
    }


    public String getIsDeal() {
        return isDeal;
    }

    public void setLastSpentProjectId(int lastSpentProjectId) {
        this.lastSpentProjectId = lastSpentProjectId;
    }

    public int getLastSpentProjectId() {
        return lastSpentProjectId;
    }

    public void setLastSpentProjectName(String lastSpentProjectName) {
        this.lastSpentProjectName = lastSpentProjectName;
    }

    public String getLastSpentProjectName() {
        return lastSpentProjectName;
    }

    public String getCustLevel() {
        // Null becomes an empty string so callers can skip a null check; a stored empty string is
        // returned as is.
        if (custLevel == null) {
            return "";
        }
        return custLevel;
    }

    public void setCustLevel(String custLevel) {
        this.custLevel = custLevel;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public String getLevelName() {
        return levelName;
    }

    public void setMemberState(String memberState) {
        this.memberState = memberState;
    }

    public String getMemberState() {
        return memberState;
    }

    public void setMemberStateName(String memberStateName) {
        this.memberStateName = memberStateName;
    }

    public String getMemberStateName() {
        return memberStateName;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getMobile() {
        return mobile;
    }

    public void setOtherPhone(String otherPhone) {
        this.otherPhone = otherPhone;
    }

    public String getOtherPhone() {
        return otherPhone;
    }

    public void setPeopleId(int peopleId) {
        this.peopleId = peopleId;
    }

    public int getPeopleId() {
        return peopleId;
    }

    public String getPreregistrationId() {
        // Null becomes an empty string, which getAppointmentStr then reads as having no
        // preregistration.
        if (preregistrationId == null) {
            return "";
        }
        return preregistrationId;
    }

    public void setPreregistrationId(String preregistrationId) {
        this.preregistrationId = preregistrationId;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getSex() {
        return sex;
    }

    public String getSourceId() {
        // Null becomes an empty string here, whereas getSourceName returns its field unchanged,
        // null included.
        if (sourceId == null) {
            return "";
        }
        return sourceId;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    public String getSourceName() {
        return sourceName;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public String getTags() {
        return tags;
    }
    public String getCustomerId() {
        // Null becomes an empty string.
        if (customerId==null){
            return "";
        }
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getCustColor() {
        // Null becomes an empty string.
        if (custColor == null){
            return "";
        }
        return custColor;
    }

    public void setCustColor(String custColor) {
        this.custColor = custColor;
    }

    public String getSourceClassificationName() {
        // Null becomes an empty string.
        if (sourceClassificationName==null){
            return "";
        }
        return sourceClassificationName;
    }

    public void setSourceClassificationName(String sourceClassificationName) {
        this.sourceClassificationName = sourceClassificationName;
    }
}
