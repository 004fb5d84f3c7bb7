/*
 * Binds one order row per CancelVerificationLifeBean: order number, commodity name, the amount
 * paid, the amount still due on arrival, item count and total, plus the commodity image loaded
 * through ImageLoader.
 */
package com.lanravik.oa.view.adapter.word.life;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanravik.oa.R;
import com.lanravik.oa.model.life.CancelVerificationLifeBean;
import com.lanravik.oa.utils.ImageLoader;

/**
 * Describe: 商品订单Adapter
 */
public class CancelVerificationOrderAdapter extends BaseQuickAdapter<CancelVerificationLifeBean, BaseViewHolder> {
    public CancelVerificationOrderAdapter() {
        super(R.layout.recycler_cancel_verification_order_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, CancelVerificationLifeBean cancelVerificationLifeBean) {
        helper.setText(R.id.tv_order_number, "订单编号："+cancelVerificationLifeBean.getOrderNo());
        helper.setText(R.id.tv_message, cancelVerificationLifeBean.getCommodityName());
        // Both this paid line and the total line below read getShopPayPrice; only the on-arrival
        // amount comes from getToPayMoney.
        helper.setText(R.id.tv_deposit_pay, "￥" + cancelVerificationLifeBean.getShopPayPrice());
        helper.setText(R.id.tv_toPay, "到院再付：" + cancelVerificationLifeBean.getToPayMoney());
        // The quantity is embedded in the text, so a quantity of 3 gives 共计3件商品.
        helper.setText(R.id.tv_total_number, "共计" + cancelVerificationLifeBean.getQuantity() + "件商品");
        helper.setText(R.id.tv_total_pay, "合计："+cancelVerificationLifeBean.getShopPayPrice());
        ImageLoader.loadImage(cancelVerificationLifeBean.getCommImg(), (ImageView) helper.getView(R.id.my_project_image));
    }
}
