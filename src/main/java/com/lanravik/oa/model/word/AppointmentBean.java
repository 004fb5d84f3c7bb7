/*
 * Describes one reception appointment: customer details, the counselor, doctor, project and
 * section booked, the time window, and the arrival and acceptance states. It crosses Android
 * components as a Parcelable, with writeToParcel and the Parcel constructor handling all 29 fields
 * in one shared order, ints and strings interleaved. Every String getter returns "" for null, and
 * every String setter except setLengthTime stores null as given. Ints are returned as stored. The
 * only declared constructor takes a Parcel.
 */
package com.lanravik.oa.model.word;

import android.os.Parcel;
import android.os.Parcelable;

/**
 *  接待预约列表实体类
 */
@Deprecated
public class AppointmentBean implements Parcelable {

    /**
     * acceptsState and isArrived are ints returned raw; this class does no mapping to text or
     * boolean.
     */
    private int acceptsState;
    private int appointmentCounselorId;
    private String appointmentCounselorName;
    private int appointmentDoctorId;
    private String appointmentDoctorName;
    private int appointmentProjectId;
    private String appointmentProjectName;
    /**
     * appointmentProjectType is a String while appointmentProjectId is an int, and each is
     * parcelled with the matching writeString or writeInt.
     */
    private String appointmentProjectType;
    private String appointmentProjectTypeName;
    private int appointmentSectionId;
    private String appointmentSectionName;
    /**
     * The appointment time and its begin and end are stored as unparsed strings, so nothing checks
     * that begin comes before end.
     */
    private String appointmentTime;
    private String appointmentTimeBegin;
    private String appointmentTimeEnd;
    private int author;
    private String authorName;
    private int custAge;
    private String custCardNo;
    private int custId;
    private String custLevel;
    private String custName;
    private String custSex;
    private String custTags;
    private int id;
    private int isArrived;
    /**
     * isValid is a String but isArrived is an int, so the two flags use different Parcel calls and
     * must keep their types on both sides.
     */
    private String isValid;
    /**
     * lengthTime is the only String field whose setter also maps null to an empty string.
     */
    private String lengthTime;
    private String remark;
    private String custColor;   //客户标签颜色


    public String getLengthTime() {
        return lengthTime == null ? "" : lengthTime;
    }

    /**
     * Unlike every other setter here, this one turns null into "" on the way in. The only
     * constructor reads lengthTime straight from the parcel, so the field can still hold null
     * until this setter is called, and getLengthTime covers that case.
     */
    public void setLengthTime(String lengthTime) {
        this.lengthTime = lengthTime == null ? "" : lengthTime;
    }

    /**
     * Mirrors writeToParcel field for field: 29 values, each read with the same type it was
     * written with. Using readInt where a string was written, or adding a field to only one side,
     * misaligns every value after it. The read does not fail; later fields simply get the wrong
     * data.
     */
    protected AppointmentBean(Parcel in) {
        acceptsState = in.readInt();
        appointmentCounselorId = in.readInt();
        appointmentCounselorName = in.readString();
        appointmentDoctorId = in.readInt();
        appointmentDoctorName = in.readString();
        appointmentProjectId = in.readInt();
        appointmentProjectName = in.readString();
        appointmentProjectType = in.readString();
        appointmentProjectTypeName = in.readString();
        appointmentSectionId = in.readInt();
        appointmentSectionName = in.readString();
        appointmentTime = in.readString();
        appointmentTimeBegin = in.readString();
        appointmentTimeEnd = in.readString();
        author = in.readInt();
        authorName = in.readString();
        custAge = in.readInt();
        custCardNo = in.readString();
        custId = in.readInt();
        custLevel = in.readString();
        custName = in.readString();
        custSex = in.readString();
        custTags = in.readString();
        id = in.readInt();
        isArrived = in.readInt();
        isValid = in.readString();
        // Read without the setter's null mapping, so a null written for lengthTime comes back as
        // null; getLengthTime still returns "" in that case.
        lengthTime = in.readString();
        remark = in.readString();
        // custColor is the 29th and last value. A new field appended after it on both sides leaves
        // every earlier position unchanged.
        custColor = in.readString();
    }

