/*
 * Renders consumption orders as a timeline with time, type-tagged goods name, issuer, recommending
 * doctor and order state. Rejection reasons from the arrears, assistance and price approvals are
 * shown too. Each reason line appears only when its approval status is "B", and for price approval
 * the isZero flag picks which of two reason lines shows. The delete button is reported as a child
 * click and shown only when DisplayUtils treats the state as pending payment.
 */
package com.lanravik.oa.view.adapter.clinic;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanravik.oa.R;
import com.lanravik.oa.model.newword.ConsumptionBean;
import com.lanravik.oa.utils.DisplayUtils;

@Deprecated
public class SpendAdapter extends BaseQuickAdapter<ConsumptionBean, BaseViewHolder> {
    public SpendAdapter() {
        super(R.layout.recycler_spend_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, ConsumptionBean data) {
        // A type name A and goods name B display as 【A】B.
        helper.setText(R.id.tv_time, data.getCreateDate())
                .setText(R.id.tv_project, "【" + data.getTypeName() + "】" + data.getGoodsName())
                .setText(R.id.tv_drawer, "开单人: " + data.getAuthorName())
                .setText(R.id.tv_single_time, "开单时间: " + data.getCreateDate())
                .setText(R.id.tv_recommend_doctor, "推荐医生: " + data.getRecommendDoctorName())
                .addOnClickListener(R.id.tv_delete_order);

        helper.setText(R.id.tv_state, data.getOrderState());
        helper.setTextColor(R.id.tv_state, DisplayUtils.getPaymentStateColor(data.getOrderState()));

        // TextUtils.isEmpty treats null and "" alike, so either hides the recommending-doctor
        // line.
        if (!TextUtils.isEmpty(data.getRecommendDoctorName())) {
            helper.setGone(R.id.tv_recommend_doctor, true);
        } else {
            helper.setGone(R.id.tv_recommend_doctor, false);
        }

        //欠费审批意见
        if (TextUtils.equals(data.getArrearageApprovalStatus(), "B")) {
            helper.setText(R.id.tv_arrears_opinion, "欠费拒绝理由: " + data.getArrearageRemark())
                    .setGone(R.id.tv_arrears_opinion, true);
        } else {
            helper.setGone(R.id.tv_arrears_opinion, false);
        }

        //助诊审批意见
        if (TextUtils.equals(data.getArtifactApprovalStatus(), "B")) {
            helper.setText(R.id.tv_Jane_opinion, "助诊拒绝理由: " + data.getArtifactRemark())
                    .setGone(R.id.tv_Jane_opinion, true);
        } else {
            helper.setGone(R.id.tv_Jane_opinion, false);
        }

        //改零/价格审批意见
        if (TextUtils.equals(data.getPriceApprovalStatus(), "B")) {
            // With status "B" and isZero "Y", only the zero reason shows. Any other isZero value,
            // null included, shows the price reason instead.
            if (TextUtils.equals(data.getIsZero(), "Y")) {
                helper.setText(R.id.tv_change_zero_opinion, "改零拒绝理由: " + data.getZeroRemark())
                        .setGone(R.id.tv_change_zero_opinion, true)
                        .setGone(R.id.tv_price_opinion, false);
            } else {
                helper.setText(R.id.tv_price_opinion, "价格拒绝理由: " + data.getPriceRemark())
                        .setGone(R.id.tv_price_opinion, true)
                        .setGone(R.id.tv_change_zero_opinion, false);
            }
        } else {
            // Any status other than "B", null included, hides both price-related reason lines.
            helper.setGone(R.id.tv_change_zero_opinion, false)
                    .setGone(R.id.tv_price_opinion, false);
        }

        helper.setGone(R.id.tv_delete_order, DisplayUtils.isPendingPayment(data.getOrderState()));

        //UI部分
        int position = helper.getAdapterPosition();
        helper.setVisible(R.id.v_upper_line, position != 0);
        // The upper line is hidden only at position 0. The lower line is hidden only at
        // getItemCount() minus 2, so with getItemCount() of 5 that is the row at position 3.
        helper.setVisible(R.id.v_lower_line, position == getItemCount() - 2 ? false : true);
        helper.setImageResource(R.id.iv_state, position == 0 ? R.drawable.shape_green_circular : R.drawable.shape_gray_circular);
    }
}
