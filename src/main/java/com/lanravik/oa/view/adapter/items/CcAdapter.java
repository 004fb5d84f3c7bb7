/*
 * Binds each copied-recipient entry of a cost details record to a row of
 * recycler_leave_details_copy_item, showing a shortened form of the recipient's name in
 * tv_cc_name.
 */
package com.lanravik.oa.view.adapter.items;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanravik.oa.R;
import com.lanravik.oa.model.newword.CostDetailsBean;

public class CcAdapter extends BaseQuickAdapter<CostDetailsBean.ProDataBean.CcBean, BaseViewHolder> {
    public CcAdapter() {
        super(R.layout.recycler_leave_details_copy_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, CostDetailsBean.ProDataBean.CcBean item) {
        // Names of two or more characters show only their last two, e.g. "abcd" becomes "cd";
        // shorter names are shown whole, and a null name sets no text.
        if (item.getName() != null) {
            if (item.getName().length() >= 2) {
                helper.setText(R.id.tv_cc_name, item.getName().substring(item.getName().length() - 2,
                        item.getName().length()));
            } else {
                helper.setText(R.id.tv_cc_name, item.getName());
            }
        }
    }
}
