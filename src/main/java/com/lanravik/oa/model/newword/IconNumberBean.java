/*
 * Holds the counts shown as numbers on the home page's bottom icons, one int per icon. Each count
 * defaults to 0 when never set. The class has no logic; the setters and getters only store and
 * return the values.
 */
package com.lanravik.oa.model.newword;

/**
 * 接收主页底部图标的数字
 */

public class IconNumberBean {
    /**
     * callbackePlanNum : 0
     * complanitNum : 0
     * waitMyApply : 0
     * treatmentNum : 0
     */

    private int callbackePlanNum;
    private int complanitNum;
    private int waitMyApply;
    private int treatmentNum;

    /**
     * Not listed in the sample keys above, yet stored and accessed the same way as the other
     * counts.
     */
    private int counselNum;
    /**
     * Also absent from the sample; it stays 0 unless set explicitly.
     */
    private int ccToMe;


    public int getCallbackePlanNum() {
        return callbackePlanNum;
    }

    public void setCallbackePlanNum(int callbackePlanNum) {
        this.callbackePlanNum = callbackePlanNum;
    }

    public int getComplanitNum() {
        return complanitNum;
    }

    public void setComplanitNum(int complanitNum) {
        this.complanitNum = complanitNum;
    }

    public int getWaitMyApply() {
        return waitMyApply;
    }

    public void setWaitMyApply(int waitMyApply) {
        this.waitMyApply = waitMyApply;
    }

    public int getTreatmentNum() {
        return treatmentNum;
    }

    public void setTreatmentNum(int treatmentNum) {
        this.treatmentNum = treatmentNum;
    }

    public int getCounselNum() {
        return counselNum;
    }

    public void setCounselNum(int counselNum) {
        this.counselNum = counselNum;
    }

    public int getCcToMe() {
        return ccToMe;
    }

    public void setCcToMe(int ccToMe) {
        this.ccToMe = ccToMe;
    }
}