    /**
     * Android locates this field by the name CREATOR to rebuild the bean from a Parcel, and
     * newArray serves reads of whole arrays.
     */
    public static final Creator<AppointmentBean> CREATOR = new Creator<AppointmentBean>() {
        @Override
        public AppointmentBean createFromParcel(Parcel in) {
            return new AppointmentBean(in);
        }

        @Override
        public AppointmentBean[] newArray(int size) {
            return new AppointmentBean[size];
        }
    };

    /**
     * Int getters return the stored value, which is whatever the parcel carried or a setter set;
     * these fields have no null case.
     */
    public int getAcceptsState() {
        return acceptsState;
    }

    public void setAcceptsState(int acceptsState) {
        this.acceptsState = acceptsState;
    }

    public int getAppointmentCounselorId() {
        return appointmentCounselorId;
    }

    public void setAppointmentCounselorId(int appointmentCounselorId) {
        this.appointmentCounselorId = appointmentCounselorId;
    }

    /**
     * Each String getter returns "" in place of null, so callers never receive null from a getter,
     * although the field itself may still hold null.
     */
    public String getAppointmentCounselorName() {
        return appointmentCounselorName == null ? "" : appointmentCounselorName;
    }

    /**
     * String setters other than setLengthTime store null as given, and the getter hides it
     * afterwards.
     */
    public void setAppointmentCounselorName(String appointmentCounselorName) {
        this.appointmentCounselorName = appointmentCounselorName;
    }

    public int getAppointmentDoctorId() {
        return appointmentDoctorId;
    }

    public void setAppointmentDoctorId(int appointmentDoctorId) {
        this.appointmentDoctorId = appointmentDoctorId;
    }

    public String getAppointmentDoctorName() {
        return appointmentDoctorName == null ? "" : appointmentDoctorName;
    }

    public void setAppointmentDoctorName(String appointmentDoctorName) {
        this.appointmentDoctorName = appointmentDoctorName;
    }

    public int getAppointmentProjectId() {
        return appointmentProjectId;
    }

    public void setAppointmentProjectId(int appointmentProjectId) {
        this.appointmentProjectId = appointmentProjectId;
    }

    public String getAppointmentProjectName() {
        return appointmentProjectName == null ? "" : appointmentProjectName;
    }

    public void setAppointmentProjectName(String appointmentProjectName) {
        this.appointmentProjectName = appointmentProjectName;
    }

    public String getAppointmentProjectType() {
        return appointmentProjectType == null ? "" : appointmentProjectType;
    }

    public void setAppointmentProjectType(String appointmentProjectType) {
        this.appointmentProjectType = appointmentProjectType;
    }

    public String getAppointmentProjectTypeName() {
        return appointmentProjectTypeName == null ? "" : appointmentProjectTypeName;
    }

    public void setAppointmentProjectTypeName(String appointmentProjectTypeName) {
        this.appointmentProjectTypeName = appointmentProjectTypeName;
    }

    public int getAppointmentSectionId() {
        return appointmentSectionId;
    }

    public void setAppointmentSectionId(int appointmentSectionId) {
        this.appointmentSectionId = appointmentSectionId;
    }

    public String getAppointmentSectionName() {
        return appointmentSectionName == null ? "" : appointmentSectionName;
    }

    public void setAppointmentSectionName(String appointmentSectionName) {
        this.appointmentSectionName = appointmentSectionName;
    }

    public String getAppointmentTime() {
        return appointmentTime == null ? "" : appointmentTime;
    }

    public void setAppointmentTime(String appointmentTime) {
        this.appointmentTime = appointmentTime;
    }

    public String getAppointmentTimeBegin() {
        return appointmentTimeBegin == null ?  "" : appointmentTimeBegin;
    }

