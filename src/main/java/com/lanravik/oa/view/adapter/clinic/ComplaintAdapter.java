/*
 * Binds complaint records into rows that show the record's fields, the current user's handling
 * state, a signature image and a nested list of handling opinions. convert first resets the handle
 * button to visible and the state label to gone. The current user's handling record then sets the
 * state, and a finished complaint's signature flag can override both. The nested list gets a fresh
 * HandleOpinionAdapter fed with the same handling records. Taps on the handle button reach the
 * host through the base adapter's child-click listener.
 */
package com.lanravik.oa.view.adapter.clinic;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanravik.oa.HeYiOaApp;
import com.lanravik.oa.R;
import com.lanravik.oa.model.word.ComplainBean;
import com.lanravik.oa.utils.AppUtils;
import com.lanravik.oa.utils.DisplayUtils;
import com.lanravik.oa.utils.ImageLoader;
import com.lanravik.oa.view.adapter.items.HandleOpinionAdapter;

import java.util.List;

public class ComplaintAdapter extends BaseQuickAdapter <ComplainBean, BaseViewHolder> {

    private boolean handledByMe = false;

    public ComplaintAdapter() {
        super(R.layout.recycler_complaint_tiem);
    }

    @Override
    protected void convert(BaseViewHolder helper, ComplainBean item) {
        helper.addOnClickListener(R.id.tv_handle_complaint).setText(R.id.tv_time,item.getCreateDate())
                .setText(R.id.tv_register_time,"登记人: " + item.getAuthorName())
                .setText(R.id.tv_complaint_type,"反馈类型: " + DisplayUtils.getServiceType(item.getComplainType()))
                .setText(R.id.tv_critical_level,"紧要级别: " + DisplayUtils.getUrgencyText(item.getCriticalLevel()))
                .setText(R.id.tv_content,"反馈内容: " + item.getComplainContent());
        helper.setText(R.id.tv_complaint_project,"反馈项目: " + item.getComplaintObject());
        List <ComplainBean.HandlingListVOBean> handlingListVO = item.getHandlingListVO();
        // Resets the two views every row may change, because holders are recycled and would
        // otherwise keep the previous complaint's button and state.
        helper.setGone(R.id.tv_handle_complaint,true).setGone(R.id.tv_state,false);
        // With no handling records the method returns here. The user state, sign section and
        // opinion list are then cleared for this row.
        if(handlingListVO == null || handlingListVO.size() == 0){
            helper.setGone(R.id.ll_Sign,false);
            ((RecyclerView) helper.getView(R.id.rv_handle_opinion)).setAdapter(null);
            return;
        }
        for(ComplainBean.HandlingListVOBean handlingListVOBean : handlingListVO){
            // The current user's id is compared as a string with each processor id. When several
            // records match, the last one decides the state, and statuses other than W and F leave
            // the reset state in place.
            if(TextUtils.equals(AppUtils.getStaffOrUserId(),String.valueOf(handlingListVOBean.getProcessingerId()))){
                handledByMe = true;
                switch (handlingListVOBean.getProcessingStatus()){
                    case "W":
                        helper.setText(R.id.tv_state,"待我处理").setGone(R.id.tv_handle_complaint,true)
                                .setGone(R.id.tv_state,true)
                                .setBackgroundRes(R.id.iv_state,R.drawable.shape_red_circular);
                        break;
                    case "F":
                        helper.setText(R.id.tv_state,"我已处理").setGone(R.id.tv_handle_complaint,false)
                                .setGone(R.id.tv_state,true)
                                .setBackgroundRes(R.id.iv_state,R.drawable.shape_green_circular);
                        break;

                }
            }
        }
        // An isAffirm of 1 shows the signature section and loads the image at the affirm URL into
        // it; any other value hides the section.
        if (item.getIsAffirm() == 1){
            helper.setGone(R.id.ll_Sign,true);
            ImageLoader.loadImage(item.getAffirmUrl(), (ImageView) helper.getView(R.id.iv_hand_sign));
        }else {
            helper.setGone(R.id.ll_Sign,false);
        }

        if (TextUtils.equals(item.getComplaintState(),"F") ){//反馈状态是否处理完成
            if (item.getIsAffirm() == 0){//是否已签字 0否 1已
                // A finished but unsigned complaint relabels the button as a push action and marks
                // the state unsigned, overriding what the handling loop set.
                helper.setGone(R.id.tv_handle_complaint,true).setText(R.id.tv_handle_complaint,"推送")
                        .setGone(R.id.tv_state,true).setText(R.id.tv_state,"未签字");
            }else if (item.getIsAffirm() == 1){
                // A finished, signed complaint hides the button; an isAffirm other than 0 or 1
                // keeps the loop's result.
                helper.setGone(R.id.tv_handle_complaint,false).setGone(R.id.tv_state,true).setText(R.id.tv_state,"已签字");
            }
        }
        RecyclerView rv_handle_opinion = helper.getView(R.id.rv_handle_opinion);
        // A new layout manager and a new adapter are built on every bind, so the nested list shows
        // only this complaint's records.
        rv_handle_opinion.setLayoutManager(new LinearLayoutManager(HeYiOaApp.getAppContext()));
        HandleOpinionAdapter adapter = new HandleOpinionAdapter();
        rv_handle_opinion.setAdapter(adapter);
        adapter.setNewData(handlingListVO);
        // With focus turned off, the nested list cannot take focus inside the outer row.
        rv_handle_opinion.setFocusable(false);
        rv_handle_opinion.setFocusableInTouchMode(false);
    }
}
