/*
 * Lists each payment method with its name and paid amount. The amount is concatenated after a "¥"
 * prefix, so a value of 200 shows as ¥200.
 */
package com.lanravik.oa.view.adapter.clinic;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanravik.oa.R;
import com.lanravik.oa.model.newword.ReceivablesModeBean;

public class ReceivablesModeAdapter extends BaseQuickAdapter<ReceivablesModeBean, BaseViewHolder> {
    public ReceivablesModeAdapter() {
        super(R.layout.recycler_receivables_info);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReceivablesModeBean item) {
        helper.setText(R.id.tv_payment_mode, item.getPay_type_name())
                .setText(R.id.tv_money, "¥" + item.getPay_money());

    }
}
