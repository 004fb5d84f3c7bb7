/*
 * Shows a list of life appointments, each with a name badge, status corner, time and project.
 * Pending ones (state 0) get three actions. Change opens AddAppointmentLifeActivity with the
 * appointment's fields, and cancel and confirm send the new state through submitAppointment. State
 * handling is split in two: the if-chain sets the corner badge per state, and a later check resets
 * the detail background and hides the buttons for any non-pending state. That way a recycled row
 * does not keep pending styling.
 */
package com.lanravik.oa.view.adapter.word.life;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanravik.oa.R;
import com.lanravik.oa.api.RetrofitClient;
import com.lanravik.oa.net.ListObserver;
import com.lanravik.oa.net.SaveTransformer;
import com.lanravik.oa.model.life.LifeAppointmentBean;
import com.lanravik.oa.utils.AppUtils;
import com.lanravik.oa.utils.DisplayUtils;
import com.lanravik.oa.utils.SignUtils;
import com.lanravik.oa.view.activity.word.lifehospital.AddAppointmentLifeActivity;

import java.util.HashMap;

public class LifeAppointmentAdapter extends BaseQuickAdapter<LifeAppointmentBean, BaseViewHolder> {

    public LifeAppointmentAdapter(Activity activity) {
        super(R.layout.recycler_appointment_life_detail_item);
        // Used by the ListObserver in submitAppointment.
        this.activity=activity;
    }
    private Activity activity;
    @Override
    protected void convert(BaseViewHolder helper, final LifeAppointmentBean item) {
        // The badge shows the last two characters of the name, or the whole name when it is
        // shorter; a null name throws.
        if (item.getCustName().length()>=2){
            helper.setText(R.id.tv_name_bg,item.getCustName().substring(item.getCustName().length()-2,item.getCustName().length()));
        }else {
            helper.setText(R.id.tv_name_bg,item.getCustName());
        }
        helper.setText(R.id.tv_name,item.getCustName());
        if (item.getPreregistrationState()==0){
            helper.getView(R.id.icon_card).setBackgroundResource(R.mipmap.bg_corner_notconsumed);
            helper.setText(R.id.icon_card,"待到店");
            helper.getView(R.id.rl_detail).setBackgroundResource(R.mipmap.bg_content_notconsumed);
            helper.getView(R.id.rl_btn_layout).setVisibility(View.VISIBLE);
        }else if (item.getPreregistrationState()==1){
            helper.getView(R.id.icon_card).setBackgroundResource(R.mipmap.bg_corner_arrived);
            helper.setText(R.id.icon_card,"已到店");

        }else if (item.getPreregistrationState()==2){
            helper.getView(R.id.icon_card).setBackgroundResource(R.mipmap.bg__corner_cancel);
            helper.setText(R.id.icon_card,"已取消");

        }else if (item.getPreregistrationState()==3){
            helper.getView(R.id.icon_card).setBackgroundResource(R.mipmap.bg_corner_failure);
            helper.setText(R.id.icon_card,"已失效");
        }
        // Applies to every non-zero state, including values outside 1 to 3.
        if (item.getPreregistrationState()!=0){
            // Resource 0 clears the background set in the pending branch.
            helper.getView(R.id.rl_detail).setBackgroundResource(0);
            helper.getView(R.id.rl_btn_layout).setVisibility(View.GONE);
        }


        // Takes characters 11 to 15 of the date, for example "HH:mm" from a "yyyy-MM-dd HH:mm:ss"
        // value. The string must be at least 16 characters long or substring throws.
        helper.setText(R.id.tv_time,"预约时间："+item.getPreregistrationDate().substring(11,16));
        helper.setText(R.id.tv_projectName,"预约项目："+item.getProjectName());

        helper.getView(R.id.btn_change).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // mContext is the context BaseQuickAdapter supplies to convert.
                Intent intent = new Intent(mContext, AddAppointmentLifeActivity.class);
                // The extras carry the appointment's fields, its id and current state as strings,
                // with type set to "change" and LEVELNAME empty.
                intent.putExtra("CUSTNAME", item.getCustName());
                intent.putExtra("MOBILE", item.getMobile());
                intent.putExtra("type", "change");
                intent.putExtra("projectName", item.getProjectName());
                intent.putExtra("projectId", item.getProjectId() + "");
                intent.putExtra("staffName", item.getStaffName());
                intent.putExtra("staffId", item.getStaffId() + "");
                intent.putExtra("chooseData", item.getPreregistrationDate());
                intent.putExtra("mCustId", item.getCustId() + "");
                intent.putExtra("useTime", item.getUseTime() + "");
                intent.putExtra("LEVELNAME", "");
                intent.putExtra("id", item.getId() + "");
                intent.putExtra("preregistrationState", item.getPreregistrationState() + "");
                mContext.startActivity(intent);
            }
        });
        helper.getView(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlike the verification list, custId is sent here; time is still empty.
                submitAppointment("2",item.getCustId()+"",item.getStaffId()+"",item.getProjectId()+"","",item.getId()+"");
            }
        });
        helper.getView(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // "1" is the same target state the verification list sends on confirm.
                submitAppointment("1",item.getCustId()+"",item.getStaffId()+"",item.getProjectId()+"","",item.getId()+"");
            }
        });
    }


    /**
     * preregistrationState is the new state. The request is sent with isonline "1", while
     * CancelVerificationAdapter sends "0".
     */
    protected void submitAppointment(String preregistrationState,String custId,String staffId,String prjId,String time,String id) {
        // Same key set as in CancelVerificationAdapter, but isonline is put last.
        HashMap<String, String> params = SignUtils.createParams();
        params.put("preregistrationState", preregistrationState);
        params.put("id", id);
        params.put("custId", custId);
        params.put("staffid", staffId);
        params.put("projectId", prjId);
        params.put("organId", AppUtils.getOrganId2());
        params.put("modifier", "");
        params.put("author", "");
        params.put("preregistrationDate", time);
        params.put("preregistrationTimeIds", "");
        params.put("isonline", "1");
        // Signing happens before removeEmptyEntries, so the empty keys are part of the signed map.
        params.put("secret", SignUtils.sign(params));

        DisplayUtils.removeEmptyEntries(params);
        RetrofitClient.getApi().subscribeAppointment(params).compose(new SaveTransformer()).subscribe(new ListObserver<String>(activity) {
            @Override
            public void onNext(String result) {
                super.onNext(result);
            }
        });
    }
}
