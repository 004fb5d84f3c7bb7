/*
 * List item for a multi-type label list. getItemType hands the type field, TYPE_TITLE (1) or
 * TYPE_CONTENT (2), to the com.chad.library adapter, which uses it to pick a row layout; each item
 * also carries display text, a choosed flag and an optional detail code.
 */
package com.lanravik.oa.model.word;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class AddLabelBean implements MultiItemEntity {
    private int type;
    private String text;
    private boolean isChoosed;
    private String detailCode;

    public static final int TYPE_TITLE = 1;
    public static final int TYPE_CONTENT = 2;

    /**
     * Makes a content row by default; detailCode stays null and isChoosed stays false.
     */
    public AddLabelBean(String text) {
        this(AddLabelBean.TYPE_CONTENT, text);
    }

    public AddLabelBean(String text, boolean isChoosed) {
        this(text);
        this.isChoosed = isChoosed;
    }

    public AddLabelBean(int type, String text) {
        this.type = type;
        this.text = text;
    }

    public AddLabelBean(int type, String text, String detailCode, boolean isChoosed) {
        this.type = type;
        this.text = text;
        this.detailCode = detailCode;
        this.isChoosed = isChoosed;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Returns "" for null text, although setStr stores null as given; getDetailCode follows the
     * same rule.
     */
    public String getStr() {
        return text == null? "" : text;
    }

    public void setStr(String str) {
        this.text = str;
    }

    public boolean isChoosed() {
        return isChoosed;
    }

    public void setChoosed(boolean choosed) {
        isChoosed = choosed;
    }

    public String getDetailCode() {
        return detailCode == null ? "" : detailCode;
    }

    public void setDetailCode(String detailCode) {
        this.detailCode = detailCode;
    }

    @Override
    public int getItemType() {
        return type;
    }
}
