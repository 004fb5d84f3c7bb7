/*
 * Holds one series record with the same field names as the brand record, but with int author and
 * modifier and a String state, and converts it into a SimpleChoosedBean. Accessors return fields
 * unchanged with no null handling.
 */
package com.lanravik.oa.model.life;

import com.lanravik.oa.model.SimpleChoosedBean;

public class ProductSeriesBean {
    /**
     * author : 1
     * brandName : BEARSOFLY
     * brandSeriesPid : 1
     * createDate : 2018-08-21 00:00:00
     * id : 1
     * modifier : 1
     * modifyDate : 2018-08-23 18:25:17
     * organId : 1
     * seriesName : VC面膜
     * state : 0
     */
    private int author;
    private String brandName;
    private int brandSeriesPid;
    private String createDate;
    /**
     * id is kept as a String and handed to toSimpleChoosedBean without conversion.
     */
    private String id;
    private int modifier;
    private String modifyDate;
    private int organId;
    private String seriesName;
    /**
     * state is a String here, so comparisons must use string values rather than ints.
     */
    private String state;

    /**
     * author and modifier are ints, so an unset value reads as 0 instead of null.
     */
    public int getAuthor() {
        return author;
    }

    public void setAuthor(int author) {
        this.author = author;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public int getBrandSeriesPid() {
        return brandSeriesPid;
    }

    public void setBrandSeriesPid(int brandSeriesPid) {
        this.brandSeriesPid = brandSeriesPid;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getModifier() {
        return modifier;
    }

    public void setModifier(int modifier) {
        this.modifier = modifier;
    }

    public String getModifyDate() {
        return modifyDate;
    }

    public void setModifyDate(String modifyDate) {
        this.modifyDate = modifyDate;
    }

    public int getOrganId() {
        return organId;
    }

    public void setOrganId(int organId) {
        this.organId = organId;
    }

    public String getSeriesName() {
        return seriesName;
    }

    public void setSeriesName(String seriesName) {
        this.seriesName = seriesName;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    /**
     * Builds a SimpleChoosedBean from seriesName, not brandName, with the literal false and id as
     * the other arguments. Null values pass through, and each call returns a new object.
     */
    public SimpleChoosedBean toSimpleChoosedBean() {
        return new SimpleChoosedBean(getSeriesName(), false, getId());
    }
}
