/*
 * Carries customer, appointment, debt and consultation fields for one consultation entry, and
 * derives three UI decisions from them. Every String getter maps null to an empty string, and the
 * int fields read as 0 when unset. The three derived methods share one ownership rule: the current
 * staff or user id from AppUtils must equal counselorId. Beyond that, they look only at
 * counselState, reading the current id again on each call rather than caching it.
 */
package com.lanravik.oa.model.word;

import android.text.TextUtils;

import com.lanravik.oa.utils.AppUtils;

/**
 * 咨询接待列表对象
 */
public class NewConsultBean {

    private int acceptsState;//预约状态：0,预约中（外）1,未接待（待接待）2,已接待3,爽约（未上门）4,已到店（已上门）5,待执行（预约成功）6,待执行（已做项目未执行）7,已执行8,取消（内部取消）9,取消（外部取消）-1,取消（重复预约取消）
    private String age;//年龄
    private String allProjectOrTypeName;//项目
    private String arrivedTime;
    /**
     * balance and cumulative are held as text, not numbers, so any arithmetic needs parsing by the
     * caller; when unset, their getters return an empty string.
     */
    private String balance;//顾客可用余额
    private String cumulative;//累计欠款
    /**
     * callbackState and isDeal hold their 0/1 flags as ints, unlike isArrears, which uses text; no
     * method in this class reads them.
     */
    private int callbackState;//是否回访0否,1是
    private String cardNo;//客户编号
    private String counselContent;//[记录内容]
    /**
     * Only 0 and 1 carry meaning in this class. State 0 allows starting or cancelling the
     * consultation, and state 1 allows continuing it; any other value hides the consult action and
     * gives an empty hint.
     */
    private int counselState;
    private String counselTime;
    private String custColor;//临时级颜色
    private String custLevel;//级别
    private String custName;
    private String custTags;//(标签)
    /**
     * customerId is a String while id and serviceRecordId are ints, so an unset customerId reads
     * as an empty string but an unset id reads as 0.
     */
    private String customerId;//pk值
    private int id;//咨询记录的主键值id
    private String isArrears;//当前是否欠款Y是N否
    private int isDeal;//是否成交,0否1是
    private String potentialDemand;//潜在需求
    private String preregistrationId;//预约记录id
    private String remark;
    private int serviceRecordId;//接待记录id
    private String sex;//(性别M/F)
    private String sourceName;//渠道
    private String unsettledReasonName;//未成交原因
    /**
     * Compared as text against the current staff or user id in each of the three checks below.
     * Because of the getter's empty-string fallback, a missing counselor id never equals a
     * non-empty current id.
     */
    private String counselorId;//咨询师id

    public int getAcceptsState() {
        return acceptsState;
    }

    public void setAcceptsState(int acceptsState) {
        this.acceptsState = acceptsState;
    }

    public String getAge() {
        return age == null ? "" : age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getAllProjectOrTypeName() {
        return allProjectOrTypeName == null ? "" : allProjectOrTypeName;
    }

    public void setAllProjectOrTypeName(String allProjectOrTypeName) {
        this.allProjectOrTypeName = allProjectOrTypeName;
    }

    public String getArrivedTime() {
        return arrivedTime == null ? "" : arrivedTime;
    }

    public void setArrivedTime(String arrivedTime) {
        this.arrivedTime = arrivedTime;
    }

    public String getBalance() {
        return balance == null ? "" : balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setCumulative(String cumulative) {
        this.cumulative = cumulative;
    }

    public String getCumulative() {
        return cumulative == null ? "" : cumulative;
    }

    public int getCallbackState() {
        return callbackState;
    }

    public void setCallbackState(int callbackState) {
        this.callbackState = callbackState;
    }

    public String getCardNo() {
        return cardNo == null ? "" : cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getCounselContent() {
        return counselContent == null ? "" : counselContent;
    }

    public void setCounselContent(String counselContent) {
        this.counselContent = counselContent;
    }

    public int getCounselState() {
        return counselState;
    }

    public void setCounselState(int counselState) {
        this.counselState = counselState;
    }

    public String getCounselTime() {
        return counselTime == null ? "" : counselTime;
    }

    public void setCounselTime(String counselTime) {
        this.counselTime = counselTime;
    }

    public String getCustColor() {
        return custColor == null ? "" : custColor;
    }

    public void setCustColor(String custColor) {
        this.custColor = custColor;
    }

    public String getCustLevel() {
        return custLevel == null ? "" : custLevel;
    }

    public void setCustLevel(String custLevel) {
        this.custLevel = custLevel;
    }

    public String getCustName() {
        return custName == null ? "" : custName;
    }

    public void setCustName(String custName) {
        this.custName = custName;
    }

    public String getCustTags() {
        return custTags == null ? "" : custTags;
    }

    public void setCustTags(String custTags) {
        this.custTags = custTags;
    }

    public String getCustomerId() {
        return customerId == null ? "" : customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getIsArrears() {
        return isArrears == null ? "" : isArrears;
    }

    public void setIsArrears(String isArrears) {
        this.isArrears = isArrears;
    }

    public int getIsDeal() {
        return isDeal;
    }

    public void setIsDeal(int isDeal) {
        this.isDeal = isDeal;
    }

    public String getPotentialDemand() {
        return potentialDemand == null ? "" : potentialDemand;
    }

    public void setPotentialDemand(String potentialDemand) {
        this.potentialDemand = potentialDemand;
    }

    public String getPreregistrationId() {
        return preregistrationId == null ? "" : preregistrationId;
    }

    public void setPreregistrationId(String preregistrationId) {
        this.preregistrationId = preregistrationId;
    }

    public String getRemark() {
        return remark == null ? "" : remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getServiceRecordId() {
        return serviceRecordId;
    }

    public void setServiceRecordId(int serviceRecordId) {
        this.serviceRecordId = serviceRecordId;
    }

    public String getSex() {
        return sex == null ? "" : sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getSourceName() {
        return sourceName == null ? "" : sourceName;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    public String getUnsettledReasonName() {
        return unsettledReasonName == null ? "" : unsettledReasonName;
    }

    public void setUnsettledReasonName(String unsettledReasonName) {
        this.unsettledReasonName = unsettledReasonName;
    }

    public String getCounselorId() {
        return counselorId == null ? "" : counselorId;
    }

    public void setCounselorId(String counselorId) {
        this.counselorId = counselorId;
    }

    /**
     * 是否显示取消接待的按钮
     */
    public boolean showCancelConsult() {
        // Both conditions must hold. For example, a current id of "12" with counselorId "12" and
        // counselState 0 gives true, while the same ids with counselState 1 give false.
        // TextUtils.equals compares contents and accepts null arguments.
        return TextUtils.equals(AppUtils.getStaffOrUserId(), getCounselorId()) && counselState == 0;
    }

    /**
     * 咨询button的title
     */
    public String getConsultHint() {
        // Maps counselState to the button label: 0 gives the start label, 1 the continue label,
        // and any other value an empty string. The label is therefore non-empty in exactly the
        // states where getConsultVisible can return true.
        return counselState == 0 ? "开始咨询" : counselState == 1 ? "继续咨询" : "";
    }

    /**
     * 是否显示咨询
     */
    public boolean getConsultVisible() {
        // Covers states 0 and 1 for the matching counselor, which includes every case where
        // showCancelConsult is true. In state 1, the consult button shows but the cancel button
        // does not.
        return TextUtils.equals(AppUtils.getStaffOrUserId(), getCounselorId()) && (counselState == 0 || counselState == 1);
    }

}
