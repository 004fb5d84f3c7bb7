/*
 * Holds one customer's service record as plain nested objects: a counsel record, preregistration
 * details, reception details and a list of treatment entries, tied together by customer, people
 * and service record ids. Only the counsel record and reception parts implement Parcelable, so
 * they can go through an Android Parcel on their own; the outer holder and the preregistration and
 * treatment parts have no parcel code. Each Parcelable class writes its fields in writeToParcel
 * and reads them back in its Parcel constructor in the same order. Nested lists are written as
 * typed lists and rebuilt through the item class's CREATOR. No method validates or derives a
 * value; apart from the triage remark's empty-string default, every accessor stores or returns its
 * field as is.
 */
package com.lanravik.oa.model.newword;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Top-level holder with no Parcelable support, so it cannot be written to a Parcel whole; only its
 * counselRecord and receptionInfo parts can, each on its own.
 */
public class TreatmentBean {

    /**
     * Nothing here creates a default, so this stays null until setCounselRecord is called.
     */
    private CounselRecordBean counselRecord;
    /**
     * Stored as given; this class enforces no range or step order on the progress value.
     */
    private int currentProgress;
    /**
     * Unset ids read as 0, the int default, and no id is checked against any other.
     */
    private int customerId;
    private int peopleId;
    /**
     * Unlike the counsel and reception parts beside it, this part has no parcel code.
     */
    private PreregistrationInfoBean preregistrationInfo;
    private ReceptionInfoBean receptionInfo;
    private int serviceRecordId;
    /**
     * Held by reference: setTreatmentInfo keeps the caller's list object, so later changes to that
     * list show through getTreatmentInfo, and a null list stays null.
     */
    private List<TreatmentInfoBean> treatmentInfo;

    /**
     * Returns the stored object itself, so changes made through it also change what this holder
     * returns next time.
     */
    public CounselRecordBean getCounselRecord() {
        return counselRecord;
    }

    public void setCounselRecord(CounselRecordBean counselRecord) {
        this.counselRecord = counselRecord;
    }

    public int getCurrentProgress() {
        return currentProgress;
    }

    public void setCurrentProgress(int currentProgress) {
        this.currentProgress = currentProgress;
    }

    public int getCustomerId() {
        return customerId;
    }

    public void setCustomerId(int customerId) {
        this.customerId = customerId;
    }

    public int getPeopleId() {
        return peopleId;
    }

    public void setPeopleId(int peopleId) {
        this.peopleId = peopleId;
    }

    public PreregistrationInfoBean getPreregistrationInfo() {
        return preregistrationInfo;
    }

    public void setPreregistrationInfo(PreregistrationInfoBean preregistrationInfo) {
        this.preregistrationInfo = preregistrationInfo;
    }

    public ReceptionInfoBean getReceptionInfo() {
        return receptionInfo;
    }

    public void setReceptionInfo(ReceptionInfoBean receptionInfo) {
        this.receptionInfo = receptionInfo;
    }

    public int getServiceRecordId() {
        return serviceRecordId;
    }

    public void setServiceRecordId(int serviceRecordId) {
        this.serviceRecordId = serviceRecordId;
    }

    /**
     * Hands out the list itself, so adding or removing entries through it changes this holder's
     * list.
     */
    public List<TreatmentInfoBean> getTreatmentInfo() {
        return treatmentInfo;
    }

    public void setTreatmentInfo(List<TreatmentInfoBean> treatmentInfo) {
        this.treatmentInfo = treatmentInfo;
    }

    /**
     * The counsel record can cross a Parcel. A Parcel keeps no field names, only a sequence of
     * values, so the field order in writeToParcel and in the Parcel constructor must stay
     * identical.
     */
    public static class CounselRecordBean implements Parcelable {

        /**
         * Any of these strings may be null; Parcel.writeString and readString carry a null through
         * unchanged.
         */
        private String counselContent;
        private String counselProject;
        private int counselRecordId;
        private String counselRecordRemark;
        private int counselState;
        private String counselorEndTime;
        private int counselorId;
        private String counselorName;
        private String counselorStartTime;
        private int id;
        private String potentialDemand;
        /**
         * Held as a single string; this class does not split or parse it.
         */
        private String potentialDemandIds;
        /**
         * This id is a String, unlike the int ids above, and it is parcelled with writeString.
         */
        private String unsettledReasonId;
        private String unsettledReasonName;
        /**
         * Both lists hold this class's own nested item types. ReceptionInfoBean declares a
         * separate TreatmentProjectBean with the same fields, and it is a different type that
         * cannot go in this list.
         */
        private List<CounselProjectListBean> counselProjectList;
        private List<TreatmentProjectBean> treatmentProject;

