/*
 * Carries one staff member's authority settings and discount values between Android components by
 * writing them into a Parcel and rebuilding them from it. It also serves as a picker row that
 * shows the staff name. writeToParcel and the Parcel constructor must handle the same fields in
 * the same order, because a Parcel stores values by position only. String getters turn null into
 * an empty string, and staffId is a primitive that defaults to 0.
 */
package com.lanravik.oa.model.word;

import android.os.Parcel;
import android.os.Parcelable;

import com.contrarywind.interfaces.IPickerViewData;

public class ApproveAuthStaffBean implements Parcelable, IPickerViewData {
    private String approveAuth;
    private String createDate;
    private String deptAuth;
    private String discount;
    private String functionAuth;
    private String id;
    private String isDefaults;
    private String officeAuth;
    private String organId;
    private String remark;
    private String roleName;
    /**
     * The only primitive field. It is parcelled with writeInt/readInt between roleName and
     * staffName, so moving it in one method and not the other shifts every later value.
     */
    private int staffId;
    private String staffName;
    private String priceDiscount;

    /**
     * Builds a bean for a picker list. Every other string field stays null until a setter or a
     * parcel fills it.
     */
    public ApproveAuthStaffBean(int staffId, String staffName) {
        this.staffId = staffId;
        this.staffName = staffName;
    }

    /**
     * Builds a bean that holds only a price discount, so staffId stays 0 and staffName stays null.
     */
    public ApproveAuthStaffBean(String priceDiscount) {
        this.priceDiscount = priceDiscount;
    }

    /**
     * Reads eleven strings, one int and two more strings, in exactly the order writeToParcel
     * writes them. Any mismatch in order would put values into the wrong fields.
     */
    protected ApproveAuthStaffBean(Parcel in) {
        approveAuth = in.readString();
        createDate = in.readString();
        deptAuth = in.readString();
        discount = in.readString();
        functionAuth = in.readString();
        id = in.readString();
        isDefaults = in.readString();
        officeAuth = in.readString();
        organId = in.readString();
        remark = in.readString();
        roleName = in.readString();
        staffId = in.readInt();
        staffName = in.readString();
        priceDiscount = in.readString();
    }

    /**
     * The Parcel framework uses this to rebuild beans. createFromParcel defers to the Parcel
     * constructor, and newArray returns an array of nulls of the requested size.
     */
    public static final Creator<ApproveAuthStaffBean> CREATOR = new Creator<ApproveAuthStaffBean>() {
        @Override
        public ApproveAuthStaffBean createFromParcel(Parcel in) {
            return new ApproveAuthStaffBean(in);
        }

        @Override
        public ApproveAuthStaffBean[] newArray(int size) {
            return new ApproveAuthStaffBean[size];
        }
    };

    public String getApproveAuth() {
        return approveAuth == null ? "" : approveAuth;
    }

    public void setApproveAuth(String approveAuth) {
        this.approveAuth = approveAuth;
    }

    public String getCreateDate() {
        return createDate == null ? "" : createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getDeptAuth() {
        return deptAuth == null ? "" : deptAuth;
    }

    public void setDeptAuth(String deptAuth) {
        this.deptAuth = deptAuth;
    }

    public String getDiscount() {
        return discount == null ? "" : discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getFunctionAuth() {
        return functionAuth == null ? "" : functionAuth;
    }

    public void setFunctionAuth(String functionAuth) {
        this.functionAuth = functionAuth;
    }

    public String getId() {
        return id == null ? "" : id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIsDefaults() {
        return isDefaults == null ? "" : isDefaults;
    }

    public void setIsDefaults(String isDefaults) {
        this.isDefaults = isDefaults;
    }

    public String getOfficeAuth() {
        return officeAuth == null ? "" : officeAuth;
    }

    public void setOfficeAuth(String officeAuth) {
        this.officeAuth = officeAuth;
    }

    public String getOrganId() {
        return organId == null ? "" : organId;
    }

    public void setOrganId(String organId) {
        this.organId = organId;
    }

    public String getRemark() {
        return remark == null ? "" : remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getRoleName() {
        return roleName == null ? "" : roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public int getStaffId() {
        return staffId;
    }

    public void setStaffId(int staffId) {
        this.staffId = staffId;
    }

    public String getStaffName() {
        return staffName == null ? "" : staffName;
    }

    public void setStaffName(String staffName) {
        this.staffName = staffName;
    }

    public String getPriceDiscount() {
        return priceDiscount == null ? "" : priceDiscount;
    }

    public void setPriceDiscount(String priceDiscount) {
        this.priceDiscount = priceDiscount;
    }

    /**
     * Returns 0 because no field is a file descriptor, which is the only case that would need a
     * flag here.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument is not used. Null strings are written as they are and read back as null,
     * and the getters then show them as empty.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(approveAuth);
        dest.writeString(createDate);
        dest.writeString(deptAuth);
        dest.writeString(discount);
        dest.writeString(functionAuth);
        dest.writeString(id);
        dest.writeString(isDefaults);
        dest.writeString(officeAuth);
        dest.writeString(organId);
        dest.writeString(remark);
        dest.writeString(roleName);
        dest.writeInt(staffId);
        dest.writeString(staffName);
        dest.writeString(priceDiscount);
    }

    /**
     * Returns staffName as stored, so it is null for a bean made by the price-discount
     * constructor, whereas getStaffName would give an empty string.
     */
    @Override
    public String getPickerViewText() {
        return staffName;
    }
}
