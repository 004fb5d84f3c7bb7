/*
 * Shows the payment history of an order as a vertical timeline, one row per payment record. Each
 * row parses its gatheringDetail JSON into payment methods. It shows them in a nested list and
 * sums their amounts into tv_total. The row also shows time, cashier, amount due and arrears.
 * Layout position decides which timeline connectors are drawn, and only the last row shows the
 * coupon amount.
 */
package com.lanravik.oa.view.adapter.clinic;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lanravik.oa.HeYiOaApp;
import com.lanravik.oa.R;
import com.lanravik.oa.model.newword.CollectingSilverDetailsBean;
import com.lanravik.oa.model.newword.ReceivablesModeBean;
import com.lanravik.oa.utils.PreciseMath;

import java.util.List;

/**
 * 功能描述:收银详情List 适配器
 */
public class CollectingSilverInfoAdapter extends BaseQuickAdapter<CollectingSilverDetailsBean, BaseViewHolder> {

    /**
     * Set again on every bind, so it only ever holds the payment list of the row bound most
     * recently.
     */
    private List<ReceivablesModeBean> receivableModes;

    public CollectingSilverInfoAdapter() {
        super(R.layout.recycler_collecting_silver_info);
    }

    @Override
    protected void convert(BaseViewHolder helper, CollectingSilverDetailsBean item) {

        // A new layout manager and ReceivablesModeAdapter are created on each bind. Nested
        // scrolling is turned off so the inner list scrolls with the outer one.
        RecyclerView rv_payment_info = helper.getView(R.id.rv_payment_info);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(HeYiOaApp.getAppContext());
        rv_payment_info.setLayoutManager(linearLayoutManager);
        ReceivablesModeAdapter receivablesAdapter = new ReceivablesModeAdapter();
        rv_payment_info.setAdapter(receivablesAdapter);
        rv_payment_info.setNestedScrollingEnabled(false);
        Gson gson = new Gson();
        // gatheringDetail must be a JSON array of payment objects. A null or empty list leaves
        // tv_total blank.
        receivableModes = gson.fromJson(item.getGatheringDetail(),
                new TypeToken<List<ReceivablesModeBean>>() {
                }.getType());
        receivablesAdapter.setNewData(receivableModes);
        if (receivableModes != null && receivableModes.size() != 0) {
            double total = 0;
            for (ReceivablesModeBean bean : receivableModes) {
                // Each pay_money must parse as a double, otherwise parseDouble throws. The running
                // total is rounded by PreciseMath.roundToCents after every addition, not just once
                // at the end.
                total = PreciseMath.add2(total, Double.parseDouble(bean.getPay_money()));
                total = PreciseMath.roundToCents(total);
            }
            helper.setText(R.id.tv_total, "¥" + String.valueOf(total));
        } else {
            helper.setText(R.id.tv_total, "");
        }

        // The amount due for this payment is the paid amount plus the arrears, added with
        // PreciseMath.add2. Both fields must parse as doubles.
        helper.setText(R.id.tv_time, item.getCreateDate())
                .setText(R.id.tv_name, "收银员: " + item.getChargerName())
                .setText(R.id.tv_receivable_money, "本次应收金额: ¥" + PreciseMath.add2(Double.valueOf(item.getPracticalMoney()), Double.valueOf(item.getArrearsMoney())))
                .setText(R.id.tv_arrears_money, "欠款金额: ¥" + item.getArrearsMoney());

        // The first row gets the green dot and no upper connector, so the timeline starts at it.
        if (helper.getLayoutPosition() == 0) {
            helper.setBackgroundRes(R.id.iv_state, R.drawable.shape_green_circular)
                    .setVisible(R.id.v_upper_line, false);
        } else {
            helper.setVisible(R.id.v_upper_line, true);
        }
        if (helper.getLayoutPosition() == mData.size()-1){
            helper.setVisible(R.id.v_lower_line,false)
                    .setGone(R.id.v_line,false);
        } else {
            helper.setVisible(R.id.v_lower_line, true)
                    .setGone(R.id.v_line, true);
        }

        if (helper.getLayoutPosition() > 0  && helper.getLayoutPosition() == getData().size()-1) {
            helper.setVisible(R.id.v_lower_line, false)
                    .setGone(R.id.v_line, false);
        }
        // The coupon amount appears only on the last row, which closes the timeline with no lower
        // connector or divider.
        if (helper.getLayoutPosition() == getData().size()-1) {
            helper.setGone(R.id.tv_coupon_money, true)
                    .setText(R.id.tv_coupon_money, "优惠券金额: ¥" + item.getCardTicketMoney());
        } else {
            helper.setGone(R.id.tv_coupon_money, false);
        }

    }
}