        /*接收一个包裹*/
        protected CounselRecordBean(Parcel in) {
            // Reads fourteen scalar values, then the two lists, in the order writeToParcel emits
            // them. For example, counselProject is written as a string and counselRecordId as an
            // int right after it, so the second readString and then the first readInt line up.
            // Swapping a pair in only one of the two methods shifts every later value and can make
            // an int read from string data.
            this.counselContent = in.readString();
            this.counselProject = in.readString();
            this.counselRecordId = in.readInt();
            this.counselRecordRemark = in.readString();
            this.counselState = in.readInt();
            this.counselorEndTime = in.readString();
            this.counselorId = in.readInt();
            this.counselorName = in.readString();
            this.counselorStartTime = in.readString();
            this.id = in.readInt();
            this.potentialDemand = in.readString();
            this.potentialDemandIds = in.readString();
            this.unsettledReasonId = in.readString();
            this.unsettledReasonName = in.readString();
            // A list that writeTypedList wrote as null comes back as null here, not as an empty
            // list. Each element is rebuilt by CounselProjectListBean.CREATOR.
            this.counselProjectList = in.createTypedArrayList(CounselProjectListBean.CREATOR);
            // Inside this class the simple name resolves to
            // CounselRecordBean.TreatmentProjectBean, so this reads the counsel record's own item
            // type.
            this.treatmentProject = in.createTypedArrayList(TreatmentProjectBean.CREATOR);
        }

        /**
         * Android looks up this public static field by name when rebuilding the object.
         * createFromParcel passes the parcel to the protected constructor; newArray only sizes an
         * array and leaves its slots null.
         */
        public static final Creator<CounselRecordBean> CREATOR = new Creator<CounselRecordBean>() {
            @Override
            public CounselRecordBean createFromParcel(Parcel in) {
                return new CounselRecordBean(in);
            }

            @Override
            public CounselRecordBean[] newArray(int size) {
                return new CounselRecordBean[size];
            }
        };

        /**
         * Accessors below store and return fields unchanged; none touches the parcel, so values
         * set after parceling are not in parcels written earlier.
         */
        public String getCounselContent() {
            return counselContent;
        }

        public void setCounselContent(String counselContent) {
            this.counselContent = counselContent;
        }

        public String getCounselProject() {
            return counselProject;
        }

        public void setCounselProject(String counselProject) {
            this.counselProject = counselProject;
        }

        public int getCounselRecordId() {
            return counselRecordId;
        }

        public void setCounselRecordId(int counselRecordId) {
            this.counselRecordId = counselRecordId;
        }

        public String getCounselRecordRemark() {
            return counselRecordRemark;
        }

        public void setCounselRecordRemark(String counselRecordRemark) {
            this.counselRecordRemark = counselRecordRemark;
        }

        public int getCounselState() {
            return counselState;
        }

        public void setCounselState(int counselState) {
            this.counselState = counselState;
        }

        public String getCounselorEndTime() {
            return counselorEndTime;
        }

        public void setCounselorEndTime(String counselorEndTime) {
            this.counselorEndTime = counselorEndTime;
        }

        public int getCounselorId() {
            return counselorId;
        }

        public void setCounselorId(int counselorId) {
            this.counselorId = counselorId;
        }

        public String getCounselorName() {
            return counselorName;
        }

        public void setCounselorName(String counselorName) {
            this.counselorName = counselorName;
        }

        public String getCounselorStartTime() {
            return counselorStartTime;
        }

