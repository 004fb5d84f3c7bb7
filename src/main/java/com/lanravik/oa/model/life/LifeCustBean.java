/*
 * An immutable customer row for the picker. It is built only through the constructor and has no
 * setters.
 */
package com.lanravik.oa.model.life;

/**
 * One customer of the life-care customer picker.
 */
public class LifeCustBean {
    private String custName;
    private String phone;
    private String card;

    /**
     * There are no checks here, so a null argument stays null in the row.
     */
    public LifeCustBean(String custName, String phone, String card) {
        this.custName = custName;
        this.phone = phone;
        this.card = card;
    }

    public String getCustName() {
        return custName;
    }

    public String getPhone() {
        return phone;
    }

    public String getCard() {
        return card;
    }
}
