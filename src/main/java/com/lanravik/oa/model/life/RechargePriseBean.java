/*
 * Holds a staff id with a money total and a ratio, all as strings. The getters turn null into an
 * empty string.
 */
package com.lanravik.oa.model.life;

public class RechargePriseBean {


    /**
     * Stores the three arguments as given, null included. Only the getters substitute "", and the
     * setters likewise keep null.
     */
    public RechargePriseBean(String staffId, String resultTotalMoney, String resultRatio) {
        this.staffId = staffId;
        this.resultTotalMoney = resultTotalMoney;
        this.resultRatio = resultRatio;
    }

    /**
     * staffId : 1
     * resultTotalMoney : 107.25
     * resultRatio : 0
     */

    private String staffId;
    /**
     * Stays text, for example "107.25", and is never parsed in this class.
     */
    private String resultTotalMoney;
    private String resultRatio;

    public String getStaffId() {
        return staffId == null ? "" : staffId;
    }

    public void setStaffId(String staffId) {
        this.staffId = staffId;
    }

    public String getResultTotalMoney() {
        return resultTotalMoney == null ? "" : resultTotalMoney;
    }

    public void setResultTotalMoney(String resultTotalMoney) {
        this.resultTotalMoney = resultTotalMoney;
    }

    public String getResultRatio() {
        return resultRatio == null ? "" : resultRatio;
    }

    public void setResultRatio(String resultRatio) {
        this.resultRatio = resultRatio;
    }
}
