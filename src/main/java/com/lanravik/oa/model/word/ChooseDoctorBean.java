/*
 * Carries one doctor entry with ids, a name and two counts, added on top of whatever SimpleChoosed
 * provides. Only the name getter maps null to an empty string; the int fields read as 0 until set.
 */
package com.lanravik.oa.model.word;

/**
 * Setters accept any int, negatives included, and nothing ties organId and sectionId to each
 * other.
 */
public class ChooseDoctorBean extends SimpleChoosed {
	private int doctorId;//医生id
	private String doctorName;//医生名
	private int doctorTreatNum;//医生治疗人数
	private int organId;//出诊机构id
	private int queueNumber;//排队人数
	private int sectionId;//科室id

	
	public int getDoctorId() {
		return doctorId;
	}

	public void setDoctorId(int doctorId) {
		this.doctorId = doctorId;
	}

	public String getDoctorName() {
		return doctorName == null ? "" : doctorName;
	}

	public void setDoctorName(String doctorName) {
		this.doctorName = doctorName;
	}

	public int getDoctorTreatNum() {
		return doctorTreatNum;
	}

	public void setDoctorTreatNum(int doctorTreatNum) {
		this.doctorTreatNum = doctorTreatNum;
	}

	public int getOrganId() {
		return organId;
	}

	public void setOrganId(int organId) {
		this.organId = organId;
	}

	public int getQueueNumber() {
		return queueNumber;
	}

	public void setQueueNumber(int queueNumber) {
		this.queueNumber = queueNumber;
	}

	public int getSectionId() {
		return sectionId;
	}

	public void setSectionId(int sectionId) {
		this.sectionId = sectionId;
	}

}
