/*
 * Represents one row in a multi-type list: either a header that carries a MedicalRecordBean, or an
 * item with a code, name, hint, choices and a chosen value. The type is set by a constructor or by
 * setmType and is reported through getItemType.
 */
package com.lanravik.oa.model.word;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.lanravik.oa.model.newword.MedicalRecordBean;

import java.util.ArrayList;

public class CaseItemBean implements MultiItemEntity {
    public static final int TYPE_HEADER = 1;
    public static final int TYPE_ITEM = 2;
    private MedicalRecordBean data;
    private int mType;
    private String detailCode;
    private String hint;
    private String detailName;
    private ArrayList<String> values;
    private String realValue;

    /**
     * Sets only the type. The value fields stay null, and their getters return empty values.
     */
    public CaseItemBean(int mType) {
        this.mType = mType;
    }

    /**
     * Item rows always get TYPE_ITEM. This form leaves realValue null, so getRealValue returns an
     * empty string.
     */
    public CaseItemBean(String detailCode, String detailName, String hint, ArrayList<String> values) {
        this.detailCode = detailCode;
        this.detailName = detailName;
        this.hint = hint;
        this.values = values;
        mType = TYPE_ITEM;
    }

    public CaseItemBean(String detailCode, String detailName, String hint, String realValue, ArrayList<String> values) {
        this.detailCode = detailCode;
        this.detailName = detailName;
        this.hint = hint;
        this.realValue = realValue;
        this.values = values;
        mType = TYPE_ITEM;
    }

    public void setmType(int type) {
        this.mType = type;
    }

    @Override
    public int getItemType() {
        return mType;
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


    public String getHint() {
        return hint == null ? "" : hint;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    /**
     * When values is null, this returns a new empty list that is not stored, so adding to it
     * changes nothing. Call setValues to keep a list.
     */
    public ArrayList<String> getValues() {
        return values == null ? new ArrayList<>() : values;
    }

    public void setValues(ArrayList<String> values) {
        this.values = values;
    }

    public String getRealValue() {
        return realValue == null ? "" : realValue;
    }

    public void setRealValue(String realValue) {
        this.realValue = realValue;
    }

    public void setData(MedicalRecordBean data) {
        this.data = data;
    }

    /**
     * Returned as stored, so it is null unless setData was called.
     */
    public MedicalRecordBean getData() {
        return data;
    }
}
