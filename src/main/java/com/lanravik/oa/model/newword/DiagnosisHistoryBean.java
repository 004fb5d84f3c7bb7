/*
 * Holds one diagnosis history entry for a customer's treatment project as plain fields with getter
 * and setter pairs; field names match the sample keys listed in the comment block. No getter
 * normalizes null, and no accessor touches another field. Values the sample shows as null are
 * typed Object, and several yes/no or state values are Strings, so callers must check types and
 * compare text before using them.
 */
package com.lanravik.oa.model.newword;

import java.util.List;

public class DiagnosisHistoryBean {
    /**
     * acceptsState : 10
     * age : 29
     * author : null
     * cardNo :
     * counselorName :
     * createDate : 2019-07-22 23:00:00
     * custName :
     * customerId : null
     * doctorId : 153
     * doctorName :
     * executingState : null
     * id : 2323
     * isArrears : 0
     * isToday : 1
     * keyWord :
     * medicalRecordNo :
     * mobile :
     * modifier : null
     * modifyDate : 2019-07-22 23:00:03
     * orderFormDetailId : 3312
     * orderNumber : 2019072311503910001
     * organId : 31
     * projectId : 392
     * projectName : 中医临床（经方诊断）
     * sex : 女
     * state : 1
     * tags :
     * treatmentNum : 1
     * treatmentNumAvailable : 0
     * treatmentNumUsed : 1
     * treatmentState : null
     * triagerId : 1561
     * triagerTime : null
     * tagsNameList : []
     */


    private int acceptsState;
    /**
     * Primitive int, so an unset age reads as 0.
     */
    private int age;
    /**
     * Object-typed, like the other fields whose sample value is null, so it can hold null or any
     * value the caller supplies.
     */
    private Object author;
    private String cardNo;
    private String counselorName;
    private String createDate;
    private String custName;
    /**
     * Object here while id and organId are ints, so a customer id must be checked and cast before
     * use.
     */
    private Object customerId;
    private int doctorId;
    private String doctorName;
    /**
     * Object rather than int, unlike acceptsState, so null stays possible and callers must cast.
     */
    private Object executingState;
    private int id;
    /**
     * A String flag, shown as 0 in the sample; compare it as text, since the bean does not convert
     * it.
     */
    private String isArrears;
    /**
     * Also text; the sample value 1 must be compared as the string "1".
     */
    private String isToday;
    private String keyWord;
    private String medicalRecordNo;
    private String mobile;
    private Object modifier;
    private String modifyDate;
    private int orderFormDetailId;
    private String orderNumber;
    private int organId;
    private int projectId;
    private String projectName;
    private String sex;
    /**
     * Text as well, so a state check is a string comparison and null must be handled by the
     * caller.
     */
    private String state;
    private String tags;
    /**
     * In the sample, treatmentNumUsed 1 plus treatmentNumAvailable 0 equals treatmentNum 1; the
     * bean stores the three counts separately and checks nothing between them.
     */
    private int treatmentNum;
    /**
     * Primitive int, so an unset count reads as 0.
     */
    private int treatmentNumAvailable;
    private int treatmentNumUsed;
    private Object treatmentState;
    private int triagerId;
    private Object triagerTime;
    /**
     * Elements are untyped, so reading them needs a cast, and the getter returns the stored list
     * reference itself or null.
     */
    private List<?> tagsNameList;

    public int getAcceptsState() {
        return acceptsState;
    }

    public void setAcceptsState(int acceptsState) {
        this.acceptsState = acceptsState;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public Object getAuthor() {
        return author;
    }

    public void setAuthor(Object author) {
        this.author = author;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getCounselorName() {
        return counselorName;
    }

    public void setCounselorName(String counselorName) {
        this.counselorName = counselorName;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getCustName() {
        return custName;
    }

    public void setCustName(String custName) {
        this.custName = custName;
    }

    public Object getCustomerId() {
        return customerId;
    }

    public void setCustomerId(Object customerId) {
        this.customerId = customerId;
    }

    public int getDoctorId() {
        return doctorId;
    }

    public void setDoctorId(int doctorId) {
        this.doctorId = doctorId;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public Object getExecutingState() {
        return executingState;
    }

    public void setExecutingState(Object executingState) {
        this.executingState = executingState;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getIsArrears() {
        return isArrears;
    }

    public void setIsArrears(String isArrears) {
        this.isArrears = isArrears;
    }

    public String getIsToday() {
        return isToday;
    }

    public void setIsToday(String isToday) {
        this.isToday = isToday;
    }

    public String getKeyWord() {
        return keyWord;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    public String getMedicalRecordNo() {
        return medicalRecordNo;
    }

    public void setMedicalRecordNo(String medicalRecordNo) {
        this.medicalRecordNo = medicalRecordNo;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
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

    public int getOrderFormDetailId() {
        return orderFormDetailId;
    }

    public void setOrderFormDetailId(int orderFormDetailId) {
        this.orderFormDetailId = orderFormDetailId;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public int getOrganId() {
        return organId;
    }

    public void setOrganId(int organId) {
        this.organId = organId;
    }

    public int getProjectId() {
        return projectId;
    }

    public void setProjectId(int projectId) {
        this.projectId = projectId;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public int getTreatmentNum() {
        return treatmentNum;
    }

    public void setTreatmentNum(int treatmentNum) {
        this.treatmentNum = treatmentNum;
    }

    public int getTreatmentNumAvailable() {
        return treatmentNumAvailable;
    }

    public void setTreatmentNumAvailable(int treatmentNumAvailable) {
        this.treatmentNumAvailable = treatmentNumAvailable;
    }

    public int getTreatmentNumUsed() {
        return treatmentNumUsed;
    }

    public void setTreatmentNumUsed(int treatmentNumUsed) {
        this.treatmentNumUsed = treatmentNumUsed;
    }

    public Object getTreatmentState() {
        return treatmentState;
    }

    public void setTreatmentState(Object treatmentState) {
        this.treatmentState = treatmentState;
    }

    public int getTriagerId() {
        return triagerId;
    }

    public void setTriagerId(int triagerId) {
        this.triagerId = triagerId;
    }

    public Object getTriagerTime() {
        return triagerTime;
    }

    public void setTriagerTime(Object triagerTime) {
        this.triagerTime = triagerTime;
    }

    /**
     * Returns the field directly, so changes made through the returned list are seen by this bean
     * too.
     */
    public List<?> getTagsNameList() {
        return tagsNameList;
    }

    public void setTagsNameList(List<?> tagsNameList) {
        this.tagsNameList = tagsNameList;
    }
}
