/*
 * Holds one interview assessment record as 25 string fields and carries it between Android
 * components as a Parcelable. writeToParcel emits the fields in a fixed order, and the Parcel
 * constructor, reached through CREATOR, reads them back in that same order, so the two lists must
 * change together. Getters and setters are plain field access with no null substitution, trimming
 * or validation: a null read from the parcel or passed to a setter is returned as null. The only
 * declared constructor takes a Parcel, and there is no no-argument constructor.
 */
package com.lanravik.oa.model.newword;

import android.os.Parcel;
import android.os.Parcelable;

public class InterviewAssessmentBean implements Parcelable {
    /**
     * The admin, dept and leader groups each hold an assessment, date, people id, sign and state
     * string. The chairman group has the same fields except a people id.
     */
    private String adminAssess;
    private String adminDate;
    private String adminPeopleId;
    private String adminSign;
    private String adminState;
    /**
     * approvalPeopleId and examinePeopleId sit outside the role groups. Like every field here,
     * they are parcelled in alphabetical field order rather than grouped separately.
     */
    private String approvalPeopleId;
    private String chairmanAssess;
    private String chairmanDate;
    private String chairmanSign;
    private String chairmanState;
    private String deptAssess;
    private String deptDate;
    private String deptPeopleId;
    private String deptSign;
    private String deptState;
    private String examinePeopleId;
    private String id;
    private String leaderAssess;
    private String leaderDate;
    private String leaderPeopleId;
    private String leaderSign;
    private String leaderState;
    private String personnelId;
    /**
     * Salary values are kept as text and nothing here parses them, so any format a caller sets is
     * parcelled and returned unchanged.
     */
    private String salary;
    private String salaryProbation;


    /**
     * Reads the 25 values strictly in the order writeToParcel wrote them, because a Parcel has no
     * field names, only positions. readString returns null where writeString wrote null, so null
     * fields survive the round trip as null.
     */
    protected InterviewAssessmentBean(Parcel in) {
        adminAssess = in.readString();
        adminDate = in.readString();
        adminPeopleId = in.readString();
        adminSign = in.readString();
        adminState = in.readString();
        approvalPeopleId = in.readString();
        chairmanAssess = in.readString();
        chairmanDate = in.readString();
        chairmanSign = in.readString();
        chairmanState = in.readString();
        deptAssess = in.readString();
        deptDate = in.readString();
        deptPeopleId = in.readString();
        deptSign = in.readString();
        deptState = in.readString();
        examinePeopleId = in.readString();
        // id is the 17th value, after examinePeopleId and before leaderAssess; the write side must
        // put it at the same position.
        id = in.readString();
        leaderAssess = in.readString();
        leaderDate = in.readString();
        leaderPeopleId = in.readString();
        leaderSign = in.readString();
        leaderState = in.readString();
        personnelId = in.readString();
        salary = in.readString();
        salaryProbation = in.readString();
    }

    /**
     * Android finds this public static final field by the name CREATOR when it rebuilds the object
     * from a Parcel, for example from an Intent extra or a Bundle.
     */
    public static final Creator<InterviewAssessmentBean> CREATOR = new Creator<InterviewAssessmentBean>() {
        @Override
        public InterviewAssessmentBean createFromParcel(Parcel in) {
            return new InterviewAssessmentBean(in);
        }

        @Override
        public InterviewAssessmentBean[] newArray(int size) {
            // Returns an array of the requested size filled with null, used when a whole array of
            // these beans is read from a Parcel.
            return new InterviewAssessmentBean[size];
        }
    };

    /**
     * Each getter returns the field as stored, which is null if the parcel carried null or a
     * setter was given null.
     */
    public String getAdminAssess() {
        return adminAssess;
    }

    public void setAdminAssess(String adminAssess) {
        this.adminAssess = adminAssess;
    }

    public String getAdminDate() {
        return adminDate;
    }

    public void setAdminDate(String adminDate) {
        this.adminDate = adminDate;
    }

    public String getAdminPeopleId() {
        return adminPeopleId;
    }

    public void setAdminPeopleId(String adminPeopleId) {
        this.adminPeopleId = adminPeopleId;
    }

    public String getAdminSign() {
        return adminSign;
    }

    public void setAdminSign(String adminSign) {
        this.adminSign = adminSign;
    }

    public String getAdminState() {
        return adminState;
    }

    public void setAdminState(String adminState) {
        this.adminState = adminState;
    }

