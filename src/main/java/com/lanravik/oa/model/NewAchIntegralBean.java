/*
 * Moves one achievement kind, with its scored rules, between screens as a Parcelable. The outer
 * bean writes its own fields and then hands the rule list to the nested SubListBean, whose CREATOR
 * rebuilds each element. Both classes follow the same rule: the reads in the constructor mirror
 * the writes in writeToParcel.
 */
package com.lanravik.oa.model;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.ArrayList;

/**
 * One integral kind of the staff member's achievement: its name, total score and the rules that scored.
 */
public class NewAchIntegralBean implements Parcelable {
    private String name;
    private int score;
    private ArrayList<SubListBean> subList;

    protected NewAchIntegralBean(Parcel in) {
        name = in.readString();
        score = in.readInt();
        // Reads the list length and then builds each element through SubListBean.CREATOR. A list
        // written as null comes back as null, not as an empty list, so callers of getSubList must
        // still check for null.
        subList = in.createTypedArrayList(SubListBean.CREATOR);
    }

    public String getName() {
        return name;
    }

    public int getScore() {
        return score;
    }

    /**
     * Returns the held list itself, so changes made by a caller are seen by this bean.
     */
    public ArrayList<SubListBean> getSubList() {
        return subList;
    }

    public static final Creator<NewAchIntegralBean> CREATOR = new Creator<NewAchIntegralBean>() {
        @Override
        public NewAchIntegralBean createFromParcel(Parcel in) {
            return new NewAchIntegralBean(in);
        }

        @Override
        public NewAchIntegralBean[] newArray(int size) {
            return new NewAchIntegralBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeInt(score);
        // Writes the length and then each element through its own writeToParcel. This has to stay
        // the last write, because the constructor reads the list last.
        dest.writeTypedList(subList);
    }

    /**
     * One rule and the score it brought.
     */
    public static class SubListBean implements Parcelable {
        private String ruleName;
        private int score;

        /**
         * Reads ruleName and then score, matching the two writes below.
         */
        protected SubListBean(Parcel in) {
            ruleName = in.readString();
            score = in.readInt();
        }

        public String getRuleName() {
            return ruleName;
        }

        public int getScore() {
            return score;
        }

        /**
         * Used both for single elements and by createTypedArrayList in the outer constructor.
         */
        public static final Creator<SubListBean> CREATOR = new Creator<SubListBean>() {
            @Override
            public SubListBean createFromParcel(Parcel in) {
                return new SubListBean(in);
            }

            @Override
            public SubListBean[] newArray(int size) {
                return new SubListBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(ruleName);
            dest.writeInt(score);
        }
    }
}
