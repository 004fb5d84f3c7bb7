/*
 * Moves one order line between screens as a Parcelable. It covers products, projects, set cards,
 * recharges and deducts in a single shape, so most fields are empty for any given kind. Three
 * fields are mutable: setNumber, setMoney and ischeck. These let a screen record a refund choice
 * on the line and pass it on with the parcel.
 */
package com.lanravik.oa.model.life;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One line of a life-care order. goodsType 0 is a product, 1 a project, 2 a set card; the other kinds
 * (recharge, deduct) use the money and count fields of their own. setNumber and setMoney hold the
 * count and money entered for a refund; ischeck marks the lines picked on screen.
 */
public class OrderBean implements Parcelable {
    private int id;
    private int orderDetailId;
    private int goodsId;
    private int goodsType;
    private String productName;
    private String projectName;
    private String comboName;
    private String productImg;
    private String projectImg;
    private String comboImg;
    private String unitCode;
    private String norms;
    private String manyTimes;
    private String totalNum;
    private String totNum;
    private int remindNum;
    private int num;
    /**
     * The money fields come in two types. salePrice, saleMoney, shouldPayMoneyD and orderMoney are
     * doubles, while the price, addMoney, rechargeMoney and balance fields are strings that
     * callers must parse. Each field keeps its own type through the parcel.
     */
    private double salePrice;
    private double saleMoney;
    private String discountPrice;
    private double shouldPayMoneyD;
    private String productPrice;
    private String projectPrice;
    private String comboPrice;
    private double orderMoney;
    private String addMoney;
    private String rechargeMoney;
    private String discountRule;
    private String balance;
    private int deductType;
    private int deductNum;
    private String deadLineStr;
    private String isReturn;
    /**
     * Left unset, these stay null and travel through the parcel as null.
     */
    private String setNumber;
    private String setMoney;
    private boolean ischeck;

    /**
     * Reads all 36 fields in exactly the order writeToParcel writes them. Parcel values carry no
     * names, so a wrong order or a wrong type puts values into the wrong fields without any error.
     * For example, swapping readInt for readString on remindNum would shift every later value.
     */
    protected OrderBean(Parcel in) {
        id = in.readInt();
        orderDetailId = in.readInt();
        goodsId = in.readInt();
        goodsType = in.readInt();
        productName = in.readString();
        projectName = in.readString();
        comboName = in.readString();
        productImg = in.readString();
        projectImg = in.readString();
        comboImg = in.readString();
        unitCode = in.readString();
        norms = in.readString();
        manyTimes = in.readString();
        totalNum = in.readString();
        totNum = in.readString();
        // remindNum and num are ints, while manyTimes, totalNum and totNum above are strings. Any
        // change of type here must be made in the matching write as well.
        remindNum = in.readInt();
        num = in.readInt();
        salePrice = in.readDouble();
        saleMoney = in.readDouble();
        discountPrice = in.readString();
        shouldPayMoneyD = in.readDouble();
        productPrice = in.readString();
        projectPrice = in.readString();
        comboPrice = in.readString();
        orderMoney = in.readDouble();
        addMoney = in.readString();
        rechargeMoney = in.readString();
        discountRule = in.readString();
        balance = in.readString();
        deductType = in.readInt();
        deductNum = in.readInt();
        deadLineStr = in.readString();
        isReturn = in.readString();
        setNumber = in.readString();
        setMoney = in.readString();
        // The boolean travels as one byte. The write puts 1 for true, and any non-zero byte reads
        // back as true.
        ischeck = in.readByte() != 0;
    }

    public int getId() {
        return id;
    }

