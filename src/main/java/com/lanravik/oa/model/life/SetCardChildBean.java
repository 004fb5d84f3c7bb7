/*
 * Holds one product or project line of a set card and lets it cross Android components as a
 * Parcelable. The public constructor fills every field except detailName, so detailName starts
 * null there. Only number can change afterwards, through setNumber.
 */
package com.lanravik.oa.model.life;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One product or project inside a set card. type "0" is a product, whose storeNum is the stock left;
 * number is how many the card holds.
 */
public class SetCardChildBean implements Parcelable {
    private double goodsPrice;
    private int number;
    private int productId;
    private String productName;
    private String productNo;
    private int storeNum;
    private String type;
    private String typeName;
    private int useNumber;
    private String detailName;

    /**
     * Each argument maps one to one onto a field of the same name; storeNum and useNumber are
     * plain ints with no range check, so negative values pass through unchanged.
     */
    public SetCardChildBean(double goodsPrice, int number, int productId, String productName, String productNo, int storeNum, String type, String typeName, int useNumber) {
        this.goodsPrice = goodsPrice;
        this.number = number;
        this.productId = productId;
        this.productName = productName;
        this.productNo = productNo;
        this.storeNum = storeNum;
        this.type = type;
        this.typeName = typeName;
        this.useNumber = useNumber;
    }

    /**
     * Field order must match writeToParcel exactly: double, int, int, two strings, int, two
     * strings, int, string. A new field has to go in at the same position on both sides, or every
     * value after it is misread.
     */
    protected SetCardChildBean(Parcel in) {
        goodsPrice = in.readDouble();
        number = in.readInt();
        productId = in.readInt();
        productName = in.readString();
        productNo = in.readString();
        storeNum = in.readInt();
        type = in.readString();
        typeName = in.readString();
        useNumber = in.readInt();
        detailName = in.readString();
    }

    public double getGoodsPrice() {
        return goodsPrice;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public int getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public int getStoreNum() {
        return storeNum;
    }

    public String getType() {
        return type;
    }

    public String getDetailName() {
        return detailName;
    }

    /**
     * createFromParcel delegates to the parcel constructor, while newArray only allocates an empty
     * array of the given size.
     */
    public static final Creator<SetCardChildBean> CREATOR = new Creator<SetCardChildBean>() {
        @Override
        public SetCardChildBean createFromParcel(Parcel in) {
            return new SetCardChildBean(in);
        }

        @Override
        public SetCardChildBean[] newArray(int size) {
            return new SetCardChildBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(goodsPrice);
        dest.writeInt(number);
        dest.writeInt(productId);
        dest.writeString(productName);
        dest.writeString(productNo);
        dest.writeInt(storeNum);
        dest.writeString(type);
        dest.writeString(typeName);
        dest.writeInt(useNumber);
        // detailName is written last, matching the last read in the parcel constructor; it may be
        // null when the object came from the public constructor.
        dest.writeString(detailName);
    }
}
