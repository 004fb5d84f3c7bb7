/*
 * Binds one application history row with avatar text from CommonUtil.lastTwoChars of the applicant
 * name, the full name, a month-day time from AppUtils and a coloured state label.
 */
package com.lanravik.oa.view.adapter.items;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanravik.oa.R;
import com.lanravik.oa.model.word.ApplyHistoryBean;
import com.lanravik.oa.utils.AppUtils;
import com.lanravik.oa.utils.CommonUtil;

public class LeaveHistoryAdapter extends BaseQuickAdapter<ApplyHistoryBean, BaseViewHolder> {


    public LeaveHistoryAdapter() {
        super(R.layout.recycler_leave_history);
    }

    @Override
    protected void convert(BaseViewHolder helper, ApplyHistoryBean bean) {
        helper.setText(R.id.tv_short_name, CommonUtil.lastTwoChars(bean.getApplyStaffName()));
        helper.setText(R.id.tv_name, bean.getApplyStaffName());
        helper.setText(R.id.tv_time, AppUtils.formatMonthDayTime(bean.getCreateDate()));
        String state;
        int stateColor;
        // Y shows passed in green and B rejected in red. N shows the current approver's name
        // followed by "审批中" in yellow. Every other state, null included, shows revoked in gray.
        if (TextUtils.equals("Y", bean.getState())) {
            state = "已通过";
            stateColor = R.color.text_green;
        } else if (TextUtils.equals("B", bean.getState())) {
            state = "已拒绝";
            stateColor = R.color.stateRed;
        } else if (TextUtils.equals("N", bean.getState())) {
            // String concatenation turns a null approver name into the text "null" at the start of
            // the label.
            state = bean.getCurApproveStaffName() + "审批中";
            stateColor = R.color.stateYellow;
        } else {
            state = "已撤销";
            stateColor = R.color.stateGray;
        }
        helper.setText(R.id.tv_state, state);
        helper.setTextColor(R.id.tv_state, mContext.getResources().getColor(stateColor));
    }
}
