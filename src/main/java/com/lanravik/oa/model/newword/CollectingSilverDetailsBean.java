package com.lanravik.oa.model.newword;

/**
 * One charge made on a bill. gatheringDetail is a JSON list of the payment modes used.
 */
public class CollectingSilverDetailsBean {
    private String createDate;
    private String chargerName;
    private String practicalMoney;
    private String arrearsMoney;
    private String cardTicketMoney;
    private String gatheringDetail;

    public String getCreateDate() {
        return createDate;
    }

    public String getChargerName() {
        return chargerName;
    }

    public String getPracticalMoney() {
        return practicalMoney;
    }

    public String getArrearsMoney() {
        return arrearsMoney;
    }

    public String getCardTicketMoney() {
        return cardTicketMoney;
    }

    public String getGatheringDetail() {
        return gatheringDetail;
    }
}
