/*
 * Carries a treatment record id and a treatment status id as plain strings, set together by the
 * constructor or one at a time by the setters. Each getter returns an empty string in place of
 * null, so readers need no null check.
 */
package com.lanravik.oa.model.word;

public class NetCancelProjectBean {
    private String treatmentRecordId;
    private String treatmentStatusId;

    public NetCancelProjectBean(String treatmentRecordId, String treatmentStatusId) {
        this.treatmentRecordId = treatmentRecordId;
        this.treatmentStatusId = treatmentStatusId;
    }

    public String getTreatmentRecordId() {
        return treatmentRecordId == null ? "" : treatmentRecordId;
    }

    public void setTreatmentRecordId(String treatmentRecordId) {
        this.treatmentRecordId = treatmentRecordId;
    }

    public String getTreatmentStatusId() {
        return treatmentStatusId == null ? "" : treatmentStatusId;
    }

    public void setTreatmentStatusId(String treatmentStatusId) {
        this.treatmentStatusId = treatmentStatusId;
    }
}
