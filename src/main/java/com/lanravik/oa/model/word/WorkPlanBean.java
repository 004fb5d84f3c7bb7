/*
 * Holds one work plan as the server sends it: its id, start and end time text, plan content and
 * state flag. It is Serializable, so it can travel in an Intent extra or a Bundle.
 */
package com.lanravik.oa.model.word;

import java.io.Serializable;

/**
 * One work plan. planState "Y" is done, "N" in progress.
 */
public class WorkPlanBean implements Serializable {
    private int id;
    private String startTime;
    private String endTime;
    private String planContent;
    private String planState;

    public int getId() {
        return id;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getPlanContent() {
        return planContent;
    }

    public String getPlanState() {
        return planState;
    }
}
