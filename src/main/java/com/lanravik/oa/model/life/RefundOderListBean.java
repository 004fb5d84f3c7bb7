/*
 * Holds one order line for a refund, with every value, counts and money included, kept as a
 * String. Instances are built through the thirteen-argument constructor. Getters and setters
 * return and store values unchanged, so null stays null.
 */
package com.lanravik.oa.model.life;

public class RefundOderListBean {
    /**
     * orderDetailId : 933341510144483328
     * goodsId : 1
     * goodsType : 0
     * pid : 902503707616211009
     * discountPrice : 50
     * num : 5
     * shouldPayMoney : 250.0
     * returnMoney : 10
     * salePrice : 50
     * saleMoney : 50
     * remindNum : 1
     * deductNumPreProject : 0/0
     * buyNum : 5
     */

    private String orderDetailId;
    private String goodsId;
    private String goodsType;
    /**
     * pid is stored as text. Long numeric ids like the one in the sample exceed int range, and a
     * String avoids any conversion.
     */
    private String pid;
    private String discountPrice;
    /**
     * num, buyNum and remindNum are counts stored as text, so comparing or adding them requires
     * parsing outside this class.
     */
    private String num;
    /**
     * Money fields such as shouldPayMoney stay as decimal text, so any arithmetic on them needs
     * parsing by the caller.
     */
    private String shouldPayMoney;
    private String returnMoney;
    private String salePrice;
    private String saleMoney;
    private String remindNum;
    /**
     * Kept as a String. The sample value "0/0" contains a slash, so this class does not treat it
     * as a single number.
     */
    private String deductNumPreProject;
    private String buyNum;

    /**
     * All thirteen parameters are Strings, so the compiler cannot catch two swapped arguments.
     * Callers must pass them in exactly this order, from orderDetailId to buyNum. No value is
     * checked, parsed or defaulted.
     */
    public RefundOderListBean(String orderDetailId, String goodsId, String goodsType, String pid, String discountPrice, String num,
                              String shouldPayMoney, String returnMoney, String salePrice, String saleMoney, String remindNum,
                              String deductNumPreProject, String buyNum) {
        this.orderDetailId = orderDetailId;
        this.goodsId = goodsId;
        this.goodsType = goodsType;
        this.pid = pid;
        this.discountPrice = discountPrice;
        this.num = num;
        this.shouldPayMoney = shouldPayMoney;
        this.returnMoney = returnMoney;
        this.salePrice = salePrice;
        this.saleMoney = saleMoney;
        this.remindNum = remindNum;
        this.deductNumPreProject = deductNumPreProject;
        this.buyNum = buyNum;
    }

    public String getOrderDetailId() {
        return orderDetailId;
    }

    public void setOrderDetailId(String orderDetailId) {
        this.orderDetailId = orderDetailId;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(String goodsType) {
        this.goodsType = goodsType;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getDiscountPrice() {
        return discountPrice;
    }

    public void setDiscountPrice(String discountPrice) {
        this.discountPrice = discountPrice;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getShouldPayMoney() {
        return shouldPayMoney;
    }

    public void setShouldPayMoney(String shouldPayMoney) {
        this.shouldPayMoney = shouldPayMoney;
    }

    public String getReturnMoney() {
        return returnMoney;
    }

    public void setReturnMoney(String returnMoney) {
        this.returnMoney = returnMoney;
    }

    public String getSalePrice() {
        return salePrice;
    }

    public void setSalePrice(String salePrice) {
        this.salePrice = salePrice;
    }

    public String getSaleMoney() {
        return saleMoney;
    }

    public void setSaleMoney(String saleMoney) {
        this.saleMoney = saleMoney;
    }

    public String getRemindNum() {
        return remindNum;
    }

    public void setRemindNum(String remindNum) {
        this.remindNum = remindNum;
    }

    /**
     * Returns the text as stored, for example "0/0", without splitting it.
     */
    public String getDeductNumPreProject() {
        return deductNumPreProject;
    }

    public void setDeductNumPreProject(String deductNumPreProject) {
        this.deductNumPreProject = deductNumPreProject;
    }

    public String getBuyNum() {
        return buyNum;
    }

    public void setBuyNum(String buyNum) {
        this.buyNum = buyNum;
    }
}
