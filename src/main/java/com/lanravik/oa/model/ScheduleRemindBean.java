/*
 * Pairs a name string with a selection flag. The only constructor sets just the name, so every new
 * instance starts unselected until setSelected(true) is called, and the name getter can return
 * null.
 */
package com.lanravik.oa.model;

public class ScheduleRemindBean {

    private String RemindName;
    private boolean isSelected;

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getRemindName() {
        return RemindName;
    }

    public void setRemindName(String remindName) {
        RemindName = remindName;
    }

    public ScheduleRemindBean(String remindName) {
        RemindName = remindName;
    }


}
