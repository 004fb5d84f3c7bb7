/*
 * Holds one product entry of a commodity list and passes it between Android components through a
 * Parcel. The Parcel constructor and writeToParcel both handle the BaseLifeCommodityListBean part
 * first, then thirteen strings and the stock count, in one fixed order that must match on both
 * sides. String getters and setters turn null into an empty string. getEachPrice, getImg and
 * getName fill the base type's overridden methods from the product fields.
 */
package com.lanravik.oa.model.life;

import android.os.Parcel;
import android.os.Parcelable;

public class LifeProductBean extends BaseLifeCommodityListBean implements Parcelable {

    /**
     * brandId : 33
     * brandName : 大冰
     * detailName : 明此色0101m明此色0101m明此色0101m明此色0101m明此色0101m明此色0101m明此色0101m明此色0101m
     * norms : YGE-7600
     * productImg : xxx.png
     * productName : 娃哈哈
     * productNo : 0101
     * productPrice : 8.00
     * seriesId : 59
     * seriesName : 芝麻糊
     * storeNum:12
     * typeId : 4
     * typeName : 正装
     * unitCode : 瓶
     */
    private String brandId;
    private String brandName;
    private String detailName;
    private String norms;
    private String productImg;
    private String productName;
    private String productNo;
    private String productPrice;
    private String seriesId;
    private String seriesName;
    private String typeId;
    private String typeName;
    private String unitCode;
    //库存数量
    private int storeNum;

    public int getStoreNum() {
        return storeNum;
    }

    public void setStoreNum(int storeNum) {
        this.storeNum = storeNum;
    }

    /**
     * Rebuilds an instance from a Parcel. super(in) must run first because the base class wrote
     * its data ahead of these fields. Each read must match writeToParcel in position and type:
     * storeNum comes last through readInt, after thirteen readString calls. A new field must be
     * inserted at the same spot in both methods.
     */
    protected LifeProductBean(Parcel in) {
        super(in);
        brandId = in.readString();
        brandName = in.readString();
        detailName = in.readString();
        norms = in.readString();
        productImg = in.readString();
        productName = in.readString();
        productNo = in.readString();
        productPrice = in.readString();
        seriesId = in.readString();
        seriesName = in.readString();
        typeId = in.readString();
        typeName = in.readString();
        unitCode = in.readString();
        storeNum = in.readInt();
    }

    /**
     * Each getter here returns "" instead of null, and each setter stores "" for null. The Parcel
     * constructor can still leave a field null, so the getters repeat the check.
     */
    public String getBrandId() {
        return brandId == null ? "" : brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId == null ? "" : brandId;
    }

    public String getBrandName() {
        return brandName == null ? "" : brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName == null ? "" : brandName;
    }

    public String getDetailName() {
        return detailName == null ? "" : detailName;
    }

    public void setDetailName(String detailName) {
        this.detailName = detailName == null ? "" : detailName;
    }

    public String getNorms() {
        return norms == null ? "" : norms;
    }

    public void setNorms(String norms) {
        this.norms = norms == null ? "" : norms;
    }

    public String getProductImg() {
        return productImg == null ? "" : productImg;
    }

    public void setProductImg(String productImg) {
        this.productImg = productImg == null ? "" : productImg;
    }

    public String getProductName() {
        return productName == null ? "" : productName;
    }

    public void setProductName(String productName) {
        this.productName = productName == null ? "" : productName;
    }

    public String getProductNo() {
        return productNo == null ? "" : productNo;
    }

    public void setProductNo(String productNo) {
        this.productNo = productNo == null ? "" : productNo;
    }

    public String getProductPrice() {
        return productPrice == null ? "" : productPrice;
    }

    public void setProductPrice(String productPrice) {
        this.productPrice = productPrice == null ? "" : productPrice;
    }

    public String getSeriesId() {
        return seriesId == null ? "" : seriesId;
    }

    public void setSeriesId(String seriesId) {
        this.seriesId = seriesId == null ? "" : seriesId;
    }

    public String getSeriesName() {
        return seriesName == null ? "" : seriesName;
    }

    public void setSeriesName(String seriesName) {
        this.seriesName = seriesName == null ? "" : seriesName;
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

    public String getUnitCode() {
        return unitCode == null ? "" : unitCode;
    }

    public void setUnitCode(String unitCode) {
        this.unitCode = unitCode == null ? "" : unitCode;
    }

    /**
     * Returning 0 means the parcelled form carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base class writes first so its data comes before this subclass's fields, which is
        // the order the Parcel constructor reads them in.
        super.writeToParcel(dest, flags);
        dest.writeString(brandId);
        dest.writeString(brandName);
        dest.writeString(detailName);
        dest.writeString(norms);
        dest.writeString(productImg);
        dest.writeString(productName);
        dest.writeString(productNo);
        dest.writeString(productPrice);
        dest.writeString(seriesId);
        dest.writeString(seriesName);
        dest.writeString(typeId);
        dest.writeString(typeName);
        dest.writeString(unitCode);
        dest.writeInt(storeNum);
    }


    /**
     * Parses the stored price text, so "8.00" gives 8.0. It reads the field directly rather than
     * through getProductPrice, so the field must hold a decimal number. A null field makes
     * Double.parseDouble throw NullPointerException, and an empty or non-numeric string throws
     * NumberFormatException.
     */
    @Override
    public double getEachPrice() {
        return Double.parseDouble(productPrice);
    }

    /**
     * Supplies the base type's image through getProductImg, so it yields "" rather than null.
     */
    @Override
    public String getImg() {
        return getProductImg();
    }

    /**
     * Supplies the name through getProductName, giving "" when unset.
     */
    @Override
    public String getName() {
        return getProductName();
    }

    /**
     * Android finds this factory by the name CREATOR. createFromParcel delegates to the protected
     * constructor, and newArray only allocates an array of nulls of the requested size.
     */
    public static final Creator<LifeProductBean> CREATOR = new Creator<LifeProductBean>() {
        @Override
        public LifeProductBean createFromParcel(Parcel in) {
            return new LifeProductBean(in);
        }

        @Override
        public LifeProductBean[] newArray(int size) {
            return new LifeProductBean[size];
        }
    };
}
