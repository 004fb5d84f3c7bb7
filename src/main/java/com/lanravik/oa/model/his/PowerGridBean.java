/*
 * Carries one consultation record, with a nested list of project entries, between Android
 * components via Parcelable. writeToParcel and the protected constructor move eighteen fields in
 * one fixed order, and the nested list is written with writeTypedList and rebuilt through
 * ProjectSearchVOSBean's own CREATOR. The four Object-typed fields are neither written nor read,
 * so an object rebuilt from a parcel has them null. arrivedTime is the only field whose accessors
 * turn null into an empty string. Both classes declare only Parcel constructors, so Java code
 * outside the package or a subclass cannot build them directly.
 */
package com.lanravik.oa.model.his;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class PowerGridBean implements Parcelable {

    /**
     * appointmentTime : 2018-12-16 10:20:12
     * author : 2
     * authorName : 作者
     * counselContent : 辅导内容
     * counselId : 1
     * counselProjectId : null
     * counselProjectName : 咨询项目
     * counselProjectType : 咨询类型
     * counselProjectTypeName : 项目类别名称
     * counselTime : 2018-11-15 13:20:21
     * customerId : null
     * isArrears : 0-否 1-是
     * isArrived : 0-未到 1-已到
     * isLeaved : null
     * isValid : 1-有效 0-无效
     * organId : null
     * preregistrationId : 1
     * preregistrationTime : 1970-01-15
     * projectIds : ["1","2"]
     * remark : 备注
     * projectSearchVOS
     */

    private String appointmentTime;
    private int author;
    private String authorName;
    private String counselContent;//辅导内容
    private int counselId;
    /**
     * Declared as Object, so the setter takes any value with no type check; callers reading it
     * must cast to whatever type was stored.
     */
    private Object counselProjectId;
    private String counselProjectName; //详细项目名称
    private String counselProjectType; //项目大类，对应字典EMPTY_TYPE，0-头皮，1-面部，2-身体，3-私处，4-针剂，5-其他
    private String counselProjectTypeName;
    private String counselTime;
    private Object customerId;
    private String isArrears;//0-否 1-是 欠款情况
    /**
     * isArrived is an int while isArrears and isValid around it are Strings; the parcel code uses
     * writeInt/readInt for it and writeString/readString for them, so a type change must update
     * both sides.
     */
    private int isArrived; //0-否,1-是 到店情况
    private String isValid; // 0-否,1-是 有效情况
    private Object isLeaved; //0-否 1-是 离店情况
    private Object organId;
    private int preregistrationId;
    private String preregistrationTime; //预约时间
    /**
     * projectIds is one String, not a list, so several ids must already be combined into a single
     * text by whoever sets it; nothing here splits or joins it.
     */
    private String projectIds;
    private String remark;
    private String arrivedTime;

    /**
     * Each element is itself Parcelable, which lets the whole list travel through writeTypedList
     * and createTypedArrayList.
     */
    private List<ProjectSearchVOSBean> projectSearchVOS;

    /**
     * Reads values in exactly the order writeToParcel writes them, skipping the Object fields so
     * they keep their default null.
     */
    protected PowerGridBean(Parcel in) {
        appointmentTime = in.readString();
        author = in.readInt();
        authorName = in.readString();
        counselContent = in.readString();
        counselId = in.readInt();
        counselProjectName = in.readString();
        counselProjectType = in.readString();
        counselProjectTypeName = in.readString();
        counselTime = in.readString();
        isArrears = in.readString();
        isArrived = in.readInt();
        isValid = in.readString();
        preregistrationId = in.readInt();
        preregistrationTime = in.readString();
        projectIds = in.readString();
        remark = in.readString();
        arrivedTime = in.readString();
        // createTypedArrayList rebuilds each element through the nested class's CREATOR; when
        // writeTypedList was given a null list it wrote a -1 count, and this call then returns
        // null rather than an empty list.
        projectSearchVOS = in.createTypedArrayList(ProjectSearchVOSBean.CREATOR);
    }

    public String getAppointmentTime() {
        return appointmentTime;
    }

    public void setAppointmentTime(String appointmentTime) {
        this.appointmentTime = appointmentTime;
    }

    /**
     * Example: a parcel carrying a null arrivedTime leaves the field null after the constructor,
     * yet this getter still returns "", so callers can display or compare it without a null check.
     */
    public String getArrivedTime() {
        return arrivedTime == null ? "" : arrivedTime;
    }

    public void setArrivedTime(String arrivedTime) {
        // Stores "" for null, so once this setter runs the field itself is never null.
        this.arrivedTime = arrivedTime == null ? "" : arrivedTime;
    }

    public int getAuthor() {
        return author;
    }

    public void setAuthor(int author) {
        this.author = author;
    }

    public String getAuthorName() {
        return authorName;
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    public String getCounselContent() {
        return counselContent;
    }

    public void setCounselContent(String counselContent) {
        this.counselContent = counselContent;
    }

    public int getCounselId() {
        return counselId;
    }

    public void setCounselId(int counselId) {
        this.counselId = counselId;
    }

    public Object getCounselProjectId() {
        return counselProjectId;
    }

    public void setCounselProjectId(Object counselProjectId) {
        this.counselProjectId = counselProjectId;
    }

    public String getCounselProjectName() {
        return counselProjectName;
    }

    public void setCounselProjectName(String counselProjectName) {
        this.counselProjectName = counselProjectName;
    }

    public String getCounselProjectType() {
        return counselProjectType;
    }

    public void setCounselProjectType(String counselProjectType) {
        this.counselProjectType = counselProjectType;
    }

    public String getCounselProjectTypeName() {
        return counselProjectTypeName;
    }

    public void setCounselProjectTypeName(String counselProjectTypeName) {
        this.counselProjectTypeName = counselProjectTypeName;
    }

    public String getCounselTime() {
        return counselTime;
    }

    public void setCounselTime(String counselTime) {
        this.counselTime = counselTime;
    }

    public Object getCustomerId() {
        return customerId;
    }

    public void setCustomerId(Object customerId) {
        this.customerId = customerId;
    }

    public String getIsArrears() {
        return isArrears;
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

    public Object getIsLeaved() {
        return isLeaved;
    }

    public void setIsLeaved(Object isLeaved) {
        this.isLeaved = isLeaved;
    }

    public String getIsValid() {
        return isValid;
    }

    public void setIsValid(String isValid) {
        this.isValid = isValid;
    }

    public Object getOrganId() {
        return organId;
    }

    public void setOrganId(Object organId) {
        this.organId = organId;
    }

    public int getPreregistrationId() {
        return preregistrationId;
    }

    public void setPreregistrationId(int preregistrationId) {
        this.preregistrationId = preregistrationId;
    }

    public String getPreregistrationTime() {
        return preregistrationTime;
    }

    public void setPreregistrationTime(String preregistrationTime) {
        this.preregistrationTime = preregistrationTime;
    }

    public String getProjectIds() {
        return projectIds;
    }

    public void setProjectIds(String projectIds) {
        this.projectIds = projectIds;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public List<ProjectSearchVOSBean> getProjectSearchVOS() {
        return projectSearchVOS;
    }

    public void setProjectSearchVOS(List<ProjectSearchVOSBean> projectSearchVOS) {
        this.projectSearchVOS = projectSearchVOS;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor; the nested class does the same.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the same eighteen fields in the same order the constructor reads them.
        dest.writeString(appointmentTime);
        dest.writeInt(author);
        dest.writeString(authorName);
        dest.writeString(counselContent);
        dest.writeInt(counselId);
        dest.writeString(counselProjectName);
        dest.writeString(counselProjectType);
        dest.writeString(counselProjectTypeName);
        dest.writeString(counselTime);
        // Example: if isArrears (String) and isArrived (int) swapped places here but not in the
        // constructor, readString would hit the int slot and every following read would be
        // misaligned.
        dest.writeString(isArrears);
        dest.writeInt(isArrived);
        dest.writeString(isValid);
        dest.writeInt(preregistrationId);
        dest.writeString(preregistrationTime);
        dest.writeString(projectIds);
        dest.writeString(remark);
        dest.writeString(arrivedTime);
        // writeTypedList writes the element count and then each element through its own
        // writeToParcel; a null list is written as a -1 count.
        dest.writeTypedList(projectSearchVOS);
    }


    /**
     * One project entry inside the consultation record, parceled the same way: four Strings and
     * one int written and read in the fixed order id, pinyinCode, title, type, typeId.
     */
    public static class ProjectSearchVOSBean implements Parcelable {
        /**
         * id : 1
         * pinyinCode : lmscs
         * title : 疗美手术
         * type : 3
         * typeId : 1
         */

        private String id;
        private String pinyinCode;
        private String title; //商品名称
        private int type; //0-常规 1-股 2-套票 3-服务项目 4-美容 5-医美手术 6-微整形 7-皮肤管理 8-养生保健
        private String typeId;

        /**
         * Must read in the same sequence as writeToParcel below, with type as the only readInt
         * among the String reads.
         */
        protected ProjectSearchVOSBean(Parcel in) {
            id = in.readString();
            pinyinCode = in.readString();
            title = in.readString();
            type = in.readInt();
            typeId = in.readString();
        }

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

        /**
         * Required by createTypedArrayList in the outer constructor, which calls createFromParcel
         * once per list element.
         */
        public static final Creator<ProjectSearchVOSBean> CREATOR = new Creator<ProjectSearchVOSBean>() {
            @Override
            public ProjectSearchVOSBean createFromParcel(Parcel in) {
                return new ProjectSearchVOSBean(in);
            }

            @Override
            public ProjectSearchVOSBean[] newArray(int size) {
                return new ProjectSearchVOSBean[size];
            }
        };
    }

    /**
     * Found by Android under the name CREATOR when unparceling a PowerGridBean; newArray supports
     * reading typed arrays of it.
     */
    public static final Creator<PowerGridBean> CREATOR = new Creator<PowerGridBean>() {
        @Override
        public PowerGridBean createFromParcel(Parcel in) {
            return new PowerGridBean(in);
        }

        @Override
        public PowerGridBean[] newArray(int size) {
            return new PowerGridBean[size];
        }
    };
}
