/*
 * Holds one carry-goods order together with the customer's identity and tags, the author, creation
 * date, type, and the out-of-store and stop flags. All fields are read-only except tags, which can
 * be replaced.
 */
package com.lanravik.oa.model.word;

/**
 * One carry-goods order of a customer. isOutbound "W" waits to go out of the store, "Q" is out;
 * isStopPickUp "Y" means the pick up is stopped.
 */
public class PickupGoodsBean {
    /**
     * id identifies the order and customerId the customer; both read 0 when they were never set.
     */
    private int id;
    private int customerId;
    private String custName;
    private String custColor;
    private String custLevel;
    private String sex;
    private int age;
    private String cardNo;
    private String tags;
    private String authorName;
    private String createDate;
    private String type;
    /**
     * Both flags are single-letter strings, so test them with equals, for example
     * "Q".equals(isOutbound); a null flag matches neither value.
     */
    private String isOutbound;
    private String isStopPickUp;

    public int getId() {
        return id;
    }

    public int getCustomerId() {
        return customerId;
    }

    public String getCustName() {
        return custName;
    }

    public String getCustColor() {
        return custColor;
    }

    public String getCustLevel() {
        return custLevel;
    }

    public String getSex() {
        return sex;
    }

    public int getAge() {
        return age;
    }

    public String getCardNo() {
        return cardNo;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public String getAuthorName() {
        return authorName;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getType() {
        return type;
    }

    public String getIsOutbound() {
        return isOutbound;
    }

    public String getIsStopPickUp() {
        return isStopPickUp;
    }
}
