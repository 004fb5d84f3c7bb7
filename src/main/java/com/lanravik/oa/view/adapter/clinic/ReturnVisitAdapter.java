/*
 * Renders follow-up visit records as a timeline: time, type, visitor, planner, aim, visit way and
 * follow-up span. Add-record and cancel buttons are reported through child clicks. Which buttons
 * show depends on the sourceType given at construction and on whether the logged-in id matches the
 * record's planner, visitor or special id. It also depends on whether the plan time has arrived.
 * The final callback-state block runs last and overrides the earlier button choices for completed
 * visits.
 */
package com.lanravik.oa.view.adapter.clinic;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanravik.oa.HeYiOaApp;
import com.lanravik.oa.R;
import com.lanravik.oa.model.his.ReturnVisitBean;
import com.lanravik.oa.utils.AppUtils;
import com.lanravik.oa.utils.DateUtil;

public class ReturnVisitAdapter extends BaseQuickAdapter<ReturnVisitBean, BaseViewHolder> {
    /**
     * Set once in the constructor and compared with two fixed labels to choose the permission
     * rules. Any other value falls to the planner-only branch.
     */
    private String sourceType;

    public ReturnVisitAdapter(String sourceType) {
        super(R.layout.recycler_return_visit_item);
        this.sourceType = sourceType;
    }

