/*
 * Groups one day's go-out sign-ins under its time label, one DataBean each. Only DataBean is
 * Parcelable, so a single sign-in can travel in a Parcel but the day group cannot. DataBean's
 * write order and read order must match field by field.
 */
package com.lanravik.oa.model.newword;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.ArrayList;
import java.util.List;

/**
 * Go-out sign-ins of one day.
 */
public class SignInHistoryBean {
    private String time;
    private List<DataBean> data;

    public String getTime() {
        return time;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One go-out sign-in: time, place, map point ("latitude,longitude") and photos.
     */
    public static class DataBean implements Parcelable {
        private String checkWork;
        private String checkAddress;
        private String checkAddressDetail;
        private String checkMap;
        /**
         * An ArrayList, because createStringArrayList returns one; getPhoto returns this same
         * list.
         */
        private ArrayList<String> photo;

        /**
         * Reads the fields in exactly the order writeToParcel wrote them and rebuilds the photo
         * list as a new ArrayList.
         */
        protected DataBean(Parcel in) {
            checkWork = in.readString();
            checkAddress = in.readString();
            checkAddressDetail = in.readString();
            checkMap = in.readString();
            photo = in.createStringArrayList();
        }

        public String getCheckWork() {
            return checkWork;
        }

        public String getCheckAddress() {
            return checkAddress;
        }

        public String getCheckAddressDetail() {
            return checkAddressDetail;
        }

        public String getCheckMap() {
            return checkMap;
        }

        public ArrayList<String> getPhoto() {
            return photo;
        }

        /**
         * Lets Android rebuild a DataBean from a Parcel; newArray only allocates an empty array of
         * the given size.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel in) {
                return new DataBean(in);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes the four strings and then the photo list, so a new field must go at the same
         * place here and in the constructor.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(checkWork);
            dest.writeString(checkAddress);
            dest.writeString(checkAddressDetail);
            dest.writeString(checkMap);
            dest.writeStringList(photo);
        }
    }
}
