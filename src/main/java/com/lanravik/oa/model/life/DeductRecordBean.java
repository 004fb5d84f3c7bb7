/*
 * Holds one card record, with expiry in raw and display form, balance, remaining count, goods
 * reference, image, name, the count to deduct and commission entries, and moves it between Android
 * components as a Parcelable. The Parcel constructor and writeToParcel share one order over
 * fifteen fields. Only getDeadLine and getCommission replace null, with "" and a fresh empty list;
 * every other getter returns its field as stored, and no setter changes its argument.
 */
package com.lanravik.oa.model.life;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * The only constructor takes a Parcel and is protected, so code outside this package and its
 * subclasses gets instances through CREATOR.
 */
public class DeductRecordBean  implements Parcelable {
    /**
     * 卡的到期日期
     */
    private String                        deadLine;
    /**
     * 卡的到期日期(显示)
     */
    private String                        deadLineStr;
    /**
     * 卡的存在余额
     */
    private double                        dependMoney;
    /**
     * 卡的优惠后的金额
     */
    private String                        dicountPrice;
    /**
     * 对应商品ID结构
     */
    private int                           goodsId;
    /**
     * 1：为产品，2：方案，3：次卡
     */
    private int                           goodsType;
    /**
     * 卡的id
     */
    private int                           id;
    /**
     * 合团次数
     */
    private int                           manyTimes;
    /**
     * 产品或者项目图片
     */
    private String                        projectImg;
    /**
     * 产品或者项目名
     */
    private String                        projectName;
    /**
     * 剩余几次
     */
    private int                           remindNum;
    /**
     * 扣减次数
     */
    private int                           number;
    /**
     * 类型
     */
    private int                           type;
    /**
     * 未扣减金额
     */
    private int                           mNumber;
    /**
     * 提成比例
     */
    private ArrayList<CustomerCcondition> commission;

    /**
     * Must read in writeToParcel's order; one read out of place shifts every later field.
     */
    protected DeductRecordBean(Parcel in) {
        deadLine = in.readString();
        deadLineStr = in.readString();
        dependMoney = in.readDouble();
        // The price arrives as a string while dependMoney is a double; nothing here converts one
        // into the other.
        dicountPrice = in.readString();
        goodsId = in.readInt();
        goodsType = in.readInt();
        id = in.readInt();
        manyTimes = in.readInt();
        projectImg = in.readString();
        projectName = in.readString();
        remindNum = in.readInt();
        number = in.readInt();
        type = in.readInt();
        mNumber = in.readInt();
        // Null when a null list was written; getCommission hides that from callers.
        commission = in.createTypedArrayList(CustomerCcondition.CREATOR);
    }

    public static final Creator<DeductRecordBean> CREATOR = new Creator<DeductRecordBean>() {
        @Override
        public DeductRecordBean createFromParcel(Parcel in) {
            return new DeductRecordBean(in);
        }

        @Override
        public DeductRecordBean[] newArray(int size) {
            return new DeductRecordBean[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Mirrors the constructor's read order; flags is not used.
        dest.writeString(deadLine);
        dest.writeString(deadLineStr);
        dest.writeDouble(dependMoney);
        dest.writeString(dicountPrice);
        dest.writeInt(goodsId);
        dest.writeInt(goodsType);
        dest.writeInt(id);
        dest.writeInt(manyTimes);
        dest.writeString(projectImg);
        dest.writeString(projectName);
        dest.writeInt(remindNum);
        dest.writeInt(number);
        dest.writeInt(type);
        dest.writeInt(mNumber);
        dest.writeTypedList(commission);
    }

    public ArrayList<CustomerCcondition> getCommission() {
        // The empty list is new on each call and not stored, so adding to it changes nothing in
        // this bean.
        return commission==null?new ArrayList<CustomerCcondition>():commission;
    }

    public void setCommission(ArrayList<CustomerCcondition> commission) {
        this.commission = commission;
    }

    public int getNumber() {
        return number;
    }

    /**
     * No check against remindNum, so a count larger than what remains is accepted.
     */
    public void setNumber(int number) {
        this.number = number;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getDeadLine() {
        // The only string getter here with a null default; getDeadLineStr and the others can
        // return null.
        return deadLine==null?"":deadLine;
    }

    public void setDeadLine(String deadLine) {
        // Stores null as is; the getter, not the setter, supplies the empty string.
        this.deadLine = deadLine;
    }

    public double getDependMoney() {
        return dependMoney;
    }

    public void setDependMoney(double dependMoney) {
        this.dependMoney = dependMoney;
    }

    public String getDicountPrice() {
        return dicountPrice;
    }

    public void setDicountPrice(String dicountPrice) {
        this.dicountPrice = dicountPrice;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public int getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(int goodsType) {
        // No check that the value is one of 1, 2 or 3 from the field comment, the same numbers as
        // BaseLifeCommodityListBean's TYPE_ constants.
        this.goodsType = goodsType;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getManyTimes() {
        return manyTimes;
    }

    public void setManyTimes(int manyTimes) {
        this.manyTimes = manyTimes;
    }

    public String getProjectImg() {
        return projectImg;
    }

    public void setProjectImg(String projectImg) {
        this.projectImg = projectImg;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public int getRemindNum() {
        return remindNum;
    }

    public void setRemindNum(int remindNum) {
        this.remindNum = remindNum;
    }

    @Override
    public int describeContents() {
        // 0 because nothing written is a file descriptor.
        return 0;
    }

    public int getmNumber() {
        return mNumber;
    }

    public void setmNumber(int mNumber) {
        this.mNumber = mNumber;
    }

    /**
     * Kept separately from deadLine; nothing here derives one from the other, so both must be set
     * to stay in step.
     */
    public String getDeadLineStr() {
        return deadLineStr;
    }

    public void setDeadLineStr(String deadLineStr) {
        this.deadLineStr = deadLineStr;
    }
}
