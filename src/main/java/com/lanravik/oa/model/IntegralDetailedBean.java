/*
 * Mutable record of five strings for one detail entry: creation date, term, quantity, type and
 * article title. Quantity is held as text, so a caller must parse it before doing arithmetic, and
 * a value such as "12" stays the string "12" here. No accessor replaces null or checks format, so
 * each getter returns exactly what was last set, or null.
 */
package com.lanravik.oa.model;

public class IntegralDetailedBean {

    private String createDate;
    private String integralTerm;
    private String quantity;
    private String integralType;
    private String articleTitle;

    public String getArticleTitle() {
        return articleTitle;
    }

    public void setArticleTitle(String articleTitle) {
        this.articleTitle = articleTitle;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getIntegralTerm() {
        return integralTerm;
    }

    public void setIntegralTerm(String integralTerm) {
        this.integralTerm = integralTerm;
    }

    public String getIntegralType() {
        return integralType;
    }

    public void setIntegralType(String integralType) {
        this.integralType = integralType;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }
}
