/*
 * Carries one project or project type a customer asks about. It can be chosen through
 * SimpleChoosed and passed in a Parcel, which writes and reads id, title, type and typeId in that
 * same order.
 */
package com.lanravik.oa.model.word;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One project (type 1, by id) or project type (by typeId) a customer asks about.
 */
public class ProjectAppealBean extends SimpleChoosed implements Parcelable {
    private String id;
    private String title;
    private int type;
    private String typeId;

    public ProjectAppealBean(String id, String title, int type, String typeId) {
        this.id = id;
        this.title = title;
        this.type = type;
        this.typeId = typeId;
    }

    /**
     * Reads only this class's four fields. State inherited from SimpleChoosed is not in the
     * parcel, so a rebuilt copy starts with whatever SimpleChoosed's own initialisation gives it.
     */
    protected ProjectAppealBean(Parcel in) {
        id = in.readString();
        title = in.readString();
        type = in.readInt();
        typeId = in.readString();
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public String getTypeId() {
        return typeId;
    }

    public static final Creator<ProjectAppealBean> CREATOR = new Creator<ProjectAppealBean>() {
        @Override
        public ProjectAppealBean createFromParcel(Parcel in) {
            return new ProjectAppealBean(in);
        }

        @Override
        public ProjectAppealBean[] newArray(int size) {
            return new ProjectAppealBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(title);
        // type is the only int field, written with writeInt to match readInt in the constructor.
        dest.writeInt(type);
        dest.writeString(typeId);
    }
}
