/*
 * Serializable record of one appointment entry. It holds who the appointment is with, when it was
 * set and held, arrival and leaving state, and audit data such as author and modify date. Each
 * member is a field with its own get/set pair, and no method reads another field, so fields can be
 * set in any order. Only the counselor, doctor and section names turn null into an empty string.
 * Every other getter returns what was stored, null included, and time values stay as the text
 * given, never parsed or checked here.
 */
package com.lanravik.oa.model.his;

import java.io.Serializable;

/**
 * Being Serializable lets the whole bean go through Java serialization. That works only if each
 * Object-typed field holds a serializable value at that moment; otherwise writing throws
 * NotSerializableException.
 */
public class ReserveHistoryBean implements Serializable {

    /**
     * The setters for the three name fields keep them non-null. A bean whose name was never set
     * still holds null here until the getter masks it.
     */
    private String appointmentCounselorName;

    private String appointmentDoctorName;

    private String appointmentSectionName;

    /**
     * Declared as Object, so no type is enforced and the stored value comes back as whatever the
     * caller set; readers must check the runtime type before casting.
     */
    private Object appointmentCounselorId;

    private Object appointmentDoctorId;

    /**
     * An int id defaults to 0 when never set, so a 0 read back can't be told apart from an unset
     * value.
     */
    private int appointmentProjectId;

    private String appointmentProjectName;

    private String appointmentProjectType;

    private Object appointmentSectionId;

    /**
     * The appointment time and its begin and end are three separate strings; nothing here checks
     * that begin comes before end or that they share a format.
     */
    private String appointmentTime;

    private String appointmentTimeBegin;

    private String appointmentTimeEnd;

    private Object arrivedTime;

    private Object author;

    private String authorName;

    private String counselContent;

    private String createDate;

    private int customerId;

    private int id;

    /**
     * isArrived and isLeaved are ints while isValid is a String, so each flag must be tested in
     * its own type: numbers here, text for isValid.
     */
    private int isArrived;

    private int isLeaved;

    private Object isServiceCode;

    private String isValid;

    private String leavedTime;

    private Object modifier;

    private String modifyDate;

    private int organId;

    private Object peopleId;

    private Object postId;

    private String preregistrationTime;

    private String receptionistEnd;

    private int receptionistId;

    private String receptionistName;

    private Object receptionistStart;

    private Object registrationType;

    private String remark;

    private String reservationServiceCode;

    public String getAppointmentCounselorName() {
        // Returns "" in place of null. For example, a bean built with no counselor name gives ""
        // here, so callers can call String methods on the result without a null check.
        return appointmentCounselorName==null?"":appointmentCounselorName;
    }

    public void setAppointmentCounselorName(String appointmentCounselorName) {
        // Storing "" for a null argument means the field is non-null after any set call; the
        // getter's own check only matters for a bean never set.
        this.appointmentCounselorName = appointmentCounselorName==null?"":appointmentCounselorName;
    }

    public String getAppointmentDoctorName() {
        return appointmentDoctorName==null?"":appointmentDoctorName;
    }

    public void setAppointmentDoctorName(String appointmentDoctorName) {
        this.appointmentDoctorName = appointmentDoctorName==null?"":appointmentDoctorName;
    }

    public String getAppointmentSectionName() {
        return appointmentSectionName==null?"":appointmentSectionName;
    }

    public void setAppointmentSectionName(String appointmentSectionName) {
        this.appointmentSectionName = appointmentSectionName==null?"":appointmentSectionName;
    }

    /**
     * Returns the stored object unchanged, null if it was never set.
     */
    public Object getAppointmentCounselorId() {
        return appointmentCounselorId;
    }

    public void setAppointmentCounselorId(Object appointmentCounselorId) {
        this.appointmentCounselorId = appointmentCounselorId;
    }

    public Object getAppointmentDoctorId() {
        return appointmentDoctorId;
    }

    public void setAppointmentDoctorId(Object appointmentDoctorId) {
        this.appointmentDoctorId = appointmentDoctorId;
    }

    public int getAppointmentProjectId() {
        return appointmentProjectId;
    }

    public void setAppointmentProjectId(int appointmentProjectId) {
        this.appointmentProjectId = appointmentProjectId;
    }

    /**
     * Unlike the three name getters above, this one and the rest below can return null.
     */
    public String getAppointmentProjectName() {
        return appointmentProjectName;
    }

    public void setAppointmentProjectName(String appointmentProjectName) {
        this.appointmentProjectName = appointmentProjectName;
    }

    public String getAppointmentProjectType() {
        return appointmentProjectType;
    }

