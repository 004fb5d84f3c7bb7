/*
 * Holds one order's fields as a mutable record, built through the default constructor and setters.
 * It mixes text-typed amounts with double amounts and int codes. Every String getter turns null
 * into an empty string, and both list getters turn null into an empty list, so readers never see
 * null from them. The numeric getters return the primitive as stored, so zero means either zero or
 * never set. Setters store their argument unchanged, null included; the masking happens only on
 * read, so the field itself can still be null.
 */
package com.lanravik.oa.model.life;

import java.util.ArrayList;
import java.util.List;

public class SaveLifeOrderBean {

    /**
     * These four amounts are kept as text, not numbers, so any arithmetic needs parsing by the
     * caller; an unset one reads back as an empty string, not as zero.
     */
    private String actuallyMoney;
    private String actuallyPayAddMoney;
    private String actuallyPayOtherMoney;
    private String actuallyPayRemainMoney;
    /**
     * Int fields such as this start at 0 when no setter has run, because Java zero-initializes
     * primitives.
     */
    private int arrearsState;
    private int author;
    private String balance;
    private String coastPoint;
    private String createDate;
    /**
     * RepaymentInfoBean holds currentArrearsMoney, orderMoney and totalArrearsMoney as Strings
     * while this class holds them as doubles, so copying between the two needs a conversion in
     * each direction.
     */
    private double currentArrearsMoney;
    private int custId;
    private String dependMoney;
    private String discountId;
    private String discountMoney;
    /**
     * Null until set; getGoodsOfCombo hides that by returning an empty list.
     */
    private List<String> goodsOfCombo;
    private double hasPayArrearsMoney;
    private String id;
    private String modifier;
    private String modifyDate;
    private String onlineOrderId;
    private double orderMoney;
    private String orderNo;
    private String orderState;
    private String orderType;
    private int organId;
    private String payType;
    private List<String> priseRecord;
    private double rechargeMoney;
    private String resultRatio;
    private String shouldPayMoney;
    private String signImg;
    private int source;
    private String staffId;
    private int state;
    private double totalArrearsMoney;
    private double totalMoney;

    public String getActuallyMoney() {
        // Returns an empty string for null, so a caller cannot tell an unset value from one
        // explicitly set to empty; the same rule holds for every String getter below.
        return (actuallyMoney == null ? "" : actuallyMoney);
    }

    public void setActuallyMoney(String actuallyMoney) {
        // Stores the argument as given, null included; only the getter replaces null.
        this.actuallyMoney = actuallyMoney;
    }

    public String getActuallyPayAddMoney() {
        return (actuallyPayAddMoney == null ? "" : actuallyPayAddMoney);
    }

    public void setActuallyPayAddMoney(String actuallyPayAddMoney) {
        this.actuallyPayAddMoney = actuallyPayAddMoney;
    }

    public String getActuallyPayOtherMoney() {
        return (actuallyPayOtherMoney == null ? "" : actuallyPayOtherMoney);
    }

    public void setActuallyPayOtherMoney(String actuallyPayOtherMoney) {
        this.actuallyPayOtherMoney = actuallyPayOtherMoney;
    }

    public String getActuallyPayRemainMoney() {
        return (actuallyPayRemainMoney == null ? "" : actuallyPayRemainMoney);
    }

    public void setActuallyPayRemainMoney(String actuallyPayRemainMoney) {
        this.actuallyPayRemainMoney = actuallyPayRemainMoney;
    }

    public int getArrearsState() {
        return arrearsState;
    }

    public void setArrearsState(int arrearsState) {
        this.arrearsState = arrearsState;
    }

    public int getAuthor() {
        return author;
    }

    public void setAuthor(int author) {
        this.author = author;
    }

