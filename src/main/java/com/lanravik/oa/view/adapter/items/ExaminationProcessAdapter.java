/*
 * Renders the approval steps of a cost request as a vertical flow: each row shows the approver's
 * short and full name, the apply time and a colored status label. Row 0 is the requester's own
 * step and is labeled as the submission or as a withdrawal; later rows are approvers, whose state
 * code chooses the label, the color and whether a reason line appears.
 */
package com.lanravik.oa.view.adapter.items;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanravik.oa.HeYiOaApp;
import com.lanravik.oa.R;
import com.lanravik.oa.model.newword.CostDetailsBean;
import com.lanravik.oa.utils.AppUtils;

public class ExaminationProcessAdapter extends BaseQuickAdapter<CostDetailsBean.StepsBean, BaseViewHolder> {
    public ExaminationProcessAdapter() {
        super(R.layout.recycler_examination_process);
    }

    @Override
    protected void convert(BaseViewHolder helper, CostDetailsBean.StepsBean item) {
        // The last step has nothing below it, so iv_down_arrow is hidden only for that row.
        if (helper.getLayoutPosition() == getItemCount() - 1) {
            helper.setGone(R.id.iv_down_arrow, false);
        } else {
            helper.setGone(R.id.iv_down_arrow, true);
        }
        // tv_reason starts hidden on every bind; only the approved-with-remark and rejected
        // branches below show it, so a recycled row does not keep an old reason.
        helper.setGone(R.id.tv_reason, false);
        // Short name shows the last two characters of the staff name
        if (item.getStaffName().length() >= 2) {
            helper.setText(R.id.tv_approval_name, item.getStaffName().substring(item.getStaffName().length() - 2,
                    item.getStaffName().length()));
        } else {
            helper.setText(R.id.tv_approval_name, item.getStaffName());
        }
        helper.setText(R.id.tv_approval_full_name, item.getStaffName());
        // An empty apply date clears tv_approval_time, so formatDateTime only ever gets
        // a non-empty string.
        if (!TextUtils.isEmpty(item.getApplyDate())) {
            helper.setText(R.id.tv_approval_time, AppUtils.formatDateTime(item.getApplyDate()));
        } else {
            helper.setText(R.id.tv_approval_time, "");
        }

        // On the first row state "D" means the request was withdrawn and is shown gray; any other
        // state reads as the submission.
        if (helper.getLayoutPosition() == 0) {
            if (TextUtils.equals(item.getState(), "D")) {
                helper.setText(R.id.tv_approval_state, "撤销");
                helper.setTextColor(R.id.tv_approval_state, HeYiOaApp.getAppContext().getResources().getColor(R.color.grayCalendar));
            } else helper.setText(R.id.tv_approval_state, "发起申请");
        }
        // Later rows map state codes: "N" in progress (yellow), "Y" approved (green), "B" rejected
        // (red), "D" withdrawn (gray); other codes leave the label as it was.
        if (helper.getLayoutPosition() > 0) {
            if (TextUtils.equals(item.getState(), "N")) {
                helper.setText(R.id.tv_approval_state, "审批中");
                helper.setTextColor(R.id.tv_approval_state,
                        HeYiOaApp.getAppContext().getResources().getColor(R.color.stateYellow));
            } else if (TextUtils.equals(item.getState(), "Y")) {
                helper.setText(R.id.tv_approval_state, "已通过");
                helper.setTextColor(R.id.tv_approval_state, HeYiOaApp.getAppContext().getResources().getColor(R.color.text_green));
                // An approval shows its reason line only when a remark was given.
                if (!TextUtils.isEmpty(item.getRemark())) {
                    helper.setGone(R.id.tv_reason, true);
                    helper.setText(R.id.tv_reason, "同意理由：" + item.getRemark());
                }
            } else if (TextUtils.equals(item.getState(), "B")) {
                helper.setText(R.id.tv_approval_state, "已拒绝");
                // A rejection always shows the reason line, even when the remark is empty.
                helper.setTextColor(R.id.tv_approval_state, HeYiOaApp.getAppContext().getResources().getColor(R.color.stateRed))
                        .setGone(R.id.tv_reason, true)
                        .setText(R.id.tv_reason, "拒绝理由：" + item.getRemark());
            } else if (TextUtils.equals(item.getState(), "D")) {
                helper.setText(R.id.tv_approval_state, "已撤销");
                helper.setTextColor(R.id.tv_approval_state, HeYiOaApp.getAppContext().getResources().getColor(R.color.grayCalendar));
            }
        }
    }
}
