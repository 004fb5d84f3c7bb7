/*
 * Carries one appeal target between Android components as a Parcelable: the object id and name, an
 * int appeal type, the appointed doctor's id and name, and a section name. writeToParcel and the
 * Parcel constructor handle the six fields in one shared order, with appealType the only int.
 * Every String getter returns "" for null while setters store null as given, so a field can hold
 * null yet never pass it to a caller. The only declared constructor takes a Parcel.
 */
package com.lanravik.oa.model.word;

import android.os.Parcel;
import android.os.Parcelable;

public class AppealProjectType implements Parcelable {
    /**
     * appealObjectId : string
     * appealObjectName : string
     * appealType : 0
     * appointmentDoctorId : string
     * appointmentDoctorName : string
     * sectionName : string
     */

    private String appealObjectId;
    private String appealObjectName;
    /**
     * appealType is the only int and the third value in the parcel order, so it must stay between
     * appealObjectName and appointmentDoctorId on both sides.
     */
    private int appealType;
    private String appointmentDoctorId;
    private String appointmentDoctorName;
    private String sectionName;

    protected AppealProjectType(Parcel in) {
        appealObjectId = in.readString();
        appealObjectName = in.readString();
        appealType = in.readInt();
        appointmentDoctorId = in.readString();
        appointmentDoctorName = in.readString();
        sectionName = in.readString();
    }

    /**
     * Android looks this field up by the name CREATOR when it rebuilds the object, for instance
     * from a Bundle.
     */
    public static final Creator<AppealProjectType> CREATOR = new Creator<AppealProjectType>() {
        @Override
        public AppealProjectType createFromParcel(Parcel in) {
            return new AppealProjectType(in);
        }

        @Override
        public AppealProjectType[] newArray(int size) {
            return new AppealProjectType[size];
        }
    };

    /**
     * Getters map null to "", so a null the parcel carried reaches callers as an empty string.
     */
    public String getAppealObjectId() {
        return appealObjectId == null? "" : appealObjectId;
    }

    public void setAppealObjectId(String appealObjectId) {
        this.appealObjectId = appealObjectId;
    }

    public String getAppealObjectName() {
        return appealObjectName == null ? "" : appealObjectName;
    }

    public void setAppealObjectName(String appealObjectName) {
        this.appealObjectName = appealObjectName;
    }

    public int getAppealType() {
        return appealType;
    }

    public void setAppealType(int appealType) {
        this.appealType = appealType;
    }

    public String getAppointmentDoctorId() {
        return appointmentDoctorId == null ? "" : appointmentDoctorId;
    }

    public void setAppointmentDoctorId(String appointmentDoctorId) {
        this.appointmentDoctorId = appointmentDoctorId;
    }

    public String getAppointmentDoctorName() {
        return appointmentDoctorName == null ? "" : appointmentDoctorName;
    }

    public void setAppointmentDoctorName(String appointmentDoctorName) {
        this.appointmentDoctorName = appointmentDoctorName;
    }

    public String getSectionName() {
        return sectionName == null ? "" : sectionName;
    }

    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }

    @Override
    public int describeContents() {
        // 0 because only strings and an int are parcelled, with no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(appealObjectId);
        dest.writeString(appealObjectName);
        dest.writeInt(appealType);
        dest.writeString(appointmentDoctorId);
        dest.writeString(appointmentDoctorName);
        dest.writeString(sectionName);
    }
}
