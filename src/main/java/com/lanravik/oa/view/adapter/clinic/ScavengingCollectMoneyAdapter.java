/*
 * Lists orders for collecting payment. Each row shows time, type, author, order number and a
 * status whose text and color come from OptionDataUtil. The action button label and the amount
 * shown depend on chargeStatus. Tapping the button converts the bean into the list bean that
 * HandleCollectMoneyActivity expects and opens that screen from the host activity.
 */
package com.lanravik.oa.view.adapter.clinic;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanravik.oa.R;
import com.lanravik.oa.model.ScavengingCollectMoneyBean;
import com.lanravik.oa.utils.OptionDataUtil;
import com.lanravik.oa.view.activity.newword.powergrid.HandleCollectMoneyActivity;

/**
 * 功能描述:列表 收款适配器
 */
public class ScavengingCollectMoneyAdapter extends BaseQuickAdapter<ScavengingCollectMoneyBean, BaseViewHolder> {

    private Activity activity;

    public ScavengingCollectMoneyAdapter(Activity mActivity) {
        super(R.layout.recycler_collect_money_item);
        activity = mActivity;
    }

    @Override
    protected void convert(BaseViewHolder helper, final ScavengingCollectMoneyBean bean) {
        // Status text and color both come from OptionDataUtil for the same chargeStatus, so they
        // always match.
        helper.setText(R.id.tv_time, bean.getCreateDate())
                .setText(R.id.tv_product, bean.getTypeName())
                .setText(R.id.tv_drawer, "开单人: " + bean.getAuthorName())
                .setText(R.id.tv_order_number, "订单号: " + bean.getOrderNumber())
                .setText(R.id.tv_state, OptionDataUtil.getChargeStatusText(bean.getChargeStatus()))
                .setTextColor(R.id.tv_state, OptionDataUtil.getChargeColor(bean.getChargeStatus()));
        helper.getView(R.id.tv_charge).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The converted bean goes under the same "CollectingSilverBean" key the cashier
                // list uses, but without the chargeType or orderType extras.
                Intent intent = new Intent(activity, HandleCollectMoneyActivity.class);
                intent.putExtra("CollectingSilverBean", bean.toCollctMoneyListBean());
                activity.startActivity(intent);
            }
        });
        // W shows the discounted amount as still due, D shows the current arrears, and Y hides the
        // button and shows the paid amount. Other statuses leave these views as a previous bind
        // set them.
        if (TextUtils.equals(bean.getChargeStatus(), "W")) {
            helper.setText(R.id.tv_charge, "收费")
                    .setGone(R.id.tv_charge, true)
                    .setText(R.id.tv_charge_type, "待收金额: ")
                    .setText(R.id.tv_stay_collect_money, "¥" + bean.getDiscountMoney());
        } else if (TextUtils.equals(bean.getChargeStatus(), "D")) {
            helper.setText(R.id.tv_charge, "收欠费")
                    .setGone(R.id.tv_charge, true)
                    .setText(R.id.tv_charge_type, "欠费金额: ")
                    .setText(R.id.tv_stay_collect_money, "¥" + bean.getArrearsMoneyNow());
        } else if (TextUtils.equals(bean.getChargeStatus(), "Y")) {
            helper.setGone(R.id.tv_charge, false)
                    .setText(R.id.tv_charge_type, "收费金额: ")
                    .setText(R.id.tv_stay_collect_money, "¥" + bean.getPracticalMoney());
        }
    }
}
