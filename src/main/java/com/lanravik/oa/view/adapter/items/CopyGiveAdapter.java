/*
 * Binds one row of the copied-to-me approval list in the leave history row layout. The row shows
 * avatar text made from the last two characters of the applicant name, the full name, the
 * formatted creation time and a coloured state label.
 */
package com.lanravik.oa.view.adapter.items;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanravik.oa.R;
import com.lanravik.oa.model.newword.CopyGiveBean;
import com.lanravik.oa.utils.AppUtils;

public class CopyGiveAdapter extends BaseQuickAdapter<CopyGiveBean, BaseViewHolder> {


    public CopyGiveAdapter() {
        super(R.layout.recycler_leave_history);
    }

    @Override
    protected void convert(BaseViewHolder helper, CopyGiveBean bean) {
        //发起审批人姓名
        if (!TextUtils.isEmpty(bean.getStaffName()) && bean.getStaffName().length() >= 2) {
            // A name of two or more characters keeps only its last two, so "张三丰" becomes "三丰".
            // Null, empty and one-character names are shown unchanged.
            helper.setText(R.id.tv_short_name, bean.getStaffName().substring(bean.getStaffName().length() - 2));
        } else {
            helper.setText(R.id.tv_short_name, bean.getStaffName());
        }
        helper.setText(R.id.tv_name, bean.getStaffName());

        //发起审批时间
        if (!TextUtils.isEmpty(bean.getCreateDate())) {
            helper.setText(R.id.tv_time, AppUtils.formatDateTime(bean.getCreateDate()));
        } else {
            // The time is cleared explicitly so that a reused row view does not keep the time from
            // an earlier item.
            helper.setText(R.id.tv_time, "");
        }

        String state;
        int stateColor;
        // Y maps to passed in green, B to rejected in red and D to revoked in gray. Any other
        // state, null included, counts as pending in yellow.
        if (TextUtils.equals("Y", bean.getState())) {
            state = "已通过";
            stateColor = R.color.text_green;
        } else if (TextUtils.equals("B", bean.getState())) {
            state = "已拒绝";
            stateColor = R.color.stateRed;
        } else if (TextUtils.equals("D", bean.getState())) {
            state = "已撤销";
            stateColor = R.color.grayCalendar;
        } else {
            state = "待审批";
            stateColor = R.color.stateYellow;
        }
        helper.setText(R.id.tv_state, state);
        helper.setTextColor(R.id.tv_state, mContext.getResources().getColor(stateColor));
    }
}
