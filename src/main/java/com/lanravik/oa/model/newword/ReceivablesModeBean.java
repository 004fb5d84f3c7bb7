/*
 * Pairs one payment mode's code and display name with the amount paid by it. The code and name are
 * fixed at construction; only the amount can change afterwards.
 */
package com.lanravik.oa.model.newword;

/**
 * One payment mode of a charge and the money paid with it.
 */
public class ReceivablesModeBean {
    private String pay_type;
    private String pay_type_name;
    /**
     * The amount is text, so a sum over several modes has to parse each one first.
     */
    private String pay_money;

    public ReceivablesModeBean(String pay_type, String pay_type_name, String pay_money) {
        this.pay_type = pay_type;
        this.pay_type_name = pay_type_name;
        this.pay_money = pay_money;
    }

    public String getPay_type() {
        return pay_type;
    }

    public String getPay_type_name() {
        return pay_type_name;
    }

    public String getPay_money() {
        return pay_money;
    }

    public void setPay_money(String pay_money) {
        this.pay_money = pay_money;
    }
}
