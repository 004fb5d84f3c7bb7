/*
 * Groups three strings into one value object built by a single constructor call: an appeal type,
 * the id of the object the appeal refers to, and a doctor id. Setters store exactly what they are
 * given, null included. Each getter maps a stored null to an empty string, so callers reading
 * through the getters never receive null.
 */
package com.lanravik.oa.model.word;

public class NetProjectAppointBean {

    private String appealType;
    private String appealObjectId;
    private String appointmentDoctorId;

    public NetProjectAppointBean(String appealType, String appealObjectId, String appointmentDoctorId) {
        this.appealType = appealType;
        this.appealObjectId = appealObjectId;
        this.appointmentDoctorId = appointmentDoctorId;
    }

    public String getAppealType() {
        return appealType == null ? "" : appealType;
    }

    public void setAppealType(String appealType) {
        this.appealType = appealType;
    }

    public String getAppealObjectId() {
        return appealObjectId == null ? "" : appealObjectId;
    }

    public void setAppealObjectId(String appealObjectId) {
        this.appealObjectId = appealObjectId;
    }

    public String getAppointmentDoctorId() {
        return appointmentDoctorId == null ? "" : appointmentDoctorId;
    }

    public void setAppointmentDoctorId(String appointmentDoctorId) {
        this.appointmentDoctorId = appointmentDoctorId;
    }
}
