/*
 * Builds a serializable record of a process application, holding copy recipients, form fields,
 * detail rows, approval steps and uploaded image paths. The four setXFromProcess methods
 * overridden from DefineInfoView each replace one list with a new one, copying only names, ids,
 * step data and real values out of the DefineInfoBean types into the small nested classes. Field
 * types 54 and 10 are dropped from the main fields but not from detail rows. The nested classes
 * are inner classes, so each holds a reference to its enclosing bean, which is Serializable as
 * well.
 */
package com.lanravik.oa.model.word;

import com.lanravik.oa.view.adapter.word.DefineInfoView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ProcessApplyDataBean implements DefineInfoView, Serializable {

    private List<Cc> cc;
    private List<TempFields> tempFields;
    private List<List<TempFields>> details;
    private List<Steps> steps;
    private List<String> uploadImages;

    public void setCc(List<Cc> cc) {
        this.cc = cc;
    }

    /**
     * Returns the field as is, null until set, unlike getUploadImages and getDetails, which
     * substitute an empty list.
     */
    public List<Cc> getCc() {
        return cc;
    }

    public void setTempFields(List<TempFields> tempFields) {
        this.tempFields = tempFields;
    }

    public List<TempFields> getTempFields() {
        return tempFields;
    }

    public void setSteps(List<Steps> steps) {
        this.steps = steps;
    }

    public List<Steps> getSteps() {
        return steps;
    }

    public List<String> getUploadImages() {
        return uploadImages == null ? new ArrayList<>() : uploadImages;
    }

    public void setUploadImages(List<String> uploadImages) {
        this.uploadImages = uploadImages;
    }

    public List<List<TempFields>> getDetails() {
        return details == null ? new ArrayList<>() : details;
    }

    public void setDetails(List<List<TempFields>> details) {
        this.details = details;
    }

    /**
     * Replaces cc with a new list of id and name copies; an empty argument leaves an empty list,
     * and a null one throws NullPointerException at the loop.
     */
    @Override
    public void setCcFromProcess(List<DefineInfoBean.Cc> cc) {
        this.cc = new ArrayList<>();
        for (DefineInfoBean.Cc item : cc) {
            this.cc.add(new Cc(item.getId(), item.getName()));
        }
    }

    @Override
    public void setTempFieldsFromProcess(List<DefineInfoBean.TempFields> tempFields) {
        this.tempFields = new ArrayList<>();
        for (DefineInfoBean.TempFields item : tempFields) {
            // Fields whose type id is 54 or 10 are left out; every other field keeps only its name
            // and its getRealValue() text.
            if (item.getFieldTypeId() != 54 && item.getFieldTypeId() != 10) {
                this.tempFields.add(new TempFields(item.getFieldName(), item.getRealValue()));
            }
        }
    }

    @Override
    public void setStepsFromProcess(List<DefineInfoBean.Steps> steps) {
        this.steps = new ArrayList<>();
        for (DefineInfoBean.Steps item : steps) {
            // Arguments follow the Steps constructor order: staff id, step name, step number,
            // staff name.
            this.steps.add(new Steps(item.getStaffId(), item.getStepName(), item.getStepNo(), item.getStaffName()));
        }
    }

    /**
     * Each row is copied field by field into a new list, with no type filtering, so the structure
     * of the argument is kept one to one.
     */
    @Override
    public void setDetailsFromProcess(List<List<DefineInfoBean.TempFields>> detailDTOLists) {
        this.details = new ArrayList<>();
        for (List<DefineInfoBean.TempFields> items : detailDTOLists) {
            List<TempFields> detailDTOList = new ArrayList<>();
            for (DefineInfoBean.TempFields item : items) {
                detailDTOList.add(new TempFields(item.getFieldName(), item.getRealValue()));
            }
            this.details.add(detailDTOList);
        }
    }

    public class Cc implements Serializable {
        private String name;// 抄送人名字
        private int id;// 抄送人id

        /**
         * Takes the id before the name, the reverse of the field order.
         */
        public Cc(int id, String name) {
            this.name = name;
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

    public class TempFields implements Serializable {
        private String fieldName;
        private String fieldValue;

        public TempFields(String fieldName, String fieldValue) {
            this.fieldName = fieldName;
            this.fieldValue = fieldValue;
        }

        public void setFieldName(String fieldName) {
            this.fieldName = fieldName;
        }

        public String getFieldName() {
            return fieldName;
        }

        public void setFieldValue(String fieldValue) {
            this.fieldValue = fieldValue;
        }

        public String getFieldValue() {
            return fieldValue;
        }
    }

    public class Steps implements Serializable {
        private String staffId;
        private String stepName; //审核节点名称
        private int stepNo; //第几步审核，1开始，2第二步
        private String staffName;

        /**
         * The parameter steName is stored as stepName.
         */
        public Steps(String staffId, String steName, int stepNo, String staffName) {
            this.staffId = staffId;
            this.stepName = steName;
            this.stepNo = stepNo;
            this.staffName = staffName;
        }

        public void setStaffId(String staffId) {
            this.staffId = staffId;
        }

        public String getStaffId() {
            return staffId;
        }

        public void setStepName(String stepName) {
            this.stepName = stepName;
        }

        public String getStepName() {
            return stepName;
        }

        public void setStepNo(int stepNo) {
            this.stepNo = stepNo;
        }

        public int getStepNo() {
            return stepNo;
        }

        public void setStaffName(String staffName) {
            this.staffName = staffName;
        }

        public String getStaffName() {
            return staffName;
        }
    }

}
