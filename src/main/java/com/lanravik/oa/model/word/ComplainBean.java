/*
 * Carries one complaint record and its list of handling steps, and lets both be passed between
 * Android components by flattening them into a Parcel. writeToParcel and the protected Parcel
 * constructor are a pair that must write and read the same fields in the same order. The nested
 * HandlingListVOBean keeps its own matching pair, which the outer class reaches through
 * writeTypedList and createTypedArrayList with HandlingListVOBean.CREATOR. custLevel, custColor,
 * nowProcessingerId, isAffirm and affirmUrl are not in the parcel, so a copy rebuilt from a Parcel
 * holds them at null or 0. A few getters turn null into an empty string so callers can show the
 * result directly.
 */
package com.lanravik.oa.model.word;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * The only constructor declared reads from a Parcel, so Java adds no no-argument constructor and
 * other code cannot call new ComplainBean() directly.
 */
public class ComplainBean implements Parcelable {

    private int acceptsState;
    private int author;
    private String authorName;
    private String complainContent;
    private int complainType;
    private String complaintObject;
    private String complaintState;
    private String createDate;
    private int criticalLevel;
    private String custAge;
    private String custCardNo;
    private int custId;
    private String custLevel;
    private String custName;
    private String custSex;
    private String custTags;
    private int id;
    private String isArrears;
    private String myProcessingStatus;
    private int nowProcessingLevel;
    /**
     * Typed as Object, so it holds whatever value is assigned. writeToParcel skips it, so it does
     * not survive a Parcel round trip.
     */
    private Object nowProcessingerId;
    private String nowProcessingerName;
    /**
     * Handling steps for this complaint. They are parceled last as a typed list, and each element
     * writes and reads itself through HandlingListVOBean's own pair.
     */
    private List<HandlingListVOBean> handlingListVO;
    private String custColor;

    /**
     * Neither isAffirm nor affirmUrl is written to the parcel, so a copy rebuilt from a Parcel has
     * isAffirm at 0 and affirmUrl reading as "".
     */
    private int isAffirm;
    private String affirmUrl;

    public int getIsAffirm() {
        return isAffirm;
    }

    public void setIsAffirm(int isAffirm) {
        this.isAffirm = isAffirm;
    }

    public String getAffirmUrl() {
        // affirmUrl is null until the setter runs or after a Parcel rebuild, and this getter turns
        // that into "".
        return affirmUrl == null ? "" : affirmUrl;
    }

    public void setAffirmUrl(String affirmUrl) {
        // The setter also stores null as "", so after any set call the field itself is never null.
        this.affirmUrl = affirmUrl == null ? "" : affirmUrl;
    }

    /**
     * Reads values in exactly the order writeToParcel writes them, because a Parcel has no field
     * names. If author were read before acceptsState, each would get the other's int, and every
     * later read would be shifted the same way. Fields not read here stay at null or 0.
     */
    protected ComplainBean(Parcel in) {
        acceptsState = in.readInt();
        author = in.readInt();
        authorName = in.readString();
        complainContent = in.readString();
        complainType = in.readInt();
        complaintObject = in.readString();
        complaintState = in.readString();
        createDate = in.readString();
        criticalLevel = in.readInt();
        custAge = in.readString();
        custCardNo = in.readString();
        custId = in.readInt();
        custName = in.readString();
        custSex = in.readString();
        custTags = in.readString();
        id = in.readInt();
        isArrears = in.readString();
        myProcessingStatus = in.readString();
        nowProcessingLevel = in.readInt();
        nowProcessingerName = in.readString();
        // If writeTypedList was given a null list, this returns null. Otherwise it builds an
        // ArrayList and calls CREATOR once per element.
        handlingListVO = in.createTypedArrayList(HandlingListVOBean.CREATOR);
    }

    /**
     * Android finds this static field by its name to rebuild objects from a Parcel, for example
     * when reading a parcelable extra. newArray serves callers that need a typed array of the
     * given size.
     */
    public static final Creator<ComplainBean> CREATOR = new Creator<ComplainBean>() {
        @Override
        public ComplainBean createFromParcel(Parcel in) {
            return new ComplainBean(in);
        }

        @Override
        public ComplainBean[] newArray(int size) {
            return new ComplainBean[size];
        }
    };

