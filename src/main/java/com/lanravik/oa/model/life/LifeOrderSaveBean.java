/*
 * Describes one line of a new order for saving: goods id and type, prices, discount, quantity and
 * amount due, plus optional nested combo lines and staff commission records. goodsOfCombo holds
 * further LifeOrderSaveBean objects, so a combo line carries child lines of the same shape. The
 * constructor fills only the pricing fields. pid, dead_line, deductNumPreProject and both lists
 * stay at 0 or null until their setters are called.
 */
package com.lanravik.oa.model.life;

import java.util.ArrayList;

/**
 * 新增订单
 */

public class LifeOrderSaveBean {
    private int    goodsId;
    private int    goodsType;
    private int    pid;
    private int    discount;
    private int    num;
    private double goodsPrice;
    private double discountPrice;
    private double shouldPayMoney;
    private String dead_line;

    /**
     * Each entry is of the same type and may carry its own goodsOfCombo, so code that walks the
     * lines has to recurse through them.
     */
    private ArrayList<LifeOrderSaveBean>   goodsOfCombo;
    private ArrayList<OrderPriseRecordBean> priseRecord;
    private int deductNumPreProject;

    /**
     * Argument order differs from field order: goodsPrice comes before discount, and num comes
     * after discountPrice. An int widens to double, so an int passed in a price slot still
     * compiles and a swapped call is not caught by the compiler.
     */
    public LifeOrderSaveBean(int goodsId, int goodsType, double goodsPrice, int discount, double discountPrice, int num, double shouldPayMoney) {
        this.goodsId = goodsId;
        this.goodsType = goodsType;
        this.goodsPrice = goodsPrice;
        this.discount = discount;
        this.discountPrice = discountPrice;
        this.num = num;
        this.shouldPayMoney = shouldPayMoney;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public int getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(int goodsType) {
        this.goodsType = goodsType;
    }

    public int getPid() {
        return pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public int getDiscount() {
        return discount;
    }

    public void setDiscount(int discount) {
        this.discount = discount;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public double getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(double goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public double getDiscountPrice() {
        return discountPrice;
    }

    public void setDiscountPrice(double discountPrice) {
        this.discountPrice = discountPrice;
    }

    public double getShouldPayMoney() {
        return shouldPayMoney;
    }

    public void setShouldPayMoney(double shouldPayMoney) {
        this.shouldPayMoney = shouldPayMoney;
    }

    /**
     * If no list was set, this and getGoodsOfCombo return a fresh empty list on every call. Items
     * added to that list are lost, so callers must pass a filled list to the setter.
     */
    public ArrayList<OrderPriseRecordBean> getPriseRecord() {
        return priseRecord == null ? new ArrayList<>() : priseRecord;
    }

    public ArrayList<LifeOrderSaveBean> getGoodsOfCombo() {
        return goodsOfCombo == null ? new ArrayList<>() : goodsOfCombo;
    }

    public void setGoodsOfCombo(ArrayList<LifeOrderSaveBean> goodsOfCombo) {
        this.goodsOfCombo = goodsOfCombo;
    }

    public void setPriseRecord(ArrayList<OrderPriseRecordBean> priseRecord) {
        this.priseRecord = priseRecord;
    }

    public int getDeductNumPreProject() {
        return deductNumPreProject;
    }

    public void setDeductNumPreProject(int deductNumPreProject) {
        this.deductNumPreProject = deductNumPreProject;
    }

    public String getDead_line() {
        return dead_line == null ? "" : dead_line;
    }

    public void setDead_line(String dead_line) {
        this.dead_line = dead_line;
    }

    /**
     * Holds one staff commission entry for an order line. Unlike LifeDelimitPerson, staffId and
     * resultRatio are Strings here, and both getters return an empty string when the value is
     * null.
     */
    public static class OrderPriseRecordBean {
        private String staffId;
        private String resultRatio;

        public OrderPriseRecordBean(String staffId, String resultRatio) {
            this.staffId = staffId;
            this.resultRatio = resultRatio;
        }

        public String getStaffId() {
            return staffId == null ? "" : staffId;
        }

        public void setStaffId(String staffId) {
            this.staffId = staffId;
        }

        public String getResultRatio() {
            return resultRatio == null ? "" : resultRatio;
        }

        public void setResultRatio(String resultRatio) {
            this.resultRatio = resultRatio;
        }
    }
}
