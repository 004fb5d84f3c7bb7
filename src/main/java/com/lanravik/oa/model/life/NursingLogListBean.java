/*
 * Adds a log count to a BaseLifeHomeListBean entry and parcels it after the base data. getNumber
 * returns the count through getLogNumber, and getModelName returns a fixed string constant.
 */
package com.lanravik.oa.model.life;

import android.os.Parcel;

public class NursingLogListBean extends BaseLifeHomeListBean {

    /**
     * logNumber : 3
     */
    private String logNumber;

    /**
     * Reads the base fields through super(in) before logNumber, matching writeToParcel's order.
     */
    protected NursingLogListBean(Parcel in) {
        super(in);
        this.logNumber = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.logNumber);
    }

    public static final Creator<NursingLogListBean> CREATOR = new Creator<NursingLogListBean>() {
        @Override
        public NursingLogListBean createFromParcel(Parcel in) {
            return new NursingLogListBean(in);
        }

        @Override
        public NursingLogListBean[] newArray(int size) {
            return new NursingLogListBean[size];
        }
    };

    public String getLogNumber() {
        return logNumber == null ? "" : logNumber;
    }

    public void setLogNumber(String logNumber) {
        this.logNumber = logNumber;
    }

    /**
     * Goes through getLogNumber, so an unset count yields "" rather than null.
     */
    @Override
    public String getNumber() {
        return getLogNumber();
    }

    @Override
    public String getModelName() {
        return "护理日志";
    }
}
