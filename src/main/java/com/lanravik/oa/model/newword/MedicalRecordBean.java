/*
 * Carries one read-only medical record of a treatment: the ids linking it to the treatment and the
 * template, the template name, record number, section and project names, times and an acceptance
 * state. Only getters exist, and nothing here parses or checks the values.
 */
package com.lanravik.oa.model.newword;

/**
 * One medical record (case notes) of a treatment. medicalHistoryDetail is the filled template as JSON.
 */
public class MedicalRecordBean {
    private int id;
    private int treatmentRecordId;
    private int medicalHistoryTemplateId;
    private String medicalHistoryTemplateName;
    /**
     * Stored as unparsed text, so a caller that wants its fields has to decode the JSON itself.
     */
    private String medicalHistoryDetail;
    private String medicalRecordNo;
    private String sectionName;
    private String projectName;
    /**
     * All times are plain strings, not dates, so ordering or comparing them needs parsing first.
     */
    private String operationTime;
    private String createDate;
    private String modifyDate;
    private int acceptsState;

    public int getId() {
        return id;
    }

    public int getTreatmentRecordId() {
        return treatmentRecordId;
    }

    public int getMedicalHistoryTemplateId() {
        return medicalHistoryTemplateId;
    }

    public String getMedicalHistoryTemplateName() {
        return medicalHistoryTemplateName;
    }

    public String getMedicalHistoryDetail() {
        return medicalHistoryDetail;
    }

    public String getMedicalRecordNo() {
        return medicalRecordNo;
    }

    public String getSectionName() {
        return sectionName;
    }

    public String getProjectName() {
        return projectName;
    }

    public String getOperationTime() {
        return operationTime;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getModifyDate() {
        return modifyDate;
    }

    public int getAcceptsState() {
        return acceptsState;
    }
}
