/*
 * Carries one address book entry between screens as a Parcelable. The constructor reads the fields
 * in the same order that writeToParcel writes them, and Android rebuilds instances through
 * CREATOR. Only name and pinyin can be changed after the object is built.
 */
package com.lanravik.oa.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One colleague of the address book. name starts as staffName and pinyin is filled in on the phone for
 * the search.
 */
public class ContactsBean implements Parcelable {
    private int id;
    private String staffId;
    private String staffName;
    private String name;
    private String mobile;
    private String pinyin;
    private String deptName;

    /**
     * The read order is id, staffId, staffName, name, mobile, pinyin, deptName, mirroring
     * writeToParcel. If a field is added or moved on one side only, every later value shifts into
     * the wrong field.
     */
    protected ContactsBean(Parcel in) {
        id = in.readInt();
        staffId = in.readString();
        staffName = in.readString();
        name = in.readString();
        mobile = in.readString();
        pinyin = in.readString();
        deptName = in.readString();
    }

    public int getId() {
        return id;
    }

    public String getStaffId() {
        return staffId;
    }

    public String getStaffName() {
        return staffName;
    }

    public String getName() {
        return name;
    }

    /**
     * Changes only this object. A copy made earlier by parceling keeps the value it had when it
     * was written.
     */
    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getPinyin() {
        return pinyin;
    }

    /**
     * pinyin parcels with the rest, so a search value filled in on one screen survives the trip to
     * the next.
     */
    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public String getDeptName() {
        return deptName;
    }

    public static final Creator<ContactsBean> CREATOR = new Creator<ContactsBean>() {
        @Override
        public ContactsBean createFromParcel(Parcel in) {
            return new ContactsBean(in);
        }

        @Override
        public ContactsBean[] newArray(int size) {
            return new ContactsBean[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(staffId);
        dest.writeString(staffName);
        dest.writeString(name);
        dest.writeString(mobile);
        dest.writeString(pinyin);
        dest.writeString(deptName);
    }
}
