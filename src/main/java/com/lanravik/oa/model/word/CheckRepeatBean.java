/*
 * Holds the fields of one customer consultation or pre-registration record, such as contact
 * numbers, counselor, developer, source and timing, as plain get/set pairs. String getters turn
 * null into an empty string, so callers always get text. The three int fields (author, developerId
 * and organId) read 0 when unset. No method checks or combines fields; each getter and setter
 * touches only its own field.
 */
package com.lanravik.oa.model.word;

public class CheckRepeatBean {

    private String appointmentTime;
    /**
     * Stored as an int, unlike the id fields stored as text, so a missing value reads 0 instead of
     * an empty string.
     */
    private int author;
    private String counselContent;
    private String counselId;
    private String counselProjectClassificationId;
    private String counselProjectId;
    private String counselorId;
    private String counselorName;
    private String custName;
    private String customerId;
    /**
     * The id is an int while its name is text, so an unset id reads 0 and an unset name reads
     * empty.
     */
    private int developerId;
    private String developerName;
    /**
     * mobile and otherPhone are kept as given; no format or length check happens here.
     */
    private String mobile;
    private int organId;
    private String otherPhone;
    /**
     * Stored as text here, while the field of the same name in CallbackBean is an int, so moving a
     * value between the two needs a conversion.
     */
    private String peopleId;
    private String preregistrationId;
    private String preregistrationTime;
    private String remark;
    private String sourceClassificationId;
    private String sourceId;

    /**
     * Times are kept as the text received and never parsed, so their format is whatever the data
     * source supplied.
     */
    public String getAppointmentTime() {
        return appointmentTime == null ? "" : appointmentTime;
    }

    public void setAppointmentTime(String appointmentTime) {
        this.appointmentTime = appointmentTime;
    }

    public int getAuthor() {
        return author;
    }

    public void setAuthor(int author) {
        this.author = author;
    }

    public String getCounselContent() {
        return counselContent == null ? "" : counselContent;
    }

    public void setCounselContent(String counselContent) {
        this.counselContent = counselContent;
    }

    public String getCounselId() {
        return counselId == null ? "" : counselId;
    }

    public void setCounselId(String counselId) {
        this.counselId = counselId;
    }

    public String getCounselProjectClassificationId() {
        return counselProjectClassificationId == null ? "" : counselProjectClassificationId;
    }

    public void setCounselProjectClassificationId(String counselProjectClassificationId) {
        this.counselProjectClassificationId = counselProjectClassificationId;
    }

    public String getCounselProjectId() {
        return counselProjectId == null ? "" : counselProjectId;
    }

    public void setCounselProjectId(String counselProjectId) {
        this.counselProjectId = counselProjectId;
    }

    /**
     * The counselor id is text while developerId is an int, so comparing staff ids across these
     * two fields needs a conversion.
     */
    public String getCounselorId() {
        return counselorId == null ? "" : counselorId;
    }

    public void setCounselorId(String counselorId) {
        this.counselorId = counselorId;
    }

    public String getCounselorName() {
        return counselorName == null ? "" : counselorName;
    }

    public void setCounselorName(String counselorName) {
        this.counselorName = counselorName;
    }

    public String getCustName() {
        return custName == null ? "" : custName;
    }

    public void setCustName(String custName) {
        this.custName = custName;
    }

    public String getCustomerId() {
        return customerId == null ? "" : customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public int getDeveloperId() {
        return developerId;
    }

    public void setDeveloperId(int developerId) {
        this.developerId = developerId;
    }

    public String getMobile() {
        return mobile == null ? "" : mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public int getOrganId() {
        return organId;
    }

    public void setOrganId(int organId) {
        this.organId = organId;
    }

    public String getOtherPhone() {
        return otherPhone == null ? "" : otherPhone;
    }

    public void setOtherPhone(String otherPhone) {
        this.otherPhone = otherPhone;
    }

    public String getPeopleId() {
        return peopleId == null ? "" : peopleId;
    }

    public void setPeopleId(String peopleId) {
        this.peopleId = peopleId;
    }

    public String getPreregistrationId() {
        return preregistrationId == null ? "" : preregistrationId;
    }

    public void setPreregistrationId(String preregistrationId) {
        this.preregistrationId = preregistrationId;
    }

    public String getPreregistrationTime() {
        return preregistrationTime == null ? "" : preregistrationTime;
    }

    public void setPreregistrationTime(String preregistrationTime) {
        this.preregistrationTime = preregistrationTime;
    }

    /**
     * Returns an empty string for a missing remark, so a blank remark and an absent one look the
     * same to callers.
     */
    public String getRemark() {
        return remark == null ? "" : remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getSourceClassificationId() {
        return sourceClassificationId == null ? "" : sourceClassificationId;
    }

    public void setSourceClassificationId(String sourceClassificationId) {
        this.sourceClassificationId = sourceClassificationId;
    }

    public String getSourceId() {
        return sourceId == null ? "" : sourceId;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    /**
     * Sits after the source fields but works like the rest: a null name comes back as an empty
     * string.
     */
    public String getDeveloperName() {
        return developerName == null ? "" : developerName;
    }

    public void setDeveloperName(String developerName) {
        this.developerName = developerName;
    }
}
