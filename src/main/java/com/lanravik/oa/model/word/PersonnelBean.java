/*
 * Holds one talent-pool applicant as read-only values: name, sex, age, entry date, position, state
 * code and the reason noted for not joining.
 */
package com.lanravik.oa.model.word;

/**
 * One applicant of the talent pool. employmentState is the state code of the application.
 */
public class PersonnelBean {
    private int id;
    private String name;
    private String sex;
    /**
     * age is an int, so it reads 0 when it was never set.
     */
    private int age;
    private String createDate;
    private String positionName;
    /**
     * Kept as a string code, so compare it as text.
     */
    private String employmentState;
    private String noEntryReason;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getSex() {
        return sex;
    }

    public int getAge() {
        return age;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getPositionName() {
        return positionName;
    }

    public String getEmploymentState() {
        return employmentState;
    }

    public String getNoEntryReason() {
        return noEntryReason;
    }
}
