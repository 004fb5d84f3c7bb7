/*
 * Holds one news item with sign-off flags and can be passed between Android components as a
 * Parcelable. writeToParcel and the protected Parcel constructor handle the same ten fields in the
 * same order, which lets CREATOR rebuild the values. cover is the one field left out of the
 * parcel, so a rebuilt copy has cover null. The read and sign-off flags are Strings rather than
 * booleans.
 */
package com.lanravik.oa.model.news;

import android.os.Parcel;
import android.os.Parcelable;

public class SignInNewsBean implements Parcelable {

    private int id;
    private String summary;
    private Object cover;
    private int readTokinaga;
    private String hasAutograph;//是否会签
    private String isAutograph;//是否已经会签
    private String isRead;
    private String title;
    private int deleteId;
    private String content;
    private String sendTime;

    /**
     * Reads fields in exactly the order writeToParcel writes them, ending with id. Adding a
     * writeInt before summary on the write side only would make summary read that int's bytes as a
     * string and shift every field after it.
     */
    protected SignInNewsBean(Parcel in) {
        summary = in.readString();
        readTokinaga = in.readInt();
        hasAutograph = in.readString();
        isAutograph = in.readString();
        isRead = in.readString();
        title = in.readString();
        deleteId = in.readInt();
        content = in.readString();
        sendTime = in.readString();
        id = in.readInt();
    }

    /**
     * Android looks up this static field to rebuild instances and arrays when unparceling, as the
     * Parcelable contract requires.
     */
    public static final Creator<SignInNewsBean> CREATOR = new Creator<SignInNewsBean>() {
        @Override
        public SignInNewsBean createFromParcel(Parcel in) {
            return new SignInNewsBean(in);
        }

        @Override
        public SignInNewsBean[] newArray(int size) {
            return new SignInNewsBean[size];
        }
    };

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public Object getCover() {
        return cover;
    }

    public void setCover(Object cover) {
        this.cover = cover;
    }

    public int getReadTokinaga() {
        return readTokinaga;
    }

    public void setReadTokinaga(int readTokinaga) {
        this.readTokinaga = readTokinaga;
    }

    public String getHasAutograph() {
        return hasAutograph;
    }

    public void setHasAutograph(String hasAutograph) {
        this.hasAutograph = hasAutograph;
    }

    public String getIsAutograph() {
        return isAutograph;
    }

    public void setIsAutograph(String isAutograph) {
        this.isAutograph = isAutograph;
    }

    public String getIsRead() {
        return isRead;
    }

    public void setIsRead(String isRead) {
        this.isRead = isRead;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getDeleteId() {
        return deleteId;
    }

    public void setDeleteId(int deleteId) {
        this.deleteId = deleteId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getSendTime() {
        return sendTime;
    }

    public void setSendTime(String sendTime) {
        this.sendTime = sendTime;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(summary);
        dest.writeInt(readTokinaga);
        dest.writeString(hasAutograph);
        dest.writeString(isAutograph);
        dest.writeString(isRead);
        dest.writeString(title);
        dest.writeInt(deleteId);
        dest.writeString(content);
        dest.writeString(sendTime);
        // id goes last here, matching the final read in the constructor.
        dest.writeInt(id);
    }
}
