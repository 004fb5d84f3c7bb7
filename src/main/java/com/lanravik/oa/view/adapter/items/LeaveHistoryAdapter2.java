/*
 * Lists leave approval history: each row shows the staff member's short and full name, the
 * formatted creation time, and a status label colored by state.
 */
package com.lanravik.oa.view.adapter.items;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanravik.oa.R;
import com.lanravik.oa.model.newword.ProcessApprovalBean;
import com.lanravik.oa.utils.AppUtils;

public class LeaveHistoryAdapter2 extends BaseQuickAdapter<ProcessApprovalBean, BaseViewHolder> {
    public LeaveHistoryAdapter2() {
        super(R.layout.recycler_leave_history);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProcessApprovalBean item) {
        // Names of at least two characters show their last two, e.g. "abcd" gives "cd"; null,
        // empty or one-character names are shown as they are.
        if (!TextUtils.isEmpty(item.getStaffName()) && item.getStaffName().length() >= 2) {
            helper.setText(R.id.tv_short_name, item.getStaffName().substring(item.getStaffName().length() - 2));
        } else {
            helper.setText(R.id.tv_short_name, item.getStaffName());
        }
        helper.setText(R.id.tv_name, item.getStaffName());

        // Only a non-empty date goes through AppUtils.formatDateTime; otherwise the time is
        // cleared.
        if (!TextUtils.isEmpty(item.getCreateDate())) {
            helper.setText(R.id.tv_time, AppUtils.formatDateTime(item.getCreateDate()));
        } else {
            helper.setText(R.id.tv_time, "");
        }
        String stateText;
        int stateColor;
        if (TextUtils.equals("Y", item.getState())) {
            stateText = "已通过";
            stateColor = R.color.text_green;
        } else if (TextUtils.equals("B", item.getState())) {
            stateText = "已拒绝";
            stateColor = R.color.stateRed;
        } else {
            stateText = "待审批";
            stateColor = R.color.stateYellow;
        }
        helper.setText(R.id.tv_state, stateText);
        helper.setTextColor(R.id.tv_state, mContext.getResources().getColor(stateColor));

    }
}
