/*
 * Models one entry of a filter list and implements FilterType. Its int type decides what kind of
 * entry it is, compared in reset against the TYPE_TITLE constant it inherits from that interface.
 * Each entry pairs request parameter names (paramName, paramName2) with the values held for them
 * (realValue, realValue2). The choosed flag and showValue track the displayed selection. reset
 * clears that state, and toMasterItem copies the code and name fields into a
 * MasterCodeBean.MasterItem. The String getters return "" in place of null.
 */
package com.lanravik.oa.model.word;

import android.text.TextUtils;

import com.lanravik.oa.view.adapter.word.hosp.filtertype.FilterType;

/**
 * No constructor takes the master or detail codes and names. Those four fields are only filled in
 * through their setters.
 */
public class HospFilterBean implements FilterType {
    private String title;
    //类型
    private int type;
    //展示值
    private String showValue;
    //真实值
    private String realValue;
    //真实值
    private String realValue2;
    //是否已选择
    private boolean choosed;
    //选项类型编码
    private String masterCode;
    //选项编码
    private String detailCode;
    //选项名称
    private String detailName;
    //选项类型名称
    private String masterName;
    //开始位置
    private int startPosition;
    //结束位置
    private int endPosition;
    //请求参数名称
    private String paramName;
    //请求参数名称2
    private String paramName2;

    /**
     * Each overload sets only the fields it names. The rest stay null, 0 or false until their
     * setters are called.
     */
    public HospFilterBean(int type) {
        this.type = type;
    }

    public HospFilterBean(int type, String paramName) {
        this.type = type;
        this.paramName = paramName;
    }

    /**
     * Giving both parameter names here lets reset clear realValue and realValue2. An entry built
     * without them keeps its values through a reset.
     */
    public HospFilterBean(int type, String paramName, String paramName2) {
        this.type = type;
        this.paramName = paramName;
        this.paramName2 = paramName2;
    }

    public HospFilterBean(String title, int type) {
        this.title = title;
        this.type = type;
    }

    public HospFilterBean(String title, int type, String paramName) {
        this.title = title;
        this.type = type;
        this.paramName = paramName;
    }

    public HospFilterBean(String title, int type, String paramName, String paramName2) {
        this.title = title;
        this.type = type;
        this.paramName = paramName;
        this.paramName2 = paramName2;
    }

    /**
     * The start and end positions are stored as given, with no range or ordering check between
     * them.
     */
    public HospFilterBean(int type, String showValue, int startPosition, int endPosition) {
        this.type = type;
        this.showValue = showValue;
        this.startPosition = startPosition;
        this.endPosition = endPosition;
    }

    public HospFilterBean(int type, String showValue, int startPosition, int endPosition, String realValue) {
        this.type = type;
        this.showValue = showValue;
        this.startPosition = startPosition;
        this.endPosition = endPosition;
        this.realValue = realValue;
    }

    /**
     * The widest overload. Only title, the choosed flag and the code and name fields are left
     * unset.
     */
    public HospFilterBean(int type, String showValue, int startPosition, int endPosition, String realValue, String realValue2) {
        this.type = type;
        this.showValue = showValue;
        this.startPosition = startPosition;
        this.endPosition = endPosition;
        this.realValue = realValue;
        this.realValue2 = realValue2;

    }


    public String getTitle() {
        return title == null ? "" : title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getShowValue() {
        return showValue == null ? "" : showValue;
    }

    public void setShowValue(String showValue) {
        this.showValue = showValue;
    }

    public String getRealValue() {
        return realValue == null ? "" : realValue;
    }

    public void setRealValue(String realValue) {
        this.realValue = realValue;
    }

    public String getRealValue2() {
        return realValue2 == null ? "" : realValue2;
    }

    public void setRealValue2(String realValue2) {
        this.realValue2 = realValue2;
    }

    public boolean isChoosed() {
        return choosed;
    }

    public void setChoosed(boolean choosed) {
        this.choosed = choosed;
    }

    public String getMasterCode() {
        return masterCode == null ? "" : masterCode;
    }

    public void setMasterCode(String masterCode) {
        this.masterCode = masterCode;
    }

    public String getDetailCode() {
        return detailCode == null ? "" : detailCode;
    }

    public void setDetailCode(String detailCode) {
        this.detailCode = detailCode;
    }

    public String getDetailName() {
        return detailName == null ? "" : detailName;
    }

    public void setDetailName(String detailName) {
        this.detailName = detailName;
    }

    public String getMasterName() {
        return masterName == null ? "" : masterName;
    }

    public void setMasterName(String masterName) {
        this.masterName = masterName;
    }

    public int getStartPosition() {
        return startPosition;
    }

    public void setStartPosition(int startPosition) {
        this.startPosition = startPosition;
    }

    public int getEndPosition() {
        return endPosition;
    }

    public void setEndPosition(int endPosition) {
        this.endPosition = endPosition;
    }

    public String getParamName() {
        return paramName == null ? "" : paramName;
    }

    public void setParamName(String paramName) {
        this.paramName = paramName;
    }

    public String getParamName2() {
        return paramName2 == null ? "" : paramName2;
    }

    public void setParamName2(String paramName2) {
        this.paramName2 = paramName2;
    }

    @Override
    public String toString() {
        // The raw fields are concatenated, not the getters. An unset String prints as null here,
        // though its getter returns "".
        return "HospFilterBean{" +
                "title:'" + title + '\'' +
                ", type:" + type +
                ", showValue:'" + showValue + '\'' +
                ", realValue:'" + realValue + '\'' +
                ", realValue2:'" + realValue2 + '\'' +
                ", choosed:" + choosed +
                ", masterCode:'" + masterCode + '\'' +
                ", detailCode:'" + detailCode + '\'' +
                ", detailName:'" + detailName + '\'' +
                ", masterName:'" + masterName + '\'' +
                ", startPosition:" + startPosition +
                ", endPosition:" + endPosition +
                ", paramName:'" + paramName + '\'' +
                ", paramName2:'" + paramName2 + '\'' +
                '}';
    }

    /**
     * A new MasterItem is built on each call, and it takes the values through the getters, so a
     * null code or name arrives as "". After setting only masterCode to "A1", the item has
     * masterCode "A1" and the other three fields set to "".
     */
    public MasterCodeBean.MasterItem toMasterItem() {
        MasterCodeBean.MasterItem item = new MasterCodeBean.MasterItem();
        item.setMasterCode(getMasterCode());
        item.setMasterName(getMasterName());
        item.setDetailCode(getDetailCode());
        item.setDetailName(getDetailName());
        return item;
    }

    public void reset() {
        // TextUtils.isEmpty is true for both null and "", and getParamName already turns null into
        // "". An entry built with no paramName therefore keeps its realValue after a reset.
        if (!TextUtils.isEmpty(getParamName())) {
            setRealValue(null);
        }
        // The second value is cleared only when a second parameter name is set. Each value follows
        // its own parameter name separately.
        if (!TextUtils.isEmpty(getParamName2())) {
            setRealValue2(null);
        }
        // The selection is cleared for every type, whatever happened to the values above.
        setChoosed(false);
        // Only TYPE_TITLE loses its displayed value. Other types keep showValue after a reset.
        if (getType() == TYPE_TITLE) {
            // After this, getShowValue returns "" and toString prints showValue as null.
            setShowValue(null);
        }
    }
}
