/*
 * Groups an order number, a list of DeductData records and a deduction count in a plain mutable
 * holder with one getter and setter per field.
 */
package com.lanravik.oa.model.life;

import java.util.List;

/**
 * 获取指定扣减次数的卡的韩团次数记录
 */
public class DeductList {

    private String orderNumber;

    private List<DeductData> data;
    /**
     * Stored on its own; nothing here ties it to the size of data.
     */
    private int deductNumber;

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public List<DeductData> getData() {
        return data;
    }

    public void setData(List<DeductData> data) {
        this.data = data;
    }

    public int getDeductNumber() {
        return deductNumber;
    }

    public void setDeductNumber(int deductNumber) {
        this.deductNumber = deductNumber;
    }
}
