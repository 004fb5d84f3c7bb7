/*
 * Holds one client record as 77 flat values, 7 ints and 70 Strings, and moves it between Android
 * components as a Parcelable. Writing goes through writeToParcel, which emits every field in a
 * fixed sequence, and reading goes through CREATOR, which calls the protected constructor to
 * consume that same sequence in the same order. Setters store values unchanged, null included,
 * while every String getter turns a null field into an empty string and every int getter returns
 * the raw value. The only declared constructor takes a Parcel, so the class has no no-argument
 * constructor of its own.
 */
package com.lanravik.oa.model.word;

import android.os.Parcel;
import android.os.Parcelable;

public class CreateClientBean  implements Parcelable {
    /**
     * Slot 1 of the parcel sequence; as a primitive int it can never be null and travels through
     * readInt/writeInt rather than the String calls used by most fields.
     */
    private int acceptsState;
    private String address;

    private String age;

    private String area;

    private String arrivedState;

    private String arrivedTimeFirst;

    private String arrivedTimeLast;



    private String author;

    /**
     * Held as a String, like cumulative and singleConsumptionHighest; nothing in this class parses
     * it, so a non-numeric value passes through parcelling and the getter unchanged.
     */
    private String balance;
    private String birthday;

    private String cardNo;

    private String city;

    private String counselProjectId;
    private String counselorId;
    private String counselorName;



    private String createDate;

    private String credentialsNumber;

    private String credentialsPhoto;

    private String credentialsType;

    private String cumulative;

    /**
     * A separate field from customerName; the two occupy their own parcel slots (21 and 24) and
     * neither getter falls back to the other.
     */
    private String custName;

    private String customerId;

    private String customerMobile;

    private String customerName;

    private String developerId;

    private String developerName;
    private String douAccount;
    private String email;
    private String emergContact;
    private String icon;


    /**
     * Slot 31, the first int after the 30 leading values (acceptsState plus 29 Strings from
     * address to icon).
     */
    private int id;
    /**
     * Of the is-prefixed fields only isBlacklist, isKnow and isPreregistration are ints; the rest
     * are Strings, so changing one's type means changing its read, its write, its getter and its
     * setter together.
     */
    private int isBlacklist;
    private String isDeal;

    private int isKnow;

    private String isNewCustomer;
    private String isOpenBir;
    private String isTop;


    private String isTriage;
    private String isValid;
    private String job;
    private String lastSpentProjectId;

    private String level;
    private String levelName;

    private String linAccount;
    private String maritalStatus;


    private String memberState;
    private String microblog;
    private String mobile;
    private String modifier;

    private String modifyDate;
    private String modifyTime;

    private String momoAccount;

    private String nation;
    private String nickName;
    /**
     * Slot 55, read with readInt between nickName and otherPhone.
     */
    private int organId;

    private String otherPhone;
    /**
     * Slot 57, the second int in a row of the form int, String, int around otherPhone.
     */
    private int peopleId;
    private String photo;
    private String pinyinCode;

    private String potentialDemand;
    private String procreationStatus;
    private String province;
    private String qqAccount;
    private String remark;
    private String sex;


    private String signature;
    private String singleConsumptionHighest;
    private String socialOther;
    private String sourceClassName;
    private String sourceClassificationId;

    private String sourceId;
    private String sourceName;
    private String spentProjectId;

    private String statusName;
    private String tags;
    private String weixinAccount;

    /**
     * Slot 77, the last value in both the constructor and writeToParcel; a new trailing field has
     * to be appended after it in both places.
     */
    private int isPreregistration;


