/*
 * Pairs a display name with a selected flag, with the constructor setting both at once. setChoice
 * lets a list toggle selection without rebuilding the item.
 */
package com.lanravik.oa.model.newword;

/**
 * 投诉职责
 */

public class ComTypeBean {

    private boolean isChoice = false;

    public boolean isChoice() {
        return isChoice;
    }

    public void setChoice(boolean choice) {
        isChoice = choice;
    }

    public ComTypeBean(boolean isChoice, String name) {
        this.isChoice = isChoice;
        Name = name;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    private String Name;
}