    public void setAppointmentProjectType(String appointmentProjectType) {
        this.appointmentProjectType = appointmentProjectType;
    }

    public Object getAppointmentSectionId() {
        return appointmentSectionId;
    }

    public void setAppointmentSectionId(Object appointmentSectionId) {
        this.appointmentSectionId = appointmentSectionId;
    }

    /**
     * Returned exactly as set, with no format imposed or converted.
     */
    public String getAppointmentTime() {
        return appointmentTime;
    }

    public void setAppointmentTime(String appointmentTime) {
        this.appointmentTime = appointmentTime;
    }

    public String getAppointmentTimeBegin() {
        return appointmentTimeBegin;
    }

    public void setAppointmentTimeBegin(String appointmentTimeBegin) {
        this.appointmentTimeBegin = appointmentTimeBegin;
    }

    public String getAppointmentTimeEnd() {
        return appointmentTimeEnd;
    }

    public void setAppointmentTimeEnd(String appointmentTimeEnd) {
        this.appointmentTimeEnd = appointmentTimeEnd;
    }

    /**
     * arrivedTime is an Object while leavedTime is a String, so the two can't be compared without
     * first converting arrivedTime.
     */
    public Object getArrivedTime() {
        return arrivedTime;
    }

    public void setArrivedTime(Object arrivedTime) {
        this.arrivedTime = arrivedTime;
    }

    public Object getAuthor() {
        return author;
    }

    public void setAuthor(Object author) {
        this.author = author;
    }

    public String getAuthorName() {
        return authorName;
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    public String getCounselContent() {
        return counselContent;
    }

    public void setCounselContent(String counselContent) {
        this.counselContent = counselContent;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public int getCustomerId() {
        return customerId;
    }

    public void setCustomerId(int customerId) {
        this.customerId = customerId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIsArrived() {
        return isArrived;
    }

    public void setIsArrived(int isArrived) {
        this.isArrived = isArrived;
    }

    public int getIsLeaved() {
        return isLeaved;
    }

    public void setIsLeaved(int isLeaved) {
        this.isLeaved = isLeaved;
    }

    public Object getIsServiceCode() {
        return isServiceCode;
    }

    public void setIsServiceCode(Object isServiceCode) {
        this.isServiceCode = isServiceCode;
    }

    /**
     * isValid is text here, so a numeric comparison on it needs parsing first.
     */
    public String getIsValid() {
        return isValid;
    }

    public void setIsValid(String isValid) {
        this.isValid = isValid;
    }

    public String getLeavedTime() {
        return leavedTime;
    }

    public void setLeavedTime(String leavedTime) {
        this.leavedTime = leavedTime;
    }

    public Object getModifier() {
        return modifier;
    }

    public void setModifier(Object modifier) {
        this.modifier = modifier;
    }

    public String getModifyDate() {
        return modifyDate;
    }

    public void setModifyDate(String modifyDate) {
        this.modifyDate = modifyDate;
    }

    public int getOrganId() {
        return organId;
    }

    public void setOrganId(int organId) {
        this.organId = organId;
    }

    public Object getPeopleId() {
        return peopleId;
    }

    public void setPeopleId(Object peopleId) {
        this.peopleId = peopleId;
    }

    public Object getPostId() {
        return postId;
    }

    public void setPostId(Object postId) {
        this.postId = postId;
    }

    public String getPreregistrationTime() {
        return preregistrationTime;
    }

    public void setPreregistrationTime(String preregistrationTime) {
        this.preregistrationTime = preregistrationTime;
    }

    public String getReceptionistEnd() {
        return receptionistEnd;
    }

    public void setReceptionistEnd(String receptionistEnd) {
        this.receptionistEnd = receptionistEnd;
    }

    public int getReceptionistId() {
        return receptionistId;
    }

    public void setReceptionistId(int receptionistId) {
        this.receptionistId = receptionistId;
    }

    public String getReceptionistName() {
        return receptionistName;
    }

    public void setReceptionistName(String receptionistName) {
        this.receptionistName = receptionistName;
    }

    /**
     * receptionistStart is an Object but receptionistEnd is a String, so the pair is not typed
     * alike.
     */
    public Object getReceptionistStart() {
        return receptionistStart;
    }

    public void setReceptionistStart(Object receptionistStart) {
        this.receptionistStart = receptionistStart;
    }

    public Object getRegistrationType() {
        return registrationType;
    }

    public void setRegistrationType(Object registrationType) {
        this.registrationType = registrationType;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getReservationServiceCode() {
        return reservationServiceCode;
    }

    public void setReservationServiceCode(String reservationServiceCode) {
        this.reservationServiceCode = reservationServiceCode;
    }
}
