/*
 * Holds an int icon value together with its name string. The constructor sets both, and the
 * setters can later replace either one. Neither accessor handles null, so getIconName can return
 * null if null was passed in.
 */
package com.lanravik.oa.model;

public class IntelligenceBean {


    private int Icon;
    private String IconName;

    public IntelligenceBean(int icon, String iconName) {
        Icon = icon;
        IconName = iconName;
    }

    public int getIcon() {
        return Icon;
    }

    public void setIcon(int icon) {
        Icon = icon;
    }

    public String getIconName() {
        return IconName;
    }

    public void setIconName(String iconName) {
        IconName = iconName;
    }
}
