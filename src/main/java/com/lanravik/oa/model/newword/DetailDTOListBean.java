/*
 * Holds one goods line of an order (name, specification, quantity, price and discount values) as a
 * Serializable bean. Quantity is an int, but every price and discount value is a String, so any
 * arithmetic needs parsing. Only the specification and goods-name accessors turn null into "".
 */
package com.lanravik.oa.model.newword;

import java.io.Serializable;

/**
 * In the sample below, price 10 times number 3 gives the total 30 when the discount money is 0;
 * the bean stores these values as given and computes nothing.
 */
public class DetailDTOListBean implements Serializable {

    /**
     * specification : 无
     * goodsName : 助力果
     * goodsPrice : 10
     * goodsDiscount : 0
     * goodsNumber : 3
     * goodsDiscountMoney : 0
     * goodsTotalDiscountPrice : 30
     */


    private String specification;
    private String goodsName;

    /**
     * Primitive int, so a line with no quantity set reads as 0.
     */
    private int goodsNumber;
    private String goodsPrice;
    private String goodsDiscountMoney;
    /**
     * Not in step with goodsTotalPrice or the other price fields; each is set on its own.
     */
    private String goodsTotalDiscountPrice;
    private String goodsTotalPrice;

    private String goodsDiscount;


    public String getSpecification() {
        return specification  == null ? "" : specification;
    }

    public void setSpecification(String specification) {
        // Normalizes null to "" on write as well as on read, so this field never holds null after
        // the setter runs.
        this.specification = specification  == null ? "" : specification;
    }

    public String getGoodsName() {
        return goodsName  == null ? "" : goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName  == null ? "" : goodsName;
    }

    public int getGoodsNumber() {
        return goodsNumber;
    }

    public void setGoodsNumber(int goodsNumber) {
        this.goodsNumber = goodsNumber;
    }

    public String getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(String goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public String getGoodsDiscountMoney() {
        return goodsDiscountMoney;
    }

    public void setGoodsDiscountMoney(String goodsDiscountMoney) {
        this.goodsDiscountMoney = goodsDiscountMoney;
    }

    public String getGoodsTotalDiscountPrice() {
        return goodsTotalDiscountPrice;
    }

    public void setGoodsTotalDiscountPrice(String goodsTotalDiscountPrice) {
        this.goodsTotalDiscountPrice = goodsTotalDiscountPrice;
    }

    public String getGoodsTotalPrice() {
        return goodsTotalPrice;
    }

    public void setGoodsTotalPrice(String goodsTotalPrice) {
        this.goodsTotalPrice = goodsTotalPrice;
    }

    public String getGoodsDiscount() {
        return goodsDiscount;
    }

    public void setGoodsDiscount(String goodsDiscount) {
        this.goodsDiscount = goodsDiscount;
    }
}
