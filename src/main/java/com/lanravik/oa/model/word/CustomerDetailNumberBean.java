/*
 * Holds the customer returned by a card or phone lookup. Every field is read-only except tags,
 * which callers can replace.
 */
package com.lanravik.oa.model.word;

/**
 * A customer found by card or phone number. id 0 means none was found.
 */
public class CustomerDetailNumberBean {
    private int id;
    private String custName;
    /**
     * age and acceptsState are strings in this class, so compare them as text, not as numbers.
     */
    private String age;
    private String acceptsState;
    private String cardNo;
    private String tags;
    private String counselorName;

    public int getId() {
        return id;
    }

    public String getCustName() {
        return custName;
    }

    public String getAge() {
        return age;
    }

    public String getAcceptsState() {
        return acceptsState;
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

    public String getCounselorName() {
        return counselorName;
    }
}
