/*
 * Holds a customer's consultation record together with its appeal project types, and can be passed
 * between Android components as a Parcelable. writeToParcel writes the fourteen scalar fields and
 * then the typed list. The protected constructor reads them back in that same order. The nested
 * AppealProjectTypeListBean follows the same scheme with its own CREATOR, which the outer
 * constructor passes to createTypedArrayList. Changing the field set means editing the write and
 * read sides of both classes together.
 */
package com.lanravik.oa.model.newword;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 咨询记录
 */

public class ConsHistoryBean implements Parcelable {

    /**
     * acceptsState and counselState are raw ints, and nothing here restricts or names their
     * values.
     */
    private int acceptsState;
    private String allProjectOrTypeName;
    private String counselContent;        //咨询内容  （对应“咨询详情”）
    private int counselState;
    private String counselTime;
    private int counselorId;              //最后一次咨询人ID
    private String counselorStartTime;    //最后一次咨询开始时间
    private int customerId;
    private int id;
    private String potentialDemand;       //潜在需求(上次接待客户的潜在需求描述)
    private String potentialDemandIds;    //潜在需求ID拼接以逗号隔开(上次接待客户的潜在需求ID)
    private String remark;                //上次咨询总记录
    /**
     * Kept as a String like potentialDemandIds, while counselorId and customerId are ints. The
     * parcel methods pair readString/writeString or readInt/writeInt to match each declared type.
     */
    private String unsettledReasonId;     //未成交原因Id(上次接待客户未成交原因ID)
    private String unsettledReasonName;   //未成交原因
    private List<AppealProjectTypeListBean> appealProjectTypeList;

    /**
     * Reads in the same sequence writeToParcel writes. If a new writeInt were added after
     * acceptsState on the write side only, allProjectOrTypeName would read those int bytes as a
     * string and every later field would shift.
     */
    protected ConsHistoryBean(Parcel in) {
        acceptsState = in.readInt();
        allProjectOrTypeName = in.readString();
        counselContent = in.readString();
        counselState = in.readInt();
        counselTime = in.readString();
        counselorId = in.readInt();
        counselorStartTime = in.readString();
        customerId = in.readInt();
        id = in.readInt();
        potentialDemand = in.readString();
        potentialDemandIds = in.readString();
        remark = in.readString();
        unsettledReasonId = in.readString();
        unsettledReasonName = in.readString();
        // Must stay last because writeTypedList is the final write. Passing the nested CREATOR
        // lets the parcel build each element. A null list written by writeTypedList comes back
        // here as null, not as an empty list.
        appealProjectTypeList = in.createTypedArrayList(AppealProjectTypeListBean.CREATOR);
    }

    /**
     * Android looks up this static field to rebuild ConsHistoryBean instances and arrays from a
     * parcel.
     */
    public static final Creator<ConsHistoryBean> CREATOR = new Creator<ConsHistoryBean>() {
        @Override
        public ConsHistoryBean createFromParcel(Parcel in) {
            return new ConsHistoryBean(in);
        }

        @Override
        public ConsHistoryBean[] newArray(int size) {
            return new ConsHistoryBean[size];
        }
    };

    public int getAcceptsState() {
        return acceptsState;
    }

    public void setAcceptsState(int acceptsState) {
        this.acceptsState = acceptsState;
    }

    public String getAllProjectOrTypeName() {
        return allProjectOrTypeName;
    }

    public void setAllProjectOrTypeName(String allProjectOrTypeName) {
        this.allProjectOrTypeName = allProjectOrTypeName;
    }

    public String getCounselContent() {
        return counselContent;
    }

    public void setCounselContent(String counselContent) {
        this.counselContent = counselContent;
    }

    public int getCounselState() {
        return counselState;
    }

    public void setCounselState(int counselState) {
        this.counselState = counselState;
    }

    public String getCounselTime() {
        return counselTime;
    }

    public void setCounselTime(String counselTime) {
        this.counselTime = counselTime;
    }