        public void setCounselorStartTime(String counselorStartTime) {
            this.counselorStartTime = counselorStartTime;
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

        public List<CounselProjectListBean> getCounselProjectList() {
            return counselProjectList;
        }

        public void setCounselProjectList(List<CounselProjectListBean> counselProjectList) {
            this.counselProjectList = counselProjectList;
        }

        public List<TreatmentProjectBean> getTreatmentProject() {
            return treatmentProject;
        }

        public void setTreatmentProject(List<TreatmentProjectBean> treatmentProject) {
            this.treatmentProject = treatmentProject;
        }

        /**
         * Returns 0 because no field holds a file descriptor, so no special contents flag applies.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The flags argument is not used. Each write must keep its position to match the
            // constructor's read at the same index.
            dest.writeString(this.counselContent);
            dest.writeString(this.counselProject);
            dest.writeInt(this.counselRecordId);
            dest.writeString(this.counselRecordRemark);
            dest.writeInt(this.counselState);
            dest.writeString(this.counselorEndTime);
            dest.writeInt(this.counselorId);
            dest.writeString(this.counselorName);
            dest.writeString(this.counselorStartTime);
            dest.writeInt(this.id);
            dest.writeString(this.potentialDemand);
            dest.writeString(this.potentialDemandIds);
            dest.writeString(this.unsettledReasonId);
            dest.writeString(this.unsettledReasonName);
            // writeTypedList records the list size, or a null marker, and then each element
            // through that element's own writeToParcel, which is the layout createTypedArrayList
            // expects back.
            dest.writeTypedList(this.counselProjectList);
            dest.writeTypedList(this.treatmentProject);
        }

        /**
         * Item of the counsel record's treatment list. It carries the same six fields as
         * ReceptionInfoBean.TreatmentProjectBean but has no selection flag, and the two types are
         * not interchangeable.
         */
        public static class TreatmentProjectBean implements Parcelable {

            protected TreatmentProjectBean(Parcel in) {
                // Reads two strings and four ints in the order writeToParcel writes them:
                // chineseName, isTriage, projectId, sectionId, sectionName, treatmentStatusId.
                this.chineseName = in.readString();
                this.isTriage = in.readInt();
                this.projectId = in.readInt();
                this.sectionId = in.readInt();
                this.sectionName = in.readString();
                this.treatmentStatusId = in.readInt();
            }

            /**
             * createFromParcel delegates to the protected constructor; newArray returns an array
             * of null slots of the requested size.
             */
            public static final Creator<TreatmentProjectBean> CREATOR = new Creator<TreatmentProjectBean>() {
                @Override
                public TreatmentProjectBean createFromParcel(Parcel in) {
                    return new TreatmentProjectBean(in);
                }

                @Override
                public TreatmentProjectBean[] newArray(int size) {
                    return new TreatmentProjectBean[size];
                }
            };

            /**
             * No file descriptors are held, so the contents mask is 0.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Must mirror the constructor above. Adding a field means adding it at the same
                // position in both methods.
                dest.writeString(this.chineseName);
                dest.writeInt(this.isTriage);
                dest.writeInt(this.projectId);
                dest.writeInt(this.sectionId);
                dest.writeString(this.sectionName);
                dest.writeInt(this.treatmentStatusId);
            }

            /**
             * chineseName :
             * isTriage : 0
             * projectId : 0
             * sectionId : 0
             * sectionName :
             * treatmentStatusId : 0
             */

            private String chineseName;
            /**
             * isTriage is an int, not a boolean; any value is parcelled with writeInt and passes
             * through unchanged. The fields sit below the constructor, which is fine in Java
             * because they have no initializers that could overwrite its assignments.
             */
            private int isTriage;
            private int projectId;
            private int sectionId;
            private String sectionName;
            private int treatmentStatusId;

            /**
             * Plain accessors; none of them changes what writeToParcel has already written.
             */
            public String getChineseName() {
                return chineseName;
            }

            public void setChineseName(String chineseName) {
                this.chineseName = chineseName;
            }

            public int getIsTriage() {
                return isTriage;
            }

            public void setIsTriage(int isTriage) {
                this.isTriage = isTriage;
            }

            public int getProjectId() {
                return projectId;
            }

            public void setProjectId(int projectId) {
                this.projectId = projectId;
            }

            public int getSectionId() {
                return sectionId;
            }

            public void setSectionId(int sectionId) {
                this.sectionId = sectionId;
            }

            public String getSectionName() {
                return sectionName;
            }

            public void setSectionName(String sectionName) {
                this.sectionName = sectionName;
            }

            public int getTreatmentStatusId() {
                return treatmentStatusId;
            }

            public void setTreatmentStatusId(int treatmentStatusId) {
                this.treatmentStatusId = treatmentStatusId;
            }
        }

        /**
         * Parcelable item of counselProjectList. Its three values go through the parcel as
         * appealObjectId, then appealObjectName, then appealType.
         */
        public static class CounselProjectListBean implements Parcelable {

            protected CounselProjectListBean(Parcel in) {
                // Reads two strings then one int, matching writeToParcel; a change to either
                // method's order must be made in both.
                this.appealObjectId = in.readString();
                this.appealObjectName = in.readString();
                this.appealType = in.readInt();
            }

            /**
             * Used by createTypedArrayList in CounselRecordBean to rebuild each list element.
             */
            public static final Creator<CounselProjectListBean> CREATOR = new Creator<CounselProjectListBean>() {
                @Override
                public CounselProjectListBean createFromParcel(Parcel in) {
                    return new CounselProjectListBean(in);
                }

                @Override
                public CounselProjectListBean[] newArray(int size) {
                    return new CounselProjectListBean[size];
                }
            };

            /**
             * Returns 0 since no file descriptor is written.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Same order as the constructor: two strings, then the int.
                dest.writeString(this.appealObjectId);
                dest.writeString(this.appealObjectName);
                dest.writeInt(this.appealType);
            }

            /**
             * appealObjectId :
             * appealObjectName :
             * appealType : 0
             */

            private String appealObjectId;
            private String appealObjectName;
            /**
             * appealType is a plain int with no range check here.
             */
            private int appealType;

            public String getAppealObjectId() {
                return appealObjectId;
            }

            public void setAppealObjectId(String appealObjectId) {
                this.appealObjectId = appealObjectId;
            }

            public String getAppealObjectName() {
                return appealObjectName;
            }

            public void setAppealObjectName(String appealObjectName) {
                this.appealObjectName = appealObjectName;
            }

            public int getAppealType() {
                return appealType;
            }

            public void setAppealType(int appealType) {
                this.appealType = appealType;
            }
        }
    }

