/*
 * Renders consultation records as cards showing customer details, tags, project, counselor and
 * time, plus an action button whose label and click behaviour follow the record's treatment state.
 * A full bind goes from convert into bindConsultItem. A rebind with a payload goes through
 * updateItem, which refreshes only the tag text. Clicks open label editing, a project-choice
 * dialog, the customer screen, or send a start or cancel-lookup request built with SignUtils. A
 * successful start opens the customer screen and posts TreatmentChangedEvent on EventBus.
 * showOrderNumber is adapter-wide state that each bind reads.
 */
package com.lanravik.oa.view.adapter.word.hosp;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanravik.oa.R;
import com.lanravik.oa.api.RetrofitClient;
import com.lanravik.oa.net.DefaultObserver;
import com.lanravik.oa.net.SaveTransformer;
import com.lanravik.oa.net.SimpleTransformer;
import com.lanravik.oa.event.TreatmentChangedEvent;
import com.lanravik.oa.model.word.DiagnosisBean;
import com.lanravik.oa.model.word.TreatRecordProjectBean;
import com.lanravik.oa.utils.CommonUtil;
import com.lanravik.oa.utils.DisplayUtils;
import com.lanravik.oa.utils.SignUtils;
import com.lanravik.oa.view.activity.newword.powergrid.CustomerDataActivity;
import com.lanravik.oa.view.activity.word.hosp.AddLabelActivity;
import com.lanravik.oa.widget.dialog.ProjectCancelDialog;
import com.lanravik.oa.widget.dialog.ProjectChoiceDialog;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The adapter is raw, and every item is cast to DiagnosisBean, so the data list must hold only
 * DiagnosisBean objects or binding throws ClassCastException.
 */
public class ConsultRecordAdapter extends BaseQuickAdapter {
    private Activity activity;
    /**
     * Defaults to false. It is read during each bind, so a change only appears on rows that are
     * bound again afterwards.
     */
    private boolean showOrderNumber;

    public ConsultRecordAdapter(Activity activity) {
        super(R.layout.recycler_hosp_complain);
        this.activity = activity;
    }

