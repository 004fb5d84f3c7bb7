/*
 * Builds one card per order, each holding a nested list whose OrderAdapter renders that order's
 * items. The type given at construction applies to the whole list and makes every card a repayment
 * card or a refund card. Each order's refund type sets the nested adapter's mode. For refunds it
 * also sets the card's label, total line and button text. The confirm button's click goes to the
 * host's item-child click listener.
 */
package com.lanravik.oa.view.adapter.setcard;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanravik.oa.HeYiOaApp;
import com.lanravik.oa.R;
import com.lanravik.oa.model.life.OrderList;
import com.lanravik.oa.utils.DensityUtils;
import com.lanravik.oa.view.activity.word.lifehospital.RepaymentHomeActivity;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;

public class OrderListAdapter extends BaseQuickAdapter<OrderList, BaseViewHolder> {

    /**
     * Serves as the Context for each nested LinearLayoutManager.
     */
    private Activity activity;

    private int type;


    private ArrayList<OrderList> orders;

    public OrderListAdapter(Activity activity, ArrayList<OrderList> orders, int type) {
        super(R.layout.recycler_receivables_item);

        this.orders = orders;
        this.activity = activity;
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, final OrderList item) {
        RecyclerView rv_order = helper.getView(R.id.rv_order);
        // A fresh layout manager and adapter are created on every bind, and setNewData replaces
        // the nested list. This keeps a recycled card from showing the previous order's items.
        rv_order.setLayoutManager(new LinearLayoutManager(activity));

        // The refund type doubles as OrderAdapter's mode: 0 purchase, 1 recharge, 2 card
        // deduction.
        OrderAdapter orderAdapter = new OrderAdapter(item.getTypeRefund());
        rv_order.setAdapter(orderAdapter);
        orderAdapter.setNewData(item.getData());

        // Only the first card gets a 10dp top margin, converted to pixels. Other cards reset it to
        // zero, which is needed when a view that was the first card is recycled further down.
        if (helper.getLayoutPosition() == 0) {
            LinearLayout linearLayout = helper.getView(R.id.ll_order);
            // The cast to RecyclerView.LayoutParams holds only while ll_order is the row's root
            // view laid out by the RecyclerView. Otherwise it throws ClassCastException.
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams)linearLayout.getLayoutParams();
            lp.setMargins(0,DensityUtils.dp2px(HeYiOaApp.getAppContext(),10.0F),0,0);
            linearLayout.setLayoutParams(lp);
        } else {
            LinearLayout linearLayout = helper.getView(R.id.ll_order);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams)linearLayout.getLayoutParams();
            lp.setMargins(0,0,0,0);
            linearLayout.setLayoutParams(lp);
        }


        // REPAYMENT_TYPE builds repayment cards with an item count and total. REFUND_TYPE builds
        // refund cards labelled by refund type. Any other type leaves these fields unset.
        if (type == RepaymentHomeActivity.REPAYMENT_TYPE) {
            helper.setText(R.id.tv_confirm, "还款");
            helper.setText(R.id.tv_order_number, "订单编号：" + item.getOrderNumber());
            helper.setText(R.id.tv_total_number,"共"+item.getTot()+"件商品");
            // Totals round up to two decimals, so 99.001 shows "合计: ¥99.01".
            helper.setText(R.id.tv_total,"合计: ¥"+BigDecimal.valueOf(item.getShouldPayMoneyO()).setScale(2, RoundingMode.UP).toString());

        }else if(type == RepaymentHomeActivity.REFUND_TYPE){

            helper.setText(R.id.tv_confirm, "退款");

            // Refund type 0 shows the item count. Type 1 hides it and shows the amount. Type 2
            // hides it, shows a deduct count and relabels the button "作废". Other values keep only
            // the "退款" text set above.
            if(item.getTypeRefund() == 0){//消费
                helper.setText(R.id.type, "消费");
                // Made visible again here because a recycled card may have hidden this field for a
                // recharge or deduction order.
                helper.getView(R.id.tv_total_number).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_confirm, "退款");
                helper.setText(R.id.tv_order_number, "订单编号：" + item.getOrderNumber());
                helper.setText(R.id.tv_total_number,"共"+item.getTot()+"件商品");
                helper.setText(R.id.tv_total,"合计: ¥"+BigDecimal.valueOf(item.getShouldPayMoneyO()).setScale(2, RoundingMode.UP).toString());
            }else if(item.getTypeRefund() == 1){//充值
                helper.setText(R.id.type, "充值");
                helper.setText(R.id.tv_confirm, "退款");
                helper.setText(R.id.tv_order_number, "订单编号：" + item.getOrderNumber());
                helper.getView(R.id.tv_total_number).setVisibility(View.GONE);
                helper.setText(R.id.tv_total,"合计:  ¥"+BigDecimal.valueOf(item.getShouldPayMoneyO()).setScale(2, RoundingMode.UP).toString());

            }else if(item.getTypeRefund() == 2){//划卡
                helper.setText(R.id.type, "划卡");
                helper.setText(R.id.tv_confirm, "作废");
                helper.setText(R.id.tv_order_number, "订单编号：" + item.getOrderNumber());
                helper.getView(R.id.tv_total_number).setVisibility(View.GONE);
                // Deduction cards show a count rather than money, e.g. "划扣次数: 2".
                helper.setText(R.id.tv_total,"划扣次数: "+item.getDeductNumber());
            }
        }

        // Registered for every list type so the host can handle the button in its item-child click
        // callback.
        helper.addOnClickListener(R.id.tv_confirm);

    }

}
