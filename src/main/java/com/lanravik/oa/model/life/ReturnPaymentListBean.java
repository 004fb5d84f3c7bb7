/*
 * Groups OrderList entries under three separate lists; each list is null until its setter runs.
 */
package com.lanravik.oa.model.life;

import java.util.ArrayList;

public class ReturnPaymentListBean {
    private ArrayList<OrderList> deductList;
    private ArrayList<OrderList> orderList;
    private ArrayList<OrderList> rechargeList;

    /**
     * Getters return the stored list itself, so a caller's changes to it show up through this bean
     * as well.
     */
    public ArrayList<OrderList> getDeductList() {
        return deductList;
    }

    public void setDeductList(ArrayList<OrderList> deductList) {
        this.deductList = deductList;
    }

    public ArrayList<OrderList> getOrderList() {
        return orderList;
    }

    public void setOrderList(ArrayList<OrderList> orderList) {
        this.orderList = orderList;
    }

    public ArrayList<OrderList> getRechargeList() {
        return rechargeList;
    }

    public void setRechargeList(ArrayList<OrderList> rechargeList) {
        this.rechargeList = rechargeList;
    }
}