    public int getOrderDetailId() {
        return orderDetailId;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public int getGoodsType() {
        return goodsType;
    }

    public String getProductName() {
        return productName;
    }

    public String getProjectName() {
        return projectName;
    }

    public String getComboName() {
        return comboName;
    }

    public String getProductImg() {
        return productImg;
    }

    public String getProjectImg() {
        return projectImg;
    }

    public String getComboImg() {
        return comboImg;
    }

    public String getUnitCode() {
        return unitCode;
    }

    public String getNorms() {
        return norms;
    }

    public String getManyTimes() {
        return manyTimes;
    }

    public String getTotalNum() {
        return totalNum;
    }

    public String getTotNum() {
        return totNum;
    }

    public int getRemindNum() {
        return remindNum;
    }

    public int getNum() {
        return num;
    }

    public double getSalePrice() {
        return salePrice;
    }

    public double getSaleMoney() {
        return saleMoney;
    }

    public String getDiscountPrice() {
        return discountPrice;
    }

    public double getShouldPayMoneyD() {
        return shouldPayMoneyD;
    }

    public String getProductPrice() {
        return productPrice;
    }

    public String getProjectPrice() {
        return projectPrice;
    }

    public String getComboPrice() {
        return comboPrice;
    }

    public double getOrderMoney() {
        return orderMoney;
    }

    public String getAddMoney() {
        return addMoney;
    }

    public String getRechargeMoney() {
        return rechargeMoney;
    }

    public String getDiscountRule() {
        return discountRule;
    }

    public String getBalance() {
        return balance;
    }

    public int getDeductType() {
        return deductType;
    }

    public int getDeductNum() {
        return deductNum;
    }

    public String getDeadLineStr() {
        return deadLineStr;
    }

    public String getIsReturn() {
        return isReturn;
    }

    public String getSetNumber() {
        return setNumber;
    }

    /**
     * This setter, setSetMoney and setIscheck are the only setters. Every other field stays as it
     * was parsed or unparceled.
     */
    public void setSetNumber(String setNumber) {
        this.setNumber = setNumber;
    }

    public String getSetMoney() {
        return setMoney;
    }

    public void setSetMoney(String setMoney) {
        this.setMoney = setMoney;
    }

    public boolean getIscheck() {
        return ischeck;
    }

    public void setIscheck(boolean ischeck) {
        this.ischeck = ischeck;
    }

    /**
     * Android finds this field by the name CREATOR, and it must stay public static final for
     * unparceling to work.
     */
    public static final Creator<OrderBean> CREATOR = new Creator<OrderBean>() {
        @Override
        public OrderBean createFromParcel(Parcel in) {
            return new OrderBean(in);
        }

        @Override
        public OrderBean[] newArray(int size) {
            return new OrderBean[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    /**
     * Same order as the constructor. For example, with setNumber "2", setMoney "30" and ischeck
     * true, the last three items written are "2", then "30", then byte 1, and the constructor
     * reads them back in its last three steps.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(orderDetailId);
        dest.writeInt(goodsId);
        dest.writeInt(goodsType);
        dest.writeString(productName);
        dest.writeString(projectName);
        dest.writeString(comboName);
        dest.writeString(productImg);
        dest.writeString(projectImg);
        dest.writeString(comboImg);
        dest.writeString(unitCode);
        dest.writeString(norms);
        dest.writeString(manyTimes);
        dest.writeString(totalNum);
        dest.writeString(totNum);
        dest.writeInt(remindNum);
        dest.writeInt(num);
        dest.writeDouble(salePrice);
        dest.writeDouble(saleMoney);
        dest.writeString(discountPrice);
        dest.writeDouble(shouldPayMoneyD);
        dest.writeString(productPrice);
        dest.writeString(projectPrice);
        dest.writeString(comboPrice);
        dest.writeDouble(orderMoney);
        dest.writeString(addMoney);
        dest.writeString(rechargeMoney);
        dest.writeString(discountRule);
        dest.writeString(balance);
        dest.writeInt(deductType);
        dest.writeInt(deductNum);
        dest.writeString(deadLineStr);
        dest.writeString(isReturn);
        dest.writeString(setNumber);
        dest.writeString(setMoney);
        // Writes 1 for checked and 0 for unchecked, matching the non-zero test in the constructor.
        dest.writeByte((byte) (ischeck ? 1 : 0));
    }
}
