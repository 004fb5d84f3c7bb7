/*
 * Holds one appointment-list record as plain mutable fields, each with a getter and a setter, and
 * computes, validates or converts nothing. Values go in only through the setters and come out
 * unchanged through the getters. Fields typed Object carry whatever value was stored, so readers
 * must test the runtime type before using it. An int field that was never set reads as 0, and an
 * unset String field reads as null.
 */
package com.lanravik.oa.model.life;

/**
 * 预登录列表=bean
 */

public class LifeAppointmentBean {
    /**
     * author and the other Object-typed fields (createDate, isonline, manyTimes, modifier,
     * modifyDate, peopleId, preregistrationDateStart, preregistrationDateEnd, remind_times, state,
     * typeId) accept any value. A caller that casts a getter's result to the wrong type gets a
     * ClassCastException at its own cast, not here.
     */
    private Object author;
    private String cardNo;
    private Object createDate;
    /**
     * The int fields (custId, id, organId, projectId, staffId, useTime, preregistrationState)
     * start at 0, so a 0 read back cannot be told apart from a value that was never set.
     */
    private int custId;
    private String custName;
    /**
     * Unlike the customer bean, the String getters here return null unchanged when nothing was
     * set, so callers must null-check before calling methods on the result.
     */
    private String customerImg;
    private int id;
    private String isVeckans;
    private Object isonline;
    private String keyWord;
    private String level;
    private Object manyTimes;
    private String mobile;
    private Object modifier;
    private Object modifyDate;
    private int organId;
    private Object peopleId;
    private String postName;
    /**
     * preregistrationDate is a String while its Start and End counterparts are Object. Nothing
     * parses or links them, so each holds exactly what its own setter received.
     */
    private String preregistrationDate;
    private Object preregistrationDateEnd;
    private Object preregistrationDateStart;
    private String preregistrationNum;
    /**
     * preregistrationState and state are independent, so setting one leaves the other as it was.
     */
    private int preregistrationState;
    /**
     * preregistrationTimeId and preregistrationTimeIds are separate strings, and nothing here
     * keeps them consistent with each other.
     */
    private String preregistrationTimeId;
    private String preregistrationTimeIds;
    private int projectId;
    private String projectName;
    /**
     * The underscore is part of the property name, so the accessors are getRemind_times and
     * setRemind_times. Renaming the field or its accessors changes the property name that
     * JavaBeans-style name matching sees.
     */
    private Object remind_times;
    private String sex;
    private int staffId;
    private String staffImg;
    private String staffName;
    private Object state;
    private Object typeId;
    private int useTime;

    public Object getAuthor() {
        return author;
    }

    /**
     * Setters store the given reference as is, with no copy, check or null guard, so a later
     * change to a mutable object that was passed in shows through the getter.
     */
    public void setAuthor(Object author) {
        this.author = author;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public Object getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Object createDate) {
        this.createDate = createDate;
    }

    public int getCustId() {
        return custId;
    }

    public void setCustId(int custId) {
        this.custId = custId;
    }

    public String getCustName() {
        return custName;
    }

    public void setCustName(String custName) {
        this.custName = custName;
    }

    public String getCustomerImg() {
        return customerImg;
    }

    public void setCustomerImg(String customerImg) {
        this.customerImg = customerImg;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getIsVeckans() {
        return isVeckans;
    }

    public void setIsVeckans(String isVeckans) {
        this.isVeckans = isVeckans;
    }

    public Object getIsonline() {
        return isonline;
    }

    public void setIsonline(Object isonline) {
        this.isonline = isonline;
    }

    public String getKeyWord() {
        return keyWord;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public Object getManyTimes() {
        return manyTimes;
    }

    public void setManyTimes(Object manyTimes) {
        this.manyTimes = manyTimes;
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

    public Object getModifyDate() {
        return modifyDate;
    }

    public void setModifyDate(Object modifyDate) {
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

    public String getPostName() {
        return postName;
    }

    public void setPostName(String postName) {
        this.postName = postName;
    }

    public String getPreregistrationDate() {
        return preregistrationDate;
    }

    public void setPreregistrationDate(String preregistrationDate) {
        this.preregistrationDate = preregistrationDate;
    }

    public Object getPreregistrationDateEnd() {
        return preregistrationDateEnd;
    }

    public void setPreregistrationDateEnd(Object preregistrationDateEnd) {
        this.preregistrationDateEnd = preregistrationDateEnd;
    }

    public Object getPreregistrationDateStart() {
        return preregistrationDateStart;
    }

    public void setPreregistrationDateStart(Object preregistrationDateStart) {
        this.preregistrationDateStart = preregistrationDateStart;
    }

    public String getPreregistrationNum() {
        return preregistrationNum;
    }

    public void setPreregistrationNum(String preregistrationNum) {
        this.preregistrationNum = preregistrationNum;
    }

    public int getPreregistrationState() {
        return preregistrationState;
    }

    public void setPreregistrationState(int preregistrationState) {
        this.preregistrationState = preregistrationState;
    }

    public String getPreregistrationTimeId() {
        return preregistrationTimeId;
    }

    public void setPreregistrationTimeId(String preregistrationTimeId) {
        this.preregistrationTimeId = preregistrationTimeId;
    }

    public String getPreregistrationTimeIds() {
        return preregistrationTimeIds;
    }

    public void setPreregistrationTimeIds(String preregistrationTimeIds) {
        this.preregistrationTimeIds = preregistrationTimeIds;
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

    public Object getRemind_times() {
        return remind_times;
    }

    public void setRemind_times(Object remind_times) {
        this.remind_times = remind_times;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public int getStaffId() {
        return staffId;
    }

    public void setStaffId(int staffId) {
        this.staffId = staffId;
    }

    public String getStaffImg() {
        return staffImg;
    }

    public void setStaffImg(String staffImg) {
        this.staffImg = staffImg;
    }

    public String getStaffName() {
        return staffName;
    }

    public void setStaffName(String staffName) {
        this.staffName = staffName;
    }

    /**
     * getState returns Object and the setter accepts any value, so compare it with equals or check
     * its type rather than assuming it is a number.
     */
    public Object getState() {
        return state;
    }

    public void setState(Object state) {
        this.state = state;
    }

    public Object getTypeId() {
        return typeId;
    }

    public void setTypeId(Object typeId) {
        this.typeId = typeId;
    }

    public int getUseTime() {
        return useTime;
    }

    public void setUseTime(int useTime) {
        this.useTime = useTime;
    }
}
