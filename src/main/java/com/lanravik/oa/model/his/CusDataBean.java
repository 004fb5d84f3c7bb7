/*
 * Carries one customer record between Android components by implementing Parcelable: writeToParcel
 * flattens all thirty fields into a Parcel, the protected constructor reads them back, and CREATOR
 * is the entry point the framework calls to rebuild objects. The write and read sequences must
 * list the same fields in the same order with the same int or String call, because a Parcel holds
 * no field names and is read purely by position. The only declared constructor takes a Parcel, so
 * Java code outside the package or a subclass cannot create an instance directly.
 */
package com.lanravik.oa.model.his;

import android.os.Parcel;
import android.os.Parcelable;

public class CusDataBean implements Parcelable {
    /**
     * acceptsState : 0-所有  1-接受  2-不接受
     * age :
     * arrivedState : 0-所有,1-今天应到未到，2-今日已服务顾客，3-4天内未到达，4-其他
     * balance :
     * cardNo :
     * counselorId :
     * counselorName :
     * cumulative :
     * custColor :
     * custLevel :
     * custName :
     * developerId :
     * developerName :
     * icon :
     * id :
     * isArrears :
     * isBlacklist :
     * levelName :
     * levelUrl :
     * mobile :
     * peopleId :
     * potentialDemand :
     * potentialDemandId :
     * sex :
     * singleConsumptionHighest :
     * sourceClassificationId :
     * sourceClassificationName :
     * sourceId :
     * sourceName :
     * tags :
     */

    private int acceptsState;
    /**
     * The int fields (age, the two state codes, counselorId, developerId, id and isBlacklist)
     * default to 0, so a stored 0 cannot be told apart from a value never set.
     */
    private int age;
    private int arrivedState;
    /**
     * balance, cumulative and singleConsumptionHighest are kept as text, so any numeric use needs
     * parsing by the caller, and a null stays null through parceling.
     */
    private String balance;
    private String cardNo;
    private int counselorId;
    private String counselorName;
    private String cumulative;
    private String custColor;
    private String custLevel;
    private String custName;
    private int developerId;
    private String developerName;
    private String icon;
    private int id;
    /**
     * isArrears is a String while isBlacklist just below is an int; the parcel code mirrors that
     * with writeString versus writeInt, so changing either type means changing both the write and
     * the read call.
     */
    private String isArrears;
    private int isBlacklist;
    private String levelName;
    private String levelUrl;
    private String mobile;
    private String peopleId;
    private String potentialDemand;
    private String potentialDemandId;
    private String sex;
    private String singleConsumptionHighest;
    private String sourceClassificationId;
    private String sourceClassificationName;
    private String sourceId;
    private String sourceName;
    private String tags;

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

    public int getArrivedState() {
        return arrivedState;
    }

