/*
 * Holds one SMS template with its content, template and type codes, type name, organ id and icon,
 * and can be passed through an Android Parcel. Each String getter returns "" for null, but the
 * setters store null as given. writeToParcel writes the raw fields, so a null passes through a
 * parcel round trip as null and is masked only when read through a getter.
 */
package com.lanravik.oa.model.his;

import android.os.Parcel;
import android.os.Parcelable;

public class SmsTemplateBean implements Parcelable {

    private int id;

    private String modelContent;

    /**
     * organId is a String here, unlike the int organId in ReserveHistoryBean.
     */
    private String organId;

    private String smsTemplateCode;

    private String smsTypeCode;

    private String smsTypeName;
    private String icon;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getModelContent() {
        return modelContent==null?"":modelContent;
    }

    public void setModelContent(String modelContent) {
        this.modelContent = modelContent;
    }

    public String getOrganId() {
        return organId==null?"":organId;
    }

    public void setOrganId(String organId) {
        this.organId = organId;
    }

    public String getSmsTemplateCode() {
        return smsTemplateCode==null?"":smsTemplateCode;
    }

    public void setSmsTemplateCode(String smsTemplateCode) {
        this.smsTemplateCode = smsTemplateCode;
    }

    public String getSmsTypeCode() {
        return smsTypeCode==null?"":smsTypeCode;
    }

    public void setSmsTypeCode(String smsTypeCode) {
        this.smsTypeCode = smsTypeCode;
    }

    public String getSmsTypeName() {
        return smsTypeName==null?"":smsTypeName;
    }

    public void setSmsTypeName(String smsTypeName) {
        this.smsTypeName = smsTypeName;
    }

    public String getIcon() {
        return icon==null?"":icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds only an int and strings, with no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in the Parcel constructor exactly. Moving or
        // adding a field on one side only shifts every later value into the wrong field.
        dest.writeInt(this.id);
        dest.writeString(this.icon);
        dest.writeString(this.modelContent);
        dest.writeString(this.organId);
        dest.writeString(this.smsTemplateCode);
        dest.writeString(this.smsTypeCode);
        dest.writeString(this.smsTypeName);
    }

    /**
     * Reads the fields back in the same order writeToParcel wrote them; CREATOR calls this
     * constructor.
     */
    protected SmsTemplateBean(Parcel in) {
        this.id = in.readInt();
        this.icon=in.readString();
        this.modelContent = in.readString();
        this.organId = in.readString();
        this.smsTemplateCode = in.readString();
        this.smsTypeCode = in.readString();
        this.smsTypeName = in.readString();
    }

    /**
     * Android finds this field by the exact name CREATOR to rebuild instances. newArray returns an
     * array of the given size filled with nulls.
     */
    public static final Parcelable.Creator<SmsTemplateBean> CREATOR = new Parcelable.Creator<SmsTemplateBean>() {
        @Override
        public SmsTemplateBean createFromParcel(Parcel source) {return new SmsTemplateBean(source);}

        @Override
        public SmsTemplateBean[] newArray(int size) {return new SmsTemplateBean[size];}
    };
}
