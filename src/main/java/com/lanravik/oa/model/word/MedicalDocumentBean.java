/*
 * Carries one medical document record between Android components by implementing Parcelable. The
 * parcel constructor and writeToParcel handle the same sixteen fields in the same order, with
 * strings and ints interleaved, because a Parcel is read back in sequence with no field names.
 * CREATOR is the entry point Android uses to rebuild instances. Most String getters turn null into
 * "", while the int fields default to 0.
 */
package com.lanravik.oa.model.word;

import android.os.Parcel;
import android.os.Parcelable;

public class MedicalDocumentBean implements Parcelable {
    /**
     * organSignUrl:签章地址
     * contractId:合同ID
     * customerPeopleId：患者id
     */

    private String author;
    private String createDate;
    private String custId;
    private String documentName;
    private String documentUrl;
    private String id;
    /**
     * Stored as an int, so 0 is both the unset value and a possible real value; nothing here
     * checks its range.
     */
    private int isSignature;
    private int medicalDocumentModelId;
    private int medicalDocumentType;
    private String modifier;
    private String modifyDate;
    private String state;
    private int treatmentStatusId;
    private String organSignUrl;
    private String contractId;
    private int customerPeopleId;

    public int getCustomerPeopleId() {
        return customerPeopleId;
    }

    public void setCustomerPeopleId(int customerPeopleId) {
        this.customerPeopleId = customerPeopleId;
    }

    public String getContractId() {
        // Returns the raw field, so null is possible here, unlike most other String getters in
        // this class.
        return contractId;
    }

    public void setContractId(String contractId) {
        this.contractId = contractId;
    }

    public String getOrganSignUrl() {
        return organSignUrl == null ? "" : organSignUrl;
    }

    public void setOrganSignUrl(String organSignUrl) {
        // Turns null into "" on write as well as on read, so organSignUrl never holds null after
        // this setter runs, though a value read from a parcel can still be null.
        this.organSignUrl = organSignUrl == null ? "" : organSignUrl;
    }

    public String getAuthor() {
        return author == null ? "" : author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getCreateDate() {
        return createDate == null ? "" : createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getCustId() {
        return custId == null ? "" : custId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public String getDocumentName() {
        return documentName == null ? "" : documentName;
    }

    public void setDocumentName(String documentName) {
        this.documentName = documentName;
    }

    public String getDocumentUrl() {
        return documentUrl == null ? "" : documentUrl;
    }

    public void setDocumentUrl(String documentUrl) {
        this.documentUrl = documentUrl;
    }

    public String getId() {
        // The id is a String here even though several related ids are ints; a null id reads back
        // as "".
        return id == null ? "" : id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getIsSignature() {
        return isSignature;
    }

    public void setIsSignature(int isSignature) {
        this.isSignature = isSignature;
    }

    public int getMedicalDocumentModelId() {
        return medicalDocumentModelId;
    }

    public void setMedicalDocumentModelId(int medicalDocumentModelId) {
        this.medicalDocumentModelId = medicalDocumentModelId;
    }

    public int getMedicalDocumentType() {
        return medicalDocumentType;
    }

    public void setMedicalDocumentType(int medicalDocumentType) {
        this.medicalDocumentType = medicalDocumentType;
    }

    public String getModifier() {
        return modifier == null ? "" : modifier;
    }

    public void setModifier(String modifier) {
        this.modifier = modifier;
    }

    public String getModifyDate() {
        return modifyDate == null ? "" : modifyDate;
    }

    public void setModifyDate(String modifyDate) {
        this.modifyDate = modifyDate;
    }

    public String getState() {
        return state == null ? "" : state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public int getTreatmentStatusId() {
        return treatmentStatusId;
    }

    public void setTreatmentStatusId(int treatmentStatusId) {
        this.treatmentStatusId = treatmentStatusId;
    }

    /**
     * Must read in exactly writeToParcel's order and types. Reordering, adding or removing a field
     * on one side only shifts every later value; for example, swapping custId and documentName
     * here would put each value in the other field. Null strings come back as null, since the
     * setters are not used.
     */
    protected MedicalDocumentBean(Parcel in) {
        author = in.readString();
        createDate = in.readString();
        custId = in.readString();
        documentName = in.readString();
        documentUrl = in.readString();
        id = in.readString();
        isSignature = in.readInt();
        medicalDocumentModelId = in.readInt();
        medicalDocumentType = in.readInt();
        modifier = in.readString();
        modifyDate = in.readString();
        state = in.readString();
        treatmentStatusId = in.readInt();
        organSignUrl = in.readString();
        contractId = in.readString();
        customerPeopleId = in.readInt();

    }

    @Override
    public int describeContents() {
        // 0 tells Android the parcel holds no file descriptors, which fits since only strings and
        // ints are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the raw fields rather than the getters, so null strings stay null across the
        // parcel instead of becoming "".
        dest.writeString(author);
        dest.writeString(createDate);
        dest.writeString(custId);
        dest.writeString(documentName);
        dest.writeString(documentUrl);
        dest.writeString(id);
        dest.writeInt(isSignature);
        dest.writeInt(medicalDocumentModelId);
        dest.writeInt(medicalDocumentType);
        dest.writeString(modifier);
        dest.writeString(modifyDate);
        dest.writeString(state);
        dest.writeInt(treatmentStatusId);
        dest.writeString(organSignUrl);
        dest.writeString(contractId);
        dest.writeInt(customerPeopleId);
    }

    @SuppressWarnings("unused")
    public static final Parcelable.Creator<MedicalDocumentBean> CREATOR = new Parcelable.Creator<MedicalDocumentBean>() {
        @Override
        public MedicalDocumentBean createFromParcel(Parcel in) {
            return new MedicalDocumentBean(in);
        }

        @Override
        public MedicalDocumentBean[] newArray(int size) {
            return new MedicalDocumentBean[size];
        }
    };
}
