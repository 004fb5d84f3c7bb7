/*
 * Holds one brand record, with dates and id as strings, and converts it into a SimpleChoosedBean.
 * Accessors return fields unchanged with no null handling.
 */
package com.lanravik.oa.model.life;

import com.lanravik.oa.model.SimpleChoosedBean;

public class ProductBrandBean {
    /**
     * author : null
     * brandName : 123
     * brandSeriesPid : 0
     * createDate : 2019-01-14 19:21:09
     * id : 37
     * modifier : null
     * modifyDate : 2019-01-14 19:21:12
     * organId : 20
     * seriesName : 123
     * state : 0
     */
    private Object author;
    private String brandName;
    private int brandSeriesPid;
    private String createDate;
    /**
     * id is a String here although brandSeriesPid and organId are ints. toSimpleChoosedBean passes
     * it on as is.
     */
    private String id;
    private Object modifier;
    private String modifyDate;
    private int organId;
    private String seriesName;
    private int state;
    /**
     * author and modifier are typed Object, so they accept any value, and readers must check and
     * cast before use.
     */
    public Object getAuthor() {
        return author;
    }

    public void setAuthor(Object author) {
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

    public Object getModifier() {
        return modifier;
    }

    public void setModifier(Object modifier) {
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

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    /**
     * Builds a SimpleChoosedBean from brandName, the literal false and id, in that argument order.
     * A null name or id is passed through unchanged, and each call creates a new object.
     */
    public SimpleChoosedBean toSimpleChoosedBean() {
        return new SimpleChoosedBean(getBrandName(), false, getId());
    }
}
