/*
 * Holds one reception record: appointment, arrival and reception times, customer identity and
 * contacts, counselor and developer, membership, level, source and project details, plus
 * new-customer, blacklist and in-progress flags. It adds no behaviour beyond accessors: each
 * String getter turns null into "", and each int field reads 0 until it is set. The selection and
 * showPatch flags come from SimpleChoosed, so a list can mark records directly. Neither this class
 * nor its parent implements Parcelable or Serializable, so it cannot be placed into a Bundle as
 * either.
 */
package com.lanravik.oa.model.word;

/**
 * 接待
 */

public class ReceiveBean extends com.lanravik.oa.model.word.SimpleChoosed {
    private String acceptsState;                //接待状态
    /**
     * A plain int, so an age that was never set reads as 0 and cannot be told from a stored 0.
     */
    private int age;
    private String appointmentTime;             //预约时间
    /**
     * Held as an int, while acceptsState and memberState are Strings; compare each one with values
     * of its own type.
     */
    private int arrivedState;                   //到店状态
    private String arrivedTime;                 //到店时间
    private String arrivedTimeFirst;            //首次进店时间
    private String balance;                     //账户余额
    private String cardNo;                      //卡号
    private String counselProjectId;            //咨询的项目ID
    private String counselProjectName;          //咨询的项目名称
    private String counselorId;                 //顾问ID
    private String counselorName;               //顾问名称
    private String cumulative;                  //累计次数
    private String custName;                    //客户名
    /**
     * A String here, while RecommendFriendBean keeps developerId as an int, so moving a value
     * between the two needs a conversion.
     */
    private String developerId;                 //开发人ID
    private String developerName;               //开发人名称
    private String emergContact;                //紧急联系人电话
    private String icon;                        //头像
    /**
     * Held as a String even though the name reads like a flag; getIsDeal returns "" when it is
     * unset.
     */
    private String isDeal;
    private int isNew;                          //是否新客户 1 新客，0 老客
    private String lastSpentProjectId;          //之前消费的项目ID
    private String lastSpentProjectName;        //之前消费的项目名称
    private String custLevel;                   //等级
    private String levelIconUrl;                //等级图标
    private String memberState;                 //会员状态
    private String memberStateName;             //会员状态名称
    private String mobile;                      //电话
    private String otherPhone;                  // 顾问电话
    private String potentialDemand;             //潜在需求
    private String preregistrationId;           //预约（台）ID
    private String preregistrationTime;         //预约(台）时间
    private String reservationServiceCode;      //预约号编码
    private String sex;
    private String sourceId;                    //来源ID
    private String sourceName;                  //来源名称
    private String tags;                        //标签
    private String custColor;
    private String receptionistStart;           //接待开始时间
    /**
     * An int here, but a String in RecommendFriendBean. That class returns "" when unset, and
     * Integer.parseInt("") throws NumberFormatException, so check for "" before converting.
     */
    private int peopleId;                       // 关联人数
    /**
     * An int here, but a String in RecommendFriendBean; the same conversion caution applies.
     */
    private int customerId;                     // 客户ID

    private int isBlacklist; //黑名单标识 0 不是 1 是

    private int sourceType; //0行销 1邀约 2 大客
    /**
     * Only stored and returned by this class; it reads 0 until set.
     */
    private int isUnderway;

    /**
     * Like every String getter in this class, it maps null to "", so setting "" and never setting
     * give the same result.
     */
    public String getAcceptsState() {
        return acceptsState == null ? "" : acceptsState;
    }

    public void setAcceptsState(String acceptsState) {
        this.acceptsState = acceptsState;
    }

    /**
     * Returns the raw int with no range check, so negative or unset (0) ages pass through.
     */
    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public String getAppointmentTime() {
        return appointmentTime == null ? "" : appointmentTime;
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
        return arrivedTime == null ? "" : arrivedTime;
    }

    public void setArrivedTime(String arrivedTime) {
        this.arrivedTime = arrivedTime;
    }

    public String getArrivedTimeFirst() {
        return arrivedTimeFirst == null ? "" : arrivedTimeFirst;
    }

    public void setArrivedTimeFirst(String arrivedTimeFirst) {
        this.arrivedTimeFirst = arrivedTimeFirst;
    }

