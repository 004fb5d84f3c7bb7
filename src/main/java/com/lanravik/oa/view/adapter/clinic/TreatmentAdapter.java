/*
 * Binds string rows to the treatment action layout and registers five action views for child
 * clicks; the row's string itself is not read. The stage given to the constructor decides which
 * actions become visible. "Reception" shows diagnosis and leave-shop, and "Consultation" shows
 * bill, consultation record, visit and leave-shop. Any other stage changes no visibility.
 */
package com.lanravik.oa.view.adapter.clinic;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanravik.oa.R;

@Deprecated
public class TreatmentAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private String stage;

    public TreatmentAdapter(String stage) {
        super(R.layout.recycler_treatment_item);
        this.stage = stage;
    }

    @Override
    protected void convert(BaseViewHolder helper, String data) {
        helper.addOnClickListener(R.id.tv_diagnosis)
                .addOnClickListener(R.id.tv_leave_shop)
                .addOnClickListener(R.id.tv_open_bill)
                .addOnClickListener(R.id.tv_write_con_record)
                .addOnClickListener(R.id.tv_add_visit);
        // Only calls that show views are made here; views not named keep the visibility they
        // already have.
        if (TextUtils.equals(stage, "Reception")) {
            helper.setGone(R.id.tv_diagnosis, true)
                    .setGone(R.id.tv_leave_shop, true);
        } else if (TextUtils.equals(stage, "Consultation")) {
            helper.setGone(R.id.tv_open_bill, true)
                    .setGone(R.id.tv_write_con_record, true)
                    .setGone(R.id.tv_add_visit, true)
                    .setGone(R.id.tv_leave_shop, true);
        }
    }
}
