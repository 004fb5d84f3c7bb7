package com.lanravik.oa.model.newword;

/**
 * Total money of the card vouchers a customer can use.
 */
public class CardVoucherMoneyBean {
    private String totalMoney;

    public String getTotalMoney() {
        return totalMoney;
    }
}
