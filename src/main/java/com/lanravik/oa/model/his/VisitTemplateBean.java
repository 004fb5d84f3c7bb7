/*
 * Holds one follow-up template of four strings and passes it through an Android Parcel. The
 * getters and setters both turn null into "", but the Parcel constructor assigns readString
 * results directly, so a field can be null after unparceling and only the getter masks it.
 */
package com.lanravik.oa.model.his;

import android.os.Parcel;
import android.os.Parcelable;

public class VisitTemplateBean implements Parcelable {
    /**
     * 回访天数
     */
    private String followDays;
    /**
     * 回访目的
     */
    private String callbackAim;
    /**
     * 回访方式
     */
    private String callbackWay;
    /**
     * 回访时间
     */
    private String planTime;

    /**
     * The no-arg constructor leaves all four fields null; the getters still return "" for them.
     */
    public VisitTemplateBean() {
    }

    public String getFollowDays() {
        return followDays == null ? "" : followDays;
    }

    public void setFollowDays(String followDays) {
        this.followDays = followDays == null ? "" : followDays;
    }

    public String getCallbackAim() {
        return callbackAim == null ? "" : callbackAim;
    }

    public void setCallbackAim(String callbackAim) {
        this.callbackAim = callbackAim == null ? "" : callbackAim;
    }

    public String getCallbackWay() {
        return callbackWay == null ? "" : callbackWay;
    }

    public void setCallbackWay(String callbackWay) {
        this.callbackWay = callbackWay == null ? "" : callbackWay;
    }

    public String getPlanTime() {
        return planTime == null ? "" : planTime;
    }

    public void setPlanTime(String planTime) {
        this.planTime = planTime == null ? "" : planTime;
    }


    /**
     * The read order must match writeToParcel: followDays, callbackAim, callbackWay, then
     * planTime.
     */
    protected VisitTemplateBean(Parcel in) {
        this.followDays = in.readString();
        this.callbackAim = in.readString();
        this.callbackWay = in.readString();
        this.planTime = in.readString();
    }

    public static final Creator<VisitTemplateBean> CREATOR = new Creator<VisitTemplateBean>() {
        @Override
        public VisitTemplateBean createFromParcel(Parcel source) {return new VisitTemplateBean(source);}

        @Override
        public VisitTemplateBean[] newArray(int size) {return new VisitTemplateBean[size];}
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the raw fields rather than the getters, so a field never set is written as null,
        // not "".
        dest.writeString(this.followDays);
        dest.writeString(this.callbackAim);
        dest.writeString(this.callbackWay);
        dest.writeString(this.planTime);
    }
}
