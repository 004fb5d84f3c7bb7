/*
 * Holds one customer record (contact details, arrival and appointment state, consultant and source
 * details, balances, and a list of stock items) as plain fields filled through setters. Every
 * String getter returns "" in place of null, and the list getter returns an empty list, so callers
 * can use the values without null checks. Three derived getters turn the deal and arrival fields
 * into a status label, an action label and a colour resource for display. The nested
 * ProjectSearchBean type describes each entry of the stock item list.
 */
package com.lanravik.oa.model.word;

import android.text.TextUtils;

import com.lanravik.oa.R;

import java.util.ArrayList;
import java.util.List;

public class NewTelNetBean extends SimpleChoosed {

    private String acceptsState;//	string	接待状态1-已受理；0、未受理
    private String age;//	string	年龄
    private String appointmentTime;//	string	预约到店时间
    /**
     * An int, so a record that never had this value set reads as 0, which getAppointmentStr treats
     * the same as "not arrived".
     */
    private int arrivedState;//	int	预约是否到店1-已到店；0、未到店
    private String arrivedTime;//	string	最新到店时间（最后一次到店时间）
    private String arrivedTimeFirst;//	string	首次到店时间
    private double balance;//	decimal	账户余额
    private String cardNo;//	string	身份证号码
    private String counselProjectId;//	string	咨询项目ID
    private String counselProjectName;//	string	咨询项目名称
    private String counselorId;//	string	顾问Id
    private String counselorName;//	string	顾问英文名
    private double cumulative;//	decimal	累计消费
    private String custColor;//	string	背景颜色
    private String custLevel;//	string	当前等级名称Id
    private String custName;//	string	会员姓名
    private String customerId;//	string	会员ID
    private String deposit;//	string	定金：1-已缴纳，0-未缴纳
    private int developerId;//	int	开发人Id
    private String developerName;//	string	开发人英文名
    private String emergContact;//	string	紧急联系人手机号
    private String icon;//	string	会员头像
    private String isArrears;//	string	是否欠账
    private int isBlacklist;//	int	是否黑名单客户
    private int isCallback;//	int	是否有回复单
    /**
     * Any non-zero value, not only 1, counts as a closed deal in getIsDealStr and
     * getAppointmentRes, while an unset field stays 0 and reads as not closed.
     */
    private int isDeal;//	int	是否成交
    private String isNew;//	string	是否新客 是：1 否：0
    private String isUnderway;//	string	是否正在服务
    private String lastSpentProjectId;//	string	最后花费项目ID
    private String lastSpentProjectName;//	string	最后花费项目
    private String levelIconUrl;//	string	等级icon
    private String memberState;//	string	会员来源医院名称Id
    private String memberStateName;//	string	会员来源医院名称Name
    private String mobile;//	string	手机
    /**
     * Kept as one raw string, and nothing in this class splits it into separate numbers.
     */
    private String otherPhone;//	string	其他电话(多个用,分隔)
    private int peopleId;//	int	本人员工ID 可供跳转来源人
    private String potentialDemand;//	string	潜在需求id
    private String preregistrationId;//	string	预登记ID
    private String preregistrationTime;//	string	预登记时间
    /**
     * May be null when never set; getProjectSearchVOS hides that from callers.
     */
    private List<ProjectSearchBean> projectSearchVOS;//	array	库存项目列表,包括套餐卡,物品,产品,拆分套餐内对应的项目
    private String queueNum;//	string	今日排队号
    private String receptionistStart;//	string	今日首次扫码时间
    /**
     * Held as text, so any check against the codes listed here must compare strings such as "1",
     * not ints.
     */
    private String registrationType;//	string	登记类型 1-预约 2-到店 3-今日已登记等待中 4今日已完结
    private String reservationServiceCode;//	string	预约或接待护士工号
    private String sex;//	string	性别(1男 2女 3未知)
    private String sourceClassificationId;//	string	开发来源分类Id
    private String sourceClassificationName;//	string	开发来源分类Name
    private String sourceId;//	string	开发来源Id
    private String sourceName;//	string	开发来源Name
    private String sourceType;//	string	来源类型 0线上,1线下
    /**
     * Returned unsplit; a caller that wants single tags has to accept both the ASCII and the
     * full-width comma as separators.
     */
    private String tags;//	string	标签，多个用【,】或【，】分隔

    /**
     * Same pattern as every String getter here: a null field comes back as "". An unset value and
     * a value set to "" therefore look identical to callers.
     */
    public String getAcceptsState() {
        return acceptsState == null ? "" : acceptsState;
    }

    public void setAcceptsState(String acceptsState) {
        this.acceptsState = acceptsState;
    }

