/*
 * Binds a two-kind list of medical record template rows. Item type 1 is a header showing the
 * record's section, number, times and template id, and type 2 is an editable field whose text is
 * written back into its CaseItemBean as the user types. The header reads templateType, fixed at
 * construction, to decide whether record details are filled in. Clicks on the choose, operation
 * time and template views go out through the base adapter's child click listener.
 */
package com.lanravik.oa.view.adapter.word.hosp;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.lanravik.oa.R;
import com.lanravik.oa.model.newword.MedicalRecordBean;
import com.lanravik.oa.model.word.CaseItemBean;

@Deprecated
public class CaseTemplateAdapter extends com.chad.library.adapter.base.BaseMultiItemQuickAdapter<CaseItemBean, com.chad.library.adapter.base.BaseViewHolder>{

    private int templateType;

    public CaseTemplateAdapter(int templateType) {
        super(null);
        this.templateType = templateType;
        addItemType(1, R.layout.recycler_medical_template_header);
        addItemType(2, R.layout.recycler_medical_template_item);
    }

    @Override
    protected void convert(com.chad.library.adapter.base.BaseViewHolder helper, CaseItemBean item) {
        // Items of any other type bind nothing.
        switch (item.getItemType()){
            case 1:
                convertHeader(helper, item);
                break;
            case 2:
                convertContent(helper, item);
                break;
        }
    }

    private void convertContent(com.chad.library.adapter.base.BaseViewHolder helper, CaseItemBean item) {
        helper.addOnClickListener(R.id.tv_choose);
        helper.setText(R.id.tv_title, item.getDetailName());

        EditText editText = (EditText) helper.getView(R.id.et_content);
        editText.setHint(item.getHint());
        // The watcher reads the bean from this tag instead of capturing it, so after recycling,
        // typing updates whichever bean is bound now. Setting the tag before setText also means
        // watchers left from earlier binds copy the new text into this bean, not a previous one.
        editText.setTag(item);
        helper.setText(R.id.et_content, item.getRealValue());
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                CaseItemBean item = (CaseItemBean) editText.getTag();
                item.setRealValue(s.toString());
            }
        });
    }

    private void convertHeader(com.chad.library.adapter.base.BaseViewHolder helper, CaseItemBean item) {
        helper.addOnClickListener(R.id.tv_ope_time);
        helper.addOnClickListener(R.id.tv_template);

        MedicalRecordBean data = item.getData();
        // Defaults go in first so a recycled header drops the previous record's values when data
        // is null or the template type is 101.
        helper.setText(R.id.tv_section, "--");
        helper.setText(R.id.tv_number, "");
        helper.setText(R.id.tv_ope_time, "");
        helper.setText(R.id.tv_template, "");
        // 该模板类型不显示病历时间
        if (templateType == 101){
            helper.setGone(R.id.v_case_time, false);
        }else if (data != null){
            helper.setText(R.id.tv_section, data.getSectionName());
            helper.setText(R.id.tv_number, data.getMedicalRecordNo());
            helper.setText(R.id.tv_case_time, data.getCreateDate());
            helper.setText(R.id.tv_ope_time, data.getOperationTime());
            helper.setText(R.id.tv_template, String.valueOf(data.getMedicalHistoryTemplateId()));
        }
    }
}