    @Override
    protected void convert(BaseViewHolder helper, ReturnVisitBean data) {
        helper.addOnClickListener(R.id.bt_add_record);
        helper.setText(R.id.tv_time, data.getPlanTime())
                .setText(R.id.tv_type_name, data.getCallbackTypeName())
                .setText(R.id.tv_return_visit_name, "回访人：" + data.getCallbackName())
                .setText(R.id.tv_plan_name, "计划人：" + data.getPlannerName())
                .setText(R.id.tv_return_visit_objective, "回访目的：" + data.getCallbackAim())
                .addOnClickListener(R.id.bt_cancel_return_visit)
                .addOnClickListener(R.id.bt_add_record)
        ;

        // Only ways 1, 2 and 3 write the mode text; other values leave whatever text the view
        // already holds.
        if (data.getCallbackWay() == 1) {
            helper.setText(R.id.tv_return_visit_mode, "回访方式: 现场");
        } else if (data.getCallbackWay() == 2) {
            helper.setText(R.id.tv_return_visit_mode, "回访方式: 电话");
        } else if (data.getCallbackWay() == 3) {
            helper.setText(R.id.tv_return_visit_mode, "回访方式: 短信");
        }

        if (data.getFollowType() == 1) {
            helper.setText(R.id.tv_follow_days, "单次回访");
        } else if (data.getFollowType() == 2) {
            // For follow type 2 with 7 follow days the label reads 跟进7天. Other follow types leave
            // the text untouched.
            helper.setText(R.id.tv_follow_days, "跟进" + data.getFollowDays() + "天");
        }

        // The first label checks the planner id and the second checks the visitor or special id;
        // both apply the same time and callback-state rules.
        if (TextUtils.equals(sourceType, "电网")) {
            if (TextUtils.equals(AppUtils.getStaffOrUserId(), String.valueOf(data.getPlannerId()))) {
                //当前登录人是计划人
                if (DateUtil.isNotAfterDateTime(data.getPlanTime(), DateUtil.nowDateTime())) {
                    //计划时间已到
                    helper.setGone(R.id.bt_add_record, true);
                    // The yellow background is applied only when the button is shown, that is,
                    // when DateUtil reports the plan time as not after the current time.
                    helper.setBackgroundRes(R.id.bt_add_record, R.drawable.shape_yellow_rectangle);
                } else {
                    //计划时间未到
                    helper.setGone(R.id.bt_add_record, false);
                }

                // Cancel is visible only while isCallback is 0. The completed-state block below
                // hides it again for state 1 regardless.
                if (data.getIsCallback() == 0) {
                    //待回访状态
                    helper.setGone(R.id.bt_cancel_return_visit, true);
                } else {
                    //已回访状态
                    helper.setGone(R.id.bt_cancel_return_visit, false);
                }
            } else {
                //当前登录人不是计划人
                helper.setGone(R.id.bt_add_record,false);
            }
        } else if (TextUtils.equals(sourceType, "回访")) {
            // A match on either the visitor id or the special id grants the visitor's buttons.
            if (TextUtils.equals(AppUtils.getStaffOrUserId(), String.valueOf(data.getCallbackId())) || TextUtils.equals(AppUtils.getStaffOrUserId(), String.valueOf(data.getSpecialId()))) {
                //当前登录人是回访人
                if (DateUtil.isNotAfterDateTime(data.getPlanTime(), DateUtil.nowDateTime())) {
                    //计划时间已到
                    helper.setGone(R.id.bt_add_record, true);
                    helper.setBackgroundRes(R.id.bt_add_record, R.drawable.shape_yellow_rectangle);
                } else {
                    //计划时间未到
                    helper.setGone(R.id.bt_add_record, false);
                }

                if (data.getIsCallback() == 0) {
                    //待回访状态
                    helper.setGone(R.id.bt_cancel_return_visit, true);
                } else {
                    //已回访状态
                    helper.setGone(R.id.bt_cancel_return_visit, false);
                }
            } else {
                //当前登录人不是回访人
                helper.setGone(R.id.bt_add_record, false);
            }
        } else if (!TextUtils.equals(sourceType, "电网") && !TextUtils.equals(sourceType, "回访")) {
            // For other sources, add-record is always hidden and cancel follows only the planner
            // check.
            helper.setGone(R.id.bt_add_record, false);
            if (TextUtils.equals(AppUtils.getStaffOrUserId(), String.valueOf(data.getPlannerId()))) {
                //当前登录人是计划人
                helper.setGone(R.id.bt_cancel_return_visit, true);
            } else {
                helper.setGone(R.id.bt_cancel_return_visit, false);
            }
        }
        //是否回访
        if (data.getIsCallback() == 1) {
            //已回访状态
            helper.setText(R.id.tv_state, "已回访")
                    .setTextColor(R.id.tv_state, HeYiOaApp.getAppContext().getResources().getColor(R.color.greenCalendar))
                    .setGone(R.id.bt_add_record, false)
                    .setGone(R.id.tv_cus_feedback, true)
                    .setGone(R.id.bt_cancel_return_visit, false)
                    .setBackgroundRes(R.id.iv_state, R.drawable.shape_gray_circular)
                    .setText(R.id.tv_cus_feedback, "客户反馈: " + data.getCustomerFeedback());
        } else if (data.getIsCallback() == 0) {
            //待回访状态
            helper.setText(R.id.tv_state, "待回访")
                    .setTextColor(R.id.tv_state, HeYiOaApp.getAppContext().getResources().getColor(R.color.stateRed))
                    .setGone(R.id.tv_cus_feedback, false)
            ;
            // For a pending visit the dot turns green once the plan time is reached and stays gray
            // before. Completed visits always get a gray dot.
            if (DateUtil.isNotAfterDateTime(data.getPlanTime(), DateUtil.nowDateTime())) {
                //计划时间已到
                helper.setBackgroundRes(R.id.iv_state, R.drawable.shape_green_circular);
            } else {
                //计划时间未到
                helper.setBackgroundRes(R.id.iv_state, R.drawable.shape_gray_circular);
            }
        }

        // Upper line is hidden at position 0, and the lower line and divider are hidden at the
        // last data position.
        int position = helper.getAdapterPosition();
        helper.setVisible(R.id.v_upper_line, position != 0);
        helper.setVisible(R.id.v_lower_line, position != getData().size() - 1);
        helper.setVisible(R.id.v_line, position == getData().size() - 1 ? false : true);
    }
}
