/*
 * Carries one project entry of a commodity list and parcels it for passing between Android
 * components. The Parcel constructor and writeToParcel handle the base class first and then the
 * project fields in one matching order, with manyTimes as the only int. String accessors map null
 * to an empty string. getEachPrice, getImg and getName expose price, image and name through the
 * base type.
 */
package com.lanravik.oa.model.life;

import android.os.Parcel;
import android.os.Parcelable;

public class LifeProjectBean extends BaseLifeCommodityListBean implements Parcelable {

    /**
     * manyTimes : 1
     * projectName : 手调
     * projectNo : 001
     * typeId : 2
     * typeName : 美容
     * useTime : null
     * validityTime : 1
     * validityTimeUnit : 天
     * price : 0.10
     */
    private int manyTimes;
    private String price;
    private String projectImg;
    private String projectName;
    private String projectNo;
    private String typeId;
    private String typeName;
    private String useTime;
    private String validityTime;
    private String validityTimeUnit;


    /**
     * Reads manyTimes first with readInt, then nine strings. This sequence mirrors writeToParcel
     * after the superclass part, so any reordering in one method must be repeated in the other.
     */
    protected LifeProjectBean(Parcel in) {
        super(in);
        manyTimes = in.readInt();
        price = in.readString();
        projectImg = in.readString();
        projectName = in.readString();
        projectNo = in.readString();
        typeId = in.readString();
        typeName = in.readString();
        useTime = in.readString();
        validityTime = in.readString();
        validityTimeUnit = in.readString();
    }

    public int getManyTimes() {
        return manyTimes;
    }

    public void setManyTimes(int manyTimes) {
        this.manyTimes = manyTimes;
    }

    /**
     * A field left null by the Parcel constructor reads as "" through these getters, and each
     * setter stores "" instead of null.
     */
    public String getPrice() {
        return price == null ? "" : price;
    }

    public void setPrice(String price) {
        this.price = price == null ? "" : price;
    }

    public String getProjectImg() {
        return projectImg == null ? "" : projectImg;
    }

    public void setProjectImg(String projectImg) {
        this.projectImg = projectImg == null ? "" : projectImg;
    }

    public String getProjectName() {
        return projectName == null ? "" : projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName == null ? "" : projectName;
    }

    public String getProjectNo() {
        return projectNo == null ? "" : projectNo;
    }

    public void setProjectNo(String projectNo) {
        this.projectNo = projectNo == null ? "" : projectNo;
    }

    public String getTypeId() {
        return typeId == null ? "" : typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId == null ? "" : typeId;
    }

    public String getTypeName() {
        return typeName == null ? "" : typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName == null ? "" : typeName;
    }

    public String getUseTime() {
        return useTime == null ? "" : useTime;
    }

    public void setUseTime(String useTime) {
        this.useTime = useTime == null ? "" : useTime;
    }

    public String getValidityTime() {
        return validityTime == null ? "" : validityTime;
    }

    public void setValidityTime(String validityTime) {
        this.validityTime = validityTime == null ? "" : validityTime;
    }

    public String getValidityTimeUnit() {
        return validityTimeUnit == null ? "" : validityTimeUnit;
    }

    public void setValidityTimeUnit(String validityTimeUnit) {
        this.validityTimeUnit = validityTimeUnit == null ? "" : validityTimeUnit;
    }

    /**
     * Parcelable factory: createFromParcel builds through the protected constructor, and newArray
     * returns an array of nulls of the given length.
     */
    public static final Creator<LifeProjectBean> CREATOR = new Creator<LifeProjectBean>() {
        @Override
        public LifeProjectBean createFromParcel(Parcel in) {
            return new LifeProjectBean(in);
        }

        @Override
        public LifeProjectBean[] newArray(int size) {
            return new LifeProjectBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Superclass data goes first, mirroring super(in) in the constructor. The int manyTimes
        // must stay first among this class's own writes.
        super.writeToParcel(dest, flags);
        dest.writeInt(manyTimes);
        dest.writeString(price);
        dest.writeString(projectImg);
        dest.writeString(projectName);
        dest.writeString(projectNo);
        dest.writeString(typeId);
        dest.writeString(typeName);
        dest.writeString(useTime);
        dest.writeString(validityTime);
        dest.writeString(validityTimeUnit);
    }

    /**
     * Converts the raw price field, so "0.10" becomes 0.1. It does not go through getPrice, so a
     * null field throws NullPointerException and an empty or non-numeric one throws
     * NumberFormatException.
     */
    @Override
    public double getEachPrice() {
        return Double.parseDouble(price);
    }

    /**
     * Image and name come from the project fields through getters that map null to "".
     */
    @Override
    public String getImg() {
        return getProjectImg();
    }

    @Override
    public String getName() {
        return getProjectName();
    }
}
