/*
 * Inflates the diagnosis row layout for each string item; convert binds nothing, so every row
 * shows the layout as inflated.
 */
package com.lanravik.oa.view.adapter.clinic;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanravik.oa.R;

public class DiagnosisAdapter extends BaseQuickAdapter<String,BaseViewHolder>{

    public DiagnosisAdapter() {
        super(R.layout.recycler_diagnosis_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
    }

}
