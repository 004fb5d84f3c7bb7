/*
 * Holds one staff entry for commission settings, with department, post, ratio and amount fields
 * and two selection flags, and moves it between Android components as a Parcelable;
 * BaseLifeCommodityListBean and DeductRecordBean parcel lists of it. The Parcel constructor and
 * writeToParcel handle the nineteen fields in one shared order, so a new field goes into both at
 * the same position. equals and hashCode use only id and name, so list and set lookups treat two
 * entries with the same id and name as one whatever their flags or ratios.
 */
package com.lanravik.oa.model.life;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 比例，提成、提点  的职务对象集合
 */
public class CustomerCcondition implements Parcelable{
    /**
     * 所在部门ID
     */
    private int     deptId;
    /**
     * 所在部门名字
     */
    private String  deptName;
    /**
     * 是否指定
     */
    private String  designated;
    /**
     * id
     */
    private int     id;
    /**
     * 登录用户名
     */
    private String  loginName;
    /**
     * 姓名
     */
    private String  name;
    /**
     * 是否不需要指定
     */
    private String  noDesignated;
    /**
     * 所属组织id
     */
    private int     organId;
    /**
     * 岗位ID
     */
    private int     postId;
    /**
     * 岗位名称
     */
    private String  postName;
    /**
     * 比例
     */
    private String  priseRatio;
    /**
     * 提成类型
     */
    private String  priseType;
    /**
     * 是否选中
     */
    public  boolean isChoosed;
    /**
     * select and isChoosed are separate public flags that can be written directly or through their
     * accessors; neither takes part in equals.
     */
    public  boolean select;
    private int resultShare;//额外提成金额
    private int commissionRatio;//员工配置的提成比例/份
    private int postProportion;//岗位提点比例
    private double commissionAmount;//员工配置的提点比例
    private boolean isDesign;//是否指定提成，提点人员

    /**
     * Reads in writeToParcel's order; each boolean comes back from one byte, where any nonzero
     * byte reads as true.
     */
    protected CustomerCcondition(Parcel in) {
        deptId = in.readInt();
        deptName = in.readString();
        designated = in.readString();
        id = in.readInt();
        loginName = in.readString();
        name = in.readString();
        noDesignated = in.readString();
        organId = in.readInt();
        postId = in.readInt();
        postName = in.readString();
        // The ratio is kept as a string; nothing in this class parses it.
        priseRatio = in.readString();
        priseType = in.readString();
        isChoosed = in.readByte() != 0;
        select = in.readByte() != 0;
        resultShare = in.readInt();
        commissionRatio = in.readInt();
        postProportion = in.readInt();
        commissionAmount = in.readDouble();
        isDesign = in.readByte() != 0;
    }

    public static final Creator<CustomerCcondition> CREATOR = new Creator<CustomerCcondition>() {
        @Override
        public CustomerCcondition createFromParcel(Parcel in) {
            return new CustomerCcondition(in);
        }

        @Override
        public CustomerCcondition[] newArray(int size) {
            return new CustomerCcondition[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(deptId);
        dest.writeString(deptName);
        dest.writeString(designated);
        dest.writeInt(id);
        dest.writeString(loginName);
        dest.writeString(name);
        dest.writeString(noDesignated);
        dest.writeInt(organId);
        dest.writeInt(postId);
        dest.writeString(postName);
        dest.writeString(priseRatio);
        dest.writeString(priseType);
        dest.writeByte((byte) (isChoosed ? 1 : 0));
        dest.writeByte((byte) (select ? 1 : 0));
        dest.writeInt(resultShare);
        dest.writeInt(commissionRatio);
        dest.writeInt(postProportion);
        dest.writeDouble(commissionAmount);
        dest.writeByte((byte) (isDesign ? 1 : 0));
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public int getResultShare() {
        return resultShare;
    }

    public void setResultShare(int resultShare) {
        this.resultShare = resultShare;
    }

    public int getCommissionRatio() {
        return commissionRatio;
    }

    public void setCommissionRatio(int commissionRatio) {
        this.commissionRatio = commissionRatio;
    }

    public int getPostProportion() {
        return postProportion;
    }

    public void setPostProportion(int postProportion) {
        this.postProportion = postProportion;
    }

    public double getCommissionAmount() {
        return commissionAmount;
    }

    public void setCommissionAmount(double commissionAmount) {
        this.commissionAmount = commissionAmount;
    }

    public boolean isDesign() {
        return isDesign;
    }

    public void setDesign(boolean design) {
        // Writes the isDesign field that the parcel code stores as its last byte.
        isDesign = design;
    }

    public int getDeptId() {
        return deptId;
    }

    public void setDeptId(int deptId) {
        this.deptId = deptId;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public String getDesignated() {
        return designated;
    }

    public void setDesignated(String designated) {
        this.designated = designated;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getLoginName() {
        return loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNoDesignated() {
        return noDesignated;
    }

    public void setNoDesignated(String noDesignated) {
        this.noDesignated = noDesignated;
    }

    public int getOrganId() {
        return organId;
    }

    public void setOrganId(int organId) {
        this.organId = organId;
    }

    public int getPostId() {
        return postId;
    }

    public void setPostId(int postId) {
        this.postId = postId;
    }

    public String getPostName() {
        return postName;
    }

    public void setPostName(String postName) {
        this.postName = postName;
    }

    public String getPriseRatio() {
        return priseRatio;
    }

    public void setPriseRatio(String priseRatio) {
        this.priseRatio = priseRatio;
    }

    public String getPriseType() {
        return priseType;
    }

    public void setPriseType(String priseType) {
        this.priseType = priseType;
    }

    public boolean isChoosed() {
        return isChoosed;
    }

    public void setChoosed(boolean choosed) {
        isChoosed = choosed;
    }
    @Override
    public boolean equals(Object o) {
        // instanceof is false for null, so equals(null) returns false; a subclass instance can
        // equal a base one with the same id and name.
        if (!(o instanceof CustomerCcondition)) {
            return false;
        }
        CustomerCcondition customerCcondition = (CustomerCcondition)o;
        // Null-safe on name: two entries with id 7 and null names are equal, but id 7 with null
        // and id 7 with "" are not.
        return this.id == customerCcondition.id && (this.name == null ? customerCcondition.name == null : this.name.equals(customerCcondition.name));
    }

    @Override
    public int hashCode() {
        // Concatenation turns a null name into the text null, so id 5 with no name hashes as
        // "5null"; equal objects share the string, while id 1 with "23" and id 12 with "3" both
        // hash as "123" without being equal. Changing id or name while the object is in a HashSet
        // or a HashMap key makes it unfindable.
        return (id+name).hashCode();
    }
}
