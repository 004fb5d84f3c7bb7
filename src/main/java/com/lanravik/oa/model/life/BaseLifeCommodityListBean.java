/*
 * Holds one list entry with text fields, a type code, a rate, a count, a set total and a list of
 * CustomerCcondition commission entries, and moves it between Android components as a Parcelable.
 * The Parcel constructor and writeToParcel must handle the fifteen fields in the same order, so a
 * new field goes into both at the same position. Most string getters and setters turn null into
 * "", and getCommission turns a null list into a fresh empty one. getDiscountPrice combines rate
 * with getEachPrice, which like getImg and getName returns a fixed default here that a subclass
 * can override.
 */
package com.lanravik.oa.model.life;

import android.os.Parcel;
import android.os.Parcelable;

import com.lanravik.oa.utils.DecimalUtils;

import java.util.ArrayList;

/**
 * The only declared constructor takes a Parcel and is protected, so there is no no-arg
 * constructor; a subclass must call super(in), and other code gets instances through CREATOR.
 */
public class BaseLifeCommodityListBean implements Parcelable {
    /**
     * Values for type, matching the field comment: product 1, plan 2, count card 3; nothing here
     * checks that type holds one of them.
     */
    public static final int TYPE_LIFE_PRODUCT = 1;
    public static final int TYPE_LIFE_PROJECT = 2;
    public static final int TYPE_LIFE_CARD    = 3;
    /**
     * 作者
     */
    private String               author;
    /**
     * 添加时间
     */
    private String               createDate;
    /**
     * id
     */
    private int                  id;
    /**
     * 商品简介
     */
    private String               introduction;
    /**
     * 修改人
     */
    private String               modifier;
    /**
     * 修改日期
     */
    private String               modifyDate;
    /**
     * 组织id
     */
    private String               organId;
    /**
     * 商品编码
     */
    private String               pCode;
    /**
     * 是否可以使用
     */
    private String               state;
    /**
     * 1=》产品 2=》方案 3=》次卡
     */
    private int                  type;
    /**
     * 折扣率
     */
    private int                  rate;
    /**
     * 数量
     */
    private int                  number;
    /**
     * 遵循优惠方式
     */
    private String               confirmType;
    /**
     * 指定比例合计
     */
    private double               setTotalMoney;
    /**
     * 提成比例
     */
    private ArrayList<CustomerCcondition> commission;

    @Override
    public String toString() {
        // Reads fields directly rather than through the getters, so null strings print as null,
        // not as empty; commission items print through the Object.toString they inherit, which
        // uses their overridden hashCode.
        return "BaseLifeCommodityListBean{" +
                "author='" + author + '\'' +
                ", createDate='" + createDate + '\'' +
                ", id=" + id +
                ", introduction='" + introduction + '\'' +
                ", modifier='" + modifier + '\'' +
                ", modifyDate='" + modifyDate + '\'' +
                ", organId='" + organId + '\'' +
                ", pCode='" + pCode + '\'' +
                ", state='" + state + '\'' +
                ", type=" + type +
                ", rate=" + rate +
                ", number=" + number +
                ", confirmType='" + confirmType + '\'' +
                ", setTotalMoney=" + setTotalMoney +
                ", commission=" + commission +
                '}';
    }

    /**
     * Reads in exactly the order writeToParcel writes; reading one value out of place shifts every
     * later read onto the wrong field.
     */
    protected BaseLifeCommodityListBean(Parcel in) {
        author = in.readString();
        createDate = in.readString();
        id = in.readInt();
        introduction = in.readString();
        modifier = in.readString();
        modifyDate = in.readString();
        organId = in.readString();
        pCode = in.readString();
        state = in.readString();
        type = in.readInt();
        rate = in.readInt();
        number = in.readInt();
        confirmType = in.readString();
        setTotalMoney = in.readDouble();
        // createTypedArrayList gives null when a null list was written, so commission can be null
        // here; getCommission covers that case.
        commission = in.createTypedArrayList(CustomerCcondition.CREATOR);
    }