    /**
     * Holds preregistration details and has no parcel code. It groups two single nested records
     * (spot and TelNetVO) and three lists, and any of them can be null when unset.
     */
    public static class PreregistrationInfoBean {

        /**
         * Unset, this reads as 0.
         */
        private int id;
        private PreregistrationSpotBean preregistrationSpot;
        private PreregistrationTelNetVOBean preregistrationTelNetVO;
        private List<PreregistrationOrderFormBean> preregistrationOrderForm;
        private List<PreregistrationSelfBean> preregistrationSelf;
        private List<PreregistrationStaffBean> preregistrationStaff;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public PreregistrationSpotBean getPreregistrationSpot() {
            return preregistrationSpot;
        }

        public void setPreregistrationSpot(PreregistrationSpotBean preregistrationSpot) {
            this.preregistrationSpot = preregistrationSpot;
        }

        public PreregistrationTelNetVOBean getPreregistrationTelNetVO() {
            return preregistrationTelNetVO;
        }

        public void setPreregistrationTelNetVO(PreregistrationTelNetVOBean preregistrationTelNetVO) {
            this.preregistrationTelNetVO = preregistrationTelNetVO;
        }

        /**
         * The three list getters return the stored lists themselves, or null when never set.
         */
        public List<PreregistrationOrderFormBean> getPreregistrationOrderForm() {
            return preregistrationOrderForm;
        }

        public void setPreregistrationOrderForm(List<PreregistrationOrderFormBean> preregistrationOrderForm) {
            this.preregistrationOrderForm = preregistrationOrderForm;
        }

        public List<PreregistrationSelfBean> getPreregistrationSelf() {
            return preregistrationSelf;
        }

        public void setPreregistrationSelf(List<PreregistrationSelfBean> preregistrationSelf) {
            this.preregistrationSelf = preregistrationSelf;
        }

        public List<PreregistrationStaffBean> getPreregistrationStaff() {
            return preregistrationStaff;
        }

        public void setPreregistrationStaff(List<PreregistrationStaffBean> preregistrationStaff) {
            this.preregistrationStaff = preregistrationStaff;
        }

        /**
         * Has the same seven fields as PreregistrationTelNetVOBean but is a separate type, so one
         * cannot fill the other's slot.
         */
        public static class PreregistrationSpotBean {

