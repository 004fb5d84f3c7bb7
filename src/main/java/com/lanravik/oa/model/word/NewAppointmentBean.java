/*
 * Models one appointment entry with customer, counselor and timing details, and lets Android pass
 * it between components as a Parcelable. writeToParcel flattens 23 values into a Parcel in a fixed
 * order, and the protected constructor, reached through CREATOR, reads them back in that same
 * order, so the two sequences must stay in step. Every String getter turns null into an empty
 * string, and the list getter turns null into an empty list. Only the two time-range setters also
 * store an empty string in place of null.
 */
package com.lanravik.oa.model.word;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class NewAppointmentBean implements  Parcelable{

    private int appointmentCounselorId;
    private String appointmentCounselorName;
    private String appointmentTime;
    private int author;
    private String authorName;
    private String custAge;
    private String custCardNo;
    private String custColor;
    private int custId;
    private String custLevel;
    private String custName;
    private String custSex;
    private String custTags;
    private int id;
    private String isArrears;
    private int isArrived;
    private int lengthTime;
    private String remark;
    private String appointmentTimeBegin;
    private String appointmentTimeEnd;

    /**
     * Restores an instance from a Parcel produced by writeToParcel. A Parcel carries no field
     * names, so each read must match the type and position of its write. Reading one value out of
     * order shifts every later value; for example, swapping the readInt for custId with the
     * readString for custLevel would misread everything after it.
     */
    protected NewAppointmentBean(Parcel in) {
        // The three fields declared at the bottom of the class are read first because
        // writeToParcel writes them first; declaration order plays no part.
        acceptsState = in.readInt();
        allProjectOrTypeName = in.readString();
        // Rebuilds the list through AppealProjectType's CREATOR and yields null if a null list was
        // written; the getter hides that null behind an empty list.
        appealProjectTypeList = in.createTypedArrayList(AppealProjectType.CREATOR);
        appointmentCounselorId = in.readInt();
        appointmentCounselorName = in.readString();
        appointmentTime = in.readString();
        author = in.readInt();
        authorName = in.readString();
        custAge = in.readString();
        custCardNo = in.readString();
        custColor = in.readString();
        custId = in.readInt();
        custLevel = in.readString();
        custName = in.readString();
        custSex = in.readString();
        custTags = in.readString();
        id = in.readInt();
        isArrears = in.readString();
        isArrived = in.readInt();
        lengthTime = in.readInt();
        remark = in.readString();
        // Read back exactly as written, so these can be null here even though their setters never
        // store null.
        appointmentTimeBegin = in.readString();
        appointmentTimeEnd = in.readString();
    }

    /**
     * Android looks up this public static field named CREATOR to rebuild the object on the
     * receiving side; createFromParcel only delegates to the Parcel constructor.
     */
    public static final Creator<NewAppointmentBean> CREATOR = new Creator<NewAppointmentBean>() {
        @Override
        public NewAppointmentBean createFromParcel(Parcel in) {
            return new NewAppointmentBean(in);
        }

        @Override
        public NewAppointmentBean[] newArray(int size) {
            // Returns an array of the requested size whose slots all start as null.
            return new NewAppointmentBean[size];
        }
    };

    public String getAppointmentTimeBegin() {
        return appointmentTimeBegin==null?"":appointmentTimeBegin;
    }

    public void setAppointmentTimeBegin(String appointmentTimeBegin) {
        // Unlike most setters here, this one replaces null with an empty string, so a value set
        // this way is written to the Parcel as an empty string rather than null.
        this.appointmentTimeBegin = appointmentTimeBegin==null?"":appointmentTimeBegin;
    }

    public String getAppointmentTimeEnd() {
        return appointmentTimeEnd==null?"":appointmentTimeEnd;
    }

    public void setAppointmentTimeEnd(String appointmentTimeEnd) {
        // Applies the same null-to-empty rule as the begin time, so both ends of the range are
        // non-null once set through the setters.
        this.appointmentTimeEnd = appointmentTimeEnd==null?"":appointmentTimeEnd;
    }

    public int getAppointmentCounselorId() {
        return appointmentCounselorId;
    }

    public void setAppointmentCounselorId(int appointmentCounselorId) {
        this.appointmentCounselorId = appointmentCounselorId;
    }

    public String getAppointmentCounselorName() {
        return appointmentCounselorName==null?"":appointmentCounselorName;
    }

    public void setAppointmentCounselorName(String appointmentCounselorName) {
        this.appointmentCounselorName = appointmentCounselorName;
    }

    public String getAppointmentTime() {
        return appointmentTime==null?"":appointmentTime;
    }

    public void setAppointmentTime(String appointmentTime) {
        this.appointmentTime = appointmentTime;
    }

    public int getAuthor() {
        return author;
    }

    public void setAuthor(int author) {
        this.author = author;
    }

    public String getAuthorName() {
        return authorName==null?"":authorName;
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    public String getCustAge() {
        return custAge==null?"":custAge;
    }

    public void setCustAge(String custAge) {
        this.custAge = custAge;
    }

    public String getCustCardNo() {
        return custCardNo==null?"":custCardNo;
    }

    public void setCustCardNo(String custCardNo) {
        this.custCardNo = custCardNo;
    }

    public String getCustColor() {
        return custColor==null?"":custColor;
    }

    public void setCustColor(String custColor) {
        this.custColor = custColor;
    }

    public int getCustId() {
        return custId;
    }

    public void setCustId(int custId) {
        this.custId = custId;
    }

    public String getCustLevel() {
        return custLevel==null?"":custLevel;
    }

    public void setCustLevel(String custLevel) {
        this.custLevel = custLevel;
    }

    public String getCustName() {
        return custName==null?"":custName;
    }

    public void setCustName(String custName) {
        this.custName = custName;
    }

    public String getCustSex() {
        return custSex==null?"":custSex;
    }

    public void setCustSex(String custSex) {
        this.custSex = custSex;
    }

    public String getCustTags() {
        return custTags==null?"":custTags;
    }

    public void setCustTags(String custTags) {
        this.custTags = custTags;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getIsArrears() {
        return isArrears==null?"":isArrears;
    }

    public void setIsArrears(String isArrears) {
        this.isArrears = isArrears;
    }

    public int getIsArrived() {
        return isArrived;
    }

    public void setIsArrived(int isArrived) {
        this.isArrived = isArrived;
    }

    public int getLengthTime() {
        return lengthTime;
    }

    public void setLengthTime(int lengthTime) {
        this.lengthTime = lengthTime;
    }

    public String getRemark() {
        return remark==null?"":remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    @Override
    public int describeContents() {
        // Returns 0 because none of the written values is a file descriptor, which is what this
        // flag would report.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the 23 values in the exact order the Parcel constructor reads them. A new field
        // is carried across only if it is written and read at the same position in both places.
        dest.writeInt(acceptsState);
        dest.writeString(allProjectOrTypeName);
        // writeTypedList requires AppealProjectType to be Parcelable and writes a marker for a
        // null list, so null survives the round trip as null.
        dest.writeTypedList(appealProjectTypeList);
        dest.writeInt(appointmentCounselorId);
        dest.writeString(appointmentCounselorName);
        dest.writeString(appointmentTime);
        dest.writeInt(author);
        dest.writeString(authorName);
        dest.writeString(custAge);
        dest.writeString(custCardNo);
        dest.writeString(custColor);
        dest.writeInt(custId);
        dest.writeString(custLevel);
        dest.writeString(custName);
        dest.writeString(custSex);
        dest.writeString(custTags);
        dest.writeInt(id);
        dest.writeString(isArrears);
        dest.writeInt(isArrived);
        dest.writeInt(lengthTime);
        dest.writeString(remark);
        dest.writeString(appointmentTimeBegin);
        dest.writeString(appointmentTimeEnd);
    }

    private int acceptsState;//预约状态：0,预约中（外）1,未接待（待接待）2,已接待3,爽约（未上门）4,已到店（已上门）5,待执行（预约成功）6,待执行（已做项目未执行）7,已执行8,取消（内部取消）9,取消（外部取消）-1,取消（重复预约取消）
    /**
     * Stays null until it is set or read from a Parcel; the getter never exposes this null.
     */
    private List<AppealProjectType> appealProjectTypeList;

    public int getAcceptsState() {
        return acceptsState;
    }

    public void setAcceptsState(int acceptsState) {
        this.acceptsState = acceptsState;
    }

    public String getAllProjectOrTypeName() {
        return allProjectOrTypeName == null ? "" : allProjectOrTypeName;
    }

    public void setAllProjectOrTypeName(String allProjectOrTypeName) {
        this.allProjectOrTypeName = allProjectOrTypeName;
    }

    public List<AppealProjectType> getAppealProjectTypeList() {
        // The fresh empty list returned for null is not stored in the field, so items added to it
        // are lost; use setAppealProjectTypeList to keep a list.
        return appealProjectTypeList == null ? new ArrayList<>() : appealProjectTypeList;
    }

    public void setAppealProjectTypeList(List<AppealProjectType> appealProjectTypeList) {
        this.appealProjectTypeList = appealProjectTypeList;
    }

    /**
     * Declared last, but it is the second value in the Parcel order, right after acceptsState.
     */
    private String allProjectOrTypeName;

}
