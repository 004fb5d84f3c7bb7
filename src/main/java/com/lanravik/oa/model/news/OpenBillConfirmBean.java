/*
 * Carries one line item as plain mutable fields for a multi-type list, and implements
 * MultiItemEntity from the BaseRecyclerViewAdapterHelper library so the adapter calls getItemType
 * to pick each row's layout. That value is the same type field set through setType. The bean
 * computes nothing itself. Totals, discounts and refundable amounts come back exactly as they were
 * set. Int fields start at 0 and String fields start at null until a setter runs.
 */
package com.lanravik.oa.model.news;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 添加开单产品、项目，开单确认界面数据实体
 */

public class OpenBillConfirmBean implements MultiItemEntity {

    /**
     * These are candidate values for type, and so for getItemType. No setter checks them, so a
     * bean whose type was never set reports 0, which matches none of the three.
     */
    public static final int OPEN_BILL_PRODUCT = 1;
    public static final int OPEN_BILL_PROJECT = 2;
    public static final int OPEN_BILL_SET_MEAL = 3;

    private int id;
    private String company;
    private String goodsName;
    private int goodsNumber;
    /**
     * Each price and amount field is an independent int. goodsTotalPrice is not derived from
     * goodsNumber times goodsPrice here, so changing goodsNumber leaves the totals as they were
     * until their own setters are called.
     */
    private int goodsPrice;
    private int goodsTotalDiscountPrice;
    private int goodsTotalPrice;
    private int goodsDiscount;
    private String sectionName;
    private int canBackNumber;          //可退数量
    private int canBackMoney;           //可退金额
    /**
     * Backs both getType and getItemType, so changing it also changes which layout an adapter row
     * uses.
     */
    private int type;
    private int goodsDiscountMoney;
    /**
     * Kept as a String rather than a boolean, as is isOutbound. Any check on it compares text, and
     * a value that was never set is null.
     */
    private String canBackFlag;
    private String specification;       //规格
    private String packageContent;      //包装
    private String typeName;
    private String treatmentNum;
    private String isOutbound;       //是否已出库


    public String getIsOutbound() {
        return isOutbound;
    }

    public void setIsOutbound(String isOutbound) {
        this.isOutbound = isOutbound;
    }

    public String getTreatmentNum() {
        return treatmentNum;
    }

    public void setTreatmentNum(String treatmentNum) {
        this.treatmentNum = treatmentNum;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getCanBackFlag() {
        return canBackFlag;
    }

    public void setCanBackFlag(String canBackFlag) {
        this.canBackFlag = canBackFlag;
    }

    public String getSpecification() {
        return specification;
    }

    public void setSpecification(String specification) {
        this.specification = specification;
    }

    public String getPackageContent() {
        return packageContent;
    }

    public void setPackageContent(String packageContent) {
        this.packageContent = packageContent;
    }

    public int getGoodsDiscountMoney() {
        return goodsDiscountMoney;
    }

    public void setGoodsDiscountMoney(int goodsDiscountMoney) {
        this.goodsDiscountMoney = goodsDiscountMoney;
    }

    public int getCanBackNumber() {
        return canBackNumber;
    }

    public void setCanBackNumber(int canBackNumber) {
        this.canBackNumber = canBackNumber;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getGoodsTotalDiscountPrice() {
        return goodsTotalDiscountPrice;
    }

    public void setGoodsTotalDiscountPrice(int goodsTotalDiscountPrice) {
        this.goodsTotalDiscountPrice = goodsTotalDiscountPrice;
    }

    public int getGoodsTotalPrice() {
        return goodsTotalPrice;
    }

    public void setGoodsTotalPrice(int goodsTotalPrice) {
        this.goodsTotalPrice = goodsTotalPrice;
    }

    public int getGoodsDiscount() {
        return goodsDiscount;
    }

    public void setGoodsDiscount(int goodsDiscount) {
        this.goodsDiscount = goodsDiscount;
    }

    public String getSectionName() {
        return sectionName;
    }

    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }

    public int getGoodsNumber() {
        return goodsNumber;
    }

    public void setGoodsNumber(int goodsNumber) {
        this.goodsNumber = goodsNumber;
    }

    public int getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(int goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public int getCanBackMoney() {
        return canBackMoney;
    }

    public void setCanBackMoney(int canBackMoney) {
        this.canBackMoney = canBackMoney;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    /**
     * Returns the raw type field with no mapping, so the adapter matches its registered layout
     * keys against the same numbers as OPEN_BILL_PRODUCT, OPEN_BILL_PROJECT or OPEN_BILL_SET_MEAL.
     */
    @Override
    public int getItemType() {
        return type;
    }
}