            /**
             * author is an int while authorName is a separate string; nothing keeps the two in
             * step.
             */
            private int author;
            private String authorName;
            private String counselContent;
            private String counselProject;
            /**
             * Dates and times are kept as strings, with no parsing or format check in this class.
             */
            private String createDate;
            private String preregistrationTime;
            private String remark;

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

            public String getCounselProject() {
                return counselProject;
            }

            public void setCounselProject(String counselProject) {
                this.counselProject = counselProject;
            }

            public String getCreateDate() {
                return createDate;
            }

            public void setCreateDate(String createDate) {
                this.createDate = createDate;
            }

            public String getPreregistrationTime() {
                return preregistrationTime;
            }

            public void setPreregistrationTime(String preregistrationTime) {
                this.preregistrationTime = preregistrationTime;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }
        }

        /**
         * Same field layout as PreregistrationSpotBean; the two are kept as distinct types.
         */
        public static class PreregistrationTelNetVOBean {

            private int author;
            private String authorName;
            private String counselContent;
            private String counselProject;
            private String createDate;
            /**
             * Kept as a string exactly as set.
             */
            private String preregistrationTime;
            private String remark;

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

            public String getCounselProject() {
                return counselProject;
            }

            public void setCounselProject(String counselProject) {
                this.counselProject = counselProject;
            }

            public String getCreateDate() {
                return createDate;
            }

            public void setCreateDate(String createDate) {
                this.createDate = createDate;
            }

            public String getPreregistrationTime() {
                return preregistrationTime;
            }

            public void setPreregistrationTime(String preregistrationTime) {
                this.preregistrationTime = preregistrationTime;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }
        }

        /**
         * An entry of the preregistrationOrderForm list with two strings, structured the same as
         * PreregistrationSelfBean.
         */
        public static class PreregistrationOrderFormBean {
            /**
             * appointmentProjectName :
             * preregistrationTime :
             */

            private String appointmentProjectName;
            /**
             * Stored as a raw string; no ordering by this time is done here.
             */
            private String preregistrationTime;

            public String getAppointmentProjectName() {
                return appointmentProjectName;
            }

            public void setAppointmentProjectName(String appointmentProjectName) {
                this.appointmentProjectName = appointmentProjectName;
            }

            public String getPreregistrationTime() {
                return preregistrationTime;
            }

            public void setPreregistrationTime(String preregistrationTime) {
                this.preregistrationTime = preregistrationTime;
            }
        }

        /**
         * An entry of the preregistrationSelf list, structured the same as
         * PreregistrationOrderFormBean, though a separate type.
         */
        public static class PreregistrationSelfBean {
            /**
             * appointmentProjectName :
             * preregistrationTime :
             */

            private String appointmentProjectName;
            private String preregistrationTime;

            public String getAppointmentProjectName() {
                return appointmentProjectName;
            }

            public void setAppointmentProjectName(String appointmentProjectName) {
                this.appointmentProjectName = appointmentProjectName;
            }

            public String getPreregistrationTime() {
                return preregistrationTime;
            }

            public void setPreregistrationTime(String preregistrationTime) {
                this.preregistrationTime = preregistrationTime;
            }
        }

        /**
         * An entry of the preregistrationStaff list. Here appointmentProjectName is a list of
         * nested objects, not the single string used by the order form and self entries.
         */
        public static class PreregistrationStaffBean {
            /**
             * authorName :
             * preregistrationTime :
             * appointmentProjectName : [{"appointmentDoctorName":"","appointmentProjectName":""}]
             */

            private String authorName;
            private String preregistrationTime;
            /**
             * Each element pairs a doctor name with a project name; the list may be null when
             * unset.
             */
            private List<AppointmentProjectNameBean> appointmentProjectName;

            public String getAuthorName() {
                return authorName;
            }

            public void setAuthorName(String authorName) {
                this.authorName = authorName;
            }

            public String getPreregistrationTime() {
                return preregistrationTime;
            }

            public void setPreregistrationTime(String preregistrationTime) {
                this.preregistrationTime = preregistrationTime;
            }

            public List<AppointmentProjectNameBean> getAppointmentProjectName() {
                return appointmentProjectName;
            }

            public void setAppointmentProjectName(List<AppointmentProjectNameBean> appointmentProjectName) {
                this.appointmentProjectName = appointmentProjectName;
            }