    /**
     * Rebuilds an instance by reading the 77 values in exactly the order writeToParcel wrote them;
     * a Parcel keeps no field names, only positions, so each read must use the same type at the
     * same position as its write. For example, if writeToParcel wrote an extra String just before
     * id, the readInt for id at slot 31 would consume that String's data and every later field
     * would shift by one. A String written as null comes back as null here.
     */
    protected CreateClientBean(Parcel in) {
        acceptsState = in.readInt();
        address = in.readString();
        age = in.readString();
        area = in.readString();
        arrivedState = in.readString();
        arrivedTimeFirst = in.readString();
        arrivedTimeLast = in.readString();
        author = in.readString();
        balance = in.readString();
        birthday = in.readString();
        cardNo = in.readString();
        city = in.readString();
        counselProjectId = in.readString();
        counselorId = in.readString();
        counselorName = in.readString();
        createDate = in.readString();
        credentialsNumber = in.readString();
        credentialsPhoto = in.readString();
        credentialsType = in.readString();
        cumulative = in.readString();
        custName = in.readString();
        customerId = in.readString();
        customerMobile = in.readString();
        customerName = in.readString();
        developerId = in.readString();
        developerName = in.readString();
        douAccount = in.readString();
        email = in.readString();
        emergContact = in.readString();
        icon = in.readString();
        // The switch from readString to readInt at this point must line up with the writeInt for
        // id in writeToParcel; the same holds for the four ints that follow further down.
        id = in.readInt();
        isBlacklist = in.readInt();
        isDeal = in.readString();
        isKnow = in.readInt();
        isNewCustomer = in.readString();
        isOpenBir = in.readString();
        isTop = in.readString();
        isTriage = in.readString();
        isValid = in.readString();
        job = in.readString();
        lastSpentProjectId = in.readString();
        level = in.readString();
        levelName = in.readString();
        linAccount = in.readString();
        maritalStatus = in.readString();
        memberState = in.readString();
        microblog = in.readString();
        mobile = in.readString();
        modifier = in.readString();
        modifyDate = in.readString();
        modifyTime = in.readString();
        momoAccount = in.readString();
        nation = in.readString();
        nickName = in.readString();
        organId = in.readInt();
        otherPhone = in.readString();
        peopleId = in.readInt();
        photo = in.readString();
        pinyinCode = in.readString();
        potentialDemand = in.readString();
        procreationStatus = in.readString();
        province = in.readString();
        qqAccount = in.readString();
        remark = in.readString();
        sex = in.readString();
        signature = in.readString();
        singleConsumptionHighest = in.readString();
        socialOther = in.readString();
        sourceClassName = in.readString();
        sourceClassificationId = in.readString();
        sourceId = in.readString();
        sourceName = in.readString();
        spentProjectId = in.readString();
        statusName = in.readString();
        tags = in.readString();
        weixinAccount = in.readString();
        // Last read; any value still unread in the parcel after this stays for whatever reads the
        // parcel next.
        isPreregistration = in.readInt();
    }

    /**
     * Android looks up this public static final field named CREATOR when unparcelling a
     * CreateClientBean; createFromParcel simply hands the parcel to the protected constructor.
     */
    public static final Creator<CreateClientBean> CREATOR = new Creator<CreateClientBean>() {
        @Override
        public CreateClientBean createFromParcel(Parcel in) {
            return new CreateClientBean(in);
        }

        @Override
        public CreateClientBean[] newArray(int size) {
            return new CreateClientBean[size];
        }
    };

    /**
     * Int getters have no fallback case: they return exactly what was set or unparcelled, and 0 is
     * what a zero value looks like.
     */
    public int getAcceptsState() {
        return acceptsState;
    }

    public void setAcceptsState(int acceptsState) {
        this.acceptsState = acceptsState;
    }

    /**
     * Null fallback used by every String getter: a field that was never set or arrived as null
     * reads as "", so through the getter a caller cannot tell null from an empty string. The field
     * itself keeps null and writeToParcel writes the raw field, so after setAddress(null) the
     * value is written as null, read back as null, and getAddress() returns "" both before and
     * after the round trip.
     */
    public String getAddress() {
        return address==null?"":address;
    }

    /**
     * Stores the argument as is, with no trimming or validation; null is accepted and only hidden
     * later by the getter.
     */
    public void setAddress(String address) {
        this.address = address;
    }

