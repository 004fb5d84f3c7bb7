/*
 * Holds one online payment entry (an id, a display name and an amount) that is set in full by the
 * constructor and can be changed later through setters.
 */
package com.lanravik.oa.model.word;

public class OnlineOrderBean {
    private String onlineId;
    private String onlineName;
    private double onlinePayMoney;

    public OnlineOrderBean(String onlineId, String onlineName, double onlinePayMoney) {
        this.onlineId = onlineId;
        this.onlineName = onlineName;
        this.onlinePayMoney = onlinePayMoney;
    }

    /**
     * Unlike getOnlineName, this getter returns null as is when no id was given.
     */
    public String getOnlineId() {
        return onlineId;
    }

    public void setOnlineId(String onlineId) {
        this.onlineId = onlineId;
    }

    public String getOnlineName() {
        return onlineName == null ? "" : onlineName;
    }

    public void setOnlineName(String onlineName) {
        this.onlineName = onlineName;
    }

    /**
     * A plain double with no rounding or currency scale.
     */
    public double getOnlinePayMoney() {
        return onlinePayMoney;
    }

    public void setOnlinePayMoney(double onlinePayMoney) {
        this.onlinePayMoney = onlinePayMoney;
    }
}
