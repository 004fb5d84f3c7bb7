/*
 * Holds a detail code and name together with three double amounts, filled through the default
 * constructor and setters.
 */
package com.lanravik.oa.model.life;

public class payTypeList {
    /**
     * Amounts start at 0.0 until set. They match the three String-typed actuallyPay fields of
     * SaveLifeOrderBean by name but not by type, so copying between them needs a conversion.
     */
    private double actuallyPayAddMoney;

    private double actuallyPayOtherMoney;

    private double actuallyPayRemainMoney;

    private String detailCode;

    private String detailName;

    public double getActuallyPayAddMoney() {
        return actuallyPayAddMoney;
    }

    public void setActuallyPayAddMoney(double actuallyPayAddMoney) {
        this.actuallyPayAddMoney = actuallyPayAddMoney;
    }

    public double getActuallyPayOtherMoney() {
        return actuallyPayOtherMoney;
    }

    public void setActuallyPayOtherMoney(double actuallyPayOtherMoney) {
        this.actuallyPayOtherMoney = actuallyPayOtherMoney;
    }

    public double getActuallyPayRemainMoney() {
        return actuallyPayRemainMoney;
    }

    public void setActuallyPayRemainMoney(double actuallyPayRemainMoney) {
        this.actuallyPayRemainMoney = actuallyPayRemainMoney;
    }

    public String getDetailCode() {
        // Returns the field as stored, so this and getDetailName can yield null when nothing was
        // set.
        return detailCode;
    }

    public void setDetailCode(String detailCode) {
        this.detailCode = detailCode;
    }

    public String getDetailName() {
        return detailName;
    }

    public void setDetailName(String detailName) {
        this.detailName = detailName;
    }
}
