/*
 * Binds a list of consultation records, each row showing the customer, counsel state, tags and
 * spending, with buttons to add tags, start or cancel a consultation and open the customer detail.
 * Start and cancel send signed requests through RetrofitClient. A successful start updates the
 * bean and row in place, while a cancel posts a ConsultChangedEvent. Partial rebinds with an
 * integer payload refresh only the tag label.
 */
package com.lanravik.oa.view.adapter.word.hosp;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanravik.oa.R;
import com.lanravik.oa.api.RetrofitClient;
import com.lanravik.oa.net.DefaultObserver;
import com.lanravik.oa.net.SaveTransformer;
import com.lanravik.oa.event.ConsultChangedEvent;
import com.lanravik.oa.model.word.NewConsultBean;
import com.lanravik.oa.utils.AppUtils;
import com.lanravik.oa.utils.CommonUtil;
import com.lanravik.oa.utils.DateTimeUtil;
import com.lanravik.oa.utils.DisplayUtils;
import com.lanravik.oa.utils.SignUtils;
import com.lanravik.oa.view.activity.newword.powergrid.CustomerDataActivity;
import com.lanravik.oa.view.activity.word.hosp.AddLabelActivity;
import com.lanravik.oa.widget.dialog.CommonDialog;

import java.util.HashMap;
import java.util.List;

public class ConsultAdapter extends com.chad.library.adapter.base.BaseQuickAdapter {

    private Activity activity;
    private boolean showOrderNumber;

    public ConsultAdapter(Activity activity) {
        super(R.layout.recycler_hosp_consult);
        this.activity = activity;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List payloads) {
        // Every bind goes through bindPayloads so partial updates can skip the full convert.
        bindPayloads((com.chad.library.adapter.base.BaseViewHolder) holder, position, payloads);
    }