    public String getAge() {
        return age==null?"":age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    /**
     * Same null-to-"" rule as getAddress; area and city and province are independent fields, none
     * derived from another.
     */
    public String getArea() {
        return area==null?"":area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getArrivedState() {
        return arrivedState==null?"":arrivedState;
    }

    public void setArrivedState(String arrivedState) {
        this.arrivedState = arrivedState;
    }

    public String getArrivedTimeFirst() {
        return arrivedTimeFirst==null?"":arrivedTimeFirst;
    }

    public void setArrivedTimeFirst(String arrivedTimeFirst) {
        this.arrivedTimeFirst = arrivedTimeFirst;
    }

    public String getArrivedTimeLast() {
        return arrivedTimeLast==null?"":arrivedTimeLast;
    }

    public void setArrivedTimeLast(String arrivedTimeLast) {
        this.arrivedTimeLast = arrivedTimeLast;
    }

    public String getAuthor() {
        return author==null?"":author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    /**
     * Returns the raw text of balance; any formatting or arithmetic is left to callers.
     */
    public String getBalance() {
        return balance==null?"":balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getBirthday() {
        return birthday==null?"":birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getCardNo() {
        return cardNo==null?"":cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getCity() {
        return city==null?"":city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCounselProjectId() {
        return counselProjectId==null?"":counselProjectId;
    }

    public void setCounselProjectId(String counselProjectId) {
        this.counselProjectId = counselProjectId;
    }

    public String getCounselorId() {
        return counselorId==null?"":counselorId;
    }

    public void setCounselorId(String counselorId) {
        this.counselorId = counselorId;
    }

    public String getCounselorName() {
        return counselorName==null?"":counselorName;
    }

    public void setCounselorName(String counselorName) {
        this.counselorName = counselorName;
    }

    public String getCreateDate() {
        return createDate==null?"":createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getCredentialsNumber() {
        return credentialsNumber==null?"":credentialsNumber;
    }

    public void setCredentialsNumber(String credentialsNumber) {
        this.credentialsNumber = credentialsNumber;
    }

    public String getCredentialsPhoto() {
        return credentialsPhoto==null?"":credentialsPhoto;
    }

    public void setCredentialsPhoto(String credentialsPhoto) {
        this.credentialsPhoto = credentialsPhoto;
    }

    public String getCredentialsType() {
        return credentialsType==null?"":credentialsType;
    }

    public void setCredentialsType(String credentialsType) {
        this.credentialsType = credentialsType;
    }

    public String getCumulative() {
        return cumulative==null?"":cumulative;
    }

    public void setCumulative(String cumulative) {
        this.cumulative = cumulative;
    }

    /**
     * Reads only custName; if custName is null this returns "" even when customerName holds a
     * value.
     */
    public String getCustName() {
        return custName==null?"":custName;
    }

    public void setCustName(String custName) {
        this.custName = custName;
    }

    public String getCustomerId() {
        return customerId==null?"":customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getCustomerMobile() {
        return customerMobile==null?"":customerMobile;
    }

    public void setCustomerMobile(String customerMobile) {
        this.customerMobile = customerMobile;
    }

    /**
     * Reads only customerName, with the same "" result for null and no fallback to custName.
     */
    public String getCustomerName() {
        return customerName==null?"":customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getDeveloperId() {
        return developerId==null?"":developerId;
    }

    public void setDeveloperId(String developerId) {
        this.developerId = developerId;
    }

    public String getDeveloperName() {
        return developerName==null?"":developerName;
    }

    public void setDeveloperName(String developerName) {
        this.developerName = developerName;
    }

    public String getDouAccount() {
        return douAccount==null?"":douAccount;
    }

    public void setDouAccount(String douAccount) {
        this.douAccount = douAccount;
    }

    public String getEmail() {
        return email==null?"":email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getEmergContact() {
        return emergContact==null?"":emergContact;
    }

    public void setEmergContact(String emergContact) {
        this.emergContact = emergContact;
    }

    public String getIcon() {
        return icon==null?"":icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    /**
     * Returns id exactly as parcelled or set; unlike the String getters there is nothing to
     * substitute.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Plain int accessor; the stored number goes in and out unchanged, with no range check on
     * either side.
     */
    public int getIsBlacklist() {
        return isBlacklist;
    }

    public void setIsBlacklist(int isBlacklist) {
        this.isBlacklist = isBlacklist;
    }

    /**
     * String-typed counterpart to the int flags above, so it follows the "" fallback instead of
     * defaulting to 0.
     */
    public String getIsDeal() {
        return isDeal==null?"":isDeal;
    }

    public void setIsDeal(String isDeal) {
        this.isDeal = isDeal;
    }

    /**
     * Int accessor like getIsBlacklist; no value is rejected or mapped.
     */
    public int getIsKnow() {
        return isKnow;
    }

    public void setIsKnow(int isKnow) {
        this.isKnow = isKnow;
    }

    public String getIsNewCustomer() {
        return isNewCustomer==null?"":isNewCustomer;
    }

    public void setIsNewCustomer(String isNewCustomer) {
        this.isNewCustomer = isNewCustomer;
    }

    public String getIsOpenBir() {
        return isOpenBir==null?"":isOpenBir;
    }

    public void setIsOpenBir(String isOpenBir) {
        this.isOpenBir = isOpenBir;
    }

    public String getIsTop() {
        return isTop==null?"":isTop;
    }

    public void setIsTop(String isTop) {
        this.isTop = isTop;
    }

    public String getIsTriage() {
        return isTriage==null?"":isTriage;
    }

    public void setIsTriage(String isTriage) {
        this.isTriage = isTriage;
    }

    public String getIsValid() {
        return isValid==null?"":isValid;
    }

    public void setIsValid(String isValid) {
        this.isValid = isValid;
    }

    public String getJob() {
        return job==null?"":job;
    }

    public void setJob(String job) {
        this.job = job;
    }

    public String getLastSpentProjectId() {
        return lastSpentProjectId==null?"":lastSpentProjectId;
    }

    public void setLastSpentProjectId(String lastSpentProjectId) {
        this.lastSpentProjectId = lastSpentProjectId;
    }

    public String getLevel() {
        return level==null?"":level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getLevelName() {
        return levelName==null?"":levelName;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public String getLinAccount() {
        return linAccount==null?"":linAccount;
    }

    public void setLinAccount(String linAccount) {
        this.linAccount = linAccount;
    }

    public String getMaritalStatus() {
        return maritalStatus==null?"":maritalStatus;
    }

    public void setMaritalStatus(String maritalStatus) {
        this.maritalStatus = maritalStatus;
    }

    public String getMemberState() {
        return memberState==null?"":memberState;
    }

    public void setMemberState(String memberState) {
        this.memberState = memberState;
    }

    public String getMicroblog() {
        return microblog==null?"":microblog;
    }

    public void setMicroblog(String microblog) {
        this.microblog = microblog;
    }

    /**
     * Separate from customerMobile and otherPhone; each has its own slot and getter and none is
     * copied into another.
     */
    public String getMobile() {
        return mobile==null?"":mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getModifier() {
        return modifier==null?"":modifier;
    }

    public void setModifier(String modifier) {
        this.modifier = modifier;
    }

    public String getModifyDate() {
        return modifyDate==null?"":modifyDate;
    }

    public void setModifyDate(String modifyDate) {
        this.modifyDate = modifyDate;
    }

    public String getModifyTime() {
        return modifyTime==null?"":modifyTime;
    }

    public void setModifyTime(String modifyTime) {
        this.modifyTime = modifyTime;
    }

    public String getMomoAccount() {
        return momoAccount==null?"":momoAccount;
    }

    public void setMomoAccount(String momoAccount) {
        this.momoAccount = momoAccount;
    }

    public String getNation() {
        return nation==null?"":nation;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }

    public String getNickName() {
        return nickName==null?"":nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    /**
     * Returns organId unchanged; as an int it shares none of the String getters' null handling.
     */
    public int getOrganId() {
        return organId;
    }

    public void setOrganId(int organId) {
        this.organId = organId;
    }

    public String getOtherPhone() {
        return otherPhone==null?"":otherPhone;
    }

    public void setOtherPhone(String otherPhone) {
        this.otherPhone = otherPhone;
    }

    /**
     * Returns peopleId unchanged, the same way as getOrganId.
     */
    public int getPeopleId() {
        return peopleId;
    }

    public void setPeopleId(int peopleId) {
        this.peopleId = peopleId;
    }

    public String getPhoto() {
        return photo==null?"":photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getPinyinCode() {
        return pinyinCode==null?"":pinyinCode;
    }

    public void setPinyinCode(String pinyinCode) {
        this.pinyinCode = pinyinCode;
    }

    public String getPotentialDemand() {
        return potentialDemand==null?"":potentialDemand;
    }

    public void setPotentialDemand(String potentialDemand) {
        this.potentialDemand = potentialDemand;
    }

    public String getProcreationStatus() {
        return procreationStatus==null?"":procreationStatus;
    }

    public void setProcreationStatus(String procreationStatus) {
        this.procreationStatus = procreationStatus;
    }

    public String getProvince() {
        return province==null?"":province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getQqAccount() {
        return qqAccount==null?"":qqAccount;
    }

    public void setQqAccount(String qqAccount) {
        this.qqAccount = qqAccount;
    }

    public String getRemark() {
        return remark==null?"":remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getSex() {
        return sex==null?"":sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getSignature() {
        return signature==null?"":signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    /**
     * Held as a String like balance, so a value such as "120.5" is kept as text and never compared
     * or rounded here.
     */
    public String getSingleConsumptionHighest() {
        return singleConsumptionHighest==null?"":singleConsumptionHighest;
    }

    public void setSingleConsumptionHighest(String singleConsumptionHighest) {
        this.singleConsumptionHighest = singleConsumptionHighest;
    }

    public String getSocialOther() {
        return socialOther==null?"":socialOther;
    }

    public void setSocialOther(String socialOther) {
        this.socialOther = socialOther;
    }

    public String getSourceClassName() {
        return sourceClassName==null?"":sourceClassName;
    }

    public void setSourceClassName(String sourceClassName) {
        this.sourceClassName = sourceClassName;
    }

    public String getSourceClassificationId() {
        return sourceClassificationId==null?"":sourceClassificationId;
    }

    public void setSourceClassificationId(String sourceClassificationId) {
        this.sourceClassificationId = sourceClassificationId;
    }

    public String getSourceId() {
        return sourceId==null?"":sourceId;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public String getSourceName() {
        return sourceName==null?"":sourceName;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    public String getSpentProjectId() {
        return spentProjectId==null?"":spentProjectId;
    }

    public void setSpentProjectId(String spentProjectId) {
        this.spentProjectId = spentProjectId;
    }

    public String getStatusName() {
        return statusName==null?"":statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    /**
     * Returns tags as one String; nothing in this class splits or counts its contents.
     */
    public String getTags() {
        return tags==null?"":tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public String getWeixinAccount() {
        return weixinAccount==null?"":weixinAccount;
    }

    public void setWeixinAccount(String weixinAccount) {
        this.weixinAccount = weixinAccount;
    }

    /**
     * Accessor for the last parcelled value; its int type must stay in step with the readInt and
     * writeInt at slot 77.
     */
    public int getIsPreregistration() {
        return isPreregistration;
    }

    public void setIsPreregistration(int isPreregistration) {
        this.isPreregistration = isPreregistration;
    }

    /**
     * Returns 0, declaring that the flattened form holds no file descriptors; every value written
     * is an int or a String.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the 77 values in the order the constructor reads them; the flags argument i is not
     * consulted. Raw fields are written, not getter results, so a null String goes out as null
     * rather than "".
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(acceptsState);
        parcel.writeString(address);
        parcel.writeString(age);
        parcel.writeString(area);
        parcel.writeString(arrivedState);
        parcel.writeString(arrivedTimeFirst);
        parcel.writeString(arrivedTimeLast);
        parcel.writeString(author);
        parcel.writeString(balance);
        parcel.writeString(birthday);
        parcel.writeString(cardNo);
        parcel.writeString(city);
        parcel.writeString(counselProjectId);
        parcel.writeString(counselorId);
        parcel.writeString(counselorName);
        parcel.writeString(createDate);
        parcel.writeString(credentialsNumber);
        parcel.writeString(credentialsPhoto);
        parcel.writeString(credentialsType);
        parcel.writeString(cumulative);
        parcel.writeString(custName);
        parcel.writeString(customerId);
        parcel.writeString(customerMobile);
        parcel.writeString(customerName);
        parcel.writeString(developerId);
        parcel.writeString(developerName);
        parcel.writeString(douAccount);
        parcel.writeString(email);
        parcel.writeString(emergContact);
        parcel.writeString(icon);
        // First writeInt after the leading run of 29 Strings; it pairs with the readInt for id in
        // the constructor.
        parcel.writeInt(id);
        parcel.writeInt(isBlacklist);
        parcel.writeString(isDeal);
        parcel.writeInt(isKnow);
        parcel.writeString(isNewCustomer);
        parcel.writeString(isOpenBir);
        parcel.writeString(isTop);
        parcel.writeString(isTriage);
        parcel.writeString(isValid);
        parcel.writeString(job);
        parcel.writeString(lastSpentProjectId);
        parcel.writeString(level);
        parcel.writeString(levelName);
        parcel.writeString(linAccount);
        parcel.writeString(maritalStatus);
        parcel.writeString(memberState);
        parcel.writeString(microblog);
        parcel.writeString(mobile);
        parcel.writeString(modifier);
        parcel.writeString(modifyDate);
        parcel.writeString(modifyTime);
        parcel.writeString(momoAccount);
        parcel.writeString(nation);
        parcel.writeString(nickName);
        // Slot 55, matched by the readInt for organId; moving this line without moving that read
        // would misalign everything after it.
        parcel.writeInt(organId);
        parcel.writeString(otherPhone);
        parcel.writeInt(peopleId);
        parcel.writeString(photo);
        parcel.writeString(pinyinCode);
        parcel.writeString(potentialDemand);
        parcel.writeString(procreationStatus);
        parcel.writeString(province);
        parcel.writeString(qqAccount);
        parcel.writeString(remark);
        parcel.writeString(sex);
        parcel.writeString(signature);
        parcel.writeString(singleConsumptionHighest);
        parcel.writeString(socialOther);
        parcel.writeString(sourceClassName);
        parcel.writeString(sourceClassificationId);
        parcel.writeString(sourceId);
        parcel.writeString(sourceName);
        parcel.writeString(spentProjectId);
        parcel.writeString(statusName);
        parcel.writeString(tags);
        parcel.writeString(weixinAccount);
        // Final write, matching the constructor's last readInt for isPreregistration.
        parcel.writeInt(isPreregistration);
    }
}