    public String getAge() {
        return age == null ? "" : age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getAppointmentTime() {
        return appointmentTime == null ? "" : appointmentTime;
    }

    public void setAppointmentTime(String appointmentTime) {
        this.appointmentTime = appointmentTime;
    }

    /**
     * Numeric getters have no null case and return the field as is, 0 if never set.
     */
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

    /**
     * Money is stored as a double with no rounding or scale, so any formatting for display happens
     * elsewhere.
     */
    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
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

    public double getCumulative() {
        return cumulative;
    }

    public void setCumulative(double cumulative) {
        this.cumulative = cumulative;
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

    public String getCustomerId() {
        return customerId == null ? "" : customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getDeposit() {
        return deposit == null ? "" : deposit;
    }

    public void setDeposit(String deposit) {
        this.deposit = deposit;
    }

    public int getDeveloperId() {
        return developerId;
    }

    public void setDeveloperId(int developerId) {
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

    public String getIsArrears() {
        return isArrears == null ? "" : isArrears;
    }

    public void setIsArrears(String isArrears) {
        this.isArrears = isArrears;
    }

    public int getIsBlacklist() {
        return isBlacklist;
    }

    public void setIsBlacklist(int isBlacklist) {
        this.isBlacklist = isBlacklist;
    }

    public int getIsCallback() {
        return isCallback;
    }

    public void setIsCallback(int isCallback) {
        this.isCallback = isCallback;
    }

    public int getIsDeal() {
        return isDeal;
    }

    public void setIsDeal(int isDeal) {
        this.isDeal = isDeal;
    }

    public String getIsNew() {
        return isNew == null ? "" : isNew;
    }

    public void setIsNew(String isNew) {
        this.isNew = isNew;
    }

    public String getIsUnderway() {
        return isUnderway == null ? "" : isUnderway;
    }

    public void setIsUnderway(String isUnderway) {
        this.isUnderway = isUnderway;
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

    public int getPeopleId() {
        return peopleId;
    }

    public void setPeopleId(int peopleId) {
        this.peopleId = peopleId;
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

    /**
     * When the field is null, a new empty ArrayList is returned on each call and is not stored.
     * Items added to that list are lost, so use setProjectSearchVOS to attach a list.
     */
    public List<ProjectSearchBean> getProjectSearchVOS() {
        return projectSearchVOS == null ? new ArrayList<>() : projectSearchVOS;
    }

    /**
     * Stores the reference it is given, so later changes to the caller's list show through this
     * bean.
     */
    public void setProjectSearchVOS(List<ProjectSearchBean> projectSearchVOS) {
        this.projectSearchVOS = projectSearchVOS;
    }

    public String getQueueNum() {
        return queueNum == null ? "" : queueNum;
    }

    public void setQueueNum(String queueNum) {
        this.queueNum = queueNum;
    }

    public String getReceptionistStart() {
        return receptionistStart == null ? "" : receptionistStart;
    }

    public void setReceptionistStart(String receptionistStart) {
        this.receptionistStart = receptionistStart;
    }

    public String getRegistrationType() {
        return registrationType == null ? "" : registrationType;
    }

    public void setRegistrationType(String registrationType) {
        this.registrationType = registrationType;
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

    public String getSourceClassificationId() {
        return sourceClassificationId == null ? "" : sourceClassificationId;
    }

    public void setSourceClassificationId(String sourceClassificationId) {
        this.sourceClassificationId = sourceClassificationId;
    }

    public String getSourceClassificationName() {
        return sourceClassificationName == null ? "" : sourceClassificationName;
    }

    public void setSourceClassificationName(String sourceClassificationName) {
        this.sourceClassificationName = sourceClassificationName;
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

    public String getSourceType() {
        return sourceType == null ? "" : sourceType;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public String getTags() {
        return tags == null ? "" : tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    /**
     * Maps isDeal to one of two fixed labels: 0 gives "未成交", and any other value, for example 1 or
     * 2, gives "已成交". getAppointmentStr compares against this exact text, so changing either label
     * here must be matched there.
     */
    public String getIsDealStr() {
        return isDeal == 0 ? "未成交" : "已成交";
    }

    /**
     * Chooses the action label in order: a closed deal gives "预约完成"; otherwise arrivedState 0 with
     * a non-empty preregistrationId gives "取消预约"; everything else gives "". Example: isDeal 0,
     * arrivedState 0, preregistrationId "P1" gives "取消预约". The same record with arrivedState 1
     * gives "", and one with preregistrationId null also gives "", because the getter turns null
     * into "", which TextUtils.isEmpty rejects.
     */
    public String getAppointmentStr() {
        return TextUtils.equals(getIsDealStr(), "已成交") ? "预约完成" : (getArrivedState() == 0 && !TextUtils.isEmpty(getPreregistrationId())) ? "取消预约" : "";
    }

    /**
     * Returns a colour resource id, not a colour value, so it must be resolved through the app's
     * resources before use. It depends only on isDeal: 0 gives R.color.text_green, and any other
     * value gives R.color.gray_Typeface.
     */
    public int getAppointmentRes() {
        return isDeal == 0 ? R.color.text_green : R.color.gray_Typeface ;
    }

    /**
     * A non-static inner class, so each instance keeps a hidden reference to a NewTelNetBean and
     * can only be created from Java through an existing outer instance.
     */
    public class ProjectSearchBean {
        private String id;//	string	产品ID
        private String pinyinCode;//	string	拼音码
        private String title;//	string	产品名称
        /**
         * Defaults to 0 when absent, which is outside the 1 to 4 codes listed, so callers that
         * switch on it need a fallback case.
         */
        private int type;//	int	产品类型：1、项目；2、套餐卡；3、物品；4、产品
        private String typeId;//	string	产品分类Id

        /**
         * Like the outer class, each String getter here replaces null with "".
         */
        public String getId() {
            return id == null ? "" : id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getPinyinCode() {
            return pinyinCode == null ? "" : pinyinCode;
        }

        public void setPinyinCode(String pinyinCode) {
            this.pinyinCode = pinyinCode;
        }

        public String getTitle() {
            return title == null ? "" : title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getTypeId() {
            return typeId == null ? "" : typeId;
        }

        public void setTypeId(String typeId) {
            this.typeId = typeId;
        }
    }
}
