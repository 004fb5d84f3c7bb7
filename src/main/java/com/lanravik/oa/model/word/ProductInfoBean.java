/*
 * Holds one product record: company, drug id, names, department, specification, course, stock,
 * type codes, validity, counts and a nested list of child records of the same class. It can be
 * shown in a multi-type list adapter through getItemType, and it can be passed between Android
 * components as a Parcelable. It also copies and parcels count, discount, price, docId, docName
 * and isChoosed, which come from its parent class. The copy constructor, writeToParcel and the
 * Parcel constructor each list these fields, and the last two must keep one shared order.
 */
package com.lanravik.oa.model.word;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;

/**
 * 商品信息
 */

public class ProductInfoBean extends BillInfoBean implements Parcelable, MultiItemEntity {

    private AppointmentDocBean mDocs;

    private String company;                         //公司
    private String drugId;                          //药品ID
    /**
     * Children are ProductInfoBean too, so each child may hold its own list, and the nesting can
     * go as deep as the data goes.
     */
    private ArrayList<ProductInfoBean> productList; //套餐明细
    private String chineseName;                     //中文名称
    private String sectionName;                     //科室
    private String specification;                   //规格
    private String treatmentNum;                    //疗程
    private int stockNumber;                        //剩余库存数量
    /**
     * getItemType reads this field first; any nonzero value here hides productType from the
     * adapter.
     */
    private int type;                              //类型  0 项目 1  药品  2 套餐  || 计算的type 0 二级 1 一级
    private String templateName;                    //类型  0 一般药品  1 赠品 2 处方药||分类名称
    private int number;                             //赠送单位数量
    private int useNumber;                          //已使用数量
    private String validity;                        // 有效期
    /**
     * Reaches the adapter only when type is 0; see getItemType.
     */
    private int productType;
    private String discountPrice;                   //套餐的折扣金额，不等同与buil中的boughtMoney

    /**
     * Gives the adapter its view type: type when it is nonzero, otherwise productType. For
     * example, type 0 with productType 3 gives 3, and type 2 with productType 3 gives 2.
     */
    @Override
    public int getItemType() {
        return type == 0 ? productType : type;
    }

    public ProductInfoBean() {
    }

    /**
     * Sets only the type code; every other field keeps its Java default (null or 0) until a setter
     * fills it.
     */
    public ProductInfoBean(int type) {
        this.type = type;
    }

    public ProductInfoBean(int type, String templateName) {
        this.type = type;
        this.templateName = templateName;
    }

    /**
     * Copies the listed fields one by one, including the inherited ones. productList is assigned
     * by reference, so the copy and data share one child list, and changes to that list or its
     * items show in both. data must not be null, because it is read at once.
     */
    public ProductInfoBean(ProductInfoBean data) {
        this.company = data.company;
        this.drugId = data.drugId;
        this.productList = data.productList;
        this.chineseName = data.chineseName;
        this.sectionName = data.sectionName;
        this.specification = data.specification;
        this.treatmentNum = data.treatmentNum;
        this.stockNumber = data.stockNumber;
        this.type = data.type;
        this.templateName = data.templateName;
        this.number = data.number;
        this.useNumber = data.useNumber;
        this.isChoosed = data.isChoosed;


        this.count = data.count;
        this.discount = data.discount;
        this.price = data.price;
        this.validity = data.validity;
        this.productType = data.productType;
        this.docId = data.docId;
        this.docName = data.docName;

        this.discountPrice = data.discountPrice;
    }


    /**
     * Each String getter here returns "" instead of null, so callers can use string methods
     * without a check, but an unset value and an empty one look the same.
     */
    public String getCompany() {
        return company == null ? "" : company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getDrugId() {
        return drugId == null ? "" : drugId;
    }

    public void setDrugId(String drugId) {
        this.drugId = drugId;
    }

    /**
     * When no list is set, each call returns a new empty list that is not stored, so items added
     * to it are lost; attach a list with setProductList first.
     */
    public ArrayList<ProductInfoBean> getProductList() {
        return productList == null ? new ArrayList<>() : productList;
    }

    public void setProductList(ArrayList<ProductInfoBean> productList) {
        this.productList = productList;
    }

    public String getChineseName() {
        return chineseName == null ? "" : chineseName;
    }

    public void setChineseName(String chineseName) {
        this.chineseName = chineseName;
    }

    public String getSectionName() {
        return sectionName == null ? "" : sectionName;
    }

    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }

