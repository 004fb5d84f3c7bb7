package com.lanravik.oa.model.newword;

/**
 * One card voucher of a customer. useScope tells what it applies to: "N" all products and projects, "T" the
 * product type and project class named, "P" the products and projects named. selected marks the vouchers
 * picked on screen.
 */
public class CardVoucherBean {
    private int id;
    private String name;
    private double cardMoney;
    private String deadline;
    private String useScope;
    private String productTypeName;
    private String projectClassName;
    private String selectProductName;
    private String selectProjectName;
    private boolean selected;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public double getCardMoney() {
        return cardMoney;
    }

    public String getDeadline() {
        return deadline;
    }

    public String getUseScope() {
        return useScope;
    }

    public String getProductTypeName() {
        return productTypeName;
    }

    public String getProjectClassName() {
        return projectClassName;
    }

    public String getSelectProductName() {
        return selectProductName;
    }

    public String getSelectProjectName() {
        return selectProjectName;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
