package com.lanravik.oa.model.word;

/**
 * One medical record template; details and medicalHistoryDetails are JSON maps of its fields.
 */
public class MedicalTemplateBean {
    private int id;
    private String medicalName;
    private String details;
    private String medicalHistoryDetails;

    public int getId() {
        return id;
    }

    public String getMedicalName() {
        return medicalName;
    }

    public String getDetails() {
        return details;
    }

    public String getMedicalHistoryDetails() {
        return medicalHistoryDetails;
    }
}
