/*
 * Binds NewTelNetBean customer rows into a RecyclerView list, with click actions for label
 * editing, customer details and appointment cancellation. A full bind goes through convert into
 * bindItem, while a bind that carries a payload goes through updatePartial and only rewrites the
 * tag text. Cancelling runs through a confirmation dialog and then a signed request, whose success
 * posts PhoneNetChangedEvent instead of editing the adapter's own data. provideSelected reads the
 * same isChoosed flags that bindItem draws, to report the chosen customers in batch mode.
 */
package com.lanravik.oa.view.adapter.word.hosp;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.lanravik.oa.R;
import com.lanravik.oa.api.RetrofitClient;
import com.lanravik.oa.net.DefaultObserver;
import com.lanravik.oa.net.SaveTransformer;
import com.lanravik.oa.base.BaseActivity;
import com.lanravik.oa.event.PhoneNetChangedEvent;
import com.lanravik.oa.model.word.NewTelNetBean;
import com.lanravik.oa.utils.AppUtils;
import com.lanravik.oa.utils.ClickableBaseAdapter;
import com.lanravik.oa.utils.CommonUtil;
import com.lanravik.oa.utils.DisplayUtils;
import com.lanravik.oa.utils.PatchModeController;
import com.lanravik.oa.utils.RxClickUtils;
import com.lanravik.oa.utils.SignUtils;
import com.lanravik.oa.view.activity.newword.powergrid.CustomerDataActivity;
import com.lanravik.oa.view.activity.word.hosp.AddLabelActivity;
import com.lanravik.oa.widget.dialog.CommonDialog;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PhoneNetworkAdapter extends ClickableBaseAdapter implements PatchModeController.SelectedNamesProvider {

    /**
     * Payload code for notifyItemChanged(position, PAYLOAD_TAGS), so updatePartial refreshes only
     * tv_label without running bindItem again.
     */
    public static final int PAYLOAD_TAGS = 1;
    /**
     * When true, a row click closes the hosting activity right after opening the customer details;
     * it is set only in the constructor.
     */
    private boolean finishOnClick;

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // The cast means the adapter's data must hold only NewTelNetBean items; any other type
        // throws ClassCastException here.
        bindItem(helper, (NewTelNetBean) item);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List list) {
        // Every bind, with or without payloads, is routed through updatePartial, which chooses
        // between a full and a partial update.
        updatePartial((BaseViewHolder) holder, position, list);
    }

    public PhoneNetworkAdapter(Activity activity) {
        // Defaults to keeping the host activity open after a row click.
        this(activity, false);
    }

    public PhoneNetworkAdapter(Activity activity, boolean finishOnClick) {
        super(R.layout.recycler_hosp_phone_network);
        // The Activity is cast to BaseActivity, so passing any other Activity subclass throws
        // ClassCastException at construction.
        this.activity = (BaseActivity) activity;
        this.finishOnClick = finishOnClick;
    }

    private BaseActivity activity;

    public void updatePartial(@NonNull BaseViewHolder helper, int position, @NonNull List<Object> list) {
        // An empty payload list means a normal bind, handed to the superclass bind path; a
        // non-empty one leaves listeners and every other field untouched.
        if(list.isEmpty()){
            super.onBindViewHolder(helper,position,list);
        }else{
            NewTelNetBean bean = (NewTelNetBean) getData().get(position);
            // Only the first payload is read, and it must be an Integer or the cast throws
            // ClassCastException; codes other than PAYLOAD_TAGS change nothing.
            int code = (int) list.get(0);

            switch(code){
                case PAYLOAD_TAGS:
                    TextView tv = (TextView) helper.getView(R.id.tv_label);
                    tv.setText(DisplayUtils.joinTags(bean.getTags()));
                    break;
                default:
                    break;
            }

        }
    }

    protected void bindItem(BaseViewHolder helper, NewTelNetBean bean) {
        // These child clicks are not handled here; they are reported to whatever item-child click
        // listener the owner registers on the adapter.
        helper.addOnClickListener(R.id.iv_phone);

        helper.addOnClickListener(R.id.iv_choosed);

        // The label screen receives the tags parsed back into a list together with the customer
        // id; the click is throttled through RxClickUtils with the activity passed along.
        RxClickUtils.setThrottledClickForActivity(helper.getView(R.id.iv_add_label), new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                AddLabelActivity.start(activity,DisplayUtils.parseTags(bean.getTags()),bean.getCustomerId());
            }
        },activity);

        RxClickUtils.setThrottledClickForActivity(helper.itemView, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                // The details screen is started before finish(), so with finishOnClick the list
                // screen is replaced by the details instead of just closing.
                CustomerDataActivity.start(activity, "电网", bean.getCustomerId(),false);
                if(finishOnClick){
                    activity.finish();
                }
            }
        },activity);

        // The image reflects isChoosed, the flag provideSelected reads, and setGone removes the
        // mark from the layout whenever isShowPatch is false.
        helper.setImageResource(R.id.iv_choosed, bean.isChoosed() ? R.mipmap.ic_patch_item_choosed : R.mipmap.ic_patch_item_not_choosed);
        helper.setGone(R.id.iv_choosed, bean.isShowPatch());
        // The source name is shown; the source classification name is used only when the source
        // name is empty.
        helper.setText(R.id.tv_source, "客户来源：" + DisplayUtils.nonEmptyOrFallback(bean.getSourceClassificationName(),bean.getSourceName()));
        helper.setText(R.id.tv_deal_state, bean.getIsDealStr());
        helper.setText(R.id.tv_name, CommonUtil.lastTwoChars(bean.getCustName()));
        DisplayUtils.setColorBackground(helper.getView(R.id.tv_name), bean.getCustColor());
        // An empty or null level hides tv_level with setVisible, which keeps its space in the
        // layout, unlike the setGone calls used for the state icons.
        if (TextUtils.isEmpty(bean.getCustLevel())) {
            helper.setVisible(R.id.tv_level, false);
        } else {
            helper.setVisible(R.id.tv_level, true);
            helper.setText(R.id.tv_level, bean.getCustLevel());
        }
        helper.setText(R.id.tv_cust_name, bean.getCustName());
        ImageView iv = (ImageView) helper.getView(R.id.iv_sex);
        CommonUtil.setGenderIcon(iv, bean.getSex());
        helper.setText(R.id.tv_age, String.valueOf(bean.getAge()));
        int acceptStateIcon = DisplayUtils.getAcceptStateIcon(bean.getAcceptsState());
        // A value of -1 from the lookup means this state has no icon, so the view is removed
        // rather than keeping an image left over from a recycled row.
        if(acceptStateIcon != -1){
            helper.setGone(R.id.iv_accept_state,true);
            helper.setImageResource(R.id.iv_accept_state,acceptStateIcon);
        }else{
            helper.setGone(R.id.iv_accept_state,false);
        }

        // The false argument differs from ReceiveAdapter, which passes true to the same lookup.
        int arrivedIcon = DisplayUtils.getArrivedIcon(bean.getArrivedState(),false);
        if(arrivedIcon != -1){
            helper.setGone(R.id.iv_arrived_state,true);
            helper.setImageResource(R.id.iv_arrived_state,arrivedIcon);
        }else{
            helper.setGone(R.id.iv_arrived_state,false);
        }
        helper.setText(R.id.tv_member_card_number, "卡号：" + bean.getCardNo());

        // This is the same joinTags text that updatePartial writes for PAYLOAD_TAGS, so a full
        // bind and a partial refresh show identical tags.
        helper.setText(R.id.tv_label, DisplayUtils.joinTags(bean.getTags()));

        //拼凑固定显示的数据
        helper.setText(R.id.tv_desc,  "预约时间：" + bean.getAppointmentTime() + "\n"
                + "到访时间：" + bean.getArrivedTime() + "\n"
                + "开发人员：" + bean.getDeveloperName() + "  |  " + "咨询师：" + bean.getCounselorName() + "\n"
                + "项目：" + bean.getCounselProjectName());
        View appointmentTv = helper.getView(R.id.tv_appointment_des);
        helper.setText(R.id.tv_appointment_des,bean.getAppointmentStr());
        // The text color comes from getAppointmentRes, passed through getColor2.
        helper.setTextColor(R.id.tv_appointment_des, CommonUtil.getColor2(bean.getAppointmentRes()));

        //只有取消预约的时候才可以取消
        if(TextUtils.equals(bean.getAppointmentStr(),"取消预约")){
            // Only the cancel-appointment state gets a click action, which opens the confirmation
            // for the preregistration id converted to a string.
            RxClickUtils.setThrottledClickForActivity(appointmentTv, new Consumer() {
                @Override
                public void accept(Object o) throws Exception {
                    showCancelDialog(String.valueOf(bean.getPreregistrationId()));
                }
            },activity);
            //只有开发人员本人可以取消预约
            helper.setVisible(R.id.tv_appointment_des, TextUtils.equals(String.valueOf(bean.getDeveloperId()), AppUtils.getStaffOrUserId()));
        }else{
            // A recycled view may still hold the cancel listener from an earlier row, so it is
            // cleared here; setClickable(false) must follow, because View.setOnClickListener makes
            // the view clickable even when given null.
            appointmentTv.setOnClickListener(null);
            appointmentTv.setClickable(false);
            helper.setVisible(R.id.tv_appointment_des, true);
        }

    }


    /**
     * 确认是否取消预约
     */
    private void showCancelDialog(String preregistrationId) {
        // The listener captures the dialog so that each button can dismiss it; on confirm the
        // request is started first, and its result arrives later through the observer.
        CommonDialog dialog = new CommonDialog(activity);
        dialog.setMessage("是否取消该预约")
                .setNegativeText("取消")
                .setListener(new CommonDialog.OnDialogButtonClickListener() {
                    @Override
                    public void onPositiveClick() {
                        cancelAppointment(preregistrationId);
                        dialog.dismiss();
                    }

                    @Override
                    public void onNegativeClick() {
                        dialog.dismiss();
                    }
                }).show();
    }

    /**
     * 取消预约
     */
    public void cancelAppointment(String preregistrationId) {
        // secret is put last, after every other parameter, so SignUtils.sign works on the complete
        // map including id.
        HashMap<String, String> map = SignUtils.createParams();
        map.put("id",preregistrationId);
        map.put("secret",SignUtils.sign(map));
        RetrofitClient.getApi().deletePreregistration(map)
                .compose(new SaveTransformer())
                .subscribe(new DefaultObserver(this.activity) {
                    @Override
                    public void onNext(Object result) {
                        // The result must be a String, or this cast throws ClassCastException.
                        onSuccess((String) result);
                    }

                    public void onSuccess(String data) {
                        AppUtils.showToast("取消啦");
                        // The adapter's rows are not changed here; the posted PhoneNetChangedEvent
                        // is the only signal that the list should reload.
                        EventBus.getDefault().post(new PhoneNetChangedEvent());
                    }
                });
    }

    @Override
    public String provideSelected(ArrayList<String> selectedIds) {
        // Appends the ids of all chosen rows to selectedIds and builds a label: the first name
        // alone, the second and third after 、, and from the fourth on only a count; five chosen
        // rows A to E give A、B、C等5人, and none gives an empty string.
        String names = "";
        List<NewTelNetBean> mData = (ArrayList<NewTelNetBean>) getData();
        for (NewTelNetBean bean : mData) {
            if (bean.isChoosed()) {
                selectedIds.add(bean.getCustomerId());
                // Positions come from selectedIds.size(), so ids already in the list on entry
                // shift the numbering; the caller must pass an empty list.
                switch (selectedIds.size()) {
                    case 1:
                        names = names + bean.getCustName();
                        break;
                    case 2:
                    case 3:
                        names = names + "、" + bean.getCustName();
                        break;
                    default:
                        break;
                }
            }
        }
        // The suffix uses the full count, which includes the names left out of the text.
        if (selectedIds.size() > 3) {
            names += "等" + selectedIds.size() + "人";
        }
        return names;
    }
}