    public int getAcceptsState() {
        return acceptsState;
    }

    public void setAcceptsState(int acceptsState) {
        this.acceptsState = acceptsState;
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

    public String getComplainContent() {
        return complainContent;
    }

    public void setComplainContent(String complainContent) {
        this.complainContent = complainContent;
    }

    public int getComplainType() {
        return complainType;
    }

    public void setComplainType(int complainType) {
        this.complainType = complainType;
    }

    public String getComplaintObject() {
        return complaintObject;
    }

    public void setComplaintObject(String complaintObject) {
        this.complaintObject = complaintObject;
    }

    public String getComplaintState() {
        return complaintState;
    }

    public void setComplaintState(String complaintState) {
        this.complaintState = complaintState;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public int getCriticalLevel() {
        return criticalLevel;
    }

    public void setCriticalLevel(int criticalLevel) {
        this.criticalLevel = criticalLevel;
    }

    public String getCustAge() {
        // The setter stores null as given and writeToParcel passes it through, so null survives a
        // round trip and is only turned into "" here.
        return custAge == null ? "" : custAge;
    }

    public void setCustAge(String custAge) {
        this.custAge = custAge;
    }

    public String getCustCardNo() {
        return custCardNo;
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
        // custLevel is not parceled, so on a copy rebuilt from a Parcel this always returns "".
        return custLevel == null ? "" : custLevel;
    }

    public void setCustLevel(String custLevel) {
        this.custLevel = custLevel;
    }

    public String getCustName() {
        return custName;
    }

    public void setCustName(String custName) {
        this.custName = custName;
    }

    public String getCustSex() {
        return custSex;
    }

    public void setCustSex(String custSex) {
        this.custSex = custSex;
    }

    public String getCustTags() {
        return custTags;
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
        return isArrears;
    }

    public void setIsArrears(String isArrears) {
        this.isArrears = isArrears;
    }

    public String getMyProcessingStatus() {
        return myProcessingStatus;
    }

    public void setMyProcessingStatus(String myProcessingStatus) {
        this.myProcessingStatus = myProcessingStatus;
    }

    public int getNowProcessingLevel() {
        return nowProcessingLevel;
    }

    public void setNowProcessingLevel(int nowProcessingLevel) {
        this.nowProcessingLevel = nowProcessingLevel;
    }

    public Object getNowProcessingerId() {
        return nowProcessingerId;
    }

    public void setNowProcessingerId(Object nowProcessingerId) {
        this.nowProcessingerId = nowProcessingerId;
    }

    public String getNowProcessingerName() {
        return nowProcessingerName;
    }

    public void setNowProcessingerName(String nowProcessingerName) {
        this.nowProcessingerName = nowProcessingerName;
    }

    public List<HandlingListVOBean> getHandlingListVO() {
        return handlingListVO;
    }

    public void setHandlingListVO(List<HandlingListVOBean> handlingListVO) {
        this.handlingListVO = handlingListVO;
    }

    public String getCustColor() {
        // custColor is also outside the parcel, so a rebuilt copy returns "" here until
        // setCustColor is called.
        return custColor == null ? "" : custColor;
    }

    public void setCustColor(String custColor) {
        this.custColor = custColor;
    }

    @Override
    public int describeContents() {
        // Zero means the flattened data contains no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of writes is the contract the Parcel constructor relies on. Adding a field
        // means adding a write here and a read at the same position there. The flags argument is
        // not consulted.
        dest.writeInt(acceptsState);
        dest.writeInt(author);
        dest.writeString(authorName);
        dest.writeString(complainContent);
        dest.writeInt(complainType);
        dest.writeString(complaintObject);
        dest.writeString(complaintState);
        dest.writeString(createDate);
        dest.writeInt(criticalLevel);
        dest.writeString(custAge);
        dest.writeString(custCardNo);
        dest.writeInt(custId);
        dest.writeString(custName);
        dest.writeString(custSex);
        dest.writeString(custTags);
        dest.writeInt(id);
        dest.writeString(isArrears);
        dest.writeString(myProcessingStatus);
        dest.writeInt(nowProcessingLevel);
        dest.writeString(nowProcessingerName);
        // Writes the element count and then each element through its own writeToParcel. It is the
        // last write, to match createTypedArrayList being the last read.
        dest.writeTypedList(handlingListVO);
    }

    /**
     * One handling step of a complaint, with its own Parcel write and read pair. createDate and
     * processingDate are left out of that pair.
     */
    public static class HandlingListVOBean implements Parcelable {

        private String agreementPhotos;
        private int complaintRecordId;
        /**
         * Like processingDate, this is an Object that is never written to the parcel, so it is
         * null on a rebuilt copy.
         */
        private Object createDate;
        private int id;
        private String processingContent;
        private Object processingDate;
        private int processingLevel;
        private int processingResult;
        private String processingStatus;
        private int processingerId;
        private String processingerName;


        public String getAgreementPhotos() {
            return agreementPhotos;
        }

        public void setAgreementPhotos(String agreementPhotos) {
            this.agreementPhotos = agreementPhotos;
        }

        public int getComplaintRecordId() {
            return complaintRecordId;
        }

        public void setComplaintRecordId(int complaintRecordId) {
            this.complaintRecordId = complaintRecordId;
        }

        public Object getCreateDate() {
            return createDate;
        }

        public void setCreateDate(Object createDate) {
            this.createDate = createDate;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getProcessingContent() {
            return processingContent;
        }

        public void setProcessingContent(String processingContent) {
            this.processingContent = processingContent;
        }

        public Object getProcessingDate() {
            return processingDate;
        }

        public void setProcessingDate(Object processingDate) {
            this.processingDate = processingDate;
        }

        public int getProcessingLevel() {
            return processingLevel;
        }

        public void setProcessingLevel(int processingLevel) {
            this.processingLevel = processingLevel;
        }

        public int getProcessingResult() {
            return processingResult;
        }

        public void setProcessingResult(int processingResult) {
            this.processingResult = processingResult;
        }

        public String getProcessingStatus() {
            return processingStatus;
        }

        public void setProcessingStatus(String processingStatus) {
            this.processingStatus = processingStatus;
        }

        public int getProcessingerId() {
            return processingerId;
        }

        public void setProcessingerId(int processingerId) {
            this.processingerId = processingerId;
        }

        public String getProcessingerName() {
            return processingerName;
        }

        public void setProcessingerName(String processingerName) {
            this.processingerName = processingerName;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Must stay in the same order as the reads in the Parcel constructor below: String,
            // then three ints, then String, two ints, String, int, String.
            dest.writeString(this.agreementPhotos);
            dest.writeInt(this.complaintRecordId);
            dest.writeInt(this.id);
            dest.writeString(this.processingContent);
            dest.writeInt(this.processingLevel);
            dest.writeInt(this.processingResult);
            dest.writeString(this.processingStatus);
            dest.writeInt(this.processingerId);
            dest.writeString(this.processingerName);
        }

        protected HandlingListVOBean(Parcel in) {
            this.agreementPhotos = in.readString();
            this.complaintRecordId = in.readInt();
            this.id = in.readInt();
            this.processingContent = in.readString();
            this.processingLevel = in.readInt();
            this.processingResult = in.readInt();
            this.processingStatus = in.readString();
            this.processingerId = in.readInt();
            this.processingerName = in.readString();
        }

        /**
         * Used by the outer class's createTypedArrayList to rebuild each list element.
         */
        public static final Parcelable.Creator<HandlingListVOBean> CREATOR = new Parcelable.Creator<HandlingListVOBean>() {
            @Override
            public HandlingListVOBean createFromParcel(Parcel source) {
                return new HandlingListVOBean(source);
            }

            @Override
            public HandlingListVOBean[] newArray(int size) {
                return new HandlingListVOBean[size];
            }
        };
    }
}