    public void setArrivedState(int arrivedState) {
        this.arrivedState = arrivedState;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public int getCounselorId() {
        return counselorId;
    }

    public void setCounselorId(int counselorId) {
        this.counselorId = counselorId;
    }

    public String getCounselorName() {
        return counselorName;
    }

    public void setCounselorName(String counselorName) {
        this.counselorName = counselorName;
    }

    public String getCumulative() {
        return cumulative;
    }

    public void setCumulative(String cumulative) {
        this.cumulative = cumulative;
    }

    public String getCustColor() {
        return custColor;
    }

    public void setCustColor(String custColor) {
        this.custColor = custColor;
    }

    public String getCustLevel() {
        return custLevel;
    }

    public void setCustLevel(String custLevel) {
        this.custLevel = custLevel;
    }

    public String getCustName() {
        return custName;
    }

    public void setCustName(String custName) {
        this.custName = custName;
    }

    public int getDeveloperId() {
        return developerId;
    }

    public void setDeveloperId(int developerId) {
        this.developerId = developerId;
    }

    public String getDeveloperName() {
        return developerName;
    }

    public void setDeveloperName(String developerName) {
        this.developerName = developerName;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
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

    public int getIsBlacklist() {
        return isBlacklist;
    }

    public void setIsBlacklist(int isBlacklist) {
        this.isBlacklist = isBlacklist;
    }

    public String getLevelName() {
        return levelName;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public String getLevelUrl() {
        return levelUrl;
    }

    public void setLevelUrl(String levelUrl) {
        this.levelUrl = levelUrl;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getPeopleId() {
        return peopleId;
    }

    public void setPeopleId(String peopleId) {
        this.peopleId = peopleId;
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

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getSingleConsumptionHighest() {
        return singleConsumptionHighest;
    }

    public void setSingleConsumptionHighest(String singleConsumptionHighest) {
        this.singleConsumptionHighest = singleConsumptionHighest;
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

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    @Override
    public int describeContents() {
        // Returns 0 because none of the fields is a file descriptor, which is the special content
        // this value reports.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Example: acceptsState 1, age 30, arrivedState 2 go out as the three ints 1, 30, 2; the
        // constructor reads them back in that order, but if it read arrivedState before age, age
        // would come back as 2 and arrivedState as 30.
        dest.writeInt(this.acceptsState);
        dest.writeInt(this.age);
        dest.writeInt(this.arrivedState);
        // writeString accepts null, and readString on the other side returns null for it, so null
        // text fields survive the round trip unchanged.
        dest.writeString(this.balance);
        dest.writeString(this.cardNo);
        dest.writeInt(this.counselorId);
        dest.writeString(this.counselorName);
        dest.writeString(this.cumulative);
        dest.writeString(this.custColor);
        dest.writeString(this.custLevel);
        dest.writeString(this.custName);
        dest.writeInt(this.developerId);
        dest.writeString(this.developerName);
        dest.writeString(this.icon);
        dest.writeInt(this.id);
        dest.writeString(this.isArrears);
        dest.writeInt(this.isBlacklist);
        dest.writeString(this.levelName);
        dest.writeString(this.levelUrl);
        dest.writeString(this.mobile);
        dest.writeString(this.peopleId);
        dest.writeString(this.potentialDemand);
        dest.writeString(this.potentialDemandId);
        dest.writeString(this.sex);
        dest.writeString(this.singleConsumptionHighest);
        dest.writeString(this.sourceClassificationId);
        dest.writeString(this.sourceClassificationName);
        dest.writeString(this.sourceId);
        dest.writeString(this.sourceName);
        // Any new field must be written and read at the same position on both sides; adding it to
        // only one side shifts every later read and corrupts the rest of the record.
        dest.writeString(this.tags);
    }

    /**
     * Rebuilds an object from a parcel written by writeToParcel, reading each value with the call
     * that wrote it and in the same sequence; a parcel laid out any other way yields mismatched
     * fields.
     */
    protected CusDataBean(Parcel in) {
        this.acceptsState = in.readInt();
        this.age = in.readInt();
        this.arrivedState = in.readInt();
        this.balance = in.readString();
        this.cardNo = in.readString();
        this.counselorId = in.readInt();
        this.counselorName = in.readString();
        this.cumulative = in.readString();
        this.custColor = in.readString();
        this.custLevel = in.readString();
        this.custName = in.readString();
        this.developerId = in.readInt();
        this.developerName = in.readString();
        this.icon = in.readString();
        this.id = in.readInt();
        this.isArrears = in.readString();
        this.isBlacklist = in.readInt();
        this.levelName = in.readString();
        this.levelUrl = in.readString();
        this.mobile = in.readString();
        this.peopleId = in.readString();
        this.potentialDemand = in.readString();
        this.potentialDemandId = in.readString();
        this.sex = in.readString();
        this.singleConsumptionHighest = in.readString();
        this.sourceClassificationId = in.readString();
        this.sourceClassificationName = in.readString();
        this.sourceId = in.readString();
        this.sourceName = in.readString();
        this.tags = in.readString();
    }

    /**
     * Android finds this public static final field by the name CREATOR when unparceling, so it
     * must keep that name; createFromParcel simply hands the parcel to the protected constructor.
     */
    public static final Creator<CusDataBean> CREATOR = new Creator<CusDataBean>() {
        @Override
        public CusDataBean createFromParcel(Parcel source) {
            return new CusDataBean(source);
        }

        @Override
        public CusDataBean[] newArray(int size) {
            // Lets the framework allocate a typed array, for example when reading a CusDataBean[];
            // every slot starts out null.
            return new CusDataBean[size];
        }
    };
}
