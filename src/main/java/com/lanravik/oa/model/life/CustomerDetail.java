/*
 * Holds one customer record as a flat bean of String, int, double and Object fields, with plain
 * getters and setters, and lets Android move it between components as a Parcelable. writeToParcel
 * flattens every field declared String, int or double into a Parcel in one fixed sequence. The
 * Parcel constructor, reached through CREATOR, reads the values back in that same sequence. A
 * Parcel carries no field names, so the write list and the read list must stay in lockstep. Fields
 * declared Object take no part in parcelling and are null on the receiving side. Getters and
 * setters do no checking or conversion, so nulls and zeros pass straight through.
 */
package com.lanravik.oa.model.life;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The only declared constructor is the protected Parcel one, so Java generates no default
 * constructor. Code outside this package and outside subclasses gets instances through CREATOR, or
 * from a subclass that calls that constructor.
 */
public class CustomerDetail implements Parcelable {
    /**
     * Returning 0 sets no content flags, such as the file-descriptor bit. That fits what
     * writeToParcel writes, which is only strings and primitives, never a descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null and readString gives null back, so a field left unset stays
        // null after the round trip instead of turning into an empty string.
        dest.writeString(this.address);
        dest.writeString(this.area);
        // Each writeDouble must be matched by a readDouble at the same position in the
        // constructor. Reading this slot with readInt or readString would misread it and misalign
        // every value after it.
        dest.writeDouble(this.arrearsMoney);
        dest.writeString(this.arrivedTimeSort);
        dest.writeString(this.askProject);
        // balance is written here, between askProject and birthdayBeginTime, although its getter
        // and setter sit at the very end of the class. Only its position in this method and in the
        // constructor matters, not where it is declared or accessed.
        dest.writeDouble(this.balance);
        dest.writeString(this.birthdayBeginTime);
        dest.writeString(this.birthdayEndTime);
        dest.writeString(this.birthdayStr);
        dest.writeString(this.bloodPressure);
        dest.writeString(this.bodyInfo);
        dest.writeString(this.callbackEndTime);
        dest.writeString(this.callbackStartTime);
        dest.writeString(this.callbackType);
        dest.writeString(this.callbackTypeName);
        dest.writeString(this.cardNo);
        dest.writeString(this.city);
        // Primitive fields that were never set write their default of 0. The receiver therefore
        // cannot tell an unset comboRebate from one explicitly set to 0.
        dest.writeInt(this.comboRebate);
        dest.writeString(this.counselProjectId);
        dest.writeString(this.counselorName);
        dest.writeString(this.credentialsNumber);
        dest.writeString(this.credentialsPhoto);
        dest.writeDouble(this.cumulative);
        dest.writeString(this.custColor);
        dest.writeString(this.custName);
        dest.writeString(this.custPhotos);
        dest.writeString(this.customerMobile);
        dest.writeString(this.developerName);
        dest.writeString(this.doctorName);
        dest.writeString(this.email);
        dest.writeString(this.endCumulative);
        dest.writeString(this.fuzzySearch);
        // hasAllergicHistory is an int, not a boolean, so any int value is carried unchanged.
        // Nothing here restricts it to 0 and 1.
        dest.writeInt(this.hasAllergicHistory);
        dest.writeString(this.hobby);
        dest.writeString(this.icon);
        // id is written as a plain int, and it reads back as 0 if it was never assigned.
        dest.writeInt(this.id);
        dest.writeString(this.improvePlace);
        dest.writeString(this.isArrears);
        dest.writeString(this.isDay);
        dest.writeString(this.isOpenBir);
        dest.writeString(this.isValid);
        dest.writeString(this.job);
        dest.writeString(this.keyWord);
        // lastSpentType is parcelled as an int, but lastSpentProjectId is declared Object and is
        // not parcelled. After a round trip the type is kept while the project id is null.
        dest.writeInt(this.lastSpentType);
        dest.writeString(this.leavedEndTime);
        dest.writeString(this.leavedStartTime);
        dest.writeString(this.leavedTime);
        dest.writeString(this.leavedTimeSort);
        dest.writeInt(this.level);
        dest.writeString(this.levelName);
        dest.writeString(this.levelSort);
        dest.writeString(this.microblog);
        dest.writeString(this.mobile);
        dest.writeString(this.momoAccount);
        dest.writeString(this.nation);
        dest.writeString(this.nickName);
        dest.writeInt(this.organId);
        dest.writeInt(this.peopleId);
        dest.writeString(this.photo);
        dest.writeString(this.pinyinCode);
        dest.writeString(this.planTimeSort);
        dest.writeInt(this.point);
        dest.writeInt(this.pointRatio);
        dest.writeString(this.potentialDemand);
        dest.writeString(this.potentialDemandId);
        dest.writeInt(this.productRebate);
        dest.writeString(this.projectName);
        dest.writeString(this.province);
        dest.writeString(this.qqAccount);
        // rechargeMoney goes through as an int, while balance and arrearsMoney go through as
        // doubles. Nothing here converts between the two kinds.
        dest.writeInt(this.rechargeMoney);
        dest.writeString(this.remark);
        dest.writeInt(this.repaymentRatio);
        dest.writeString(this.resident);
        dest.writeString(this.sex);
        dest.writeString(this.signature);
        dest.writeDouble(this.singleConsumptionHighest);
        dest.writeInt(this.singleProjectRebate);
        dest.writeString(this.skinTypeCode);
        dest.writeString(this.skinTypeName);
        dest.writeString(this.socialOther);
        dest.writeString(this.sourceClassificationId);
        dest.writeString(this.sourceClassificationName);
        dest.writeString(this.sourceId);
        dest.writeString(this.sourceName);
        dest.writeString(this.spentProjectId);
        dest.writeString(this.startCumuative);
        dest.writeString(this.state);
        dest.writeInt(this.sysPointRatio);
        dest.writeString(this.tags);
        dest.writeString(this.tagsName);
        dest.writeString(this.totalAddress);
        dest.writeString(this.triageTime);
        dest.writeString(this.triageTimeSort);
        // This is the final slot. The constructor's last read must also be weixinAccount, so any
        // new field appended here needs its read appended at the end of the constructor too.
        dest.writeString(this.weixinAccount);
    }

    /**
     * Rebuilds an instance by reading slots in exactly the order writeToParcel wrote them, one
     * typed read per field. It expects the Parcel to be positioned at the start of that data,
     * which is how CREATOR passes it in. Fields declared Object are not assigned here, so they
     * keep Java's default of null, whatever the sender held.
     */
    protected CustomerDetail(Parcel in) {
        this.address = in.readString();
        this.area = in.readString();
        // This readDouble pairs with writeDouble(arrearsMoney), the third write. A type or
        // position mismatch here would corrupt every field that follows.
        this.arrearsMoney = in.readDouble();
        this.arrivedTimeSort = in.readString();
        this.askProject = in.readString();
        // balance is the sixth value read, matching its sixth position in writeToParcel.
        this.balance = in.readDouble();
        this.birthdayBeginTime = in.readString();
        this.birthdayEndTime = in.readString();
        this.birthdayStr = in.readString();
        this.bloodPressure = in.readString();
        this.bodyInfo = in.readString();
        this.callbackEndTime = in.readString();
        this.callbackStartTime = in.readString();
        this.callbackType = in.readString();
        this.callbackTypeName = in.readString();
        this.cardNo = in.readString();
        this.city = in.readString();
        // Each readInt here must line up with a writeInt in the same position. An unset
        // comboRebate on the sending side arrives as 0.
        this.comboRebate = in.readInt();
        this.counselProjectId = in.readString();
        this.counselorName = in.readString();
        this.credentialsNumber = in.readString();
        this.credentialsPhoto = in.readString();
        this.cumulative = in.readDouble();
        this.custColor = in.readString();
        this.custName = in.readString();
        this.custPhotos = in.readString();
        this.customerMobile = in.readString();
        this.developerName = in.readString();
        this.doctorName = in.readString();
        this.email = in.readString();
        this.endCumulative = in.readString();
        this.fuzzySearch = in.readString();
        this.hasAllergicHistory = in.readInt();
        this.hobby = in.readString();
        this.icon = in.readString();
        // Restores id from its int slot. A sender that never set it delivers 0.
        this.id = in.readInt();
        this.improvePlace = in.readString();
        this.isArrears = in.readString();
        this.isDay = in.readString();
        this.isOpenBir = in.readString();
        this.isValid = in.readString();
        this.job = in.readString();
        this.keyWord = in.readString();
        this.lastSpentType = in.readInt();
        this.leavedEndTime = in.readString();
        this.leavedStartTime = in.readString();
        this.leavedTime = in.readString();
        this.leavedTimeSort = in.readString();
        this.level = in.readInt();
        this.levelName = in.readString();
        this.levelSort = in.readString();
        this.microblog = in.readString();
        this.mobile = in.readString();
        this.momoAccount = in.readString();
        this.nation = in.readString();
        this.nickName = in.readString();
        this.organId = in.readInt();
        this.peopleId = in.readInt();
        this.photo = in.readString();
        this.pinyinCode = in.readString();
        this.planTimeSort = in.readString();
        this.point = in.readInt();
        this.pointRatio = in.readInt();
        this.potentialDemand = in.readString();
        this.potentialDemandId = in.readString();
        this.productRebate = in.readInt();
        this.projectName = in.readString();
        this.province = in.readString();
        this.qqAccount = in.readString();
        this.rechargeMoney = in.readInt();
        this.remark = in.readString();
        this.repaymentRatio = in.readInt();
        this.resident = in.readString();
        this.sex = in.readString();
        this.signature = in.readString();
        // singleConsumptionHighest is read as a double and so keeps fractional parts exactly as
        // written.
        this.singleConsumptionHighest = in.readDouble();
        this.singleProjectRebate = in.readInt();
        this.skinTypeCode = in.readString();
        this.skinTypeName = in.readString();
        this.socialOther = in.readString();
        this.sourceClassificationId = in.readString();
        this.sourceClassificationName = in.readString();
        this.sourceId = in.readString();
        this.sourceName = in.readString();
        this.spentProjectId = in.readString();
        this.startCumuative = in.readString();
        this.state = in.readString();
        this.sysPointRatio = in.readInt();
        this.tags = in.readString();
        this.tagsName = in.readString();
        this.totalAddress = in.readString();
        this.triageTime = in.readString();
        this.triageTimeSort = in.readString();
        // This is the last read, matching the last write of weixinAccount. The read count and
        // order must equal the write count and order.
        this.weixinAccount = in.readString();
    }

