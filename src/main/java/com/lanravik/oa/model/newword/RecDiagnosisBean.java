/*
 * Carries a project id and a treatment status id as ints, both required by the only constructor.
 * Setters overwrite them freely, and nothing checks ranges or any relation between the two.
 */
package com.lanravik.oa.model.newword;

public class RecDiagnosisBean {

    private int projectId;
    private int treatmentStatusId;

    public RecDiagnosisBean(int projectId, int treatmentStatusId) {
        this.projectId = projectId;
        this.treatmentStatusId = treatmentStatusId;
    }

    public int getProjectId() {
        return projectId;
    }

    public void setProjectId(int projectId) {
        this.projectId = projectId;
    }

    public int getTreatmentStatusId() {
        return treatmentStatusId;
    }

    public void setTreatmentStatusId(int treatmentStatusId) {
        this.treatmentStatusId = treatmentStatusId;
    }
}
