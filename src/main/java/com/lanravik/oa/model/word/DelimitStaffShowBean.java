/*
 * Carries one participant of a treatment, with both the ids sent to the server and the post and
 * staff names that are shown. The public constructor builds it from four strings. It is
 * Parcelable, and the Parcel constructor rebuilds it in the order writeToParcel writes.
 */
package com.lanravik.oa.model.word;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One staff member taking part in a treatment, as shown and as sent (post_id, staff_id).
 */
public class DelimitStaffShowBean implements Parcelable {
    private String post_id;
    private String staff_id;
    private String postName;
    private String staffName;

    public DelimitStaffShowBean(String post_id, String staff_id, String postName, String staffName) {
        this.post_id = post_id;
        this.staff_id = staff_id;
        this.postName = postName;
        this.staffName = staffName;
    }

    /**
     * Reads post_id, staff_id, postName and staffName in that order; any mismatch with
     * writeToParcel would put values into the wrong fields.
     */
    protected DelimitStaffShowBean(Parcel in) {
        post_id = in.readString();
        staff_id = in.readString();
        postName = in.readString();
        staffName = in.readString();
    }

    public String getPost_id() {
        return post_id;
    }

    public String getStaff_id() {
        return staff_id;
    }

    public String getPostName() {
        return postName;
    }

    public String getStaffName() {
        return staffName;
    }

    public static final Creator<DelimitStaffShowBean> CREATOR = new Creator<DelimitStaffShowBean>() {
        @Override
        public DelimitStaffShowBean createFromParcel(Parcel in) {
            return new DelimitStaffShowBean(in);
        }

        @Override
        public DelimitStaffShowBean[] newArray(int size) {
            return new DelimitStaffShowBean[size];
        }
    };

    /**
     * Returns 0 because no special objects, such as file descriptors, are in the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(post_id);
        dest.writeString(staff_id);
        dest.writeString(postName);
        dest.writeString(staffName);
    }
}