    /**
     * Android finds this public static final field named CREATOR by reflection when it unparcels
     * the class. Renaming it, or making it non-static, makes unparcelling of CustomerDetail fail.
     */
    public static final Parcelable.Creator<CustomerDetail> CREATOR = new Parcelable.Creator<CustomerDetail>() {
        @Override
        public CustomerDetail createFromParcel(Parcel source) {
            // Hands the Parcel straight to the protected constructor. That constructor does all
            // the field reads, so this method adds no logic of its own.
            return new CustomerDetail(source);
        }

        @Override
        public CustomerDetail[] newArray(int size) {
            // Returns an array of the requested length with every slot null. Parcel uses this when
            // reading typed arrays of this class and fills the slots itself. A size of 0 gives an
            // empty array.
            return new CustomerDetail[size];
        }
    };

    /**
     * This is the first of the fields declared Object. Each one holds whatever reference its
     * setter received, of any type, and none of them is written to a Parcel. Code that sends this
     * object between components gets null back for all of them.
     */
    private Object acceptsState;
    private String address;
    private Object age;
    private Object appointmentSectionId;
    private String area;
    /**
     * Money-like amounts such as arrearsMoney, balance and cumulative are doubles and start at
     * 0.0. Binary floating point cannot hold most decimal fractions exactly.
     */
    private double arrearsMoney;
    private Object arrivedState;
    private Object arrivedTime;
    private Object arrivedTimeFirst;
    private Object arrivedTimeLast;
    private String arrivedTimeSort;
    private String askProject;
    private Object author;
    private double balance;
    private Object birthday;
    private String birthdayBeginTime;
    private String birthdayEndTime;
    private String birthdayStr;
    private String bloodPressure;
    private String bodyInfo;
    private String callbackEndTime;
    private Object callbackId;
    private String callbackStartTime;
    private String callbackType;
    private String callbackTypeName;
    private Object callbackWay;
    private String cardNo;
    private String city;
    private int comboRebate;
    private String counselProjectId;
    private Object counselorId;
    private String counselorName;
    private Object createDate;
    private Object createTime;
    private String credentialsNumber;
    private String credentialsPhoto;
    private Object credentialsType;
    private double cumulative;
    private String custColor;
    private Object custColorId;
    private Object custLevel;
    private String custName;
    private String custPhotos;
    private Object customerCounselorId;
    private Object customerId;
    private String customerMobile;
    private Object cycle;
    private Object developerId;
    private String developerName;
    private Object doctorId;
    private String doctorName;
    private String email;
    /**
     * endCumulative is a String, while cumulative is a double. This class never parses or compares
     * them, so any bound checking happens in callers.
     */
    private String endCumulative;
    private Object endTime;
    private String fuzzySearch;
    private int hasAllergicHistory;
    private Object historyCounselorId;
    private Object historyDeveloperId;
    private String hobby;
    private String icon;
    /**
     * id is a primitive int, so it is never null and defaults to 0 on a fresh instance.
     */
    private int id;
    private String improvePlace;
    private Object isAppointment;
    private String isArrears;
    private Object isBlacklist;
    private Object isCallback;
    private String isDay;
    private Object isDeal;
    private Object isKnow;
    private Object isNewCustomer;
    private String isOpenBir;
    private Object isTriage;
    private String isValid;
    private String job;
    private String keyWord;
    private Object lastSpentProjectId;
    private int lastSpentType;
    private String leavedEndTime;
    private String leavedStartTime;
    private String leavedTime;
    private String leavedTimeSort;
    private int level;
    private String levelName;
    private String levelSort;
    private Object maritalStatus;
    private Object memberState;
    private String microblog;
    private String mobile;
    private Object modifier;
    private Object modifyDate;
    private Object modifyTime;
    private String momoAccount;
    private String nation;
    private String nickName;
    private Object orderByName;
    private int organId;
    private int peopleId;
    private String photo;
    private String pinyinCode;
    private Object planTime;
    private String planTimeSort;
    private int point;
    private int pointRatio;
    private String potentialDemand;
    private String potentialDemandId;
    private Object preregistrationId;
    private Object procreationStatus;
    private int productRebate;
    private String projectName;
    private String province;
    private String qqAccount;
    /**
     * rechargeMoney is an int, so any fractional amount has to be rounded or truncated before it
     * reaches setRechargeMoney.
     */
    private int rechargeMoney;
    private String remark;
    private int repaymentRatio;
    private String resident;
    private Object rosterType;
    private String sex;
    private String signature;
    private double singleConsumptionHighest;
    private int singleProjectRebate;
    private String skinTypeCode;
    private String skinTypeName;
    private String socialOther;
    private String sourceClassificationId;
    private String sourceClassificationName;
    private String sourceId;
    private String sourceName;
    private String spentProjectId;
    /**
     * startCumuative is a String, stored and parcelled under that exact name, and pairs by type
     * with endCumulative rather than with the double cumulative.
     */
    private String startCumuative;
    private Object startTime;
    private String state;
    private int sysPointRatio;
    private String tags;
    private String tagsName;
    /**
     * tagsNum is declared Object while tags and tagsName are Strings. Only the two Strings survive
     * parcelling.
     */
    private Object tagsNum;
    private String totalAddress;
    private String triageTime;
    private String triageTimeSort;
    private Object type;
    private String weixinAccount;

