/*
 * Holds one selectable consultant row: id, name, countCustomer and xuhao as stored values, plus an
 * isChoice flag. The flag starts false and is changed only through setChoice, which lets a picker
 * list track which rows are selected.
 */
package com.lanravik.oa.model.newword;

/**
 * 选择咨询师
 */

public class ConsultantBean {

    private boolean isChoice = false;
    private int countCustomer;
    private int id;
    private String name ;
    private int xuhao;

    public int getXuhao() {
        return xuhao;
    }

    public void setXuhao(int xuhao) {
        this.xuhao = xuhao;
    }

    public boolean isChoice() {
        return isChoice;
    }

    public void setChoice(boolean choice) {
        isChoice = choice;
    }

    public int getCountCustomer() {
        return countCustomer;
    }

    public void setCountCustomer(int countCustomer) {
        this.countCustomer = countCustomer;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