            /**
             * Element of PreregistrationStaffBean's appointmentProjectName list, holding two
             * strings.
             */
            public static class AppointmentProjectNameBean {
                /**
                 * appointmentDoctorName :
                 * appointmentProjectName :
                 */

                private String appointmentDoctorName;
                private String appointmentProjectName;

                public String getAppointmentDoctorName() {
                    return appointmentDoctorName;
                }

                public void setAppointmentDoctorName(String appointmentDoctorName) {
                    this.appointmentDoctorName = appointmentDoctorName;
                }

                public String getAppointmentProjectName() {
                    return appointmentProjectName;
                }

                public void setAppointmentProjectName(String appointmentProjectName) {
                    this.appointmentProjectName = appointmentProjectName;
                }
            }
        }
    }

    /**
     * Reception details that can cross a Parcel. triageRemark is the only field in this file whose
     * accessors replace null with an empty string.
     */
    public static class ReceptionInfoBean implements Parcelable {

        private int acceptsState;
        private int customerCounselorId;
        private String customerCounselorName;
        private String receptionistEnd;
        private int receptionistId;
        private String receptionistName;
        private String receptionistStart;
        private String triageRemark;
        /**
         * Inside this class the simple name resolves to ReceptionInfoBean.TreatmentProjectBean,
         * which has the extra isSelect flag.
         */
        private List<TreatmentProjectBean> treatmentProject;

        public String getTriageRemark() {
            // Returns "" in place of null. This also covers a null read from a parcel, because the
            // Parcel constructor assigns the field directly and does not go through the setter.
            // For example, a parcel carrying null for the remark leaves the field null, yet this
            // still returns "".
            return triageRemark == null ? "" : triageRemark;
        }

        public void setTriageRemark(String triageRemark) {
            // Stores "" for null, so after any call to this setter the field is non-null.
            this.triageRemark = triageRemark == null ? "" : triageRemark;
        }

        /*接收一个包裹*/
        protected ReceptionInfoBean(Parcel in) {
            // Reads follow writeToParcel, not the field declaration order: the treatment list
            // comes before triageRemark in both methods, so the remark is read last.
            this.acceptsState = in.readInt();
            this.customerCounselorId = in.readInt();
            this.customerCounselorName = in.readString();
            this.receptionistEnd = in.readString();
            this.receptionistId = in.readInt();
            this.receptionistName = in.readString();
            this.receptionistStart = in.readString();
            // Uses this class's own nested TreatmentProjectBean.CREATOR, not the counsel record's;
            // a null list written earlier is read back as null.
            this.treatmentProject = in.createTypedArrayList(TreatmentProjectBean.CREATOR);
            // Assigned raw, so the field can be null here; only getTriageRemark hides that.
            this.triageRemark = in.readString();
        }

        /**
         * Found by name when unparceling; createFromParcel forwards to the protected constructor.
         */
        public static final Creator<ReceptionInfoBean> CREATOR = new Creator<ReceptionInfoBean>() {
            @Override
            public ReceptionInfoBean createFromParcel(Parcel in) {
                return new ReceptionInfoBean(in);
            }

            @Override
            public ReceptionInfoBean[] newArray(int size) {
                return new ReceptionInfoBean[size];
            }
        };

        public int getAcceptsState() {
            return acceptsState;
        }

        public void setAcceptsState(int acceptsState) {
            this.acceptsState = acceptsState;
        }

        public int getCustomerCounselorId() {
            return customerCounselorId;
        }

        public void setCustomerCounselorId(int customerCounselorId) {
            this.customerCounselorId = customerCounselorId;
        }

        public String getCustomerCounselorName() {
            return customerCounselorName;
        }

        public void setCustomerCounselorName(String customerCounselorName) {
            this.customerCounselorName = customerCounselorName;
        }

        public String getReceptionistEnd() {
            return receptionistEnd;
        }

        public void setReceptionistEnd(String receptionistEnd) {
            this.receptionistEnd = receptionistEnd;
        }

        public int getReceptionistId() {
            return receptionistId;
        }

        public void setReceptionistId(int receptionistId) {
            this.receptionistId = receptionistId;
        }

        public String getReceptionistName() {
            return receptionistName;
        }

        public void setReceptionistName(String receptionistName) {
            this.receptionistName = receptionistName;
        }

