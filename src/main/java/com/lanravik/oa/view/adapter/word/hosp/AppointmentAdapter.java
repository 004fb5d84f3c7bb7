/*
 * Binds each appointment row of a RecyclerView from a NewAppointmentBean and wires its actions:
 * adding labels, changing the reservation and cancelling it. A bind with a non-empty payload list
 * goes through bindPayload and only re-sets the label text. A bind without payloads falls back to
 * the full bind in convert and bindAppointment. Cancelling runs through confirmCancel, which shows
 * a dialog, and then cancelAppointment, which sends a signed request and posts an
 * AppointmentChangedEvent on success instead of editing the list.
 */
package com.lanravik.oa.view.adapter.word.hosp;

import android.app.Activity;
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
import com.lanravik.oa.event.AppointmentChangedEvent;
import com.lanravik.oa.model.word.NewAppointmentBean;
import com.lanravik.oa.utils.AppUtils;
import com.lanravik.oa.utils.CommonUtil;
import com.lanravik.oa.utils.DateTimeUtil;
import com.lanravik.oa.utils.DisplayUtils;
import com.lanravik.oa.utils.SignUtils;
import com.lanravik.oa.view.activity.newword.powergrid.AddReserveActivity;
import com.lanravik.oa.view.activity.word.hosp.AddLabelActivity;
import com.lanravik.oa.widget.dialog.CommonDialog;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.List;

public class AppointmentAdapter extends BaseQuickAdapter {
    /**
     * Host activity that starts the label and reservation screens, owns the cancel dialog and
     * gives the request observer its context.
     */
    private Activity mActivity;

    @Override
    protected void convert(BaseViewHolder holder, Object item) {
        // The adapter is raw, so every item must be a NewAppointmentBean or this cast throws
        // ClassCastException.
        bindAppointment(holder, (NewAppointmentBean) item);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List payloads) {
        // Every payload-aware bind is routed through bindPayload, including the ones RecyclerView
        // makes with an empty payload list.
        bindPayload((BaseViewHolder) holder, position, payloads);

    }

    public AppointmentAdapter(Activity activity) {
        super(R.layout.recycler_hosp_appointment);
        mActivity = activity;
    }

    /**
     * Payload value that refreshes only the tag line of a row, for example when passed as
     * notifyItemChanged(position, PAYLOAD_LABEL_REFRESH).
     */
    public static final int PAYLOAD_LABEL_REFRESH = 1;

    public void bindPayload(@NonNull BaseViewHolder holder, int position, @NonNull List<Object> payloads) {
        if (payloads.isEmpty()) {
            // No payloads means a normal bind, so the superclass path performs the full bind of
            // the row.
            super.onBindViewHolder(holder, position, payloads);
        } else {
            NewAppointmentBean appointment = (NewAppointmentBean) getData().get(position);
            // Only the first payload is read. It is unboxed as an int, so a payload that is not an
            // Integer throws ClassCastException, and values other than PAYLOAD_LABEL_REFRESH
            // change nothing.
            Object object = payloads.get(0);
            switch ((int) object) {
                case PAYLOAD_LABEL_REFRESH:
                    ((TextView) holder.getView(R.id.tv_label)).setText(DisplayUtils.joinTags(appointment.getCustTags()));
                    break;
            }

        }
    }

