/*
 * Renders one cashier order per row: order number, customer details, tags, level, arrival icon and
 * a status block driven by chargeStatus ("W", "Y" or "D"). Each bind attaches four click handlers.
 * The charge button opens HandleCollectMoneyActivity with the order and its status and type. The
 * row opens the details screen unless the order is still pending ("W"). The push button sends a
 * signed request through sendPushMessage. The label icon opens AddLabelActivity with the
 * customer's tags. Every navigation starts from the Activity passed to the constructor.
 */
package com.lanravik.oa.view.adapter.clinic;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanravik.oa.HeYiOaApp;
import com.lanravik.oa.R;
import com.lanravik.oa.api.RetrofitClient;
import com.lanravik.oa.net.ListObserver;
import com.lanravik.oa.net.SaveTransformer;
import com.lanravik.oa.model.newword.CollectMoneyListBean;
import com.lanravik.oa.utils.CommonUtil;
import com.lanravik.oa.utils.DisplayUtils;
import com.lanravik.oa.utils.SignUtils;
import com.lanravik.oa.view.activity.newword.powergrid.CollectMoneyDetailsActivity;
import com.lanravik.oa.view.activity.newword.powergrid.HandleCollectMoneyActivity;
import com.lanravik.oa.view.activity.word.hosp.AddLabelActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 功能描述:收银List 适配器
 */
public class CollectingSilverAdapter extends BaseQuickAdapter<CollectMoneyListBean, BaseViewHolder> {

    /**
     * Host activity used both as the Context for starting screens and as the owner passed to the
     * network observer.
     */
    private Activity activity;

    public CollectingSilverAdapter(Activity mActivity) {
        super(R.layout.recycler_collecting_silver_item);
        this.activity = mActivity;
    }

