/*
 * Copies a picked contact into a form: each field of type 11 gets the contact's name as its value,
 * the contact's staff id is stored on the form as its employee id, and the form adapter is
 * refreshed so the new name shows.
 */
package com.lanravik.oa.view.adapter.holder.action;

import com.lanravik.oa.model.ContactsBean;
import com.lanravik.oa.model.word.DefineInfoBean;
import com.lanravik.oa.view.adapter.word.define.BaseDefineAdapter;

public class EmployeeSelector {
    private BaseDefineAdapter formAdapter;

    public EmployeeSelector(BaseDefineAdapter baseDefineAdapter) {
        formAdapter = baseDefineAdapter;
    }

    public static EmployeeSelector create(BaseDefineAdapter baseDefineAdapter) {
        return new EmployeeSelector(baseDefineAdapter);
    }

    public void onContactSelected(ContactsBean contactsBean) {
        for (DefineInfoBean.TempFields field : formAdapter.getDefineInfo().getTempFields()) {
            if (field.getFieldTypeId() == 11) {
                field.setRealValue(contactsBean.getName());
                formAdapter.getDefineInfo().setEmployeeId(String.valueOf(contactsBean.getStaffId()));
                formAdapter.notifyDataSetChanged();
            }
        }
    }
}