    public String getBalance() {
        return balance == null ? "" : balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getCardNo() {
        return cardNo == null ? "" : cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getCounselProjectId() {
        return counselProjectId == null ? "" : counselProjectId;
    }

    public void setCounselProjectId(String counselProjectId) {
        this.counselProjectId = counselProjectId;
    }

    public String getCounselProjectName() {
        return counselProjectName == null ? "" : counselProjectName;
    }

    public void setCounselProjectName(String counselProjectName) {
        this.counselProjectName = counselProjectName;
    }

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

    public String getCumulative() {
        return cumulative == null ? "" : cumulative;
    }

    public void setCumulative(String cumulative) {
        this.cumulative = cumulative;
    }

    public String getCustName() {
        return custName == null ? "" : custName;
    }

    public void setCustName(String custName) {
        this.custName = custName;
    }

    /**
     * Returns 0 when never set, the same as the Java default, so a caller cannot use the value
     * alone to tell whether an id was stored.
     */
    public int getCustomerId() {
        return customerId;
    }

    public void setCustomerId(int customerId) {
        this.customerId = customerId;
    }

    public String getDeveloperId() {
        return developerId == null ? "" : developerId;
    }

    public void setDeveloperId(String developerId) {
        this.developerId = developerId;
    }

    public String getDeveloperName() {
        return developerName == null ? "" : developerName;
    }

    public void setDeveloperName(String developerName) {
        this.developerName = developerName;
    }

    public String getEmergContact() {
        return emergContact == null ? "" : emergContact;
    }

    public void setEmergContact(String emergContact) {
        this.emergContact = emergContact;
    }

    public String getIcon() {
        return icon == null ? "" : icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    /**
     * Returns the stored int unchanged; values other than the two in the field comment are not
     * rejected.
     */
    public int getIsBlacklist() {
        return isBlacklist;
    }

    public void setIsBlacklist(int isBlacklist) {
        this.isBlacklist = isBlacklist;
    }

    public String getIsDeal() {
        return isDeal == null ? "" : isDeal;
    }

    public void setIsDeal(String isDeal) {
        this.isDeal = isDeal;
    }

    /**
     * Returns the raw int; nothing here limits it to 1 or 0.
     */
    public int getIsNew() {
        return isNew;
    }

    public void setIsNew(int isNew) {
        this.isNew = isNew;
    }

    public String getLastSpentProjectId() {
        return lastSpentProjectId == null ? "" : lastSpentProjectId;
    }

    public void setLastSpentProjectId(String lastSpentProjectId) {
        this.lastSpentProjectId = lastSpentProjectId;
    }

    public String getLastSpentProjectName() {
        return lastSpentProjectName == null ? "" : lastSpentProjectName;
    }

    public void setLastSpentProjectName(String lastSpentProjectName) {
        this.lastSpentProjectName = lastSpentProjectName;
    }

    public String getCustLevel() {
        return custLevel == null ? "" : custLevel;
    }

    public void setCustLevel(String custLevel) {
        this.custLevel = custLevel;
    }

    public String getLevelIconUrl() {
        return levelIconUrl == null ? "" : levelIconUrl;
    }

    public void setLevelIconUrl(String levelIconUrl) {
        this.levelIconUrl = levelIconUrl;
    }

    public String getMemberState() {
        return memberState == null ? "" : memberState;
    }

    public void setMemberState(String memberState) {
        this.memberState = memberState;
    }

    public String getMemberStateName() {
        return memberStateName == null ? "" : memberStateName;
    }

    public void setMemberStateName(String memberStateName) {
        this.memberStateName = memberStateName;
    }

    /**
     * The customer's number; the advisor's number is kept separately in otherPhone.
     */
    public String getMobile() {
        return mobile == null ? "" : mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getOtherPhone() {
        return otherPhone == null ? "" : otherPhone;
    }

    public void setOtherPhone(String otherPhone) {
        this.otherPhone = otherPhone;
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

    public String getPreregistrationTime() {
        return preregistrationTime == null ? "" : preregistrationTime;
    }

    public void setPreregistrationTime(String preregistrationTime) {
        this.preregistrationTime = preregistrationTime;
    }

    public String getReservationServiceCode() {
        return reservationServiceCode == null ? "" : reservationServiceCode;
    }

    public void setReservationServiceCode(String reservationServiceCode) {
        this.reservationServiceCode = reservationServiceCode;
    }

    public String getSex() {
        return sex == null ? "" : sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getSourceId() {
        return sourceId == null ? "" : sourceId;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public String getSourceName() {
        return sourceName == null ? "" : sourceName;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    /**
     * Returns the stored code as is; an unset value reads as 0, which the field comment also lists
     * as a valid code.
     */
    public int getSourceType() {
        return sourceType;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public String getTags() {
        return tags == null ? "" : tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    /**
     * Returns 0 until set, the same as the Java default.
     */
    public int getPeopleId() {
        return peopleId;
    }

    public void setPeopleId(int peopleId) {
        this.peopleId = peopleId;
    }

    /**
     * Raw int with no check; unset reads 0.
     */
    public int getIsUnderway() {
        return isUnderway;
    }

    public void setIsUnderway(int isUnderway) {
        this.isUnderway = isUnderway;
    }

    public String getCustColor() {
        return custColor == null ? "" : custColor;
    }

    public void setCustColor(String custColor) {
        this.custColor = custColor;
    }

    /**
     * Returns "" when no reception start time has been stored.
     */
    public String getReceptionistStart() {
        return receptionistStart == null ? "" : receptionistStart;
    }

    public void setReceptionistStart(String receptionistStart) {
        this.receptionistStart = receptionistStart;
    }
}
