/*
 * Adds a record count to a BaseLifeHomeListBean entry and parcels it after the base data.
 * getNumber gives the base type this entry's count, and getModelName gives a fixed string
 * constant.
 */
package com.lanravik.oa.model.life;

import android.os.Parcel;

public class LifeReturnListBean extends BaseLifeHomeListBean {

    /**
     * recordNumber : 1
     */
    private String recordNumber;


    /**
     * super(in) reads the base fields before recordNumber, the same order in which writeToParcel
     * writes them.
     */
    protected LifeReturnListBean(Parcel in) {
        super(in);
        this.recordNumber = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.recordNumber);
    }

    public static final Creator<LifeReturnListBean> CREATOR = new Creator<LifeReturnListBean>() {
        @Override
        public LifeReturnListBean createFromParcel(Parcel in) {
            return new LifeReturnListBean(in);
        }

        @Override
        public LifeReturnListBean[] newArray(int size) {
            return new LifeReturnListBean[size];
        }
    };

    public String getRecordNumber() {
        return recordNumber == null ? "" : recordNumber;
    }

    public void setRecordNumber(String recordNumber) {
        this.recordNumber = recordNumber;
    }

    /**
     * Returns the raw field, so an unset count comes back as null here, whereas getRecordNumber
     * gives "" in that case.
     */
    @Override
    public String getNumber() {
        return recordNumber;
    }

    @Override
    public String getModelName() {
        return "回访";
    }
}