    public void setAppointmentTimeBegin(String appointmentTimeBegin) {
        this.appointmentTimeBegin = appointmentTimeBegin;
    }

    public String getAppointmentTimeEnd() {
        return appointmentTimeEnd == null ? "" : appointmentTimeEnd;
    }

    public void setAppointmentTimeEnd(String appointmentTimeEnd) {
        this.appointmentTimeEnd = appointmentTimeEnd;
    }

    public int getAuthor() {
        return author;
    }

    public void setAuthor(int author) {
        this.author = author;
    }

    public String getAuthorName() {
        return authorName == null ? "" : authorName;
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    public int getCustAge() {
        return custAge;
    }

    public void setCustAge(int custAge) {
        this.custAge = custAge;
    }

    public String getCustCardNo() {
        return custCardNo == null ? "" : custCardNo;
    }

    public void setCustCardNo(String custCardNo) {
        this.custCardNo = custCardNo;
    }

    public int getCustId() {
        return custId;
    }

    public void setCustId(int custId) {
        this.custId = custId;
    }

    public String getCustLevel() {
        return custLevel == null ? "" : custLevel;
    }

    public void setCustLevel(String custLevel) {
        this.custLevel = custLevel;
    }

    public String getCustName() {
        return custName == null ? "" : custName;
    }

    public void setCustName(String custName) {
        this.custName = custName;
    }

    public String getCustSex() {
        return custSex == null ? "" : custSex;
    }

    public void setCustSex(String custSex) {
        this.custSex = custSex;
    }

    public String getCustTags() {
        return custTags == null ? "" : custTags;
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

    public int getIsArrived() {
        return isArrived;
    }

    public void setIsArrived(int isArrived) {
        this.isArrived = isArrived;
    }

    /**
     * isValid comes back as text, "" when null, so an absent value and an empty one look the same
     * to callers.
     */
    public String getIsValid() {
        return isValid == null ? "" : isValid;
    }

    public void setIsValid(String isValid) {
        this.isValid = isValid;
    }

    public String getRemark() {
        return remark == null ? "" : remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getCustColor() {
        return custColor == null ? "" : custColor;
    }

    public void setCustColor(String custColor) {
        this.custColor = custColor;
    }

    @Override
    public int describeContents() {
        // 0 because the bean holds only ints and strings, with no file descriptors.
        return 0;
    }

    /**
     * flags is ignored. Each field is written with the Parcel call that matches its Java type, in
     * the order the constructor reads. For example, a bean with custAge 30 and custCardNo null
     * writes the int 30 and then a null string; the constructor reads these back as custAge 30 and
     * custCardNo null, and getCustCardNo then returns "".
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(acceptsState);
        dest.writeInt(appointmentCounselorId);
        dest.writeString(appointmentCounselorName);
        dest.writeInt(appointmentDoctorId);
        dest.writeString(appointmentDoctorName);
        dest.writeInt(appointmentProjectId);
        dest.writeString(appointmentProjectName);
        dest.writeString(appointmentProjectType);
        dest.writeString(appointmentProjectTypeName);
        dest.writeInt(appointmentSectionId);
        dest.writeString(appointmentSectionName);
        dest.writeString(appointmentTime);
        dest.writeString(appointmentTimeBegin);
        dest.writeString(appointmentTimeEnd);
        dest.writeInt(author);
        dest.writeString(authorName);
        dest.writeInt(custAge);
        dest.writeString(custCardNo);
        dest.writeInt(custId);
        dest.writeString(custLevel);
        dest.writeString(custName);
        dest.writeString(custSex);
        dest.writeString(custTags);
        dest.writeInt(id);
        dest.writeInt(isArrived);
        dest.writeString(isValid);
        // lengthTime is written as stored, null included, because the field may still be null if
        // setLengthTime was never called.
        dest.writeString(lengthTime);
        dest.writeString(remark);
        dest.writeString(custColor);
    }
}
