/*
 * Carries one customer record, including balance, arrears, points and rebate ratios, and can be
 * written into and rebuilt from an Android Parcel. The Parcel constructor reads every field back
 * in exactly the order writeToParcel writes them, and the platform calls CREATOR to rebuild
 * instances. Most String getters replace null with an empty string, while numeric fields stay 0
 * until set. The only constructor is protected and takes a Parcel.
 */
package com.lanravik.oa.model.life;

import android.os.Parcel;
import android.os.Parcelable;

public class LifeCustomerBean implements Parcelable {
    private double arrearsMoney;
    private double balance;
    private String birthday;


    /**
     * birthdayStr is separate from birthday, and its getter returns null as is rather than an
     * empty string.
     */
    private String birthdayStr;

    private String cardNo;
    private String custName;
    private String icon;
    private int id;
    private String isArrears;
    private String level;
    private String levelName;
    private String mobile;
    private int point;
    private double rechargeMoney;
    private String remark;
    private String sex;
    private String tags;
    private String tagsName;
    private String totalAddress;

    /**
     * These rebate and ratio ints default to 0. In both parcel methods they sit between other
     * fields rather than in declaration order, so their position there matters.
     */
    private int comboRebate;
    private int pointRatio;
    private int productRebate;
    private int repaymentRatio;

    private int singleProjectRebate;
    private int sysPointRatio;

    /**
     * Reads must mirror writeToParcel one for one, because a Parcel has no field names and each
     * read takes the next value by position. The order follows neither the declarations nor the
     * alphabet: comboRebate comes right after cardNo, and point comes after repaymentRatio.
     * Inserting a field in one method but not at the same spot in the other shifts every later
     * value into the wrong field.
     */
    protected LifeCustomerBean(Parcel in) {
        arrearsMoney = in.readDouble();
        balance = in.readDouble();
        birthday = in.readString();
        birthdayStr = in.readString();
        cardNo = in.readString();
        comboRebate = in.readInt();
        custName = in.readString();
        icon = in.readString();
        id = in.readInt();
        isArrears = in.readString();
        level = in.readString();
        levelName = in.readString();
        mobile = in.readString();
        pointRatio = in.readInt();
        productRebate = in.readInt();
        repaymentRatio = in.readInt();
        point = in.readInt();
        rechargeMoney = in.readDouble();
        remark = in.readString();
        sex = in.readString();
        tags = in.readString();
        tagsName = in.readString();
        singleProjectRebate = in.readInt();
        sysPointRatio = in.readInt();
        totalAddress = in.readString();
        // isChoosed travels as a single byte. true is written as 1, and any nonzero byte reads
        // back as true, so a true value round-trips as 1 and then true again.
        isChoosed = in.readByte() != 0;
    }

    /**
     * Writes the fields in the fixed order the Parcel constructor reads them. A null string is
     * written as null and read back as null, which most getters then turn into an empty string.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(arrearsMoney);
        dest.writeDouble(balance);
        dest.writeString(birthday);
        dest.writeString(birthdayStr);
        dest.writeString(cardNo);
        dest.writeInt(comboRebate);
        dest.writeString(custName);
        dest.writeString(icon);
        dest.writeInt(id);
        dest.writeString(isArrears);
        dest.writeString(level);
        dest.writeString(levelName);
        dest.writeString(mobile);
        dest.writeInt(pointRatio);
        dest.writeInt(productRebate);
        dest.writeInt(repaymentRatio);
        dest.writeInt(point);
        dest.writeDouble(rechargeMoney);
        dest.writeString(remark);
        dest.writeString(sex);
        dest.writeString(tags);
        dest.writeString(tagsName);
        dest.writeInt(singleProjectRebate);
        dest.writeInt(sysPointRatio);
        dest.writeString(totalAddress);
        dest.writeByte((byte) (isChoosed ? 1 : 0));
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The platform finds this public static CREATOR field by name when unparcelling.
     * createFromParcel delegates to the Parcel constructor, and newArray only allocates an array
     * of nulls.
     */
    public static final Creator<LifeCustomerBean> CREATOR = new Creator<LifeCustomerBean>() {
        @Override
        public LifeCustomerBean createFromParcel(Parcel in) {
            return new LifeCustomerBean(in);
        }

        @Override
        public LifeCustomerBean[] newArray(int size) {
            return new LifeCustomerBean[size];
        }
    };

