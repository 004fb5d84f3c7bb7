/*
 * Binds ReceiveBean reception rows into a RecyclerView list, with a status button whose text comes
 * from the arrival state and the new-customer flag. A full bind goes through convert into
 * bindItem, while a bind that carries a payload goes through updatePartial and only rewrites the
 * tag text. A click on the button reads the button's own text to choose between completing the
 * customer's information, confirming departure and confirming arrival. The last two run signed
 * requests that post ReceptionChangedEvent on success. provideSelected reports chosen rows for
 * batch mode, and setShowOrderNumber switches 1-based row numbers on or off.
 */
package com.lanravik.oa.view.adapter.word.hosp;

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
import com.lanravik.oa.base.BaseActivity;
import com.lanravik.oa.event.ReceptionChangedEvent;
import com.lanravik.oa.model.word.ReceiveBean;
import com.lanravik.oa.utils.AppUtils;
import com.lanravik.oa.utils.CommonUtil;
import com.lanravik.oa.utils.DisplayUtils;
import com.lanravik.oa.utils.PatchModeController;
import com.lanravik.oa.utils.SignUtils;
import com.lanravik.oa.view.activity.newword.powergrid.CustomerDataActivity;
import com.lanravik.oa.view.activity.word.hosp.AddAppealActivity;
import com.lanravik.oa.view.activity.word.hosp.AddLabelActivity;
import com.lanravik.oa.view.activity.word.hosp.CreateClientActivityNew;
import com.lanravik.oa.widget.dialog.CommonDialog;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ReceiveAdapter extends BaseQuickAdapter implements PatchModeController.SelectedNamesProvider{

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Data must hold only ReceiveBean items, or this cast throws ClassCastException.
        bindItem(helper, (ReceiveBean) item);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List list) {
        // All binds, with or without payloads, go through updatePartial.
        updatePartial((BaseViewHolder) holder, position, list);
    }

    /**
     * Passed to the started screens, the dialogs and DefaultObserver; the constructor requires a
     * BaseActivity directly.
     */
    private BaseActivity activity;
    public ReceiveAdapter(BaseActivity activity) {
        super(R.layout.recycler_hosp_receive);
        this.activity = activity;

    }

    public void updatePartial(@NonNull BaseViewHolder helper, int position, @NonNull List<Object> list) {

        // Empty payloads mean a full bind through BaseQuickAdapter, which ends in convert and
        // bindItem.
        if(list.isEmpty()){
            super.onBindViewHolder(helper,position,list);
        }else{
            ReceiveBean bean = (ReceiveBean) getData().get(position);

            // Only the first payload is read, and it must be an Integer; code 1 rewrites tv_label
            // from the current tags, as PAYLOAD_TAGS does in PhoneNetworkAdapter, and any other
            // code changes nothing.
            int code = (int) list.get(0);
            switch(code){
                case 1:
                    TextView tv = (TextView) helper.getView(R.id.tv_label);
                    tv.setText(DisplayUtils.joinTags(bean.getTags()));
                    break;
                default:
                    break;
            }
        }
    }


    protected void bindItem(BaseViewHolder helper, ReceiveBean bean) {
        // Only the selection mark is reported as a child click; its handler is registered on the
        // adapter by the owner.
        helper.addOnClickListener(R.id.iv_choosed);


        // setOnClickListener replaces the previous listener on every bind, so a recycled row acts
        // on the current bean.
        helper.getView(R.id.iv_add_label).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AddLabelActivity.start(activity,DisplayUtils.parseTags(bean.getTags()),String.valueOf(bean.getCustomerId()));
            }
        });


        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //新到店的顾客不跳转
                if (bean.getIsNew() != 1) {//不是新到店的顾客
                    // arrivedState 1 opens the details with the true flag, and any other state
                    // opens them with false.
                    if (bean.getArrivedState() == 1) {
                        CustomerDataActivity.start(activity, "接待", String.valueOf(bean.getCustomerId()),true);
                    } else {
                        CustomerDataActivity.start(activity, "接待", String.valueOf(bean.getCustomerId()),false);
                    }

                }
            }
        });

        helper.getView(R.id.tv_click).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The action is chosen from the button's displayed text, so the strings from
                // getConfirmStatusText must match these cases exactly; any other text does
                // nothing.
                switch (((TextView)view).getText().toString()){
                    case "完善信息":
                        CreateClientActivityNew.startFromPeople(activity,bean.getPeopleId(),bean.getCounselProjectId());
                        break;
                    case "确认离店"://显示确认离店的对话框
                        confirmLeaveStore(bean);
                        break;
                    case "确认到店":
                        // While a project is in service, arrival cannot be confirmed. The reminder
                        // offers only a confirm button, and its onNegativeClick does nothing.
                        if(bean.getIsUnderway() ==1){
                            CommonDialog dialog = new CommonDialog(activity);
                            dialog.setMessage("提醒")
                                    .setTitle("有服务中的项目，无法操作")
                                    .setListener(new CommonDialog.OnDialogButtonClickListener() {
                                        @Override
                                        public void onPositiveClick() {
                                            dialog.dismiss();
                                        }

                                        @Override
                                        public void onNegativeClick() {

                                        }
                                    }).show();
                            return;
                        }
                        //确认到店：没有预约时先添加诉求
                        if(TextUtils.isEmpty(bean.getPreregistrationId())){
                            // Without a preregistration id, with null and empty both counting as
                            // missing, arrival goes through adding an appeal and no request is
                            // sent here.
                            AddAppealActivity.start(activity,bean.getCustName(),bean.getPeopleId()+"",bean.getCounselorId()+"",String.valueOf(bean.getCustomerId()));
                            return;
                        }
                        // Reached only when no project is in service and a preregistration id
                        // exists.
                        arriveStore(bean);
                        break;
                }

            }
        });

        // Here setVisible keeps the mark's space when batch mode is off, unlike
        // PhoneNetworkAdapter, which removes it with setGone.
        helper.setImageResource(R.id.iv_choosed, bean.isChoosed() ? R.mipmap.ic_patch_item_choosed : R.mipmap.ic_patch_item_not_choosed);
        helper.setVisible(R.id.iv_choosed, bean.isShowPatch());
        // The source line is hidden for every reception row.
        helper.setVisible(R.id.tv_source,false);
        helper.setText(R.id.tv_deal_state, bean.getIsNew() == 1 ? "新客" : "老客");
        // isNew 1 reads 新客 in text_green, and any other value reads 老客 in stateYellow.
        helper.setTextColor(R.id.tv_deal_state, CommonUtil.getColor2(bean.getIsNew()==1?R.color.text_green:R.color.stateYellow));
        helper.setText(R.id.tv_label, DisplayUtils.joinTags(bean.getTags()));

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
        // The accept state is converted to a string before the icon lookup; a result of -1 means
        // no icon, and the view is removed.
        int acceptStateIcon = DisplayUtils.getAcceptStateIcon(String.valueOf(bean.getAcceptsState()));
        if(acceptStateIcon != -1){
            helper.setGone(R.id.iv_accept_state,true);
            helper.setImageResource(R.id.iv_accept_state,acceptStateIcon);
        }else{
            helper.setGone(R.id.iv_accept_state,false);
        }

        // The true argument differs from PhoneNetworkAdapter, which passes false; a result of -1
        // again removes the view.
        int arrivedIcon = DisplayUtils.getArrivedIcon(bean.getArrivedState(),true);
        if(arrivedIcon != -1){
            helper.setGone(R.id.iv_arrived_state,true);
            helper.setImageResource(R.id.iv_arrived_state,arrivedIcon);
        }else{
            helper.setGone(R.id.iv_arrived_state,false);
        }
        helper.setText(R.id.tv_member_card_number, "卡号：" + bean.getCardNo());

        if (showOrderNumber) {
            helper.setVisible(R.id.tv_order_number, true);
            // Numbers are 1-based from the adapter position, so the third row shows 3; a row's
            // number changes only when that row is bound again.
            helper.setText(R.id.tv_order_number, String.valueOf(helper.getAdapterPosition() + 1));
        } else {
            helper.setVisible(R.id.tv_order_number, false);
        }

        //拼凑固定显示的数据
        helper.setText(R.id.tv_detail,  "预约时间：" + bean.getAppointmentTime() + "\n"
                + "接待时间：" + bean.getReceptionistStart() + "\n"
                + "开发人员：" + bean.getDeveloperName() + "  |  " + "咨询师：" + bean.getCounselorName() + "\n"
                + "项目：" + bean.getCounselProjectName() + "\n"
                + "潜在需求：" + bean.getPotentialDemand());

        //根据到店状态和是否新客决定按钮文字
        String statusText = DisplayUtils.getConfirmStatusText(bean.getArrivedState(), bean.getIsNew());
        // The click handler above dispatches on exactly this text.
        helper.setText(R.id.tv_click, statusText);
        helper.setGone(R.id.tv_click,!TextUtils.isEmpty(statusText));
        // A row with arrivedState 2 has no action button, whatever text was set on it.
        helper.setGone(R.id.tv_click,bean.getArrivedState() != 2);

    }

    /**
     * 显示弹窗，是否确认顾客离店
     */
    private void confirmLeaveStore(ReceiveBean bean) {
        // On confirm, the leave request is sent and the dialog is dismissed at once; the result
        // arrives later through the observer.
        CommonDialog dialog = new CommonDialog(activity);
        dialog.setMessage("提示")
                .setTitle("是否确认顾客离店?")
                .setNegativeText("取消")
                .setListener(new CommonDialog.OnDialogButtonClickListener() {
                    @Override
                    public void onPositiveClick() {
                        //确认离店的方法
                        leaveStore(bean);
                        dialog.dismiss();
                    }

                    @Override
                    public void onNegativeClick() {
                        dialog.dismiss();
                    }
                }).show();
    }

    /**
     * Read only in bindItem and set through setShowOrderNumber; it defaults to false.
     */
    private boolean showOrderNumber;//是否展示序列号

    private void arriveStore(ReceiveBean bean) {
        // Kept final so the success callback can open the details for the same customer after the
        // request returns.
        final String customerId = String.valueOf(bean.getCustomerId());
        HashMap<String, String> map = SignUtils.createParams();
        map.put("customerId", customerId);
        // secret is put last, so the signature is computed over customerId as well.
        map.put("secret", SignUtils.sign(map));
        RetrofitClient.getApi().confirmCome(map)
                .compose(new SaveTransformer())
                .subscribe(new DefaultObserver(activity) {
                    @Override
                    public void onNext(Object result) {
                        // A result that is not a String makes this cast throw ClassCastException.
                        onSuccess((String) result);
                    }

                    public void onSuccess(String data) {
                        // After a successful arrival, the customer details open with the
                        // confirmed-arrival flag, and a ReceptionChangedEvent is created.
                        AppUtils.showToast("成功到店了");
                        //成功之后就跳转到到详情界面
                        CustomerDataActivity.start(ReceiveAdapter.this.activity, "接待", customerId,true);//true代表是确认到店的

                        EventBus.getDefault().post(new ReceptionChangedEvent());
                    }
                });
    }

    /**
     * 离店的方法
     */
    private void leaveStore(ReceiveBean bean) {
        HashMap<String, String> map = SignUtils.createParams();
        // The same signed customerId request as in arriveStore, sent to confirmLeave instead.
        map.put("customerId", String.valueOf(bean.getCustomerId()));
        map.put("secret", SignUtils.sign(map));
        RetrofitClient.getApi().confirmLeave(map)
                .compose(new SaveTransformer())
                .subscribe(new DefaultObserver(this.activity) {
                    @Override
                    public void onNext(Object result) {
                        onSuccess((String) result);
                    }

                    public void onSuccess(String data) {
                        AppUtils.showToast("成功离店了");
                        // Unlike arriveStore, no screen is opened; only the event tells listeners
                        // to reload.
                        EventBus.getDefault().post(new ReceptionChangedEvent());
                    }
                });
    }


    @Override
    public String provideSelected(ArrayList<String> selectedIds) {
        // Uses the same label rule as PhoneNetworkAdapter, for example two chosen rows A and B
        // give A、B. Customer ids are converted to strings and appended to the caller's list.
        String names = "";
        List<ReceiveBean> mData = (ArrayList<ReceiveBean>)getData();
        for (ReceiveBean bean:mData) {
            if(bean.isChoosed()){
                selectedIds.add(String.valueOf(bean.getCustomerId()));
                // The numbering comes from selectedIds.size(), so the list must be empty on entry;
                // names after the third add nothing here and are counted only in the suffix.
                switch (selectedIds.size()){
                    case 1:
                        names = names + bean.getCustName();
                        break;
                    case 2:
                    case 3:
                        names = names + "、" + bean.getCustName();
                        break;
                }
            }
        }
        if(selectedIds.size()>3){
            names += "等"+selectedIds.size()+"人";
        }
        return names;
    }

    public void setShowOrderNumber(boolean showOrderNumber) {
        // No notify call follows, so the new setting shows on rows only as they are next bound.
        this.showOrderNumber = showOrderNumber;
    }
}
