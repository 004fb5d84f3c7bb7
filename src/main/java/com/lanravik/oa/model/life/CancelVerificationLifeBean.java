/*
 * Holds one shop order row for the in-store verify screen, read-only after parsing. The money
 * values (shopPayPrice, toPayMoney, totalMoney, cheaperMoney, balance, rechargeMoney) are kept as
 * the strings that were sent, so a caller must parse them before any sum or comparison. quantity
 * is the only numeric field.
 */
package com.lanravik.oa.model.life;

/**
 * One paid shop order to verify in the store.
 */
public class CancelVerificationLifeBean {
    private String vId;
    private String orderNo;
    private String organName;
    private String commodityName;
    private String commImg;
    private String address;
    private String customTel;
    private String createDate;
    private String prepayType;
    private int quantity;
    private String shopPayPrice;
    private String toPayMoney;
    private String totalMoney;
    private String cheaperMoney;
    private String balance;
    private String rechargeMoney;

    /**
     * For the field vId the getter follows the lowercase-after-get form. Gson fills the field
     * directly and does not use this name.
     */
    public String getvId() {
        return vId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getOrganName() {
        return organName;
    }

    public String getCommodityName() {
        return commodityName;
    }

    public String getCommImg() {
        return commImg;
    }

    public String getAddress() {
        return address;
    }

    public String getCustomTel() {
        return customTel;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getPrepayType() {
        return prepayType;
    }

    public int getQuantity() {
        return quantity;
    }

    public String getShopPayPrice() {
        return shopPayPrice;
    }

    public String getToPayMoney() {
        return toPayMoney;
    }

    public String getTotalMoney() {
        return totalMoney;
    }

    public String getCheaperMoney() {
        return cheaperMoney;
    }

    public String getBalance() {
        return balance;
    }

    public String getRechargeMoney() {
        return rechargeMoney;
    }
}
