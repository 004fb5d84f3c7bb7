/*
 * Lists life appointments for verification. A pending appointment (state 0) shows the customer
 * badge, time, project and confirm and cancel buttons. States 1 to 3 only change the corner badge
 * and hide the detail and buttons. Confirm and cancel both call submitVerification with target
 * state "1" or "2". That method builds a signed parameter map and posts it to the appointment
 * endpoint, and result handling is left to a ListObserver bound to the activity.
 */
package com.lanravik.oa.view.adapter.word.life;

import android.app.Activity;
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

import java.util.HashMap;

public class CancelVerificationAdapter extends BaseQuickAdapter<LifeAppointmentBean, BaseViewHolder> {

    public CancelVerificationAdapter(Activity activity) {
        super(R.layout.recycler_cancel_verification_appointment_item);
        // The activity is kept for the ListObserver in submitVerification.
        this.activity=activity;
    }
    private Activity activity;
    @Override
    protected void convert(BaseViewHolder helper, final LifeAppointmentBean item) {
        if (item.getPreregistrationState() == 0) {
            // The badge shows the last two characters of the name; for a four-character name that
            // is characters 2 and 3. Shorter names are shown whole, and a null name throws.
            if (item.getCustName().length()>=2){
                helper.setText(R.id.tv_name_bg,item.getCustName().substring(item.getCustName().length()-2,item.getCustName().length()));
            }else {
                helper.setText(R.id.tv_name_bg,item.getCustName());
            }
            helper.setText(R.id.tv_name, item.getCustName());
            helper.setText(R.id.mTime, "预约时间：" + item.getPreregistrationDate());
            helper.setText(R.id.projectName, "预约项目：" + item.getProjectName());
            helper.getView(R.id.icon_card).setBackgroundResource(R.mipmap.bg_corner_notconsumed);
            helper.setText(R.id.icon_card,"待到店");
            helper.getView(R.id.rl_detail).setBackgroundResource(R.mipmap.bg_content_notconsumed);
            helper.getView(R.id.rl_detail).setVisibility(View.VISIBLE);
            helper.getView(R.id.rl_btn_layout).setVisibility(View.VISIBLE);

        } else if (item.getPreregistrationState() == 1) {
            // States 1 to 3 hide the detail and the buttons, so only a pending appointment can be
            // confirmed or cancelled from this list.
            helper.getView(R.id.icon_card).setBackgroundResource(R.mipmap.bg_corner_arrived);
            helper.setText(R.id.icon_card,"已到店");
            helper.getView(R.id.rl_detail).setVisibility(View.GONE);
            helper.getView(R.id.rl_btn_layout).setVisibility(View.GONE);

        } else if (item.getPreregistrationState() == 2) {
            helper.getView(R.id.icon_card).setBackgroundResource(R.mipmap.bg__corner_cancel);
            helper.setText(R.id.icon_card,"已取消");
            helper.getView(R.id.rl_detail).setVisibility(View.GONE);
            helper.getView(R.id.rl_btn_layout).setVisibility(View.GONE);

        } else if (item.getPreregistrationState() == 3) {
            helper.getView(R.id.icon_card).setBackgroundResource(R.mipmap.bg_corner_failure);
            helper.setText(R.id.icon_card,"已失效");
            helper.getView(R.id.rl_detail).setVisibility(View.GONE);
            helper.getView(R.id.rl_btn_layout).setVisibility(View.GONE);
        }

        // Listeners are reattached on each bind so they capture the item now shown in this
        // recycled row.
        helper.getView(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // "2" matches the cancelled badge; custId and time are sent as empty strings.
                submitVerification("2","",item.getStaffId()+"",item.getProjectId()+"","",item.getId()+"");
            }
        });

        helper.getView(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // "1" matches the arrived badge.
                submitVerification("1","",item.getStaffId()+"",item.getProjectId()+"","",item.getId()+"");

            }
        });
    }

    protected void submitVerification(String preregistrationState, String custId, String staffId, String prjId, String time, String id) {
        // Every key is put, even empty ones, before signing.
        HashMap<String, String> params = SignUtils.createParams();
        params.put("preregistrationState", preregistrationState);
        params.put("id", id);
        params.put("custId", custId);
        params.put("staffid", staffId);
        params.put("projectId", prjId);
        params.put("organId", AppUtils.getOrganId2());
        params.put("modifier", "");
        params.put("author", "");
        params.put("isonline", "0");
        params.put("preregistrationDate",time);
        params.put("preregistrationTimeIds","");
        // The secret is computed over the full map, empty values included, before empty entries
        // are stripped. Moving the removal earlier changes what gets signed.
        params.put("secret", SignUtils.sign(params));

        DisplayUtils.removeEmptyEntries(params);
        // The response goes through SaveTransformer and then ListObserver; onNext adds nothing to
        // the base handling.
        RetrofitClient.getApi().subscribeAppointment(params).compose(new SaveTransformer()).subscribe(new ListObserver<String>(activity) {
            @Override
            public void onNext(String result) {
                super.onNext(result);
            }
        });
    }


}