    public void bindPayloads(@NonNull com.chad.library.adapter.base.BaseViewHolder holder, int position, @NonNull List<Object> payloads) {
        // An empty payload list means a full bind through the base adapter, which ends in convert.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
        } else {
            final NewConsultBean bean = (NewConsultBean) getData().get(position);
            // Only the first payload is read, and it must be an Integer or the cast fails. Code 1
            // rewrites just the tag label from the bean's current tags.
            final int payloadCode = (int) payloads.get(0);
            switch (payloadCode) {
                case 1://配置标签
                    TextView tv_label = (TextView) holder.getView(R.id.tv_label);
                    tv_label.setText(DisplayUtils.joinTags(bean.getCustTags()));
                    break;
            }
        }
    }

    @Override
    protected void convert(com.chad.library.adapter.base.BaseViewHolder helper, Object item) {
        convertConsult(helper, (NewConsultBean) item);
    }

    protected void convertConsult(final com.chad.library.adapter.base.BaseViewHolder helper, final NewConsultBean bean) {
        // Listeners are reassigned on every bind and capture this row's bean, so a recycled view
        // acts on the record it now shows.
        helper.getView(R.id.iv_add_label).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddLabelActivity.start(activity, DisplayUtils.parseTags(bean.getCustTags()), bean.getCustomerId());
            }
        });
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDetail(bean, true);
            }
        });
        helper.getView(R.id.tv_consult_state).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // State 0 asks the server to start the consultation, passing the position at click
                // time. Any other state opens the detail directly.
                if (bean.getCounselState() == 0) {
                    confirmConsult(bean, helper.getAdapterPosition());
                } else {
                    openDetail(bean, true);
                }
            }
        });
        helper.getView(R.id.tv_cancel_consult).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCancelDialog(bean);
            }
        });
        helper.setGone(R.id.iv_choosed, false);
        helper.setText(R.id.tv_source, "客户来源：" + bean.getSourceName());
        helper.setText(R.id.tv_deal_state, DisplayUtils.getConsultStateText(bean.getCounselState()));
        helper.setTextColor(R.id.tv_deal_state, DisplayUtils.getConsultStateColor(bean.getCounselState()));
        helper.setText(R.id.tv_label, DisplayUtils.joinTags(bean.getCustTags()));
        helper.setGone(R.id.iv_chargeStatus, TextUtils.equals(bean.getIsArrears(), "Y"));
        helper.setText(R.id.tv_cust_name, bean.getCustName());
        helper.setText(R.id.tv_name, CommonUtil.lastTwoChars(bean.getCustName()));
        DisplayUtils.setColorBackground(helper.getView(R.id.tv_name), bean.getCustColor());
        // An empty level hides the badge; otherwise it is shown and set, so recycled rows never
        // keep an old level.
        if (TextUtils.isEmpty(bean.getCustLevel())) {
            helper.setVisible(R.id.tv_level, false);
        } else {
            helper.setVisible(R.id.tv_level, true);
            helper.setText(R.id.tv_level, bean.getCustLevel());
        }
        CommonUtil.setGenderIcon((ImageView) helper.getView(R.id.iv_sex), bean.getSex());
        helper.setText(R.id.tv_age, bean.getAge() + "");
        //顾客接待状态
        int acceptStateIcon = DisplayUtils.getAcceptStateIcon(String.valueOf(bean.getAcceptsState()));
        // getAcceptStateIcon returns -1 when there is no icon for the state, and the image view is
        // then removed from layout.
        if (acceptStateIcon != -1) {
            helper.setGone(R.id.iv_accept_state, true);
            helper.setImageResource(R.id.iv_accept_state, acceptStateIcon);
        } else {
            helper.setGone(R.id.iv_accept_state, false);
        }
        helper.setText(R.id.tv_member_card_number, "卡号：" + bean.getCardNo());

        if (showOrderNumber) {
            helper.setVisible(R.id.tv_order_number, true);
            // The order number is the 1-based adapter position, e.g. the third row shows 3.
            helper.setText(R.id.tv_order_number, String.valueOf(helper.getAdapterPosition() + 1));
        } else {
            helper.setVisible(R.id.tv_order_number, false);
        }

        //咨询状态
        helper.setText(R.id.tv_consult_state, bean.getConsultHint());
        helper.setGone(R.id.tv_consult_state, bean.getConsultVisible());
        helper.setGone(R.id.tv_cancel_consult, bean.showCancelConsult());
        helper.setText(R.id.tv_detail, "" +
                "分诊时间：" + DateTimeUtil.toDateMinute(bean.getCounselTime()) +
                "\n累计消费(元)：¥" + bean.getCumulative() +
                "  |  客户余额(元)：¥" + bean.getBalance() +
                "\n项目：" + bean.getAllProjectOrTypeName());
    }

    /**
     * 点击查看详情
     */
    public void openDetail(NewConsultBean bean, boolean editable) {
        // The state is passed with the customer id so the detail screen opens for this record's
        // counsel state.
        CustomerDataActivity.start(activity, "咨询", bean.getCustomerId(), editable, bean.getCounselState());
    }

    /**
     * 显示取消咨询弹窗
     */
    private void showCancelDialog(final NewConsultBean bean) {
        final CommonDialog dialog = new CommonDialog(activity);
        dialog.setTitle("提示").setMessage("是否确认取消咨询?").setNegativeText("取消").setListener(new CommonDialog.OnDialogButtonClickListener() {
            @Override
            public void onPositiveClick() {
                cancelConsult(bean);
                dialog.dismiss();
            }

            @Override
            public void onNegativeClick() {
                dialog.dismiss();
            }
        }).show();
    }

    private void cancelConsult(final NewConsultBean bean) {
        HashMap<String, String> params = SignUtils.createParams();
        params.put("id", String.valueOf(bean.getId()));
        params.put("serviceRecordId", String.valueOf(bean.getServiceRecordId()));
        // The signature is computed before "secret" is added, so it covers the id fields and
        // whatever createParams supplied, but not itself.
        params.put("secret", SignUtils.sign(params));
        RetrofitClient.getApi().cancelCounselRecord(params).compose(new SaveTransformer()).subscribe(new DefaultObserver(activity) {
            @Override
            public void onNext(Object result) {
                onSuccess((String) result);
            }

            public void onSuccess(String result) {
                AppUtils.showToast("成功取消了");
                // Unlike confirmConsult, the row is not changed locally; a new ConsultChangedEvent is sent out
                // instead.
                org.greenrobot.eventbus.EventBus.getDefault().post(new ConsultChangedEvent());
            }
        });
    }

    /**
     * 确认开始咨询
     */
    private void confirmConsult(final NewConsultBean bean, final int index) {
        HashMap<String, String> params = SignUtils.createParams();
        params.put("id", String.valueOf(bean.getId()));
        params.put("serviceRecordId", String.valueOf(bean.getServiceRecordId()));
        params.put("secret", SignUtils.sign(params));
        RetrofitClient.getApi().startCounselRecord(params).compose(new SaveTransformer()).subscribe(new DefaultObserver(activity) {
            @Override
            public void onNext(Object result) {
                onSuccess((String) result);
            }

            public void onSuccess(String result) {
                // The bean is set to state 1 and index is redrawn before the detail opens, so the
                // row already shows the started state on return.
                bean.setCounselState(1);
                notifyItemChanged(index);
                openDetail(bean, true);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // After the base observer handles the error, the detail still opens, but
                // read-only.
                openDetail(bean, false);
            }
        });
    }

    public void setShowOrderNumber(boolean showOrderNumber) {
        // Takes effect on rows bound afterwards, since only convert reads it.
        this.showOrderNumber = showOrderNumber;
    }

}