    public String getBalance() {
        return (balance == null ? "" : balance);
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getCoastPoint() {
        return (coastPoint == null ? "" : coastPoint);
    }

    public void setCoastPoint(String coastPoint) {
        this.coastPoint = coastPoint;
    }

    /**
     * Dates are held as plain strings with no format check.
     */
    public String getCreateDate() {
        return (createDate == null ? "" : createDate);
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public double getCurrentArrearsMoney() {
        return currentArrearsMoney;
    }

    public void setCurrentArrearsMoney(double currentArrearsMoney) {
        this.currentArrearsMoney = currentArrearsMoney;
    }

    public int getCustId() {
        return custId;
    }

    public void setCustId(int custId) {
        this.custId = custId;
    }

    public String getDependMoney() {
        return (dependMoney == null ? "" : dependMoney);
    }

    public void setDependMoney(String dependMoney) {
        this.dependMoney = dependMoney;
    }

    public String getDiscountId() {
        return (discountId == null ? "" : discountId);
    }

    public void setDiscountId(String discountId) {
        this.discountId = discountId;
    }

    public String getDiscountMoney() {
        return (discountMoney == null ? "" : discountMoney);
    }

    public void setDiscountMoney(String discountMoney) {
        this.discountMoney = discountMoney;
    }

    public List<String> getGoodsOfCombo() {
        // When the field is null this builds a fresh empty ArrayList on each call and does not
        // keep it, so items added to the returned list are lost; call setGoodsOfCombo to attach a
        // list. When the field is set, the stored list itself is returned, and edits to it change
        // this bean.
        return (goodsOfCombo == null ? new ArrayList<String>() : goodsOfCombo);
    }

    public void setGoodsOfCombo(List<String> goodsOfCombo) {
        this.goodsOfCombo = goodsOfCombo;
    }

    public double getHasPayArrearsMoney() {
        return hasPayArrearsMoney;
    }

    public void setHasPayArrearsMoney(double hasPayArrearsMoney) {
        this.hasPayArrearsMoney = hasPayArrearsMoney;
    }

    public String getId() {
        return (id == null ? "" : id);
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getModifier() {
        return (modifier == null ? "" : modifier);
    }

    public void setModifier(String modifier) {
        this.modifier = modifier;
    }

    public String getModifyDate() {
        return (modifyDate == null ? "" : modifyDate);
    }

    public void setModifyDate(String modifyDate) {
        this.modifyDate = modifyDate;
    }

    public String getOnlineOrderId() {
        return (onlineOrderId == null ? "" : onlineOrderId);
    }

    public void setOnlineOrderId(String onlineOrderId) {
        this.onlineOrderId = onlineOrderId;
    }

    /**
     * Returns the raw double; 0.0 comes back both for an unset amount and for a real zero.
     */
    public double getOrderMoney() {
        return orderMoney;
    }

    public void setOrderMoney(double orderMoney) {
        this.orderMoney = orderMoney;
    }

    public String getOrderNo() {
        return (orderNo == null ? "" : orderNo);
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getOrderState() {
        return (orderState == null ? "" : orderState);
    }

    public void setOrderState(String orderState) {
        this.orderState = orderState;
    }

    public String getOrderType() {
        return (orderType == null ? "" : orderType);
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public int getOrganId() {
        return organId;
    }

    public void setOrganId(int organId) {
        this.organId = organId;
    }

    public String getPayType() {
        return (payType == null ? "" : payType);
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public List<String> getPriseRecord() {
        // Same null rule as getGoodsOfCombo: an empty throwaway list when unset, otherwise the
        // stored list.
        return (priseRecord == null ? new ArrayList<String>() : priseRecord);
    }

    public void setPriseRecord(List<String> priseRecord) {
        this.priseRecord = priseRecord;
    }

    public double getRechargeMoney() {
        return rechargeMoney;
    }

    public void setRechargeMoney(double rechargeMoney) {
        this.rechargeMoney = rechargeMoney;
    }

    public String getResultRatio() {
        return (resultRatio == null ? "" : resultRatio);
    }

    public void setResultRatio(String resultRatio) {
        this.resultRatio = resultRatio;
    }

    public String getShouldPayMoney() {
        return (shouldPayMoney == null ? "" : shouldPayMoney);
    }

    public void setShouldPayMoney(String shouldPayMoney) {
        this.shouldPayMoney = shouldPayMoney;
    }

    public String getSignImg() {
        return (signImg == null ? "" : signImg);
    }

    public void setSignImg(String signImg) {
        this.signImg = signImg;
    }

    /**
     * source and state are plain ints with no range check, so any value a setter receives is kept.
     */
    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public String getStaffId() {
        return (staffId == null ? "" : staffId);
    }

    public void setStaffId(String staffId) {
        this.staffId = staffId;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public double getTotalArrearsMoney() {
        return totalArrearsMoney;
    }

    public void setTotalArrearsMoney(double totalArrearsMoney) {
        this.totalArrearsMoney = totalArrearsMoney;
    }

    /**
     * totalMoney is stored on its own; nothing here derives it from orderMoney, rechargeMoney or
     * the arrears fields, so setting one does not change the others.
     */
    public double getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(double totalMoney) {
        this.totalMoney = totalMoney;
    }
}
