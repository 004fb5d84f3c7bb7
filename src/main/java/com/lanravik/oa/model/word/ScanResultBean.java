/*
 * Holds what is known about the customer behind a scanned QR code: identity, contacts, ID
 * document, tags, source, address, counselor and visit flags. It is Serializable and has only
 * getters, so callers read it after it is filled from outside. The flags mix types: isNew and
 * isPreregistration are ints, while isArrived is a string.
 */
package com.lanravik.oa.model.word;

import java.io.Serializable;

/**
 * The customer behind a scanned QR code. isNew 1 is a new customer, isPreregistration 1 has an
 * appointment today, isArrived "1" is in the store. tagsId and credentialsPhoto are comma separated.
 */
public class ScanResultBean implements Serializable {
    /**
     * The int ids read 0 when never set. No serialVersionUID is declared, so Java derives one from
     * the class; changing the fields changes it, and copies serialized earlier will not read back.
     */
    private int id;
    private int peopleId;
    private int counselorId;
    private String counselorName;
    private String custName;
    private String sex;
    private int age;
    private String mobile;
    private String otherPhone;
    private String birthday;
    private String credentialsNumber;
    /**
     * Splitting on commas gives one entry per photo: "a,b" gives two, and an empty string gives
     * one empty entry.
     */
    private String credentialsPhoto;
    private String photo;
    private String tags;
    private String tagsId;
    private String sourceClassificationId;
    private String sourceId;
    private String sourceName;
    private String province;
    private String city;
    private String area;
    private String addressDetail;
    private String isKnow;
    private String customerName;
    private String customerMobile;
    /**
     * Compare isNew and isPreregistration to the int 1, but test isArrived with
     * "1".equals(isArrived), because it is a string.
     */
    private int isNew;
    private int isPreregistration;
    private String isArrived;

    public int getId() {
        return id;
    }

    public int getPeopleId() {
        return peopleId;
    }

    public int getCounselorId() {
        return counselorId;
    }

    public String getCounselorName() {
        return counselorName;
    }

    public String getCustName() {
        return custName;
    }

    public String getSex() {
        return sex;
    }

    public int getAge() {
        return age;
    }

    public String getMobile() {
        return mobile;
    }

    public String getOtherPhone() {
        return otherPhone;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getCredentialsNumber() {
        return credentialsNumber;
    }

    public String getCredentialsPhoto() {
        return credentialsPhoto;
    }

    public String getPhoto() {
        return photo;
    }

    public String getTags() {
        return tags;
    }

    public String getTagsId() {
        return tagsId;
    }

    public String getSourceClassificationId() {
        return sourceClassificationId;
    }

    public String getSourceId() {
        return sourceId;
    }

    public String getSourceName() {
        return sourceName;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getArea() {
        return area;
    }

    public String getAddressDetail() {
        return addressDetail;
    }

    public String getIsKnow() {
        return isKnow;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getCustomerMobile() {
        return customerMobile;
    }

    public int getIsNew() {
        return isNew;
    }

    public int getIsPreregistration() {
        return isPreregistration;
    }

    public String getIsArrived() {
        return isArrived;
    }
}