    @Override
    protected void convert(BaseViewHolder helper, CollectMoneyListBean bean) {
        // Listeners are set again on every bind, so a recycled view always acts on the bean it
        // currently shows. The row's chargeStatus and type go along as separate extras.
        helper.getView(R.id.tv_charge).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, HandleCollectMoneyActivity.class);
                intent.putExtra("CollectingSilverBean", bean);
                intent.putExtra("chargeType", bean.getChargeStatus());
                intent.putExtra("orderType",bean.getType());
                activity.startActivity(intent);

            }
        });

        // Pending orders ("W") do nothing on a row tap; every other status opens the details
        // screen.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!TextUtils.equals(bean.getChargeStatus(), "W")) {
                    CollectMoneyDetailsActivity.start(activity, bean);
                }
            }
        });

        helper.getView(R.id.tv_push).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendPushMessage(bean.getChargeRecordId(), bean.getCustomerId());
            }
        });

        // The cast requires getTagsNameList to return an ArrayList or null; any other List type
        // throws ClassCastException on click.
        helper.getView(R.id.iv_add_label).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddLabelActivity.start(activity, (ArrayList<String>) bean.getTagsNameList(),
                        String.valueOf(bean.getCustomerId()));
            }
        });
        DisplayUtils.setColorBackground(helper.getView(R.id.tv_name), bean.getCustColor());

        // Arrived state 1 shows arrived_state_1. Every other value shows arrived_state_2.
        if (bean.getArrivedState() != 1) {
            helper.setImageResource(R.id.iv_arrived_state, R.mipmap.arrived_state_2);
        } else {
            helper.setImageResource(R.id.iv_arrived_state, R.mipmap.arrived_state_1);
        }
        helper.setText(R.id.tv_order_number, "订单号: " + bean.getOrderNumber())
                .setText(R.id.tv_full_name, bean.getCustName())
                .setText(R.id.tv_age, String.valueOf(bean.getAge()))
                .setText(R.id.tv_card_number, "卡号: " + bean.getCardNo())
                .setText(R.id.tv_order_time, "开单时间: " + bean.getCreateDate())
                .setText(R.id.tv_order_type, "订单类型: " + bean.getTypeName() + "丨开单人: " + bean.getStaffName());

        CommonUtil.setGenderIcon(helper.getView(R.id.iv_sex), bean.getSex());
        if (TextUtils.isEmpty(bean.getCustLevel())){
            helper.setVisible(R.id.tv_level,false);
        } else {
            helper.setVisible(R.id.tv_level,true);
            helper.setText(R.id.tv_level,bean.getCustLevel());
        }
        // Only the last two characters of the name go into the colored badge, so "ABCD" shows
        // "CD". Empty names, and names shorter than two characters, are shown as they are.
        if (!TextUtils.isEmpty(bean.getCustName()) && bean.getCustName().length() >= 2) {
            helper.setText(R.id.tv_name, bean.getCustName().substring(bean.getCustName().length() - 2, bean.getCustName().length()));
        } else {
            helper.setText(R.id.tv_name, bean.getCustName());
        }
        List<String> tagsList = bean.getTagsNameList();
        // Tags are joined with commas, so [a, b] shows "a,b". With no tags, tv_label is cleared.
        if (tagsList != null && tagsList.size() > 0) {
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < tagsList.size(); i++) {
                if (sb.length() > 0) {
                    sb.append(",");
                }
                sb.append(tagsList.get(i));
            }
            helper.setText(R.id.tv_label, sb.toString());
        } else {
            helper.setText(R.id.tv_label, "");
        }
        // Order type 4 labels the action button as a recharge; every other type labels it as a
        // charge.
        if(bean.getType()==4){
            helper.setText(R.id.tv_charge, "去充值");
        } else {
            helper.setText(R.id.tv_charge, "去收银");
        }

        // Each status sets the same set of views: W shows the charge button and the pending
        // amount; Y shows push and arrow with the paid amount; D shows the arrears icon, charge
        // button and arrow with the owed amount. Any other status changes none of them, so they
        // keep whatever the row's previous bind left.
        if (TextUtils.equals(bean.getChargeStatus(), "W")) {
            helper.setText(R.id.tv_state, "待收费")
                    .setTextColor(R.id.tv_state, HeYiOaApp.getAppContext().getResources().getColor(R.color.stateRed))
                    .setGone(R.id.iv_arrears, false)
                    .setGone(R.id.tv_push, false)
                    .setGone(R.id.tv_charge, true)
                    .setGone(R.id.iv_right_arrow, false)
                    .setText(R.id.tv_arrears_number, "待收金额: ¥" + bean.getToCharge());
        } else if (TextUtils.equals(bean.getChargeStatus(), "Y")) {
            helper.setText(R.id.tv_state, "已收费")
                    .setTextColor(R.id.tv_state, HeYiOaApp.getAppContext().getResources().getColor(R.color.green))
                    .setGone(R.id.iv_arrears, false)
                    .setGone(R.id.tv_push, true)
                    .setGone(R.id.tv_charge, false)
                    .setGone(R.id.iv_right_arrow, true)
                    .setText(R.id.tv_arrears_number, "已收金额: ¥" + bean.getPracticalMoney());
        } else if (TextUtils.equals(bean.getChargeStatus(), "D")) {
            helper.setText(R.id.tv_state, "收欠费")
                    .setTextColor(R.id.tv_state, HeYiOaApp.getAppContext().getResources().getColor(R.color.stateRed))
                    .setGone(R.id.iv_arrears, true)
                    .setGone(R.id.tv_push, false)
                    .setGone(R.id.tv_charge, true)
                    .setGone(R.id.iv_right_arrow, true)
                    .setText(R.id.tv_arrears_number, "欠费金额: ¥" + bean.getArrearsMoney());
        }
    }

    /**
     * Builds the request from the base parameters given by SignUtils.createParams, adds the
     * business, data type and customer ids, then signs them.
     */
    private void sendPushMessage(int businessId, int customerId) {
        HashMap<String, String> params = SignUtils.createParams();
        params.put("businessId", String.valueOf(businessId));
        params.put("dataType", String.valueOf(5));
        params.put("custId", String.valueOf(customerId));
        // The signature is computed before "secret" is added, so the secret itself is not part of
        // the signed parameters.
        String salt = SignUtils.sign(params);
        params.put("secret", salt);

        // The call runs through SaveTransformer and its result goes to a ListObserver tied to the
        // host activity.
        RetrofitClient.getApi()
                .pushHisMsgToCustomer(params)
                .compose(new SaveTransformer())
                .subscribe(new ListObserver<String>(activity, true) {
                    @Override
                    public void onNext(String resp) {
                        // The response is passed on to ListObserver's own onNext; this adapter
                        // does nothing else with it.
                        handleResponse(resp);

                    }

                    public void handleResponse(String resp) {
                        super.onNext(resp);
                    }
                });
    }
}