    public String getSpecification() {
        return specification == null ? "" : specification;
    }

    public void setSpecification(String specification) {
        this.specification = specification;
    }

    public String getTreatmentNum() {
        return treatmentNum == null ? "" : treatmentNum;
    }

    public void setTreatmentNum(String treatmentNum) {
        this.treatmentNum = treatmentNum;
    }

    public int getStockNumber() {
        return stockNumber;
    }

    public void setStockNumber(int stockNumber) {
        this.stockNumber = stockNumber;
    }

    public String getValidity() {
        return validity == null ? "" : validity;
    }

    public void setValidity(String validity) {
        this.validity = validity;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTemplateName() {
        return templateName == null ? "" : templateName;
    }

    public void setTemplateName(String templateName) {
        this.templateName = templateName;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public int getUseNumber() {
        return useNumber;
    }

    public void setUseNumber(int useNumber) {
        this.useNumber = useNumber;
    }

    public int getProductType() {
        return productType;
    }

    public void setProductType(int productType) {
        this.productType = productType;
    }

    public AppointmentDocBean getmDocs() {
        return mDocs;
    }

    public void setmDocs(AppointmentDocBean mDocs) {
        this.mDocs = mDocs;
    }

    /**
     * Falls back to "0" rather than "" like the other getters, so the result can be parsed as a
     * number even when unset.
     */
    public String getDiscountPrice() {
        return discountPrice == null ? "0" : discountPrice;
    }

    public void setDiscountPrice(String discountPrice) {
        this.discountPrice = discountPrice;
    }

    /**
     * 0 means none of the parcelled fields carries a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields in a fixed order that ProductInfoBean(Parcel) reads back one for one.
     * Adding, removing or moving a write without the matching read shifts every later value. A
     * null productList is written as a null list and comes back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.company);
        dest.writeString(this.drugId);
        dest.writeTypedList(this.productList);
        dest.writeString(this.chineseName);
        dest.writeString(this.sectionName);
        dest.writeString(this.specification);
        dest.writeString(this.treatmentNum);
        dest.writeInt(this.stockNumber);
        dest.writeInt(this.type);
        dest.writeString(this.templateName);
        dest.writeInt(this.number);
        dest.writeInt(this.useNumber);
        dest.writeInt(this.count);
        dest.writeDouble(this.discount);
        dest.writeString(this.price);
        dest.writeString(this.validity);
        dest.writeInt(this.productType);
        // Parcel has no boolean writer in this call set, so the flag goes out as a byte, 1 or 0.
        dest.writeByte(this.isChoosed ? (byte) 1 : (byte) 0);
        dest.writeString(this.docId);
        dest.writeString(this.docName);
        dest.writeString(this.discountPrice);
    }

    protected ProductInfoBean(Parcel in) {
        this.company = in.readString();
        this.drugId = in.readString();
        // Rebuilds each child through the same CREATOR, so nested lists are restored at every
        // depth.
        this.productList = in.createTypedArrayList(ProductInfoBean.CREATOR);
        this.chineseName = in.readString();
        this.sectionName = in.readString();
        this.specification = in.readString();
        this.treatmentNum = in.readString();
        this.stockNumber = in.readInt();
        this.type = in.readInt();
        this.templateName = in.readString();
        this.number = in.readInt();
        this.useNumber = in.readInt();
        this.count = in.readInt();
        this.discount = in.readDouble();
        this.price = in.readString();
        this.validity = in.readString();
        this.productType = in.readInt();
        // Any nonzero byte reads back as true, which mirrors the 1/0 written above.
        this.isChoosed = in.readByte() != 0;
        this.docId = in.readString();
        this.docName = in.readString();
        this.discountPrice = in.readString();
    }

    /**
     * Android looks up this static CREATOR to rebuild instances from a Parcel and to size arrays
     * of them.
     */
    public static final Creator<ProductInfoBean> CREATOR = new Creator<ProductInfoBean>() {
        @Override
        public ProductInfoBean createFromParcel(Parcel source) {
            return new ProductInfoBean(source);
        }

        @Override
        public ProductInfoBean[] newArray(int size) {
            return new ProductInfoBean[size];
        }
    };
}
