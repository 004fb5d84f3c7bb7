/*
 * Holds one work journal entry, its text and creation date, and makes it Parcelable. Its only
 * constructor takes a Parcel, so the class never builds an entry from plain values.
 */
package com.lanravik.oa.model.word;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One work journal of the staff member.
 */
public class JournalHistoryBean implements Parcelable {
    private String content;
    /**
     * The creation date is kept as unparsed text.
     */
    private String createDate;

    protected JournalHistoryBean(Parcel in) {
        content = in.readString();
        createDate = in.readString();
    }

    public String getContent() {
        return content;
    }

    public String getCreateDate() {
        return createDate;
    }

    public static final Creator<JournalHistoryBean> CREATOR = new Creator<JournalHistoryBean>() {
        @Override
        public JournalHistoryBean createFromParcel(Parcel in) {
            return new JournalHistoryBean(in);
        }

        @Override
        public JournalHistoryBean[] newArray(int size) {
            return new JournalHistoryBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes content before createDate, the order in which the Parcel constructor reads them back.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(content);
        dest.writeString(createDate);
    }
}
