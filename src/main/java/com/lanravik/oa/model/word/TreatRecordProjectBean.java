/*
 * Carries one treatment project row, made of ids, a name and an integer executing state, and lets
 * Android pass it between components as a Parcelable. The Parcel constructor and writeToParcel
 * must handle the six fields in the same order (executingState, projectId, projectName, sectionId,
 * treatmentRecordId, treatmentStatusId), which differs from the declaration order; changing one
 * without the other shifts every later value. writeToParcel does not call super, so no
 * SimpleChoosed state goes into the parcel.
 */
package com.lanravik.oa.model.word;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 治疗项目
 */

public class TreatRecordProjectBean extends SimpleChoosed implements Parcelable
{
    private String projectName;
    private int executingState;
    private int projectId;
    private int sectionId;
    private int treatmentRecordId;
    private int treatmentStatusId;

    /**
     * Protected and the only constructor, so outside subclasses an instance is rebuilt from a
     * Parcel through CREATOR.
     */
    protected TreatRecordProjectBean(Parcel in)
    {
        executingState = in.readInt();
        projectId = in.readInt();
        projectName = in.readString();
        sectionId = in.readInt();
        treatmentRecordId = in.readInt();
        treatmentStatusId = in.readInt();
    }

    public static final Creator<TreatRecordProjectBean> CREATOR = new Creator<TreatRecordProjectBean>() {
        @Override
        public TreatRecordProjectBean createFromParcel(Parcel in) {
            return new TreatRecordProjectBean(in);
        }

        @Override
        public TreatRecordProjectBean[] newArray(int size) {
            return new TreatRecordProjectBean[size];
        }
    };

    public int getExecutingState() {
        return executingState;
    }

    public void setExecutingState(int executingState) {
        this.executingState = executingState;
    }

    public int getProjectId() {
        return projectId;
    }

    public void setProjectId(int projectId) {
        this.projectId = projectId;
    }

    /**
     * A null name is returned as an empty string; a null name still survives the parcel, since
     * writeString and readString both carry null.
     */
    public String getProjectName() {
        return projectName == null ? "" : projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public int getSectionId() {
        return sectionId;
    }

    public void setSectionId(int sectionId) {
        this.sectionId = sectionId;
    }

    public int getTreatmentRecordId() {
        return treatmentRecordId;
    }

    public void setTreatmentRecordId(int treatmentRecordId) {
        this.treatmentRecordId = treatmentRecordId;
    }

    public int getTreatmentStatusId() {
        return treatmentStatusId;
    }

    public void setTreatmentStatusId(int treatmentStatusId) {
        this.treatmentStatusId = treatmentStatusId;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(executingState);
        dest.writeInt(projectId);
        dest.writeString(projectName);
        dest.writeInt(sectionId);
        dest.writeInt(treatmentRecordId);
        dest.writeInt(treatmentStatusId);
    }
}
