/*
 * Groups the case items and the medical history templates for a record as two lists. Both getters
 * return a new, unsaved empty list when their field is null, so callers can iterate without null
 * checks but must use the setters to keep additions.
 */
package com.lanravik.oa.model.word;

import java.util.ArrayList;
import java.util.List;

public class MedicalHistoryBean {

    private List<CaseItemList> caseItemList;
    private List<MedicalTemplateBean> medicalHistoryTemplateList;

    public List<CaseItemList> getCaseItemList() {
        return caseItemList == null ? new ArrayList<>() : caseItemList;
    }

    public void setCaseItemList(List<CaseItemList> caseItemList) {
        this.caseItemList = caseItemList;
    }

    public List<MedicalTemplateBean> getMedicalHistoryTemplateList() {
        return medicalHistoryTemplateList == null ? new ArrayList<>() : medicalHistoryTemplateList;
    }

    public void setMedicalHistoryTemplateList(List<MedicalTemplateBean> medicalHistoryTemplateList) {
        this.medicalHistoryTemplateList = medicalHistoryTemplateList;
    }

}