    public String getApprovalPeopleId() {
        return approvalPeopleId;
    }

    public void setApprovalPeopleId(String approvalPeopleId) {
        this.approvalPeopleId = approvalPeopleId;
    }

    public String getChairmanAssess() {
        return chairmanAssess;
    }

    public void setChairmanAssess(String chairmanAssess) {
        this.chairmanAssess = chairmanAssess;
    }

    public String getChairmanDate() {
        return chairmanDate;
    }

    public void setChairmanDate(String chairmanDate) {
        this.chairmanDate = chairmanDate;
    }

    public String getChairmanSign() {
        return chairmanSign;
    }

    public void setChairmanSign(String chairmanSign) {
        this.chairmanSign = chairmanSign;
    }

    public String getChairmanState() {
        return chairmanState;
    }

    public void setChairmanState(String chairmanState) {
        this.chairmanState = chairmanState;
    }

    public String getDeptAssess() {
        return deptAssess;
    }

    public void setDeptAssess(String deptAssess) {
        this.deptAssess = deptAssess;
    }

    public String getDeptDate() {
        return deptDate;
    }

    public void setDeptDate(String deptDate) {
        this.deptDate = deptDate;
    }

    public String getDeptPeopleId() {
        return deptPeopleId;
    }

    public void setDeptPeopleId(String deptPeopleId) {
        this.deptPeopleId = deptPeopleId;
    }

    public String getDeptSign() {
        return deptSign;
    }

    public void setDeptSign(String deptSign) {
        this.deptSign = deptSign;
    }

    public String getDeptState() {
        return deptState;
    }

    public void setDeptState(String deptState) {
        this.deptState = deptState;
    }

    public String getExaminePeopleId() {
        return examinePeopleId;
    }

    public void setExaminePeopleId(String examinePeopleId) {
        this.examinePeopleId = examinePeopleId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLeaderAssess() {
        return leaderAssess;
    }

    public void setLeaderAssess(String leaderAssess) {
        this.leaderAssess = leaderAssess;
    }

    public String getLeaderDate() {
        return leaderDate;
    }

    public void setLeaderDate(String leaderDate) {
        this.leaderDate = leaderDate;
    }

    public String getLeaderPeopleId() {
        return leaderPeopleId;
    }

    public void setLeaderPeopleId(String leaderPeopleId) {
        this.leaderPeopleId = leaderPeopleId;
    }

    public String getLeaderSign() {
        return leaderSign;
    }

    public void setLeaderSign(String leaderSign) {
        this.leaderSign = leaderSign;
    }

    public String getLeaderState() {
        return leaderState;
    }

    public void setLeaderState(String leaderState) {
        this.leaderState = leaderState;
    }

    public String getPersonnelId() {
        return personnelId;
    }

    public void setPersonnelId(String personnelId) {
        this.personnelId = personnelId;
    }

    public String getSalary() {
        return salary;
    }

    public void setSalary(String salary) {
        this.salary = salary;
    }

    public String getSalaryProbation() {
        return salaryProbation;
    }

    public void setSalaryProbation(String salaryProbation) {
        this.salaryProbation = salaryProbation;
    }

    @Override
    public int describeContents() {
        // 0 tells Android the parcel carries no file descriptors, which fits because every field
        // is a String.
        return 0;
    }

    /**
     * flags is ignored, and each field goes out with writeString in the order the constructor
     * reads it. For example, swapping salary and personnelId here alone would leave a read-back
     * object with the salary text in personnelId and the personnel id in salary, and no error
     * would be raised.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(adminAssess);
        dest.writeString(adminDate);
        dest.writeString(adminPeopleId);
        dest.writeString(adminSign);
        dest.writeString(adminState);
        dest.writeString(approvalPeopleId);
        dest.writeString(chairmanAssess);
        dest.writeString(chairmanDate);
        dest.writeString(chairmanSign);
        dest.writeString(chairmanState);
        dest.writeString(deptAssess);
        dest.writeString(deptDate);
        dest.writeString(deptPeopleId);
        dest.writeString(deptSign);
        dest.writeString(deptState);
        dest.writeString(examinePeopleId);
        dest.writeString(id);
        dest.writeString(leaderAssess);
        dest.writeString(leaderDate);
        dest.writeString(leaderPeopleId);
        dest.writeString(leaderSign);
        dest.writeString(leaderState);
        dest.writeString(personnelId);
        dest.writeString(salary);
        dest.writeString(salaryProbation);
    }
}
