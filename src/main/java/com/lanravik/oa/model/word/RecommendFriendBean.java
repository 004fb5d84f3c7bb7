/*
 * Holds the data for one referred person: name, phone numbers, customer and counsel ids, project
 * and source classification ids, appointment and preregistration times, a remark and the current
 * counselor. It has no parent class, implements no interface and has no logic beyond accessors.
 * Each String getter returns "" in place of null, while the three int fields (author, developerId,
 * organId) read 0 until set. Several ids share names with ReceiveBean fields but differ in type
 * there, so values moved between the two need conversion.
 */
package com.lanravik.oa.model.word;

/**
 * 推荐好友信息
 */

public class RecommendFriendBean {
    private String appointmentTime;             //预约时间
    /**
     * Held as an int that this class only stores and returns; unset reads 0.
     */
    private int author;                         //颜色
    private String counselContent;              //沟通内容
    private String counselId;                   //沟通ID
    private String counselProjectClassificationId;  //咨询项目ID
    private String counselProjectId;                //咨询项目第3级ID
    private String custName;                        //被推荐人名称
    /**
     * A String here, but an int in ReceiveBean.
     */
    private String customerId;                      //被推荐人ID
    /**
     * An int here, but a String in ReceiveBean; getDeveloperId returns 0 when unset.
     */
    private int developerId;                         //开发人ID
    private String mobile;                          //被推荐人手机号
    private int organId;                              //机构id
    private String otherPhone;                      //其他电话号码
    /**
     * A String here, but an int in ReceiveBean, so "" from getPeopleId must be handled before any
     * integer parse.
     */
    private String peopleId;                        //关联人数
    private String preregistrationId;               //预约(台号）0表示门店添加或用户创建
    private String preregistrationTime;             //预约(台号）时间
    private String remark;                          //备注
    private String sourceClassificationId;          //来源一级ID，cloud.ssourceClassification.classificationId
    private String sourceId;                        //来源三级ID，cloud.ssource.sourceId
    private String counselorId;                     //当前沟通人ID，加入会员时有用，其他参数可不填
    private String counselorName;                   //当前沟通人，加入会员时有用，其他参数可不填

    /**
     * Returns "" instead of null, as every String getter in this class does, so an unset time and
     * an empty one look alike.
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

    /**
     * Returns 0 until set, the same as the Java default.
     */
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

    /**
     * Returns 0 until set; nothing here checks the value.
     */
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

    /**
     * Returns the count as text, "" when unset.
     */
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
     * Returns "" when no counselor has been stored.
     */
    public String getCounselorId() {
        return counselorId == null ? "" : counselorId;
    }

    public void setCounselorId(String counselorId) {
        this.counselorId = counselorId;
    }

    /**
     * Returns "" when unset, like the id above.
     */
    public String getCounselorName() {
        return counselorName == null ? "" : counselorName;
    }

    public void setCounselorName(String counselorName) {
        this.counselorName = counselorName;
    }
}
