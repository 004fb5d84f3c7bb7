package com.lanravik.oa.view.adapter.items;

import android.text.TextUtils;

import com.chad.library.a.a.c_2;
import com.chad.library.a.a.e_2;
import com.lanravik.oa.R;
import com.lanravik.oa.model.word.ApplyHistoryBean;
import com.lanravik.oa.utils.AppUtils;
import com.lanravik.oa.utils.CommonUtil;

public class LeaveHistoryAdapter extends c_2<ApplyHistoryBean, e_2> {


    public LeaveHistoryAdapter() {
        super(R.layout.recycler_leave_history);
    }

    @Override
    protected void a(e_2 helper, ApplyHistoryBean bean) {
        helper.a(R.id.tv_short_name, CommonUtil.lastTwoChars(bean.getApplyStaffName()));
        helper.a(R.id.tv_name, bean.getApplyStaffName());
        helper.a(R.id.tv_time, AppUtils.formatMonthDayTime(bean.getCreateDate()));
        // State codes: "Y" approved, "B" rejected, "N" pending with the current approver's name.
        // Any other value, null included, shows as revoked.
        String state;
        int stateColor;
        if (TextUtils.equals("Y", bean.getState())) {
            state = "已通过";
            stateColor = R.color.text_green;
        } else if (TextUtils.equals("B", bean.getState())) {
            state = "已拒绝";
            stateColor = R.color.stateRed;
        } else if (TextUtils.equals("N", bean.getState())) {
            state = bean.getCurApproveStaffName() + "审批中";
            stateColor = R.color.stateYellow;
        } else {
            state = "已撤销";
            stateColor = R.color.stateGray;
        }
        helper.a(R.id.tv_state, state);
        // The colour is resolved from the resource id chosen above each time a row is bound.
        helper.e(R.id.tv_state, p_2.getResources().getColor(stateColor));
    }
}