    /**
     * An empty payload list means a full bind through the base class, which ends in convert.
     * Otherwise only the first payload is read, and it must be an Integer or the cast throws. Flag
     * 1 re-renders the tag line from the current bean. Any other flag leaves the row untouched.
     */
    public void updateItem(@NonNull BaseViewHolder helper, int position, @NonNull List<Object> payloads) {
        if (payloads.isEmpty()) {
            super.onBindViewHolder(helper, position, payloads);
        } else {
            DiagnosisBean customer = (DiagnosisBean) getData().get(position);

            int updateFlag = (int) payloads.get(0);
            switch (updateFlag) {
                case 1:
                    ((TextView) helper.getView(R.id.tv_label)).setText(DisplayUtils.joinTags(customer.getTags()));
                    break;
            }

        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int positions, @NonNull List payloads) {
        updateItem((BaseViewHolder) holder, positions, payloads);
    }

    @Override
    protected void convert(BaseViewHolder holder, Object item) {
        DiagnosisBean diagnosis = (DiagnosisBean) item;
        bindConsultItem(holder, diagnosis);
    }

    /**
     * Listeners are attached again on every bind and capture this row's diagnosis, so a recycled
     * view never acts on the previous record.
     */
    protected void bindConsultItem(BaseViewHolder helper, final DiagnosisBean diagnosis) {
        helper.getView(R.id.iv_add_label).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddLabelActivity.start(activity, DisplayUtils.parseTags(diagnosis.getTags()), String.valueOf(diagnosis.getCustId()));
            }
        });

        helper.getView(R.id.tv_consult_state).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click reads the state at click time: 1 opens the project choice, 2 sends the
                // start request, 3 opens the customer screen. Other states do nothing, and state 4
                // also hides the button below.
                switch (diagnosis.getTreatmentState()) {
                    case 1:
                        //选项目
                        showChoiceProjectDialog(diagnosis.getCustId());
                        break;
                    case 2:
                        //开始接诊
                        startTreatment(diagnosis.getCustId(), diagnosis.getServiceRecordId());
                        break;
                    case 3:
                        //继续治疗
                        CustomerDataActivity.start(activity, "诊疗", String.valueOf(diagnosis.getCustId()), true);
                        break;
                }
            }
        });

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomerDataActivity.start(activity, "诊疗", String.valueOf(diagnosis.getCustId()), true);
            }
        });

        //选择模式
        helper.setGone(R.id.iv_choosed, false);

        //来源
        helper.setText(R.id.tv_source, "");
        //处理状态
        helper.setText(R.id.tv_deal_state, DisplayUtils.getVisitTypeText(String.valueOf(diagnosis.getAcceptsState())));
        helper.setTextColor(R.id.tv_deal_state, CommonUtil.getColor2(DisplayUtils.getTextColorRes(diagnosis.getAcceptsState())));

        //姓名，姓，颜色,等级,性别,年龄
        helper.setText(R.id.tv_cust_name, diagnosis.getCustName());
        helper.setText(R.id.tv_name, CommonUtil.lastTwoChars(diagnosis.getCustName()));
        DisplayUtils.setColorBackground(helper.getView(R.id.tv_name), diagnosis.getCustColor());

        // setVisible(false) keeps the level badge's space in the layout, unlike the setGone calls
        // used elsewhere.
        if (TextUtils.isEmpty(diagnosis.getCustLevel())) {
            helper.setVisible(R.id.tv_level, false);
        } else {
            helper.setVisible(R.id.tv_level, true);
            helper.setText(R.id.tv_level, diagnosis.getCustLevel());
        }

        CommonUtil.setGenderIcon(((ImageView) helper.getView(R.id.iv_sex)), diagnosis.getSex());
        helper.setText(R.id.tv_age, String.valueOf(diagnosis.getAge()));
        helper.setText(R.id.tv_member_card_number, "卡号：" + diagnosis.getCardNo());

        helper.setText(R.id.tv_label, DisplayUtils.joinTags(diagnosis.getTags()));
        //显示序号
        if (showOrderNumber) {
            helper.setVisible(R.id.tv_order_number, true);
            // Shows a 1-based number, so the row at adapter position 0 displays "1".
            helper.setText(R.id.tv_order_number, String.valueOf(helper.getAdapterPosition() + 1));
        } else {
            helper.setVisible(R.id.tv_order_number, false);
        }
        //项目、咨询师和时间
        helper.setText(R.id.tv_detail, "项目：" + diagnosis.getAllProjectOrTypeName() + "\n咨询师：" + diagnosis.getCounselorName() + "  |  时间：" + diagnosis.getCreateDate());
        //按钮状态
        switch (diagnosis.getTreatmentState()) {
            case 1:
                helper.setText(R.id.tv_consult_state, "分诊");
                helper.setGone(R.id.tv_consult_state, true);
                break;
            case 2:
                helper.setText(R.id.tv_consult_state, "开始接诊");
                helper.setGone(R.id.tv_consult_state, true);
                break;
            case 3:
                helper.setText(R.id.tv_consult_state, "继续治疗");
                helper.setGone(R.id.tv_consult_state, true);
                break;
            case 4:
                helper.setGone(R.id.tv_consult_state, false);
                break;
        }

        // The cancel option exists only in state 2, the state in which the start action is
        // offered. In every other state it is hidden and gets no new listener.
        if (diagnosis.getTreatmentState() == 2) {
            helper.setGone(R.id.tv_state_first, true);
            helper.setText(R.id.tv_state_first, "取消接诊");
            helper.getView(R.id.tv_state_first).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showCancelProjectDialog(diagnosis.getCustId(), diagnosis.getServiceRecordId());
                }
            });
        } else {
            helper.setGone(R.id.tv_state_first, false);
        }

    }

    /**
     * 弹出选择项目框
     */
    private void showChoiceProjectDialog(int customerId) {
        // The customer id travels in the fragment arguments under "CUST_ID", and the dialog is
        // shown on the activity's platform fragment manager.
        ProjectChoiceDialog dialog = new ProjectChoiceDialog();
        Bundle bundle = new Bundle();
        bundle.putInt("CUST_ID", customerId);
        dialog.setArguments(bundle);
        dialog.show(activity.getFragmentManager(), "ChoiceProjectFragment");
    }

    /**
     * 取消接诊，查询客户已选项目列表
     */
    private void showCancelProjectDialog(int customerId, final String serviceId) {
        // "secret" is computed over the map after the other keys are in place. It must stay the
        // last put, because a key added later would not be covered by it.
        final HashMap params = SignUtils.createParams();
        params.put("customerId", "" + customerId);
        params.put("treatmentState", "2");
        params.put("secret", SignUtils.sign(params));

        RetrofitClient.getApi().queryTreatRecordProjects(params)
                .compose(new SimpleTransformer<>())
                .subscribe(new DefaultObserver(activity) {
                    @Override
                    public void onNext(Object result) {
                        // The result is assumed to be a list of TreatRecordProjectBean. It goes to
                        // the cancel dialog together with the service record id, under keys that
                        // must stay spelled exactly as they are.
                        openCancelProjectDialog((ArrayList) result);
                    }

                    public void openCancelProjectDialog(ArrayList<TreatRecordProjectBean> projects) {
                        ProjectCancelDialog dialog = new ProjectCancelDialog();
                        Bundle bundle = new Bundle();
                        bundle.putParcelableArrayList("PARAM_PROJECT", projects);
                        bundle.putString("PARAM_SERVIICE_ID", serviceId);
                        dialog.setArguments(bundle);
                        dialog.show(activity.getFragmentManager(), "ChoiceCancelProjectFragment");
                    }
                });
    }

    /**
     * 开始接诊
     */
    private void startTreatment(final int customerId, String serviceRecordId) {

        // Built the same way as the cancel lookup: id fields first, then "secret" signed over
        // them.
        HashMap<String, String> requestBody = SignUtils.createParams();
        requestBody.put("custId", String.valueOf(customerId));
        requestBody.put("serviceRecordId", serviceRecordId);
        requestBody.put("secret", SignUtils.sign(requestBody));

        RetrofitClient.getApi().startTreatment(requestBody)
                .compose(new SaveTransformer())
                .subscribe(new DefaultObserver(activity) {
                    @Override
                    public void onNext(Object result) {
                        onTreatmentStarted((String) result);
                    }

                    // Only reached on success. The customer screen opens first, and then the event
                    // tells other subscribers that treatment data changed.
                    public void onTreatmentStarted(String result) {
                        CustomerDataActivity.start(activity, "诊疗", String.valueOf(customerId), true);
                        EventBus.getDefault().post(new TreatmentChangedEvent());
                    }
                });
    }

    /**
     * Does not notify the adapter. Call a notify method afterwards to renumber the rows already on
     * screen.
     */
    public void setShowOrderNumber(boolean showOrderNumber) {
        this.showOrderNumber = showOrderNumber;
    }
}
