/*
 * Carries seven text values for one order (its number and several money figures), all supplied
 * together through the single constructor and then read or replaced one at a time. Nothing here
 * parses, checks or converts the values. Getters hand back whatever was stored, null included,
 * unlike the null-masking getters of SaveLifeOrderBean.
 */
package com.lanravik.oa.model.life;

public class RepaymentInfoBean {

        private String actuallyMoney;
        private String commodityOrderMoney;
        private String currentArrearsMoney;
        private String orderMoney;
        private String orderNo;
        private String prise;
        private String totalArrearsMoney;

    /**
     * The only constructor takes all seven values in field order, so there is no no-argument form.
     * Because every argument is a String, two values passed in the wrong order still compile, so
     * keep each call in step with this parameter list.
     */
    public RepaymentInfoBean(String actuallyMoney, String commodityOrderMoney, String currentArrearsMoney, String orderMoney, String orderNo, String prise, String totalArrearsMoney) {
        this.actuallyMoney = actuallyMoney;
        this.commodityOrderMoney = commodityOrderMoney;
        this.currentArrearsMoney = currentArrearsMoney;
        this.orderMoney = orderMoney;
        this.orderNo = orderNo;
        this.prise = prise;
        this.totalArrearsMoney = totalArrearsMoney;
    }

    public String getActuallyMoney() {
        return actuallyMoney;
    }

    public void setActuallyMoney(String actuallyMoney) {
        this.actuallyMoney = actuallyMoney;
    }

    public String getCommodityOrderMoney() {
        return commodityOrderMoney;
    }

    public void setCommodityOrderMoney(String commodityOrderMoney) {
        this.commodityOrderMoney = commodityOrderMoney;
    }

    public String getCurrentArrearsMoney() {
        return currentArrearsMoney;
    }

    public void setCurrentArrearsMoney(String currentArrearsMoney) {
        this.currentArrearsMoney = currentArrearsMoney;
    }

    public String getOrderMoney() {
        return orderMoney;
    }

    public void setOrderMoney(String orderMoney) {
        this.orderMoney = orderMoney;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getPrise() {
        return prise;
    }

    public void setPrise(String prise) {
        this.prise = prise;
    }

    public String getTotalArrearsMoney() {
        return totalArrearsMoney;
    }

    public void setTotalArrearsMoney(String totalArrearsMoney) {
        this.totalArrearsMoney = totalArrearsMoney;
    }

}
