package com.lanravik.oa.model.word;

/**
 * One coupon of a customer usable on a bill. selected marks the one picked, open whether its description is
 * shown.
 */
public class CollectMoneyCardVoucherBean {
    private int id;
    private String couponName;
    private String couponDesc;
    private String reductionPrice;
    private String endTime;
    private boolean selected;
    private boolean open;

    public int getId() {
        return id;
    }

    public String getCouponName() {
        return couponName;
    }

    public String getCouponDesc() {
        return couponDesc;
    }

    public String getReductionPrice() {
        return reductionPrice;
    }

    public String getEndTime() {
        return endTime;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }
}
