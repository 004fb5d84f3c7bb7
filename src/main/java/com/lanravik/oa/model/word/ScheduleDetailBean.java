/*
 * Holds one schedule entry (all-day flag, repeat type, push flag, start and end times, id, lead
 * time and content) and passes it between Android components as a Parcelable. Its only constructor
 * is the protected Parcel one, so code outside this package and its subclasses gets instances
 * through CREATOR. Unlike the other beans here, its getters return the stored value, null
 * included, rather than "".
 */
package com.lanravik.oa.model.word;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 日程
 */

public class ScheduleDetailBean implements Parcelable {
    private String isAllDay;    // Y    是否当天
    private String circleType;  // Y    周期类型 1 每周期 2 每月周期  3每年周期 ''不重复
    private String needPush;    // Y    是否推送 Y是 N否
    private String startTime;   // Y    开始时间日期格式
    private int id;            // Y    日程ID
    private String endTime;     // Y    结束时间日期格式
    private int frontTime;     // Y    提前时间
    private String content;

    /**
     * Reads the fields in the exact order writeToParcel writes them: four Strings, the id,
     * endTime, frontTime, then content. A change on one side must be made on the other.
     */
    protected ScheduleDetailBean(Parcel in) {
        isAllDay = in.readString();
        circleType = in.readString();
        needPush = in.readString();
        startTime = in.readString();
        id = in.readInt();
        endTime = in.readString();
        frontTime = in.readInt();
        content = in.readString();
    }

    public static final Creator<ScheduleDetailBean> CREATOR = new Creator<ScheduleDetailBean>() {
        @Override
        public ScheduleDetailBean createFromParcel(Parcel in) {
            return new ScheduleDetailBean(in);
        }

        @Override
        public ScheduleDetailBean[] newArray(int size) {
            return new ScheduleDetailBean[size];
        }
    };

    /**
     * May return null; callers must check before using string methods.
     */
    public String getIsAllDay() {
        return isAllDay;
    }

    public void setIsAllDay(String isAllDay) {
        this.isAllDay = isAllDay;
    }

    public String getCircleType() {
        return circleType;
    }

    public void setCircleType(String circleType) {
        this.circleType = circleType;
    }

    public String getNeedPush() {
        return needPush;
    }

    public void setNeedPush(String needPush) {
        this.needPush = needPush;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    /**
     * Raw int; this class gives it no unit.
     */
    public int getFrontTime() {
        return frontTime;
    }

    public void setFrontTime(int frontTime) {
        this.frontTime = frontTime;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * 0 means no file descriptors are among the parcelled fields.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * writeString accepts null and the matching readString returns null, so null fields survive
     * the round trip.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(isAllDay);
        dest.writeString(circleType);
        dest.writeString(needPush);
        dest.writeString(startTime);
        dest.writeInt(id);
        dest.writeString(endTime);
        dest.writeInt(frontTime);
        dest.writeString(content);
    }
}
