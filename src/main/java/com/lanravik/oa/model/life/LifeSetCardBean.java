/*
 * Represents a combo entry of a commodity list, with its own price, validity and a list of
 * SetCardChildBean children, parcelled for passing between Android components. The Parcel
 * constructor and writeToParcel process the base class first, then seven strings and finally the
 * children list, in the same order on both sides. Most string getters map null to "", and
 * getChildren never returns null. getEachPrice, getImg and getName expose the combo's price, image
 * and name through the base type.
 */
package com.lanravik.oa.model.life;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class LifeSetCardBean extends BaseLifeCommodityListBean implements Parcelable {


    /**
     * children : [{"comboNo":"ALThNME5","productNo":"0203","specNum":"12","totalNum":"12","typeId":"3","typeName":"器械","useTime":""},{"comboNo":"ALThNME5","productNo":"0302","specNum":"12","totalNum":"12","typeId":"3","typeName":"器械","useTime":""},{"comboNo":"ALThNME5","productNo":"0162","specNum":"12","totalNum":"12","typeId":"3","typeName":"器械","useTime":""},{"comboNo":"ALThNME5","productNo":"0163","specNum":"12","totalNum":"12","typeId":"3","typeName":"器械","useTime":""},{"comboNo":"ALThNME5","productNo":"0164","specNum":"12","totalNum":"12","typeId":"3","typeName":"器械","useTime":""}]
     * comboName : 六项无名指立体显微镜
     * comboNo : ALThNME5
     * price : 0.00
     * validityTime : 0
     * validityTimeUnit : null
     */
    private String comboImg;
    private String comboName;
    private String comboNo;
    private String price;
    private String validityTime;
    private String validityTimeUnit;
    /**
     * Written and read as a typed list using SetCardChildBean.CREATOR. If the list was null when
     * written, it comes back null after unparcelling.
     */
    private ArrayList<SetCardChildBean> children;
    private String totalNum;


    /**
     * totalNum is read before children even though it is declared after them. This matches
     * writeToParcel, and that order is the one that matters.
     */
    protected LifeSetCardBean(Parcel in) {
        super(in);
        comboImg = in.readString();
        comboName = in.readString();
        comboNo = in.readString();
        price = in.readString();
        validityTime = in.readString();
        validityTimeUnit = in.readString();
        totalNum = in.readString();
        children = in.createTypedArrayList(SetCardChildBean.CREATOR);
    }

    public String getComboImg() {
        return comboImg == null ? "" : comboImg;
    }

    public void setComboImg(String comboImg) {
        this.comboImg = comboImg == null ? "" : comboImg;
    }

    public String getComboName() {
        return comboName == null ? "" : comboName;
    }

    public void setComboName(String comboName) {
        this.comboName = comboName == null ? "" : comboName;
    }

    public String getComboNo() {
        return comboNo == null ? "" : comboNo;
    }

    public void setComboNo(String comboNo) {
        this.comboNo = comboNo == null ? "" : comboNo;
    }

    public String getPrice() {
        return price == null ? "" : price;
    }

    public void setPrice(String price) {
        this.price = price == null ? "" : price;
    }

    public String getValidityTime() {
        return validityTime == null ? "" : validityTime;
    }

    public void setValidityTime(String validityTime) {
        this.validityTime = validityTime == null ? "" : validityTime;
    }

    public String getValidityTimeUnit() {
        return validityTimeUnit == null ? "" : validityTimeUnit;
    }

    public void setValidityTimeUnit(String validityTimeUnit) {
        this.validityTimeUnit = validityTimeUnit == null ? "" : validityTimeUnit;
    }

    public String getTotalNum() {
        return totalNum == null ? "" : totalNum;
    }

    public void setTotalNum(String totalNum) {
        this.totalNum = totalNum;
    }

    /**
     * Returns a fresh empty list when children is null. Items added to that list are not kept, so
     * new children must be stored with setChildren.
     */
    public ArrayList<SetCardChildBean> getChildren() {
        return children == null ? new ArrayList<>() : children;
    }

    public void setChildren(ArrayList<SetCardChildBean> children) {
        this.children = children;
    }

    public static final Creator<LifeSetCardBean> CREATOR = new Creator<LifeSetCardBean>() {
        @Override
        public LifeSetCardBean createFromParcel(Parcel in) {
            return new LifeSetCardBean(in);
        }

        @Override
        public LifeSetCardBean[] newArray(int size) {
            return new LifeSetCardBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base data comes first, then the fields in the constructor's read order. writeTypedList
        // must stay last because the constructor reads the children last.
        super.writeToParcel(dest, flags);
        dest.writeString(comboImg);
        dest.writeString(comboName);
        dest.writeString(comboNo);
        dest.writeString(price);
        dest.writeString(validityTime);
        dest.writeString(validityTimeUnit);
        dest.writeString(totalNum);
        dest.writeTypedList(children);
    }

    /**
     * Parses through getPrice, so null becomes "" first. Double.parseDouble still throws
     * NumberFormatException on "" or any non-numeric text, while "0.00" yields 0.0.
     */
    @Override
    public double getEachPrice() {
        return Double.parseDouble(getPrice());
    }

    /**
     * Image and name come from the combo fields through getters that map null to "".
     */
    @Override
    public String getImg() {
        return getComboImg();
    }

    @Override
    public String getName() {
        return getComboName();
    }
}