    public int getComboRebate() {
        return comboRebate;
    }

    public void setComboRebate(int comboRebate) {
        this.comboRebate = comboRebate;
    }

    public int getPointRatio() {
        return pointRatio;
    }

    public void setPointRatio(int pointRatio) {
        this.pointRatio = pointRatio;
    }

    public int getProductRebate() {
        return productRebate;
    }

    public void setProductRebate(int productRebate) {
        this.productRebate = productRebate;
    }

    public int getRepaymentRatio() {
        return repaymentRatio;
    }

    public void setRepaymentRatio(int repaymentRatio) {
        this.repaymentRatio = repaymentRatio;
    }

    public double getArrearsMoney() {
        return arrearsMoney;
    }

    public void setArrearsMoney(double arrearsMoney) {
        this.arrearsMoney = arrearsMoney;
    }

    public String getBirthdayStr() {
        return birthdayStr;
    }

    public void setBirthdayStr(String birthdayStr) {
        this.birthdayStr = birthdayStr;
    }

    public void setRechargeMoney(double rechargeMoney) {
        this.rechargeMoney = rechargeMoney;
    }

    public int getSingleProjectRebate() {
        return singleProjectRebate;
    }

    public void setSingleProjectRebate(int singleProjectRebate) {
        this.singleProjectRebate = singleProjectRebate;
    }

    public int getSysPointRatio() {
        return sysPointRatio;
    }

    public void setSysPointRatio(int sysPointRatio) {
        this.sysPointRatio = sysPointRatio;
    }

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    /**
     * Returns an empty string instead of null, so callers can use String methods without a null
     * check. The same holds for the other String getters except getBirthdayStr and getTagsName.
     */
    public String getBirthday() {
        return birthday == null ? "" : birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getCardNo() {
        return cardNo == null ? "" : cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getCustName() {
        return custName == null ? "" : custName;
    }

    public void setCustName(String custName) {
        this.custName = custName;
    }

    public String getIcon() {
        return icon == null ? "" : icon;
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
        return isArrears == null ? "" : isArrears;
    }

    public void setIsArrears(String isArrears) {
        this.isArrears = isArrears;
    }

    public String getLevel() {
        return level == null ? "" : level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getLevelName() {
        return levelName == null ? "" : levelName;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public String getMobile() {
        return mobile == null ? "" : mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public int getPoint() {
        return point;
    }

    public void setPoint(int point) {
        this.point = point;
    }

    public double getRechargeMoney() {
        return rechargeMoney;
    }

    public String getRemark() {
        return remark == null ? "" : remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getSex() {
        return sex == null ? "" : sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getTags() {
        return tags == null ? "" : tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public String getTotalAddress() {
        return totalAddress == null ? "" : totalAddress;
    }

    public void setTotalAddress(String totalAddress) {
        this.totalAddress = totalAddress;
    }

    public boolean isChoosed() {
        return isChoosed;
    }

    public void setChoosed(boolean choosed) {
        isChoosed = choosed;
    }

    /**
     * Unlike most String getters here, this returns null unchanged when no value was set.
     */
    public String getTagsName() {
        return tagsName;
    }

    public void setTagsName(String tagsName) {
        this.tagsName = tagsName;
    }

    /**
     * This field is public, so code can assign it directly and bypass setChoosed. It is included
     * in the parcel, so a selection mark survives a trip through a Parcel.
     */
    public boolean isChoosed;
}