        public String getReceptionistStart() {
            return receptionistStart;
        }

        public void setReceptionistStart(String receptionistStart) {
            this.receptionistStart = receptionistStart;
        }

        /**
         * Returns the stored list itself, so toggling isSelect on its items changes this object's
         * items.
         */
        public List<TreatmentProjectBean> getTreatmentProject() {
            return treatmentProject;
        }

        public void setTreatmentProject(List<TreatmentProjectBean> treatmentProject) {
            this.treatmentProject = treatmentProject;
        }

        /**
         * No file descriptors are written, so 0 is returned.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Seven scalars, then the list, then the remark, in the same order the constructor
            // reads them.
            dest.writeInt(this.acceptsState);
            dest.writeInt(this.customerCounselorId);
            dest.writeString(this.customerCounselorName);
            dest.writeString(this.receptionistEnd);
            dest.writeInt(this.receptionistId);
            dest.writeString(this.receptionistName);
            dest.writeString(this.receptionistStart);
            dest.writeTypedList(this.treatmentProject);
            // Writes the raw field, so a null remark stays null in the parcel; only the getter and
            // setter substitute "".
            dest.writeString(this.triageRemark);
        }

        /**
         * Same six parcelled fields as the counsel record's version, plus an isSelect flag that is
         * kept only in memory.
         */
        public static class TreatmentProjectBean implements Parcelable {

            protected TreatmentProjectBean(Parcel in) {
                // isSelect is not read here, and writeToParcel does not write it.
                this.chineseName = in.readString();
                this.isTriage = in.readInt();
                this.projectId = in.readInt();
                this.sectionId = in.readInt();
                this.sectionName = in.readString();
                this.treatmentStatusId = in.readInt();
            }

            /**
             * Used when rebuilding ReceptionInfoBean's treatmentProject list from a parcel.
             */
            public static final Creator<TreatmentProjectBean> CREATOR = new Creator<TreatmentProjectBean>() {
                @Override
                public TreatmentProjectBean createFromParcel(Parcel in) {
                    return new TreatmentProjectBean(in);
                }

                @Override
                public TreatmentProjectBean[] newArray(int size) {
                    return new TreatmentProjectBean[size];
                }
            };

            /**
             * Returns 0; nothing in this item needs a contents flag.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Writes the six fields in constructor order. Adding isSelect would need a
                // matching read at the same position in the constructor.
                dest.writeString(this.chineseName);
                dest.writeInt(this.isTriage);
                dest.writeInt(this.projectId);
                dest.writeInt(this.sectionId);
                dest.writeString(this.sectionName);
                dest.writeInt(this.treatmentStatusId);
            }

            /**
             * This initializer runs before the Parcel constructor's body even though it is written
             * below it, so an item rebuilt from a parcel starts unselected even if the original
             * was selected.
             */
            private boolean isSelect = false;

            public boolean isSelect() {
                return isSelect;
            }

            /**
             * Changes only this in-memory copy; the value is lost on any parcel round trip.
             */
            public void setSelect(boolean select) {
                isSelect = select;
            }

            /**
             * chineseName :
             * isTriage : 0
             * projectId : 0
             * sectionId : 0
             * sectionName :
             * treatmentStatusId : 0
             */

            private String chineseName;
            /**
             * Parcelled as a plain int through writeInt and readInt; no range check applies.
             */
            private int isTriage;
            private int projectId;
            private int sectionId;
            private String sectionName;
            private int treatmentStatusId;

            public String getChineseName() {
                return chineseName;
            }

            public void setChineseName(String chineseName) {
                this.chineseName = chineseName;
            }

            public int getIsTriage() {
                return isTriage;
            }

            public void setIsTriage(int isTriage) {
                this.isTriage = isTriage;
            }

            public int getProjectId() {
                return projectId;
            }

            public void setProjectId(int projectId) {
                this.projectId = projectId;
            }

            public int getSectionId() {
                return sectionId;
            }

            public void setSectionId(int sectionId) {
                this.sectionId = sectionId;
            }

            public String getSectionName() {
                return sectionName;
            }

            public void setSectionName(String sectionName) {
                this.sectionName = sectionName;
            }

            public int getTreatmentStatusId() {
                return treatmentStatusId;
            }

