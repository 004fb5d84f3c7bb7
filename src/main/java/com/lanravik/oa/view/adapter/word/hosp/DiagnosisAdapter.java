/*
 * Binds the rows of a vertical timeline of diagnosis records, each of which can unfold to show
 * details, participants and consumables. Clicks on fold, push, delimit and retry are registered as
 * child clicks, so the owning screen handles them. The adapter only decides visibility and text
 * from each DiagnosisBean and the logged-in id.
 */
package com.lanravik.oa.view.adapter.word.hosp;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanravik.oa.R;
import com.lanravik.oa.model.word.DiagnosisBean;
import com.lanravik.oa.utils.AppUtils;
import com.lanravik.oa.utils.CommonUtil;

import java.util.List;

/**
 * Timeline of diagnosis records. doctorId is compared with the logged-in staff or user to
 * decide whether retry is offered.
 */
public class DiagnosisAdapter extends BaseQuickAdapter<DiagnosisBean, BaseViewHolder> {

    /**
     * Compared once per list for the retry action, whereas the delimit action compares each item's
     * own doctorId.
     */
    private String doctorId;


    public DiagnosisAdapter(String doctorId) {
        super(R.layout.adapter_acography_constraint);
        this.doctorId = doctorId;
    }

    @Override
    protected void convert(BaseViewHolder holder, DiagnosisBean item) {
        // Child click registration is redone on every bind, and the child click listener set on
        // the adapter receives these view ids.
        holder.addOnClickListener(R.id.v_fold);
        holder.addOnClickListener(R.id.v_push);
        holder.addOnClickListener(R.id.tv_delimit);
        holder.addOnClickListener(R.id.tv_retry_delimit);
        // An empty signature time means the customer has not signed yet, so the icon and text
        // offer pushing to the customer. Otherwise the row reports that the customer has signed.
        if (TextUtils.isEmpty(item.getSignatureTime())) {
            holder.setVisible(R.id.iv_push, true);
            holder.setText(R.id.tv_push, "推送给顾客");
        } else {
            holder.setVisible(R.id.iv_push, false);
            holder.setText(R.id.tv_push, "顾客已签字");
        }
        int adapterPosition = holder.getAdapterPosition();
        // Timeline connectors: with three rows, row 0 has no top line and a green dot, row 1 has
        // both lines and a gray dot, and row 2 has no bottom line.
        holder.setVisible(R.id.v_line_top, adapterPosition != 0);
        holder.setVisible(R.id.v_line_bottom, adapterPosition != getData()
                .size() - 1);
        holder.setImageResource(R.id.iv_circle_left, adapterPosition == 0 ? R.drawable.shape_green_circular_bg : R.drawable.shape_gray_circular);
        holder.setText(R.id.tv_time, item.getDeductTime());
        holder.setText(R.id.tv_name, item.getProjectName());
        holder.setImageResource(R.id.iv_show, item.isFold() ? R.mipmap.down_arrow : R.mipmap.up_arrow);
        // The fold arrow appears only for deducted records (hasDeduct "Y"). The delimit action
        // appears only for records not yet deducted whose doctorId matches the logged-in id.
        holder.setVisible(R.id.iv_show, TextUtils.equals(item.getHasDeduct(), "Y"));
        holder.setVisible(R.id.tv_delimit, !TextUtils.equals(item.getHasDeduct(), "Y") && TextUtils.equals(item.getDoctorId(), AppUtils.getStaffOrUserId()));
        // Retry is shown only when the list's doctor is the logged-in one and isDeduction is 1.
        if (TextUtils.equals(doctorId, AppUtils.getStaffOrUserId()) && item.getIsDeduction() == 1) {
            holder.setVisible(R.id.tv_retry_delimit, true);
        } else {
            holder.setVisible(R.id.tv_retry_delimit,false);
        }
        // The detail block is shown only when the item is unfolded, and its contents are built
        // only in that case.
        holder.setGone(R.id.v_detail, !item.isFold());
        if (!item.isFold()) {
            holder.setText(R.id.tv_detail, CommonUtil.formatString(R.string.delimit_detail, item.getProjectSpecification(), item.getTreatmentNum(), item.getDeductNum()));
            LinearLayout viewById1 = holder.getView(R.id.v_persons);
            // Recycled holders keep their old child views, so both containers are cleared before
            // one row is inflated per participant or consumable; otherwise rows would pile up on
            // each bind.
            viewById1.removeAllViews();
            List<DiagnosisBean.Participant> participantList = item.getParticipantList();
            for (DiagnosisBean.Participant participant : participantList) {
                ViewGroup view = (ViewGroup) LayoutInflater.from(mContext)
                        .inflate(R.layout.item_acography_person, viewById1, false);
                ((TextView) view.findViewById(R.id.tv_title_f)).setText(participant.getPost_name());
                ((TextView) view.findViewById(R.id.tv_title_s)).setText(participant.getStaff_name());
                viewById1.addView(view);
            }
            LinearLayout viewById2 = holder.getView(R.id.v_products);
            viewById2.removeAllViews();
            List<DiagnosisBean.Consumable> consumablesList = item.getConsumablesList();
            for (DiagnosisBean.Consumable consumable : consumablesList) {
                ViewGroup view = (ViewGroup) LayoutInflater.from(mContext)
                        .inflate(R.layout.item_acography_product, viewById2, false);
                ((TextView) view.findViewById(R.id.v_product_f)).setText(consumable.getGoods_name());
                ((TextView) view.findViewById(R.id.v_product_s)).setText(consumable.getSpecification());
                ((TextView) view.findViewById(R.id.v_product_t)).setText(consumable.getCompany());
                ((TextView) view.findViewById(R.id.v_product_four)).setText(consumable.getGoods_num());
                viewById2.addView(view);
            }
        }
    }
}
