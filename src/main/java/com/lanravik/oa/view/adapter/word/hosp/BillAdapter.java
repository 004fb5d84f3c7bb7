/*
 * Renders each bill as one step of a vertical timeline in a BaseQuickAdapter list. Each row
 * rebuilds a product sub-list from the bill's detail entries. It then shows or hides four
 * rejection-reason blocks according to the approval status flags. Last it fills in time, state,
 * amount and an operation button. Taps on that button reach the adapter's item-child click
 * listener.
 */
package com.lanravik.oa.view.adapter.word.hosp;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanravik.oa.R;
import com.lanravik.oa.model.word.FormBillBean;
import com.lanravik.oa.utils.DisplayUtils;

@Deprecated
public class BillAdapter extends BaseQuickAdapter<FormBillBean, BaseViewHolder> {

    @BindView(R.id.tv_product_time)
    TextView mTvProductTime;

    public BillAdapter() {
        super(R.layout.recycler_bill_new);
    }

    @Override
    protected void convert(BaseViewHolder helper, FormBillBean item) {
        // Registering tv_ope makes its taps go to the listener set through BaseQuickAdapter's
        // item-child click mechanism, together with this row's position.
        helper.addOnClickListener(R.id.tv_ope);
        int position = helper.getAdapterPosition();
        // setVisible hides with INVISIBLE, so the space is kept. For three rows: row 0 has no top
        // divider and gets the green dot, row 2 has no bottom divider, and row 1 shows both.
        helper.setVisible(R.id.v_divider_top, position != 0);
        helper.setVisible(R.id.v_divider_bottom, position != getItemCount() - 1);
        helper.setImageResource(R.id.iv_circle, position == 0 ? R.drawable.shape_green_circular : R.drawable.shape_gray_circular);
        LinearLayout vProducts = helper.getView(R.id.v_products);
        // Rows are recycled, so product views from an earlier bind are removed first; otherwise
        // they would pile up on each rebind.
        vProducts.removeAllViews();
        String info = "";
        ViewGroup v;
        for (int i = 0; i < item.getDetailDTOList().size(); i++) {
            v = (ViewGroup) LayoutInflater.from(mContext).inflate(R.layout.recycler_bill_item_product, vProducts, false);

            FormBillBean.DetailDTOList db = item.getDetailDTOList().get(i);

            info = "名称：" + db.getGoodsName() + "\n原价：¥" + db.getGoodsPrice() + "      折后：¥" + db.getGoodsDiscountMoney();
            // Only type 2 bills add the recommending doctor line, with a fallback text when the
            // name is empty.
            if (item.getType() == 2) {
                info += "\n推荐医生： " + (TextUtils.isEmpty(db.getRecommendDoctorName()) ? "无" : db.getRecommendDoctorName());
            }



            ((TextView) v.findViewById(R.id.tv_info)).setText(info);

            // Only the last product shows the solid divider and the others show the dotted one;
            // for three products that gives dotted, dotted, solid.
            v.findViewById(R.id.v_divider).setVisibility(i == item.getDetailDTOList().size() - 1 ? View.VISIBLE : View.GONE);
            v.findViewById(R.id.v_divider_dot).setVisibility(i != item.getDetailDTOList().size() - 1 ? View.VISIBLE : View.GONE);
            vProducts.addView(v);
        }


        helper.setVisible(R.id.v_reject, true);

        // Turns true when any rejection block below is shown, and then decides whether the divider
        // above those blocks appears.
        boolean isRejected = false;

        if (TextUtils.equals(item.getArrearageApprovalStatus(), "B")) { //欠费
            helper.setVisible(R.id.v_reject_f, true);
            ((TextView) helper.getView(R.id.v_reject_f).findViewById(R.id.tv_reject_title)).setText("欠费拒绝理由：");
            ((TextView) helper.getView(R.id.v_reject_f).findViewById(R.id.tv_reject_des)).setText(item.getArrearageRemark());
            isRejected = true;
        } else {
            // BaseQuickAdapter's setGone with false sets GONE, so the block takes no space when
            // there is no rejection.
            helper.setGone(R.id.v_reject_f, false);
        }

        if (TextUtils.equals(item.getArtifactApprovalStatus(), "B")) { //助诊
            helper.setVisible(R.id.v_reject_s, true);
            ((TextView) helper.getView(R.id.v_reject_s).findViewById(R.id.tv_reject_title)).setText("助诊拒绝理由：");
            ((TextView) helper.getView(R.id.v_reject_s).findViewById(R.id.tv_reject_des)).setText(item.getArtifactRemark());
            isRejected = true;
        } else {
            helper.setGone(R.id.v_reject_s, false);
        }


        // A price status of B is split by isZero: "N" shows this price block and "Y" shows the
        // next block, so a bill shows at most one of the two.
        if (TextUtils.equals(item.getPriceApprovalStatus(), "B") && TextUtils.equals(item.getIsZero(), "N")) { //价格
            helper.setVisible(R.id.v_reject_t, true);
            ((TextView) helper.getView(R.id.v_reject_t).findViewById(R.id.tv_reject_title)).setText("价格拒绝理由：");
            ((TextView) helper.getView(R.id.v_reject_t).findViewById(R.id.tv_reject_des)).setText(item.getPriceRemark());
            isRejected = true;
        } else {
            helper.setGone(R.id.v_reject_t, false);
        }


        if (TextUtils.equals(item.getPriceApprovalStatus(), "B") && TextUtils.equals(item.getIsZero(), "Y")) { //改零
            helper.setVisible(R.id.v_reject_four, true);
            ((TextView) helper.getView(R.id.v_reject_four).findViewById(R.id.tv_reject_title)).setText("改零拒绝理由：");
            ((TextView) helper.getView(R.id.v_reject_four).findViewById(R.id.tv_reject_des)).setText(item.getZeroRemark());
            isRejected = true;
        } else {
            helper.setGone(R.id.v_reject_four, false);
        }

        // For example, a bill rejected only on arrears shows one block, and the divider appears;
        // with no rejection the divider stays invisible.
        helper.setVisible(R.id.v_reject_divider, isRejected);

        helper.setText(R.id.tv_product_time, item.getTypeName() + "  " + item.getOrderDate() + "  " + item.getOrderTime());
        helper.setText(R.id.tv_state, item.getOrderState());
        helper.setTextColor(R.id.tv_state, DisplayUtils.getPaymentStateColor(item.getOrderState()));
        // Type 4 bills label the amount as an advance payment; all other types label it as the
        // amount received.
        helper.setText(R.id.tv_true_count, (item.getType() == 4 ? "预收金额：¥" : "实收金额：¥") + item.getDiscountMoney());

        // The operation button exists only for states that DisplayUtils treats as pending payment;
        // otherwise it is removed from the layout.
        helper.setGone(R.id.tv_ope, DisplayUtils.isPendingPayment(item.getOrderState()));
    }
}