    public int getCounselorId() {
        return counselorId;
    }

    public void setCounselorId(int counselorId) {
        this.counselorId = counselorId;
    }

    public String getCounselorStartTime() {
        return counselorStartTime;
    }

    public void setCounselorStartTime(String counselorStartTime) {
        this.counselorStartTime = counselorStartTime;
    }

    public int getCustomerId() {
        return customerId;
    }

    public void setCustomerId(int customerId) {
        this.customerId = customerId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPotentialDemand() {
        return potentialDemand;
    }

    public void setPotentialDemand(String potentialDemand) {
        this.potentialDemand = potentialDemand;
    }

    public String getPotentialDemandIds() {
        return potentialDemandIds;
    }

    public void setPotentialDemandIds(String potentialDemandIds) {
        this.potentialDemandIds = potentialDemandIds;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getUnsettledReasonId() {
        return unsettledReasonId;
    }

    public void setUnsettledReasonId(String unsettledReasonId) {
        this.unsettledReasonId = unsettledReasonId;
    }

    public String getUnsettledReasonName() {
        return unsettledReasonName;
    }

    public void setUnsettledReasonName(String unsettledReasonName) {
        this.unsettledReasonName = unsettledReasonName;
    }

    /**
     * Returns the stored reference, which is null when the bean was built from a parcel that
     * carried a null list.
     */
    public List<AppealProjectTypeListBean> getAppealProjectTypeList() {
        return appealProjectTypeList;
    }

    public void setAppealProjectTypeList(List<AppealProjectTypeListBean> appealProjectTypeList) {
        this.appealProjectTypeList = appealProjectTypeList;
    }

    /**
     * Returns 0 because neither this bean nor its list elements hold file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(acceptsState);
        dest.writeString(allProjectOrTypeName);
        dest.writeString(counselContent);
        dest.writeInt(counselState);
        dest.writeString(counselTime);
        dest.writeInt(counselorId);
        dest.writeString(counselorStartTime);
        dest.writeInt(customerId);
        dest.writeInt(id);
        dest.writeString(potentialDemand);
        dest.writeString(potentialDemandIds);
        dest.writeString(remark);
        dest.writeString(unsettledReasonId);
        dest.writeString(unsettledReasonName);
        // Writes the list length and then each element through
        // AppealProjectTypeListBean.writeToParcel, or writes a -1 marker when the list is null.
        dest.writeTypedList(appealProjectTypeList);
    }

    /**
     * A static nested Parcelable for one appeal project or type entry. id and typeId are Strings
     * while type is an int.
     */
    public static class AppealProjectTypeListBean implements Parcelable {

        private String id;
        private String pinyinCode;
        private String title;
        private int type;
        private String typeId;

        /**
         * Reads id, pinyinCode, title, type and typeId, the same order in which its writeToParcel
         * writes them.
         */
        protected AppealProjectTypeListBean(Parcel in) {
            id = in.readString();
            pinyinCode = in.readString();
            title = in.readString();
            type = in.readInt();
            typeId = in.readString();
        }

        /**
         * The outer constructor's createTypedArrayList call uses this to rebuild each list
         * element.
         */
        public static final Creator<AppealProjectTypeListBean> CREATOR = new Creator<AppealProjectTypeListBean>() {
            @Override
            public AppealProjectTypeListBean createFromParcel(Parcel in) {
                return new AppealProjectTypeListBean(in);
            }

            @Override
            public AppealProjectTypeListBean[] newArray(int size) {
                return new AppealProjectTypeListBean[size];
            }
        };

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getPinyinCode() {
            return pinyinCode;
        }

        public void setPinyinCode(String pinyinCode) {
            this.pinyinCode = pinyinCode;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getTypeId() {
            return typeId;
        }

        public void setTypeId(String typeId) {
            this.typeId = typeId;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(pinyinCode);
            dest.writeString(title);
            dest.writeInt(type);
            dest.writeString(typeId);
        }
    }
}