            public void setTreatmentStatusId(int treatmentStatusId) {
                this.treatmentStatusId = treatmentStatusId;
            }
        }
    }

    /**
     * One entry of TreatmentBean's treatment list, with no parcel code. treatmentNum and
     * treatmentNumUsed are stored separately, and nothing here derives one from the other or keeps
     * used within the total.
     */
    public static class TreatmentInfoBean {

        private int caseNotesId;
        private int doctorId;
        private String doctorName;
        private int executingState;
        /**
         * hasDeduct is a String while hasEnd is an int; each keeps whatever value it was given.
         */
        private String hasDeduct;
        private int hasEnd;
        private int sectionId;
        private String sectionName;
        /**
         * Start and end times are strings, and no check here orders end after start.
         */
        private String treatmentEndTime;
        /**
         * Both counts default to 0 when unset, and no arithmetic on them is done in this class.
         */
        private int treatmentNum;
        private int treatmentNumUsed;
        private int treatmentProjectId;
        private String treatmentProjectName;
        private int treatmentRecordId;
        private String treatmentStartTime;
        /**
         * treatmentState and treatmentStatusId are separate ints with no link enforced between
         * them.
         */
        private int treatmentState;
        private int treatmentStatusId;

        /**
         * Returns the int exactly as set.
         */
        public int getHasEnd() {
            return hasEnd;
        }

        public void setHasEnd(int hasEnd) {
            this.hasEnd = hasEnd;
        }

        public int getCaseNotesId() {
            return caseNotesId;
        }

        public void setCaseNotesId(int caseNotesId) {
            this.caseNotesId = caseNotesId;
        }

        public int getDoctorId() {
            return doctorId;
        }

        public void setDoctorId(int doctorId) {
            this.doctorId = doctorId;
        }

        public String getDoctorName() {
            return doctorName;
        }

        public void setDoctorName(String doctorName) {
            this.doctorName = doctorName;
        }

        public int getExecutingState() {
            return executingState;
        }

        public void setExecutingState(int executingState) {
            this.executingState = executingState;
        }

        public String getHasDeduct() {
            return hasDeduct;
        }

        public void setHasDeduct(String hasDeduct) {
            this.hasDeduct = hasDeduct;
        }

        public int getSectionId() {
            return sectionId;
        }

        public void setSectionId(int sectionId) {
            this.sectionId = sectionId;
        }

        public String getSectionName() {
            return sectionName;
        }

        public void setSectionName(String sectionName) {
            this.sectionName = sectionName;
        }

        public String getTreatmentEndTime() {
            return treatmentEndTime;
        }

        public void setTreatmentEndTime(String treatmentEndTime) {
            this.treatmentEndTime = treatmentEndTime;
        }

        public int getTreatmentNum() {
            return treatmentNum;
        }

        public void setTreatmentNum(int treatmentNum) {
            this.treatmentNum = treatmentNum;
        }

        public int getTreatmentNumUsed() {
            return treatmentNumUsed;
        }

        public void setTreatmentNumUsed(int treatmentNumUsed) {
            this.treatmentNumUsed = treatmentNumUsed;
        }

        public int getTreatmentProjectId() {
            return treatmentProjectId;
        }

        public void setTreatmentProjectId(int treatmentProjectId) {
            this.treatmentProjectId = treatmentProjectId;
        }

        public String getTreatmentProjectName() {
            return treatmentProjectName;
        }

        public void setTreatmentProjectName(String treatmentProjectName) {
            this.treatmentProjectName = treatmentProjectName;
        }

        public int getTreatmentRecordId() {
            return treatmentRecordId;
        }

        public void setTreatmentRecordId(int treatmentRecordId) {
            this.treatmentRecordId = treatmentRecordId;
        }

        public String getTreatmentStartTime() {
            return treatmentStartTime;
        }

        public void setTreatmentStartTime(String treatmentStartTime) {
            this.treatmentStartTime = treatmentStartTime;
        }

        public int getTreatmentState() {
            return treatmentState;
        }

        public void setTreatmentState(int treatmentState) {
            this.treatmentState = treatmentState;
        }

        public int getTreatmentStatusId() {
            return treatmentStatusId;
        }

        public void setTreatmentStatusId(int treatmentStatusId) {
            this.treatmentStatusId = treatmentStatusId;
        }
    }
}
