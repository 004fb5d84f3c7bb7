/*
 * Binds case detail rows through BaseMultiItemQuickAdapter, which picks each CaseDetailTypeBean's
 * layout from its item type.
 */
package com.lanravik.oa.view.adapter.word.hosp;

import com.lanravik.oa.R;
import com.lanravik.oa.model.word.CaseDetailTypeBean;

import java.util.List;

public class CaseDetailMultiAdapter extends com.chad.library.adapter.base.BaseMultiItemQuickAdapter<CaseDetailTypeBean, com.chad.library.adapter.base.BaseViewHolder> {

    public CaseDetailMultiAdapter(List<CaseDetailTypeBean> data) {
        super(data);
        // Type 0 maps to the header layout and type 1 to the normal layout; these keys must match
        // the values getItemType returns.
        addItemType(0, R.layout.recycler_case_detail_header);
        addItemType(1, R.layout.recycler_case_detail_normal);
    }

    @Override
    protected void convert(com.chad.library.adapter.base.BaseViewHolder helper, CaseDetailTypeBean item) {
        switch (item.getItemType()) {
            case 0:

                break;
            case 1:


                break;
        }

    }

}