    /**
     * Returns the stored reference unchanged. After this object has crossed a Parcel, the value is
     * null, whatever the sender set.
     */
    public Object getAcceptsState() {
        return acceptsState;
    }

    /**
     * Stores the reference as given, without copying it. If a caller passes a mutable object and
     * later changes it, the change shows through this getter.
     */
    public void setAcceptsState(Object acceptsState) {
        this.acceptsState = acceptsState;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * age is an untyped Object. A caller that casts it to a specific type gets a
     * ClassCastException if a different type was stored, and it must also handle null.
     */
    public Object getAge() {
        return age;
    }

    public void setAge(Object age) {
        this.age = age;
    }

    public Object getAppointmentSectionId() {
        return appointmentSectionId;
    }

    public void setAppointmentSectionId(Object appointmentSectionId) {
        this.appointmentSectionId = appointmentSectionId;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    /**
     * Returns the double as stored, with no rounding. A never-set value reads 0.0.
     */
    public double getArrearsMoney() {
        return arrearsMoney;
    }

    public void setArrearsMoney(double arrearsMoney) {
        this.arrearsMoney = arrearsMoney;
    }

    /**
     * arrivedState and the arrived time fields below are all Object-typed and are lost across a
     * Parcel. arrivedTimeSort, a String, is the only arrived value that survives.
     */
    public Object getArrivedState() {
        return arrivedState;
    }

    public void setArrivedState(Object arrivedState) {
        this.arrivedState = arrivedState;
    }

    public Object getArrivedTime() {
        return arrivedTime;
    }

    public void setArrivedTime(Object arrivedTime) {
        this.arrivedTime = arrivedTime;
    }

    public Object getArrivedTimeFirst() {
        return arrivedTimeFirst;
    }

    public void setArrivedTimeFirst(Object arrivedTimeFirst) {
        this.arrivedTimeFirst = arrivedTimeFirst;
    }

    public Object getArrivedTimeLast() {
        return arrivedTimeLast;
    }

    public void setArrivedTimeLast(Object arrivedTimeLast) {
        this.arrivedTimeLast = arrivedTimeLast;
    }

    public String getArrivedTimeSort() {
        return arrivedTimeSort;
    }

    public void setArrivedTimeSort(String arrivedTimeSort) {
        this.arrivedTimeSort = arrivedTimeSort;
    }

    public String getAskProject() {
        return askProject;
    }

    public void setAskProject(String askProject) {
        this.askProject = askProject;
    }

    public Object getAuthor() {
        return author;
    }

    public void setAuthor(Object author) {
        this.author = author;
    }

    public Object getBirthday() {
        return birthday;
    }

    public void setBirthday(Object birthday) {
        this.birthday = birthday;
    }

    /**
     * Birthday range values are plain Strings, returned exactly as set. No date parsing or format
     * check happens in this class.
     */
    public String getBirthdayBeginTime() {
        return birthdayBeginTime;
    }

    public void setBirthdayBeginTime(String birthdayBeginTime) {
        this.birthdayBeginTime = birthdayBeginTime;
    }

    public String getBirthdayEndTime() {
        return birthdayEndTime;
    }

    public void setBirthdayEndTime(String birthdayEndTime) {
        this.birthdayEndTime = birthdayEndTime;
    }

    public String getBirthdayStr() {
        return birthdayStr;
    }

    public void setBirthdayStr(String birthdayStr) {
        this.birthdayStr = birthdayStr;
    }

    public String getBloodPressure() {
        return bloodPressure;
    }

    public void setBloodPressure(String bloodPressure) {
        this.bloodPressure = bloodPressure;
    }

    public String getBodyInfo() {
        return bodyInfo;
    }

    public void setBodyInfo(String bodyInfo) {
        this.bodyInfo = bodyInfo;
    }

    public String getCallbackEndTime() {
        return callbackEndTime;
    }

    public void setCallbackEndTime(String callbackEndTime) {
        this.callbackEndTime = callbackEndTime;
    }

    /**
     * callbackId is an Object and is not parcelled, while callbackType and its name are Strings
     * and are parcelled.
     */
    public Object getCallbackId() {
        return callbackId;
    }

    public void setCallbackId(Object callbackId) {
        this.callbackId = callbackId;
    }

    public String getCallbackStartTime() {
        return callbackStartTime;
    }

    public void setCallbackStartTime(String callbackStartTime) {
        this.callbackStartTime = callbackStartTime;
    }

    public String getCallbackType() {
        return callbackType;
    }

    public void setCallbackType(String callbackType) {
        this.callbackType = callbackType;
    }

    public String getCallbackTypeName() {
        return callbackTypeName;
    }

    public void setCallbackTypeName(String callbackTypeName) {
        this.callbackTypeName = callbackTypeName;
    }

    public Object getCallbackWay() {
        return callbackWay;
    }

    public void setCallbackWay(Object callbackWay) {
        this.callbackWay = callbackWay;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    /**
     * Returns the int as stored. No range check is applied, so negative values pass through too.
     */
    public int getComboRebate() {
        return comboRebate;
    }

    public void setComboRebate(int comboRebate) {
        this.comboRebate = comboRebate;
    }

    public String getCounselProjectId() {
        return counselProjectId;
    }

    public void setCounselProjectId(String counselProjectId) {
        this.counselProjectId = counselProjectId;
    }

    public Object getCounselorId() {
        return counselorId;
    }

    public void setCounselorId(Object counselorId) {
        this.counselorId = counselorId;
    }

    public String getCounselorName() {
        return counselorName;
    }

    public void setCounselorName(String counselorName) {
        this.counselorName = counselorName;
    }

    public Object getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Object createDate) {
        this.createDate = createDate;
    }

    public Object getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Object createTime) {
        this.createTime = createTime;
    }

    public String getCredentialsNumber() {
        return credentialsNumber;
    }

    public void setCredentialsNumber(String credentialsNumber) {
        this.credentialsNumber = credentialsNumber;
    }

    public String getCredentialsPhoto() {
        return credentialsPhoto;
    }

    public void setCredentialsPhoto(String credentialsPhoto) {
        this.credentialsPhoto = credentialsPhoto;
    }

    public Object getCredentialsType() {
        return credentialsType;
    }

    public void setCredentialsType(Object credentialsType) {
        this.credentialsType = credentialsType;
    }

    /**
     * cumulative is the only cumulative value held as a number. Its String-typed neighbours,
     * startCumuative and endCumulative, are separate and unrelated in this class.
     */
    public double getCumulative() {
        return cumulative;
    }

    public void setCumulative(double cumulative) {
        this.cumulative = cumulative;
    }

    public String getCustColor() {
        return custColor;
    }

    public void setCustColor(String custColor) {
        this.custColor = custColor;
    }

    public Object getCustColorId() {
        return custColorId;
    }

    public void setCustColorId(Object custColorId) {
        this.custColorId = custColorId;
    }

    public Object getCustLevel() {
        return custLevel;
    }

    public void setCustLevel(Object custLevel) {
        this.custLevel = custLevel;
    }

    public String getCustName() {
        return custName;
    }

    public void setCustName(String custName) {
        this.custName = custName;
    }

    public String getCustPhotos() {
        return custPhotos;
    }

    public void setCustPhotos(String custPhotos) {
        this.custPhotos = custPhotos;
    }

    public Object getCustomerCounselorId() {
        return customerCounselorId;
    }

    public void setCustomerCounselorId(Object customerCounselorId) {
        this.customerCounselorId = customerCounselorId;
    }

    /**
     * customerId is an Object with no parcel slot. Only the int id and the int peopleId travel
     * through a Parcel.
     */
    public Object getCustomerId() {
        return customerId;
    }

    public void setCustomerId(Object customerId) {
        this.customerId = customerId;
    }

    public String getCustomerMobile() {
        return customerMobile;
    }

    public void setCustomerMobile(String customerMobile) {
        this.customerMobile = customerMobile;
    }

    public Object getCycle() {
        return cycle;
    }

    public void setCycle(Object cycle) {
        this.cycle = cycle;
    }

    public Object getDeveloperId() {
        return developerId;
    }

    public void setDeveloperId(Object developerId) {
        this.developerId = developerId;
    }

    public String getDeveloperName() {
        return developerName;
    }

    public void setDeveloperName(String developerName) {
        this.developerName = developerName;
    }

    public Object getDoctorId() {
        return doctorId;
    }

    public void setDoctorId(Object doctorId) {
        this.doctorId = doctorId;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * Returns the String as set, possibly null. No numeric meaning is enforced here.
     */
    public String getEndCumulative() {
        return endCumulative;
    }

    public void setEndCumulative(String endCumulative) {
        this.endCumulative = endCumulative;
    }

    public Object getEndTime() {
        return endTime;
    }

    public void setEndTime(Object endTime) {
        this.endTime = endTime;
    }

    public String getFuzzySearch() {
        return fuzzySearch;
    }

    public void setFuzzySearch(String fuzzySearch) {
        this.fuzzySearch = fuzzySearch;
    }

    /**
     * Returns whatever int was stored. Callers comparing it with a single value should not assume
     * only 0 or 1 can appear.
     */
    public int getHasAllergicHistory() {
        return hasAllergicHistory;
    }

    public void setHasAllergicHistory(int hasAllergicHistory) {
        this.hasAllergicHistory = hasAllergicHistory;
    }

    public Object getHistoryCounselorId() {
        return historyCounselorId;
    }

    public void setHistoryCounselorId(Object historyCounselorId) {
        this.historyCounselorId = historyCounselorId;
    }

    public Object getHistoryDeveloperId() {
        return historyDeveloperId;
    }

    public void setHistoryDeveloperId(Object historyDeveloperId) {
        this.historyDeveloperId = historyDeveloperId;
    }

    public String getHobby() {
        return hobby;
    }

    public void setHobby(String hobby) {
        this.hobby = hobby;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    /**
     * Returns the primitive id. 0 is indistinguishable from an id that was never set, both here
     * and after a Parcel round trip.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getImprovePlace() {
        return improvePlace;
    }

    public void setImprovePlace(String improvePlace) {
        this.improvePlace = improvePlace;
    }

    /**
     * This and the other is-prefixed getters declared Object hold any reference or null. None of
     * them is parcelled, unlike isArrears, isDay, isOpenBir and isValid, which are Strings.
     */
    public Object getIsAppointment() {
        return isAppointment;
    }

    public void setIsAppointment(Object isAppointment) {
        this.isAppointment = isAppointment;
    }

    public String getIsArrears() {
        return isArrears;
    }

    public void setIsArrears(String isArrears) {
        this.isArrears = isArrears;
    }

    public Object getIsBlacklist() {
        return isBlacklist;
    }

    public void setIsBlacklist(Object isBlacklist) {
        this.isBlacklist = isBlacklist;
    }

    public Object getIsCallback() {
        return isCallback;
    }

    public void setIsCallback(Object isCallback) {
        this.isCallback = isCallback;
    }

    public String getIsDay() {
        return isDay;
    }

    public void setIsDay(String isDay) {
        this.isDay = isDay;
    }

    public Object getIsDeal() {
        return isDeal;
    }

    public void setIsDeal(Object isDeal) {
        this.isDeal = isDeal;
    }

    public Object getIsKnow() {
        return isKnow;
    }

    public void setIsKnow(Object isKnow) {
        this.isKnow = isKnow;
    }

    public Object getIsNewCustomer() {
        return isNewCustomer;
    }

    public void setIsNewCustomer(Object isNewCustomer) {
        this.isNewCustomer = isNewCustomer;
    }

    public String getIsOpenBir() {
        return isOpenBir;
    }

    public void setIsOpenBir(String isOpenBir) {
        this.isOpenBir = isOpenBir;
    }

    public Object getIsTriage() {
        return isTriage;
    }

    public void setIsTriage(Object isTriage) {
        this.isTriage = isTriage;
    }

    public String getIsValid() {
        return isValid;
    }

    public void setIsValid(String isValid) {
        this.isValid = isValid;
    }

    public String getJob() {
        return job;
    }

    public void setJob(String job) {
        this.job = job;
    }

    public String getKeyWord() {
        return keyWord;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    public Object getLastSpentProjectId() {
        return lastSpentProjectId;
    }

    public void setLastSpentProjectId(Object lastSpentProjectId) {
        this.lastSpentProjectId = lastSpentProjectId;
    }

    /**
     * Returns the int kept through parcelling. Its Object counterpart, lastSpentProjectId, does
     * not survive the same trip.
     */
    public int getLastSpentType() {
        return lastSpentType;
    }

    public void setLastSpentType(int lastSpentType) {
        this.lastSpentType = lastSpentType;
    }

    public String getLeavedEndTime() {
        return leavedEndTime;
    }

    public void setLeavedEndTime(String leavedEndTime) {
        this.leavedEndTime = leavedEndTime;
    }

    public String getLeavedStartTime() {
        return leavedStartTime;
    }

    public void setLeavedStartTime(String leavedStartTime) {
        this.leavedStartTime = leavedStartTime;
    }

    public String getLeavedTime() {
        return leavedTime;
    }

    public void setLeavedTime(String leavedTime) {
        this.leavedTime = leavedTime;
    }

    public String getLeavedTimeSort() {
        return leavedTimeSort;
    }

    public void setLeavedTimeSort(String leavedTimeSort) {
        this.leavedTimeSort = leavedTimeSort;
    }

    /**
     * level and levelName are independent fields. Setting one never updates the other, so callers
     * must keep them consistent themselves.
     */
    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getLevelName() {
        return levelName;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public String getLevelSort() {
        return levelSort;
    }

    public void setLevelSort(String levelSort) {
        this.levelSort = levelSort;
    }

    public Object getMaritalStatus() {
        return maritalStatus;
    }

    public void setMaritalStatus(Object maritalStatus) {
        this.maritalStatus = maritalStatus;
    }

    public Object getMemberState() {
        return memberState;
    }

    public void setMemberState(Object memberState) {
        this.memberState = memberState;
    }

    public String getMicroblog() {
        return microblog;
    }

    public void setMicroblog(String microblog) {
        this.microblog = microblog;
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

    public Object getModifyTime() {
        return modifyTime;
    }

    public void setModifyTime(Object modifyTime) {
        this.modifyTime = modifyTime;
    }

    public String getMomoAccount() {
        return momoAccount;
    }

    public void setMomoAccount(String momoAccount) {
        this.momoAccount = momoAccount;
    }

    public String getNation() {
        return nation;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public Object getOrderByName() {
        return orderByName;
    }

    public void setOrderByName(Object orderByName) {
        this.orderByName = orderByName;
    }

    /**
     * organId is an int parcelled in its own slot, so it defaults to 0 when unset, both before and
     * after a round trip.
     */
    public int getOrganId() {
        return organId;
    }

    public void setOrganId(int organId) {
        this.organId = organId;
    }

    /**
     * Returns the int peopleId. Like id, an unset value reads as 0.
     */
    public int getPeopleId() {
        return peopleId;
    }

    public void setPeopleId(int peopleId) {
        this.peopleId = peopleId;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getPinyinCode() {
        return pinyinCode;
    }

    public void setPinyinCode(String pinyinCode) {
        this.pinyinCode = pinyinCode;
    }

    /**
     * planTime is Object-typed and dropped by parcelling, while planTimeSort, a String, is
     * carried.
     */
    public Object getPlanTime() {
        return planTime;
    }

    public void setPlanTime(Object planTime) {
        this.planTime = planTime;
    }

    public String getPlanTimeSort() {
        return planTimeSort;
    }

    public void setPlanTimeSort(String planTimeSort) {
        this.planTimeSort = planTimeSort;
    }

    public int getPoint() {
        return point;
    }

    public void setPoint(int point) {
        this.point = point;
    }

    /**
     * pointRatio and sysPointRatio are separate ints with no link between them here. Changing one
     * leaves the other as it was.
     */
    public int getPointRatio() {
        return pointRatio;
    }

    public void setPointRatio(int pointRatio) {
        this.pointRatio = pointRatio;
    }

    public String getPotentialDemand() {
        return potentialDemand;
    }

    public void setPotentialDemand(String potentialDemand) {
        this.potentialDemand = potentialDemand;
    }

    public String getPotentialDemandId() {
        return potentialDemandId;
    }

    public void setPotentialDemandId(String potentialDemandId) {
        this.potentialDemandId = potentialDemandId;
    }

    public Object getPreregistrationId() {
        return preregistrationId;
    }

    public void setPreregistrationId(Object preregistrationId) {
        this.preregistrationId = preregistrationId;
    }

    public Object getProcreationStatus() {
        return procreationStatus;
    }

    public void setProcreationStatus(Object procreationStatus) {
        this.procreationStatus = procreationStatus;
    }

    public int getProductRebate() {
        return productRebate;
    }

    public void setProductRebate(int productRebate) {
        this.productRebate = productRebate;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getQqAccount() {
        return qqAccount;
    }

    public void setQqAccount(String qqAccount) {
        this.qqAccount = qqAccount;
    }

    /**
     * Returns the whole-number value stored as an int. A value above Integer.MAX_VALUE cannot be
     * held, and code that computes it with int arithmetic wraps around to a negative number.
     */
    public int getRechargeMoney() {
        return rechargeMoney;
    }

    public void setRechargeMoney(int rechargeMoney) {
        this.rechargeMoney = rechargeMoney;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getRepaymentRatio() {
        return repaymentRatio;
    }

    public void setRepaymentRatio(int repaymentRatio) {
        this.repaymentRatio = repaymentRatio;
    }

    public String getResident() {
        return resident;
    }

    public void setResident(String resident) {
        this.resident = resident;
    }

    public Object getRosterType() {
        return rosterType;
    }

    public void setRosterType(Object rosterType) {
        this.rosterType = rosterType;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    /**
     * Returns the stored double unchanged. A caller that stored NaN or a negative number gets
     * exactly that back.
     */
    public double getSingleConsumptionHighest() {
        return singleConsumptionHighest;
    }

    public void setSingleConsumptionHighest(double singleConsumptionHighest) {
        this.singleConsumptionHighest = singleConsumptionHighest;
    }

    public int getSingleProjectRebate() {
        return singleProjectRebate;
    }

    public void setSingleProjectRebate(int singleProjectRebate) {
        this.singleProjectRebate = singleProjectRebate;
    }

    public String getSkinTypeCode() {
        return skinTypeCode;
    }

    public void setSkinTypeCode(String skinTypeCode) {
        this.skinTypeCode = skinTypeCode;
    }

    public String getSkinTypeName() {
        return skinTypeName;
    }

    public void setSkinTypeName(String skinTypeName) {
        this.skinTypeName = skinTypeName;
    }

    public String getSocialOther() {
        return socialOther;
    }

    public void setSocialOther(String socialOther) {
        this.socialOther = socialOther;
    }

    public String getSourceClassificationId() {
        return sourceClassificationId;
    }

    public void setSourceClassificationId(String sourceClassificationId) {
        this.sourceClassificationId = sourceClassificationId;
    }

    public String getSourceClassificationName() {
        return sourceClassificationName;
    }

    public void setSourceClassificationName(String sourceClassificationName) {
        this.sourceClassificationName = sourceClassificationName;
    }

    public String getSourceId() {
        return sourceId;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public String getSourceName() {
        return sourceName;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    public String getSpentProjectId() {
        return spentProjectId;
    }

    public void setSpentProjectId(String spentProjectId) {
        this.spentProjectId = spentProjectId;
    }

    /**
     * Returns the String under this exact spelling. Renaming the accessor would change the
     * property name seen by any reflection-based code that reads this bean.
     */
    public String getStartCumuative() {
        return startCumuative;
    }

    public void setStartCumuative(String startCumuative) {
        this.startCumuative = startCumuative;
    }

    public Object getStartTime() {
        return startTime;
    }

    public void setStartTime(Object startTime) {
        this.startTime = startTime;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    /**
     * Returns the stored int. Together with point and pointRatio, it is carried through a Parcel
     * in its own separate slot.
     */
    public int getSysPointRatio() {
        return sysPointRatio;
    }

    public void setSysPointRatio(int sysPointRatio) {
        this.sysPointRatio = sysPointRatio;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public String getTagsName() {
        return tagsName;
    }

    public void setTagsName(String tagsName) {
        this.tagsName = tagsName;
    }

    /**
     * Returns an Object, which is not carried by parcelling, so a received copy always answers
     * null here.
     */
    public Object getTagsNum() {
        return tagsNum;
    }

    public void setTagsNum(Object tagsNum) {
        this.tagsNum = tagsNum;
    }

    public String getTotalAddress() {
        return totalAddress;
    }

    public void setTotalAddress(String totalAddress) {
        this.totalAddress = totalAddress;
    }

    public String getTriageTime() {
        return triageTime;
    }

    public void setTriageTime(String triageTime) {
        this.triageTime = triageTime;
    }

    public String getTriageTimeSort() {
        return triageTimeSort;
    }

    public void setTriageTimeSort(String triageTimeSort) {
        this.triageTimeSort = triageTimeSort;
    }

    /**
     * type is an untyped Object and is not parcelled. Callers must check for null and test the
     * runtime type before casting.
     */
    public Object getType() {
        return type;
    }

    public void setType(Object type) {
        this.type = type;
    }

    public String getWeixinAccount() {
        return weixinAccount;
    }

    public void setWeixinAccount(String weixinAccount) {
        this.weixinAccount = weixinAccount;
    }

    /**
     * balance is declared near the top and parcelled sixth, yet its accessors sit here at the end.
     * Their position has no effect on parcel order.
     */
    public double getBalance() {
        return balance;
    }

    /**
     * Stores any double as is, including negative values or NaN, with no rounding. For example,
     * setBalance(0.1 + 0.2) stores 0.30000000000000004, and writeToParcel carries that exact
     * value.
     */
    public void setBalance(double balance) {
        this.balance = balance;
    }
}
