/*
 * Plain mutable holder for one coupon record, with a getter and setter per field and no other
 * logic. Unlike the Parcelable beans in this package it does no null handling, so unset strings
 * and Object fields read back as null and unset numbers as 0. It declares no constructor, so the
 * implicit no-arg one creates instances.
 */
package com.lanravik.oa.model.life;

public class CouponLifeBean {

    private String commName;

    /**
     * Typed Object, so any value is kept as given; a caller must check its runtime type before
     * casting.
     */
    private Object commodityId;

    /**
     * Kept apart from couponOrganId; nothing in this class relates the two ids.
     */
    private int cooperateOrganId;

    private String couponCode;

    private String couponDesc;

    private int couponId;

    private String couponName;

    private int couponOrganId;

    /**
     * couponState and state further down are separate ints with no link or allowed range in this
     * class.
     */
    private int couponState;

    /**
     * Dates and times here are plain strings; nothing parses or checks their format.
     */
    private String createDate;

    private int custId;

    private String endTime;

    private int id;

    /**
     * Also typed Object, like commodityId and verifyTime, so its value is returned exactly as set.
     */
    private Object is_use;

    private String orderNo;

    private String organName;

    /**
     * Prices are doubles, so arithmetic on them can carry binary rounding error, for example 0.1 +
     * 0.2 gives 0.30000000000000004.
     */
    private double recommendPrice;

    private double reductionPrice;

    /**
     * Nothing in this class interprets this string or applies reductionPrice to recommendPrice.
     */
    private String reductionType;

    /**
     * Paired with endTime only by meaning; no check here that it comes first.
     */
    private String startime;

    private int state;

    /**
     * Typed Object like commodityId, so a caller checks its runtime type before use.
     */
    private Object verifyTime;


    public String getCommName() {
        return commName;
    }

    public void setCommName(String commName) {
        this.commName = commName;
    }

    public Object getCommodityId() {
        return commodityId;
    }

    public void setCommodityId(Object commodityId) {
        this.commodityId = commodityId;
    }

    public int getCooperateOrganId() {
        return cooperateOrganId;
    }

    public void setCooperateOrganId(int cooperateOrganId) {
        this.cooperateOrganId = cooperateOrganId;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public String getCouponDesc() {
        return couponDesc;
    }

    public void setCouponDesc(String couponDesc) {
        this.couponDesc = couponDesc;
    }

    public int getCouponId() {
        return couponId;
    }

    public void setCouponId(int couponId) {
        this.couponId = couponId;
    }

    public String getCouponName() {
        return couponName;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    public int getCouponOrganId() {
        return couponOrganId;
    }

    public void setCouponOrganId(int couponOrganId) {
        this.couponOrganId = couponOrganId;
    }

    public int getCouponState() {
        return couponState;
    }

    public void setCouponState(int couponState) {
        this.couponState = couponState;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public int getCustId() {
        return custId;
    }

    public void setCustId(int custId) {
        this.custId = custId;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Returns whatever object was set, or null if none was.
     */
    public Object getIs_use() {
        return is_use;
    }

    public void setIs_use(Object is_use) {
        this.is_use = is_use;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getOrganName() {
        return organName;
    }

    public void setOrganName(String organName) {
        this.organName = organName;
    }

    public double getRecommendPrice() {
        return recommendPrice;
    }

    public void setRecommendPrice(double recommendPrice) {
        this.recommendPrice = recommendPrice;
    }

    public double getReductionPrice() {
        return reductionPrice;
    }

    public void setReductionPrice(double reductionPrice) {
        this.reductionPrice = reductionPrice;
    }

    public String getReductionType() {
        return reductionType;
    }

    public void setReductionType(String reductionType) {
        this.reductionType = reductionType;
    }

    public String getStartime() {
        return startime;
    }

    public void setStartime(String startime) {
        this.startime = startime;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public Object getVerifyTime() {
        return verifyTime;
    }

    public void setVerifyTime(Object verifyTime) {
        this.verifyTime = verifyTime;
    }
}