    protected void bindAppointment(BaseViewHolder holder, final NewAppointmentBean appointment) {
        // Listeners are replaced on each bind so they capture this row's current appointment, not
        // one from an earlier use of the recycled holder.
        holder.getView(R.id.iv_add_label)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AddLabelActivity.start(mActivity, DisplayUtils.parseTags(appointment.getCustTags()),
                                String.valueOf(appointment.getCustId()));
                    }
                });
        holder.getView(R.id.tv_change)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AddReserveActivity.start(mActivity,
                                String.valueOf(appointment.getCustId()),
                                "", appointment);
                    }
                });
        holder.getView(R.id.tv_cancel)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        confirmCancel(appointment.getId());
                    }
                });
        // In BaseViewHolder, setGone(id, visible) shows the view when the flag is true and sets it
        // GONE when false. setVisible(id, false) instead makes it INVISIBLE and keeps its space.
        holder.setGone(R.id.iv_choosed, false);
        holder.setText(R.id.tv_deal_state,
                DisplayUtils.getArrivalStateText(String.valueOf(appointment.getIsArrived())));
        holder.setTextColor(R.id.tv_deal_state,
                DisplayUtils.getArrivalStateColor(String.valueOf(appointment.getIsArrived())));
        holder.setVisible(R.id.tv_source, false);
        holder.setText(R.id.tv_label, DisplayUtils.joinTags(appointment.getCustTags()));
        holder.setText(R.id.tv_cust_name, appointment.getCustName());
        holder.setText(R.id.tv_name, CommonUtil.lastTwoChars(appointment.getCustName()));
        DisplayUtils.setColorBackground(holder.getView(R.id.tv_name), appointment.getCustColor());
        if (TextUtils.isEmpty(appointment.getCustLevel())) {
            holder.setVisible(R.id.tv_level, false);
        } else {
            holder.setVisible(R.id.tv_level, true);
            holder.setText(R.id.tv_level, appointment.getCustLevel());
        }
        CommonUtil.setGenderIcon((ImageView) holder.getView(R.id.iv_sex), appointment.getCustSex());
        holder.setText(R.id.tv_age, String.valueOf(appointment.getCustAge()));
        // A value of -1 means the accept state has no icon, so the image is removed from the
        // layout; otherwise it is shown with that resource.
        int acceptStateIcon = DisplayUtils.getAcceptStateIcon(String.valueOf(appointment.getAcceptsState()));
        if (acceptStateIcon != -1) {
            holder.setGone(R.id.iv_accept_state, true);
            holder.setImageResource(R.id.iv_accept_state, acceptStateIcon);
        } else {
            holder.setGone(R.id.iv_accept_state, false);
        }
        holder.setText(R.id.tv_member_card_number,
                "卡号：" + appointment.getCustCardNo());
        holder.setText(R.id.tv_detail,
                "预约项目：" + appointment.getAllProjectOrTypeName() + "\n预约时间：" +
                        DateTimeUtil.toDateMinute(appointment.getAppointmentTime()) +
                        "  |  预约时长：" + appointment.getLengthTime() + "分钟" +
                        "\n预约咨询师：" + appointment.getAppointmentCounselorName() +
                        "\n创建人：" + appointment.getAuthorName());

        // The operations area is shown only when isArrived is 0 and the logged-in staff or user id
        // equals the author. For example, isArrived 0 with author 42 and id "42" shows it, while
        // isArrived 1 hides it whoever is logged in.
        if (TextUtils.equals(String.valueOf(appointment.getIsArrived()), "0") &&
                TextUtils.equals(AppUtils.getStaffOrUserId(), String.valueOf(appointment.getAuthor()))) {
            holder.setGone(R.id.v_ope, true);
        } else {
            holder.setGone(R.id.v_ope, false);
        }
    }

    /**
     * Asks for confirmation before cancelling. The request is sent only from the positive button,
     * and both buttons dismiss the dialog.
     */
    private void confirmCancel(final int id) {
        final CommonDialog dialog = new CommonDialog(mActivity);
        dialog.setMessage("提醒")
                .setTitle("是否取消预约？")
                .setNegativeText("取消")
                .setListener(new CommonDialog.OnDialogButtonClickListener() {
                    @Override
                    public void onPositiveClick() {
                        cancelAppointment(id);
                        dialog.dismiss();
                    }

                    @Override
                    public void onNegativeClick() {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    private void cancelAppointment(int id) {
        HashMap<String, String> params = SignUtils.createParams();
        params.put("id", String.valueOf(id));
        // Signing after id is added puts id into the map that is signed; secret itself is added
        // only afterwards.
        params.put("secret", SignUtils.sign(params));
        RetrofitClient.getApi()
                .deletePreregistration(params)
                .compose(new SaveTransformer())
                .subscribe(new DefaultObserver<String>(mActivity) {
                    @Override
                    public void onNext(String result) {
                        onResult(result);
                    }

                    public void onResult(String message) {
                        // The list is not updated here. After success the server message is shown
                        // and an AppointmentChangedEvent is posted.
                        AppUtils.showToast(message);
                        EventBus.getDefault()
                                .post(new AppointmentChangedEvent());
                    }
                });
    }
}
