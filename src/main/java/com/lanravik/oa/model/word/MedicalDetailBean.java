/*
 * Pairs one case-notes record with its list of case items. The list getter returns a new empty
 * list when the field is null, but getCaseNotesVO returns null if no record was set.
 */
package com.lanravik.oa.model.word;

import com.lanravik.oa.model.newword.MedicalRecordBean;

import java.util.ArrayList;
import java.util.List;

public class MedicalDetailBean {

    private MedicalRecordBean caseNotesVO;
    private List<CaseItemList> caseItemList;

    public List<CaseItemList> getCaseItemList() {
        return caseItemList == null ? new ArrayList<>() : caseItemList;
    }

    public void setCaseItemList(List<CaseItemList> caseItemList) {
        this.caseItemList = caseItemList;
    }

    public MedicalRecordBean getCaseNotesVO() {
        return caseNotesVO;
    }

    public void setCaseNotesVO(MedicalRecordBean caseNotesVO) {
        this.caseNotesVO = caseNotesVO;
    }

}
