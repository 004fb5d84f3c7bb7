/*
 * Carries one chargeable bill. It holds the customer's identity and labels, the order and its
 * charge state, a set of money amounts and the bill's detail lines. Implementing Serializable
 * means every field, including the elements of both lists, must be serializable for the whole bill
 * to be written out. Only the staff name and the label list can be replaced after loading.
 */
package com.lanravik.oa.model.newword;

import java.io.Serializable;
import java.util.List;

/**
 * One bill to charge (收银). chargeStatus is "W" waiting, "D" in debt, "Y" paid; type 4 is a recharge.
 * Money amounts are text as the server sends them. tagsNameList holds the customer's labels as shown.
 */
public class CollectMoneyListBean implements Serializable {
    /**
     * Four separate int ids: id is the bill itself, while customerId, peopleId and chargeRecordId
     * belong to other records, so passing the wrong one looks up something else.
     */
    private int id;
    private int customerId;
    private int peopleId;
    private int chargeRecordId;
    private String custName;
    private String sex;
    private int age;
    private String cardNo;
    private String custLevel;
    private String custColor;
    private int arrivedState;
    /**
     * A list of display strings; setTagsNameList swaps in a whole new list rather than adding to
     * the old one.
     */
    private List<String> tagsNameList;
    private String orderNumber;
    private String staffName;
    private String createDate;
    /**
     * type is an int code while chargeStatus is a letter string, so a recharge is found with type
     * == 4 and a paid bill with "Y".equals(chargeStatus).
     */
    private int type;
    private String typeName;
    private String chargeStatus;
    /**
     * Every money value is a string, so it must be parsed before arithmetic, for example new
     * BigDecimal("12.50"). Comparing the raw text orders "100" before "20", and any of these may
     * be null.
     */
    private String orderMoney;
    private String discountMoney;
    private String toCharge;
    private String arrearsMoney;
    private String arrearsMoneyNow;
    private String practicalMoney;
    private String onlineMoneyTotal;
    private String balance;
    private String custRechargeMoney;
    private String rechargeMoney;
    private List<DetailDTOListBean> detailDTOList;

    public int getId() {
        return id;
    }

    public int getCustomerId() {
        return customerId;
    }

    public int getPeopleId() {
        return peopleId;
    }

    public int getChargeRecordId() {
        return chargeRecordId;
    }

    public String getCustName() {
        return custName;
    }

    public String getSex() {
        return sex;
    }

    public int getAge() {
        return age;
    }

    public String getCardNo() {
        return cardNo;
    }

    public String getCustLevel() {
        return custLevel;
    }

    public String getCustColor() {
        return custColor;
    }

    public int getArrivedState() {
        return arrivedState;
    }

    public List<String> getTagsNameList() {
        return tagsNameList;
    }

    public void setTagsNameList(List<String> tagsNameList) {
        this.tagsNameList = tagsNameList;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public String getStaffName() {
        return staffName;
    }

    /**
     * staffName and tagsNameList are the only writable fields, and all other values stay as
     * received.
     */
    public void setStaffName(String staffName) {
        this.staffName = staffName;
    }

    public String getCreateDate() {
        return createDate;
    }

    public int getType() {
        return type;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getChargeStatus() {
        return chargeStatus;
    }

    public String getOrderMoney() {
        return orderMoney;
    }

    public String getDiscountMoney() {
        return discountMoney;
    }

    public String getToCharge() {
        return toCharge;
    }

    public String getArrearsMoney() {
        return arrearsMoney;
    }

    public String getArrearsMoneyNow() {
        return arrearsMoneyNow;
    }

    public String getPracticalMoney() {
        return practicalMoney;
    }

    public String getOnlineMoneyTotal() {
        return onlineMoneyTotal;
    }

    public String getBalance() {
        return balance;
    }

    public String getCustRechargeMoney() {
        return custRechargeMoney;
    }

    public String getRechargeMoney() {
        return rechargeMoney;
    }

    public List<DetailDTOListBean> getDetailDTOList() {
        return detailDTOList;
    }
}
