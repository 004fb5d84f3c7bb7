/*
 * Binds treatment history entries as a vertical timeline: each row shows the date, project,
 * treatments used over total (e.g. "划扣次数: 2/5") and doctor, while the connector lines and the
 * state dot depend on the row's position.
 */
package com.lanravik.oa.view.adapter.items;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanravik.oa.R;
import com.lanravik.oa.model.newword.DiagnosisHistoryBean;

public class DiagnosisHistoryAdapter extends BaseQuickAdapter<DiagnosisHistoryBean, BaseViewHolder> {
    public DiagnosisHistoryAdapter() {
        super(R.layout.recycler_diagnosis_history_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, DiagnosisHistoryBean item) {
        helper.setText(R.id.tv_time, item.getCreateDate())
                .setText(R.id.tv_project_name, "项目名称: " + item.getProjectName())
                .setText(R.id.tv_delimit_number, "划扣次数: " + item.getTreatmentNumUsed()+"/"
                +item.getTreatmentNum())
                .setText(R.id.tv_doctor, "主治医生: " + item.getDoctorName());
        int position = helper.getAdapterPosition();
        // Timeline lines are hidden above the first item and below the last one
        helper.setVisible(R.id.v_upper_line, position != 0);
        // Both lower lines use the same test: with 3 items, position 2 equals size − 1, so
        // v_lower_line and v_line are hidden only there.
        helper.setVisible(R.id.v_lower_line, position != getData().size() - 1);
        helper.setVisible(R.id.v_line, position != getData().size() - 1);
        // Only the first row gets the green dot; all others are gray.
        helper.setImageResource(R.id.iv_state,position==0?R.drawable.shape_green_circular:
                R.drawable.shape_gray_circular);
    }
}
