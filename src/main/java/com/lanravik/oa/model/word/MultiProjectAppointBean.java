/*
 * Tracks the state of one project in a multi-project appointment: the chosen category and project
 * items, the candidate doctors and the chosen doctor, plus section, display and appeal fields. Two
 * getters fill their fields lazily, so reading has side effects: getmProjectCategoryItem creates a
 * category item, and getmTag stamps a tag the first time it is read. isSetProject and
 * hasChooseProject decide from these fields whether a project has been picked.
 */
package com.lanravik.oa.model.word;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class MultiProjectAppointBean {

    private MasterCodeBean.MasterItem mProjectCategoryItem;//预约项目
    private MasterCodeBean.MasterItem mProjectItem;// 预约项目下的文字预约项目
    private List<AppointmentDocBean.DoctorBean> mDoctors;//当前项目下的医生信息
    private AppointmentDocBean.DoctorBean mChoosedDoctor;//当前项目下预约的医生
    /**
     * Starts false; within this class only the setter changes it.
     */
    private boolean mHaveSetDoctor = false;
    private String mTag;//多项预约的Tag，为空时取当前时间戳
    private int mSectionId;//当前预约项目对应科室
    private String appealObjectId;
    private String doctorName;//医生名字
    private String sectionName;//科室
    private String projectShowValue;
    private String appealType;//诊疗方式
    /**
     * Starts true, so a newly created bean counts as the first project until
     * setFirstProject(false) is called.
     */
    private boolean isFirstProject = true;//当前项目是否是要首先预约的项目

    public String getDoctorName() {
        return doctorName == null ? "" : doctorName;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public String getSectionName() {
        return sectionName == null ? "" : sectionName;
    }

    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }

    public boolean isFirstProject() {
        return isFirstProject;
    }

    public void setFirstProject(boolean firstProject) {
        isFirstProject = firstProject;
    }

    public MasterCodeBean.MasterItem getmProjectCategoryItem() {
        // Creates an empty item with master code "project_category" on first read and stores it.
        // This getter therefore never returns null, and hasChooseProject reports false until a
        // detail code is set.
        if (mProjectCategoryItem == null) {
            mProjectCategoryItem = new MasterCodeBean.MasterItem();
            mProjectCategoryItem.setMasterCode("project_category");
        }
        return mProjectCategoryItem;
    }

    public void setmProjectCategoryItem(MasterCodeBean.MasterItem mProjectCategoryItem) {
        this.mProjectCategoryItem = mProjectCategoryItem;
    }

    public MasterCodeBean.MasterItem getmProjectItem() {
        return mProjectItem;
    }

    public void setmProjectItem(MasterCodeBean.MasterItem mProjectItem) {
        this.mProjectItem = mProjectItem;
    }

    public List<AppointmentDocBean.DoctorBean> getmDoctors() {
        return mDoctors == null ? new ArrayList<>() : mDoctors;
    }

    public void setmDoctors(List<AppointmentDocBean.DoctorBean> mDoctors) {
        this.mDoctors = mDoctors;
    }

    public boolean ismHaveSetDoctor() {
        return mHaveSetDoctor;
    }

    public void setmHaveSetDoctor(boolean mHaveSetDoctor) {
        this.mHaveSetDoctor = mHaveSetDoctor;
    }

    public AppointmentDocBean.DoctorBean getmChoosedDoctor() {
        return mChoosedDoctor;
    }

    public void setmChoosedDoctor(AppointmentDocBean.DoctorBean mChoosedDoctor) {
        this.mChoosedDoctor = mChoosedDoctor;
    }

    public int getmSectionId() {
        return mSectionId;
    }

    public void setmSectionId(int mSectionId) {
        this.mSectionId = mSectionId;
    }

    public String getmTag() {
        // On the first read with an empty tag, the current time in milliseconds is stored, so
        // later reads return that same value. Setting null or "" makes the next read create a new
        // one.
        if (TextUtils.isEmpty(mTag)) {
            mTag = String.valueOf(System.currentTimeMillis());
        }
        return mTag;
    }

    public void setmTag(String mTag) {
        this.mTag = mTag;
    }


    public String getProjectShowValue() {
        return projectShowValue == null ? "" : projectShowValue;
    }

    public void setProjectShowValue(String projectShowValue) {
        this.projectShowValue = projectShowValue;
    }

    public String getAppealObjectId() {
        return appealObjectId == null ? "" : appealObjectId;
    }

    public void setAppealObjectId(String appealObjectId) {
        this.appealObjectId = appealObjectId;
    }

    public String getAppealType() {
        return appealType == null ? "" : appealType;
    }

    public void setAppealType(String appealType) {
        this.appealType = appealType;
    }

    public boolean isSetProject() {
        boolean isChoseCategory = hasChooseProject();
        // True if a category with a detail code is chosen or an appeal object id is present; for
        // example, an empty category code with appealObjectId "12" still gives true.
        return isChoseCategory || !TextUtils.isEmpty(getAppealObjectId());
    }

    public boolean hasChooseProject() {
        // Calling this creates the category item through the lazy getter if none exists, so the
        // result depends only on whether that item's detail code is non-empty.
        return getmProjectCategoryItem() != null && !TextUtils.isEmpty(getmProjectCategoryItem().getDetailCode());
    }

}
