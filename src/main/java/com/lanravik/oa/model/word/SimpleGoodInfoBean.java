/*
 * Holds one entry of a simple goods list: id, name, quantity, unit price, discount, discounted
 * amount, type code and recommending doctor. All of them are set through its single constructor.
 * No value is derived here, so the discounted amount is kept as passed and is not computed from
 * price, quantity and discount.
 */
package com.lanravik.oa.model.word;

/**
 * 简单商品信息
 */

public class SimpleGoodInfoBean {
    private String goodsId;             //商品ID
    private String goodsName;           //商品名称
    private int goodsNumber;            //数量
    /**
     * The money values are floats while goodsDiscount is a double, so arithmetic that mixes them
     * is carried out in double.
     */
    private float goodsDiscountMoney;   //折扣后金额
    private double goodsDiscount;       //折扣
    private float goodsPrice;           // 单价
    private int type;                 // 1 项目  0 药品
    private String recommendDoctor;

    /**
     * type is the first argument even though it is declared later. goodsDiscountMoney and
     * goodsPrice are both floats, so swapping them still compiles and stores the wrong values;
     * keep the argument order.
     */
    public SimpleGoodInfoBean(int type, String goodsId, String goodsName, int goodsNumber, float goodsDiscountMoney, double goodsDiscount, float goodsPrice, String recommendDoctor) {
        this.type = type;
        this.goodsId = goodsId;
        this.goodsName = goodsName;
        this.goodsNumber = goodsNumber;
        this.goodsDiscountMoney = goodsDiscountMoney;
        this.goodsDiscount = goodsDiscount;
        this.goodsPrice = goodsPrice;
        this.recommendDoctor = recommendDoctor;
    }

    public String getGoodsId() {
        // Returns "" instead of null, as the other String getters here do.
        return goodsId == null ? "" : goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsName() {
        return goodsName == null ? "" : goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public int getGoodsNumber() {
        return goodsNumber;
    }

    public void setGoodsNumber(int goodsNumber) {
        this.goodsNumber = goodsNumber;
    }

    public float getGoodsDiscountMoney() {
        return goodsDiscountMoney;
    }

    public void setGoodsDiscountMoney(float goodsDiscountMoney) {
        this.goodsDiscountMoney = goodsDiscountMoney;
    }

    public double getGoodsDiscount() {
        return goodsDiscount;
    }

    public void setGoodsDiscount(double goodsDiscount) {
        this.goodsDiscount = goodsDiscount;
    }

    public float getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(float goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public String getRecommendDoctor() {
        // Returns "" when no doctor was passed to the constructor.
        return recommendDoctor == null ? "" : recommendDoctor;
    }

    public void setRecommendDoctor(String recommendDoctor) {
        this.recommendDoctor = recommendDoctor;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
