/*
 * Carries one preview image across Android components as a Parcelable. The URL is fixed at
 * construction and the thumbnail rectangle is added later with setBounds. Both values are written
 * to and read from a Parcel.
 */
package com.lanravik.oa.model.life;

import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

import com.previewlibrary.enitity.IThumbViewInfo;

/**
 * One image of the big picture preview: its URL and where its thumbnail sits on screen.
 */
public class PreviewImageBean implements IThumbViewInfo {
    private String url;
    private Rect bounds;

    public PreviewImageBean(String url) {
        this.url = url;
    }

    /**
     * Reads in the same order writeToParcel writes, URL first and then the rectangle; bounds comes
     * back null if it was never set.
     */
    protected PreviewImageBean(Parcel in) {
        url = in.readString();
        bounds = in.readParcelable(Rect.class.getClassLoader());
    }

    public String getUrl() {
        return url;
    }

    public Rect getBounds() {
        return bounds;
    }

    public void setBounds(Rect bounds) {
        this.bounds = bounds;
    }

    public static final Creator<PreviewImageBean> CREATOR = new Creator<PreviewImageBean>() {
        @Override
        public PreviewImageBean createFromParcel(Parcel in) {
            return new PreviewImageBean(in);
        }

        @Override
        public PreviewImageBean[] newArray(int size) {
            return new PreviewImageBean[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags apply.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeParcelable(bounds, flags);
    }
}
