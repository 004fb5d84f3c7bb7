/*
 * Plain holder for order data: counts, a refund flag, money amounts kept as strings, the order
 * lines in data and the payment types in payTypeList. It has no logic of its own. Every getter
 * returns the field unchanged, so unset strings and lists read as null and unset numbers read as
 * 0.
 */
package com.lanravik.oa.model.life;

import java.util.ArrayList;
import java.util.List;

public class OrderList {
    /**
     * tot : 2  //订单数量
     * deductNumber : 0  //库存数量
     * typeRefund : 1    //是否可以退款
     * actuallyMoney: xxx.X X  //实付金额
     * totalArrearsMoney : 0.00 //剩余欠款总量
     * currentArrearsMoney : 0.00  //剩余欠款当前值
     */
    private int tot;
    private int deductNumber;
    private int typeRefund;
    private String actuallyMoney;
    private String totalArrearsMoney;
    private String currentArrearsMoney;
    /**
     * getData returns this same list object, so changes made by callers affect this holder.
     */
    private ArrayList<OrderBean> data;
    private String orderNo;
    private String orderId;
    private String payType;
    private String createDate;
    private String deductId;
    private String orderNumber;
    /**
     * The only money amount held as a double. The other amounts are strings and are not parsed
     * here.
     */
    private double shouldPayMoneyO;
    /**
     * The element type is named payTypeList, the same as this field. Java keeps type names and
     * variable names apart, so both resolve.
     */
    private List<payTypeList>payTypeList;

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public ArrayList<OrderBean> getData() {
        return data;
    }

    public void setData(ArrayList<OrderBean> data) {
        this.data = data;
    }

    public int getTot() {
        return tot;
    }

    public void setTot(int tot) {
        this.tot = tot;
    }

    public int getDeductNumber() {
        return deductNumber;
    }

    public void setDeductNumber(int deductNumber) {
        this.deductNumber = deductNumber;
    }

    /**
     * typeRefund is a plain int, and no value range is checked here.
     */
    public int getTypeRefund() {
        return typeRefund;
    }

    public void setTypeRefund(int typeRefund) {
        this.typeRefund = typeRefund;
    }

    /**
     * Money values stay strings here, so any arithmetic needs parsing by the caller, and an unset
     * value is null.
     */
    public String getActuallyMoney() {
        return actuallyMoney;
    }

    public void setActuallyMoney(String actuallyMoney) {
        this.actuallyMoney = actuallyMoney;
    }

    public String getTotalArrearsMoney() {
        return totalArrearsMoney;
    }

    public void setTotalArrearsMoney(String totalArrearsMoney) {
        this.totalArrearsMoney = totalArrearsMoney;
    }

    public String getCurrentArrearsMoney() {
        return currentArrearsMoney;
    }

    public void setCurrentArrearsMoney(String currentArrearsMoney) {
        this.currentArrearsMoney = currentArrearsMoney;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getDeductId() {
        return deductId;
    }

    public void setDeductId(String deductId) {
        this.deductId = deductId;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public double getShouldPayMoneyO() {
        return shouldPayMoneyO;
    }

    public void setShouldPayMoneyO(double shouldPayMoneyO) {
        this.shouldPayMoneyO = shouldPayMoneyO;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    /**
     * Returns the stored list itself, or null when none was set.
     */
    public List<payTypeList> getPayTypeList() {
        return payTypeList;
    }

    public void setPayTypeList(List<payTypeList> payTypeList) {
        this.payTypeList = payTypeList;
    }
}
