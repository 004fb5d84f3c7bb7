package com.lanravik.oa.model.life;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One staff member of a life-care home list (nursing logs, return visits) with the count of records the
 * list is about.
 */
public abstract class BaseLifeHomeListBean implements Parcelable {
    private String staffId;
    private String staffName;
    private String postName;
    private String icon;

    protected BaseLifeHomeListBean(Parcel in) {
        staffId = in.readString();
        staffName = in.readString();
        postName = in.readString();
        icon = in.readString();
    }

    public String getStaffId() {
        return staffId;
    }

    public String getStaffName() {
        return staffName;
    }

    public String getPostName() {
        return postName;
    }

    public String getIcon() {
        return icon;
    }

    /**
     * The number of records of this staff member that the list counts.
     */
    public abstract String getNumber();

    /**
     * The name of what the list counts.
     */
    public abstract String getModelName();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(staffId);
        dest.writeString(staffName);
        dest.writeString(postName);
        dest.writeString(icon);
    }
}