    /**
     * Android calls createFromParcel to rebuild an instance; newArray only allocates, leaving
     * every slot null.
     */
    public static final Creator<BaseLifeCommodityListBean> CREATOR = new Creator<BaseLifeCommodityListBean>() {
        @Override
        public BaseLifeCommodityListBean createFromParcel(Parcel in) {
            return new BaseLifeCommodityListBean(in);
        }

        @Override
        public BaseLifeCommodityListBean[] newArray(int size) {
            return new BaseLifeCommodityListBean[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must mirror the constructor's read order field by field; flags is not used.
        dest.writeString(author);
        dest.writeString(createDate);
        dest.writeInt(id);
        dest.writeString(introduction);
        dest.writeString(modifier);
        dest.writeString(modifyDate);
        dest.writeString(organId);
        dest.writeString(pCode);
        dest.writeString(state);
        dest.writeInt(type);
        dest.writeInt(rate);
        dest.writeInt(number);
        dest.writeString(confirmType);
        dest.writeDouble(setTotalMoney);
        // Each CustomerCcondition is written through its own writeToParcel, or a null marker is
        // written if the list is null.
        dest.writeTypedList(commission);
    }

    @Override
    public int describeContents() {
        // 0 because nothing written is a file descriptor.
        return 0;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getAuthor() {
        // Returns "" for null, which can still occur because the Parcel constructor stores
        // readString results unchanged.
        return author==null?"": author;
    }

    public void setAuthor(String author) {
        // Null becomes "" on the way in, so after this setter the raw field and the getter agree.
        this.author = author==null?"":author;
    }

    public String getCreateDate() {
        return createDate==null?"":createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate==null?"":createDate;
    }

    public String getIntroduction() {
        return introduction==null?"":introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction==null?"":introduction;
    }

    public String getModifier() {
        return modifier==null?"":modifier;
    }

    public void setModifier(String modifier) {
        this.modifier = modifier==null?"":modifier;
    }

    public String getModifyDate() {
        return modifyDate==null?"":modifyDate;
    }

    public void setModifyDate(String modifyDate) {
        this.modifyDate = modifyDate==null?"":modifyDate;
    }

    public String getOrganId() {
        return organId==null?"":organId;
    }

    public void setOrganId(String organId) {
        this.organId = organId==null?"":organId;
    }

    public String getpCode() {
        return pCode==null?"":pCode;
    }

    public void setpCode(String pCode) {
        this.pCode = pCode==null?"":pCode;
    }

    public String getState() {
        return state==null?"":state;
    }

    public void setState(String state) {
        this.state = state==null?"":state;
    }

    public ArrayList<CustomerCcondition> getCommission() {
        // The empty list for a null field is created on each call and never stored, so adding to
        // it leaves the bean unchanged; use setCommission to attach a list.
        return commission==null?new ArrayList<CustomerCcondition>() :commission;
    }

    public void setCommission(ArrayList<CustomerCcondition> commission) {
        // Stores the argument as given, null included.
        this.commission = commission;
    }

    public int getRate() {
        return rate;
    }

    public void setRate(int rate) {
        // getDiscountPrice treats this as a percentage; no range is checked, so 0 gives a price of
        // 0 before formatting and values over 100 raise the price.
        this.rate = rate;
    }

    /**
     * Price after discount is eachPrice × rate / 100. For example, eachPrice 120 and rate 85 give
     * 102 before formatting. The value passes through DecimalUtils.formatMoney and back, so that
     * output must parse with Double.parseDouble.
     */
    public double getDiscountPrice(){
            // getEachPrice is a double, so the division is floating point: 99 at rate 85 gives
            // 84.15 before formatting rather than a truncated 84.
            return Double.parseDouble(DecimalUtils.formatMoney((getEachPrice() * getRate()) / 100));
    }
    /**
     * Returns 0 here, so without an override getDiscountPrice works on 0 whatever the rate.
     */
    public double getEachPrice(){
        return 0;
    }
    /**
     * Fixed empty default; the method is not final, so a subclass can return a real image value.
     */
    public String getImg(){
        return "";
    }
    /**
     * Fixed empty default, overridable like getImg.
     */
    public String getName(){
        return "";
    }

    public String getConfirmType() {
        // Unlike the other string accessors, this pair passes null through unchanged.
        return confirmType;
    }

    public void setConfirmType(String confirmType) {
        this.confirmType = confirmType;
    }

    public double getSetTotalMoney() {
        // Only stored and parceled; no method here derives it from other fields.
        return setTotalMoney;
    }

    public void setSetTotalMoney(double setTotalMoney) {
        this.setTotalMoney = setTotalMoney;
    }
}
