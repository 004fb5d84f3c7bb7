/*
 * Holds the three ids and states saved for an executed treatment record. Its only constructor
 * takes all three values, so every instance starts fully set; the class has no no-argument
 * constructor, and the setters allow later changes.
 */
package com.lanravik.oa.model.newword;

/**
 * 执行项目的时候 中医项目和香氛项目 用于保存到详情json中
 */

public class DiagnosisDoctorJson {
    /**
     * treatmentRecordId : 2635
     * treatmentStatusId : 0
     * executingState : 0
     */

    private int treatmentRecordId;
    private int treatmentStatusId;
    private int executingState;

    /**
     * Assigns the arguments in order: record id, status id, then executing state; swapping two int
     * arguments compiles but stores them in the wrong fields.
     */
    public DiagnosisDoctorJson(int treatmentRecordId, int treatmentStatusId, int executingState) {
        this.treatmentRecordId = treatmentRecordId;
        this.treatmentStatusId = treatmentStatusId;
        this.executingState = executingState;
    }

    public int getTreatmentRecordId() {
        return treatmentRecordId;
    }

    public void setTreatmentRecordId(int treatmentRecordId) {
        this.treatmentRecordId = treatmentRecordId;
    }

    public int getTreatmentStatusId() {
        return treatmentStatusId;
    }

    public void setTreatmentStatusId(int treatmentStatusId) {
        this.treatmentStatusId = treatmentStatusId;
    }

    public int getExecutingState() {
        return executingState;
    }

    public void setExecutingState(int executingState) {
        this.executingState = executingState;
    }
}
