package com.lanravik.oa.view.adapter.word;

import com.lanravik.oa.model.word.DefineInfoBean;

import java.util.List;

/**
 * Takes the parts of a process template (DefineInfoBean): people copied, fields, approval steps and
 * detail rows. An implementor overrides the parts it keeps; the others are ignored.
 */
public interface DefineInfoView {

    default void setCcFromProcess(List<DefineInfoBean.Cc> cc) {
    }

    default void setTempFieldsFromProcess(List<DefineInfoBean.TempFields> tempFields) {
    }

    default void setStepsFromProcess(List<DefineInfoBean.Steps> steps) {
    }

    default void setDetailsFromProcess(List<List<DefineInfoBean.TempFields>> detailDTOLists) {
    }
}
