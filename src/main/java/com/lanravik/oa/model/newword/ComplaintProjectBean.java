package com.lanravik.oa.model.newword;

/**
 * One project a complaint can be about; choice marks the ones picked.
 */
public class ComplaintProjectBean {
    private String name;
    private String order_time;
    private boolean choice;

    public String getName() {
        return name;
    }

    public String getOrder_time() {
        return order_time;
    }

    public boolean isChoice() {
        return choice;
    }

    public void setChoice(boolean choice) {
        this.choice = choice;
    }
}
