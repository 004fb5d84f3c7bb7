/*
 * Holds a set of integer attendance tallies, read and written only through plain getters and
 * setters with no logic between them.
 */
package com.lanravik.oa.model.word;

/**
 * No constructor is declared, so Java supplies a public no-argument one, and every counter starts
 * at 0.
 */
public class CountCheckWorkBean {

    /**
     * Every field is an int, so an unset value reads as 0 rather than null, and callers cannot
     * tell a value that was never set from a real zero.
     */
    private int absenteeism;

    private int attendance;
    private int closeStateTime;
    private int earlyNum;
    private int lateNum;
    private int leave;

    private int missing;
    private int onduty;
    private int outNum;
    private int overTime;
    private int rest;
    private int workLateTime;


    public int getAbsenteeism() {
        return absenteeism;
    }

    public void setAbsenteeism(int absenteeism) {
        this.absenteeism = absenteeism;
    }

    public int getAttendance() {
        return attendance;
    }

    public void setAttendance(int attendance) {
        this.attendance = attendance;
    }

    public int getCloseStateTime() {
        return closeStateTime;
    }

    public void setCloseStateTime(int closeStateTime) {
        this.closeStateTime = closeStateTime;
    }

    public int getEarlyNum() {
        return earlyNum;
    }

    public void setEarlyNum(int earlyNum) {
        this.earlyNum = earlyNum;
    }

    public int getLateNum() {
        return lateNum;
    }

    public void setLateNum(int lateNum) {
        this.lateNum = lateNum;
    }

    public int getLeave() {
        return leave;
    }

    public void setLeave(int leave) {
        this.leave = leave;
    }

    public int getMissing() {
        return missing;
    }

    public void setMissing(int missing) {
        this.missing = missing;
    }

    public int getOnduty() {
        return onduty;
    }

    public void setOnduty(int onduty) {
        this.onduty = onduty;
    }

    public int getOutNum() {
        return outNum;
    }

    public void setOutNum(int outNum) {
        this.outNum = outNum;
    }

    public int getOverTime() {
        return overTime;
    }

    public void setOverTime(int overTime) {
        this.overTime = overTime;
    }

    public int getWorkLateTime() {
        return workLateTime;
    }

    public void setWorkLateTime(int workLateTime) {
        this.workLateTime = workLateTime;
    }

    public int getRest() {
        return rest;
    }

    public void setRest(int rest) {
        this.rest = rest;
    }
}
