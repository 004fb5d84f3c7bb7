package com.lanravik.oa.model.life;

/**
 * One time slot of an appointment day. isConflict "1" means taken, isPreregistration "0" means closed;
 * timeQuantum is its length in minutes. select marks the slots picked on screen.
 */
public class AddAppointmentLifeBean {
    private String timeId;
    private String time;
    private String isConflict;
    private String isPreregistration;
    private int timeQuantum;
    private boolean select;

    public String getTimeId() {
        return timeId;
    }

    public String getTime() {
        return time;
    }

    public String getIsConflict() {
        return isConflict;
    }

    public String getIsPreregistration() {
        return isPreregistration;
    }

    public int getTimeQuantum() {
        return timeQuantum;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
