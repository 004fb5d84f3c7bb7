/*
 * Binds each master-code item into a payment-mode label. When the item's payment-choice flag is
 * set it shows white text on a filled green background, and otherwise green text in a green frame.
 */
package com.lanravik.oa.view.adapter.clinic;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanravik.oa.HeYiOaApp;
import com.lanravik.oa.R;
import com.lanravik.oa.model.word.MasterCodeBean;

public class PaymentModeAdapter extends BaseQuickAdapter<MasterCodeBean.MasterItem, BaseViewHolder> {

    public PaymentModeAdapter() {
        super(R.layout.recycler_payment_mode);
    }

    @Override
    protected void convert(BaseViewHolder helper, MasterCodeBean.MasterItem item) {
        helper.setText(R.id.tv_payment_mode,item.getDetailName());
        // Both branches set text color and background, so a recycled row never keeps the previous
        // item's selected style.
        if (item.isPaymentChoice()){
            helper.setTextColor(R.id.tv_payment_mode,HeYiOaApp.getAppContext().getResources().getColor(R.color.white))
                    .setBackgroundRes(R.id.tv_payment_mode,R.drawable.shape_green_background_rectangle);
        }else {
            helper.setTextColor(R.id.tv_payment_mode,HeYiOaApp.getAppContext().getResources().getColor(R.color.green))
                    .setBackgroundRes(R.id.tv_payment_mode,R.drawable.shape_payment_green_frame);
        }

    }
}
