/*
 * Binds PickupGoodsBean orders into a RecyclerView list whose buttons and status label depend on
 * three outbound state codes, W, Q and Y. convert sets every click listener and view state on each
 * bind, so a recycled row always acts on its current bean. The stop-pickup flag is checked after
 * the state switch and overrides its label. The suspend button sends a signed stopPickUp request
 * whose result is left to ListObserver.
 */
package com.lanravik.oa.view.adapter.word.hosp;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanravik.oa.HeYiOaApp;
import com.lanravik.oa.R;
import com.lanravik.oa.api.RetrofitClient;
import com.lanravik.oa.net.ListObserver;
import com.lanravik.oa.net.SaveTransformer;
import com.lanravik.oa.model.word.PickupGoodsBean;
import com.lanravik.oa.utils.CommonUtil;
import com.lanravik.oa.utils.DisplayUtils;
import com.lanravik.oa.utils.SignUtils;
import com.lanravik.oa.view.activity.newword.powergrid.CarryGoodsCusDetailsActivity;
import com.lanravik.oa.view.activity.newword.powergrid.CarryGoodsListActivity;
import com.lanravik.oa.view.activity.newword.powergrid.OutTreasuryActivity;
import com.lanravik.oa.view.activity.word.hosp.AddLabelActivity;

import java.util.HashMap;

public  class PickupGoodsAdapter extends BaseQuickAdapter<PickupGoodsBean,BaseViewHolder> {
    private Activity activity;

    public PickupGoodsAdapter(Activity activity) {
        super(R.layout.recycler_hosp_pickuo_goods);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, PickupGoodsBean bean) {

        // setOnClickListener replaces the previous listener on each bind; the label screen gets
        // the order id, while the push action further down passes customerId separately.
        helper.getView(R.id.iv_add_label).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AddLabelActivity.start(activity,DisplayUtils.parseTags(bean.getTags()),String.valueOf(bean.getId()));
            }
        });
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CarryGoodsCusDetailsActivity.start(activity, String.valueOf(bean.getId()),String.valueOf(bean.getIsOutbound()));
            }
        });
        helper.getView(R.id.tv_click).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Any state other than W or Q does nothing, and a null state throws
                // NullPointerException, because a switch on a String calls hashCode; the same
                // holds for the switch on the state further down.
                switch (bean.getIsOutbound()){
                    case "W"://跳转到出库
                        OutTreasuryActivity.start(activity,String.valueOf(bean.getId()));
                        break;
                    case "Q"://确认推送，跳转到提货列表
                        CarryGoodsListActivity.start(activity,String.valueOf(bean.getId()),bean.getAuthorName(),bean.getCreateDate(),String.valueOf(bean.getCustomerId()));
                        break;
                }
            }
        });

        // Suspending only sends the request; this row is not redrawn here.
        helper.getView(R.id.tv_suspend).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //暂停提货
                suspendPickup(bean.getId());
            }
        });

        helper.setText(R.id.tv_cust_name, bean.getCustName());

        helper.setText(R.id.tv_name, CommonUtil.lastTwoChars(bean.getCustName()));

        DisplayUtils.setColorBackground(helper.getView(R.id.tv_name),bean.getCustColor());

        if(TextUtils.isEmpty(bean.getCustLevel())){
            helper.setVisible(R.id.tv_level, false);
        }else{
            helper.setVisible(R.id.tv_level, true);
            helper.setText(R.id.tv_level, bean.getCustLevel());
        }
        ImageView iv = (ImageView) helper.getView(R.id.iv_sex);
        CommonUtil.setGenderIcon(iv,bean.getSex());
        helper.setText(R.id.tv_age, String.valueOf(bean.getAge()));
        helper.setText(R.id.tv_member_card_number, "卡号：" + bean.getCardNo());

        // In this list the accept and arrived state views are always removed and tv_wait_state is
        // always shown, so a reused view carries none of them over.
        helper.setGone(R.id.tv_acceptsState, false);
        helper.setGone(R.id.tv_arrived_state, false);

        helper.setGone(R.id.iv_accept_state,false);
        helper.setGone(R.id.iv_arrived_state,false);
        helper.setGone(R.id.tv_wait_state,true);
        helper.setText(R.id.tv_label, DisplayUtils.joinTags(bean.getTags()));
        // Null fields appear as the text null, because of string concatenation.
        helper.setText(R.id.tv_detail,  "开单人：" + bean.getAuthorName() + "   |   "
                + "订单类型：" + DisplayUtils.getTypeLetter(bean.getType()) + "\n" + "订单时间：" + bean.getCreateDate());

        // Keep the layout's own color for tv_wait_state and restore it on each bind.
        TextView tvWaitState = (TextView) helper.getView(R.id.tv_wait_state);
        // The tag is keyed by the view's own id, and the colors are stored once, on the first bind
        // of each TextView; restoring them on every bind removes the green set for Y when the view
        // is reused for a W or Q order.
        if (tvWaitState.getTag(R.id.tv_wait_state) == null) {
            tvWaitState.setTag(R.id.tv_wait_state, tvWaitState.getTextColors());
        }
        tvWaitState.setTextColor((ColorStateList) tvWaitState.getTag(R.id.tv_wait_state));

        // Each case sets tv_click and tv_suspend together; for example, Q shows the push button
        // and removes suspend.
        switch (bean.getIsOutbound()){
            case "W"://待出库
                helper.setGone(R.id.tv_click,true);
                helper.setText(R.id.tv_click,"出库");

                helper.setGone(R.id.tv_suspend,true);
                helper.setText(R.id.tv_wait_state,"待出库");
                break;
            case "Q"://待确认
                helper.setGone(R.id.tv_click,true);
                helper.setText(R.id.tv_click,"推送");

                helper.setGone(R.id.tv_suspend,false);

                helper.setText(R.id.tv_wait_state,"待确认");
                break;
            case "Y"://已提货
                helper.setGone(R.id.tv_click,false);
                helper.setGone(R.id.tv_suspend,false);
                helper.setText(R.id.tv_wait_state,"已提货")
                        .setTextColor(R.id.tv_wait_state, HeYiOaApp.getAppContext().getResources().getColor(R.color.green));
                break;
        }

        // Because this runs after the switch, it overrides the state label: a stopped W order
        // reads 已暂停 and loses suspend, but keeps its 出库 button.
        if(TextUtils.equals(bean.getIsStopPickUp(),"Y")){
            helper.setText(R.id.tv_wait_state,"已暂停");
            helper.setGone(R.id.tv_suspend,false);
        }

    }

    /**
     * 点击"暂停提货"触发的事件
     */
    private void suspendPickup(int id) {
        // secret is put last, so the signature covers the id.
        HashMap<String, String> map = SignUtils.createParams();
        map.put("id", String.valueOf(id));
        map.put("secret", SignUtils.sign(map));
        RetrofitClient.getApi().stopPickUp(map)
                .compose(new SaveTransformer())
                .subscribe(new ListObserver(activity) {
                    @Override
                    public void onNext(Object result) {
                        onSuccess((String) result);
                    }

                    public void onSuccess(String data) {
                        // Success is passed back to ListObserver's own onNext; nothing in this
                        // adapter reacts to it.
                        super.onNext(data);
                    }
                });
    }


}
