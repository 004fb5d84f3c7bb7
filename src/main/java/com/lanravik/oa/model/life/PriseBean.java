package com.lanravik.oa.model.life;

/**
 * One order line to refund: order id, order detail id and the count deducted.
 */
public class PriseBean {
    private String id;
    private String orderDetailId;
    private String deductNum;

    public PriseBean(String id, String orderDetailId, String deductNum) {
        this.id = id;
        this.orderDetailId = orderDetailId;
        this.deductNum = deductNum;
    }

    public String getId() {
        return id;
    }

    public String getOrderDetailId() {
        return orderDetailId;
    }

    public String getDeductNum() {
        return deductNum;
    }
}
