/*
 * Pairs an int quantity, which reads 0 until set, with a settlement time kept as an unparsed
 * string that may be null.
 */
package com.lanravik.oa.model;

public class IntegralSettlementBean {

    private int quantity;
    private String settlementTime;

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public String getSettlementTime() {
        return settlementTime;
    }

    public void setSettlementTime(String settlementTime) {
        this.settlementTime = settlementTime;
    }
}
