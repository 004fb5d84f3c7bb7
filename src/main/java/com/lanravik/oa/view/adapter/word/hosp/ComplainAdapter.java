/*
 * Binds customer feedback records into list rows and wires each row's actions. convert fills in
 * the customer, status, accept icon and tags, then sets the action button's text and visibility
 * from the processing and complaint states. The button's click handler reads that text back to
 * choose between HandleComplaintActivity and pushComplaint. The row opens CustomerDataActivity and
 * the label icon opens AddLabelActivity, both keyed by the customer id.
 */
package com.lanravik.oa.view.adapter.word.hosp;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.lanravik.oa.R;
import com.lanravik.oa.model.word.ComplainBean;
import com.lanravik.oa.api.RetrofitClient;
import com.lanravik.oa.net.ListObserver;
import com.lanravik.oa.net.SaveTransformer;
import com.lanravik.oa.utils.CommonUtil;
import com.lanravik.oa.utils.DisplayUtils;
import com.lanravik.oa.utils.SignUtils;
import com.lanravik.oa.view.activity.newword.powergrid.CustomerDataActivity;
import com.lanravik.oa.view.activity.newword.powergrid.HandleComplaintActivity;
import com.lanravik.oa.view.activity.word.hosp.AddLabelActivity;

import java.util.HashMap;

/**
 * 客户反馈列表
 */
public class ComplainAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<ComplainBean, com.chad.library.adapter.base.BaseViewHolder> {

    private Activity activity;

    public ComplainAdapter(Activity activity) {
        super(R.layout.recycler_hosp_complain);
        this.activity = activity;
    }

    @Override
    protected void convert(com.chad.library.adapter.base.BaseViewHolder helper, ComplainBean complain) {

        helper.addOnClickListener(R.id.tv_consult_state);
        helper.addOnClickListener(R.id.iv_add_label);
        // Listeners are reassigned on every bind, so a recycled row always acts on the complaint
        // captured by this bind.
        helper.getView(R.id.iv_add_label).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 打开添加标签界面
                AddLabelActivity.start(activity, DisplayUtils.parseTags(complain.getCustTags()), String.valueOf(complain
                        .getCustId()));
            }
        });

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomerDataActivity.start(activity, "反馈", String.valueOf(complain.getCustId()), false);
            }
        });

        helper.getView(R.id.tv_consult_state).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The action is chosen by the button's displayed text, so these strings must match
                // the ones set at the end of convert.
                if(TextUtils.equals(((TextView) v).getText(), "处理反馈")){
                    HandleComplaintActivity.start(activity, complain);
                }else if(TextUtils.equals(((TextView) v).getText(), "推送")){
                    pushComplaint(complain.getCustId(), complain.getId());
                }
            }
        });

        // 选择按钮
        helper.setGone(R.id.iv_choosed, false);
        // 反馈时间
        helper.setText(R.id.tv_source, "反馈时间：" + complain.getCreateDate());
        // 处理状态
        helper.setText(R.id.tv_deal_state, DisplayUtils.getMyProcessingText(complain.getMyProcessingStatus()));
        helper.setTextColor(R.id.tv_deal_state, DisplayUtils.getHandledColor(complain.getMyProcessingStatus()));

        helper.setText(R.id.tv_cust_name, complain.getCustName());
        helper.setText(R.id.tv_name, CommonUtil.lastTwoChars(complain.getCustName()));
        DisplayUtils.setColorBackground(helper.getView(R.id.tv_name), complain
                .getCustColor());

        // An empty or null level hides the badge with setVisible(false), which keeps its space,
        // unlike setGone, which removes the view from layout.
        if (TextUtils.isEmpty(complain.getCustLevel())) {
            helper.setVisible(R.id.tv_level, false);
        } else {
            helper.setVisible(R.id.tv_level, true);
            helper.setText(R.id.tv_level, complain.getCustLevel());
        }
        CommonUtil.setGenderIcon(helper.getView(R.id.iv_sex), complain.getCustSex());
        helper.setText(R.id.tv_age, String.valueOf(complain.getCustAge()));
        helper.setText(R.id.tv_member_card_number, "卡号：" + complain.getCustCardNo());
        // A result of -1 means no icon applies; the view is then removed, so a recycled row does
        // not keep an earlier icon.
        int acceptIcon = DisplayUtils.getAcceptStateIcon(String.valueOf(complain.getAcceptsState()));
        if (acceptIcon != -1) {
            helper.setGone(R.id.iv_accept_state, true);
            helper.setImageResource(R.id.iv_accept_state, acceptIcon);
        } else {
            helper.setGone(R.id.iv_accept_state, false);
        }
        helper.setText(R.id.tv_label, DisplayUtils.joinTags(complain.getCustTags()));


        helper.setText(R.id.tv_detail, "反馈项目：" + complain.getComplaintObject() + "\n反馈类型：" + DisplayUtils.getServiceType(complain.getComplainType()) + "  |  紧要级别：" + DisplayUtils.getUrgencyText(complain.getCriticalLevel()));
        // Switching on a String needs a non-null status; W shows the handle button and F removes
        // it.
        switch (complain.getMyProcessingStatus()) {
            case "W":// 待处理
                helper.setGone(R.id.tv_consult_state, true);
                helper.setText(R.id.tv_consult_state, "处理反馈");
                break;
            case "F":// 已处理
                helper.setGone(R.id.tv_consult_state, false);
                break;
        }

        // This runs after the status switch, so for complaint state F it overrides the button. For
        // example, status W with state F and isAffirm 0 ends with "推送", not "处理反馈".
        if (TextUtils.equals(complain.getComplaintState(), "F")) {
            if (complain.getIsAffirm() == 0) {//未确认
                helper.setGone(R.id.tv_consult_state, true);
                helper.setText(R.id.tv_consult_state, "推送");
            } else if (complain.getIsAffirm() == 1) {//已确认
                helper.setGone(R.id.tv_consult_state, false);
            }
        }
    }

    /**
     * 推送已反馈处理结果
     *
     * @param custId
     */
    private void pushComplaint(int custId, int complaintId) {
        // secret is added last, so SignUtils.sign covers businessId, dataType and custId.
        HashMap<String, String> params = SignUtils.createParams();
        params.put("businessId", String.valueOf(complaintId));
        params.put("dataType", "4");
        params.put("custId", String.valueOf(custId));
        params.put("secret", SignUtils.sign(params));

        // The response goes only to ListObserver's own onNext; nothing in the row is refreshed.
        RetrofitClient.getApi().pushHisMsgToCustomer(params).compose(new SaveTransformer()).subscribe(new ListObserver<String>(activity, true) {
            @Override
            public void onNext(String s) {
                super.onNext(s);
            }
        });
    }
}
