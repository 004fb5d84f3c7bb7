/*
 * Previews commission rows per CustomerCcondition in the same layout as the editable commission
 * list, against a fixed price of 1000. Each bind fills an even results share, computes an amount
 * from the row's ratio and post-ratio fields through calculateCommission, and adds watchers that
 * recompute it as either field changes. The design radio pair reads each item's isDesign flag, and
 * tapping one sets that flag on every item and rebinds the list.
 */
package com.lanravik.oa.view.adapter.word.life;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanravik.oa.R;
import com.lanravik.oa.model.life.CustomerCcondition;
import com.lanravik.oa.utils.NumberUtils;

import java.math.BigDecimal;

public class CommissionSetEditAdapter extends BaseQuickAdapter<CustomerCcondition, BaseViewHolder> {

    private String caption;

    public CommissionSetEditAdapter(String caption) {
        super(R.layout.recycler_commissionset_child_item);
        this.caption = caption;
    }

    @Override
    protected void convert(BaseViewHolder helper, CustomerCcondition item) {
        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_title, "提成人" + (helper.getAdapterPosition() + 1));
        EditText results_share = ((EditText) helper.getView(R.id.et_results_share));
        // The share is 100 divided by getData().size() in integer arithmetic. A size of 3 gives 33 per
        // row, totalling 99.
        results_share.setText((100 / getData().size()) + "");
        results_share.setSelection(results_share.getText().length());
        EditText ratio = ((EditText) helper.getView(R.id.edtRatio));
        EditText jobs = ((EditText) helper.getView(R.id.edtJobs));
        TextView tv_commission_amount = ((TextView) helper.getView(R.id.tv_commission_amount));
            // Both fields are parsed as they stand, so they must hold numeric text for this first
            // calculation to succeed.
            tv_commission_amount.setText(NumberUtils.formatTwoDecimals(calculateCommission(ratio.getText().toString(), jobs.getText().toString(), "1000")) + "");


        ratio.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An emptied ratio field shows the amount for 10 and 10, that is 0.1 × 0.1 × 1000
                // = 10, instead of parsing empty text.
                if (ratio.getText().length() == 0) {
                    tv_commission_amount.setText(NumberUtils.formatTwoDecimals(calculateCommission("10", "10", "1000")) + "");
                } else
                    tv_commission_amount.setText(NumberUtils.formatTwoDecimals(calculateCommission(ratio.getText().toString(), jobs.getText().toString(), "1000")) + "");
            }
        });
        jobs.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same fallback as the ratio field: an empty post-ratio field shows the 10-and-10
                // amount.
                if (jobs.getText().length() == 0) {
                    tv_commission_amount.setText(NumberUtils.formatTwoDecimals(calculateCommission("10", "10", "1000")) + "");
                } else
                    tv_commission_amount.setText(NumberUtils.formatTwoDecimals(calculateCommission(ratio.getText().toString(), jobs.getText().toString(), "1000")) + "");
            }
        });

        RadioButton yes = ((RadioButton) helper.getView(R.id.yes));
        RadioButton no = ((RadioButton) helper.getView(R.id.no));
        // Unlike the editable commission list, the radios here follow each item's own isDesign
        // flag.
        if (item.isDesign()) {
            yes.setChecked(true);
            no.setChecked(false);
        } else {
            yes.setChecked(false);
            no.setChecked(true);
        }
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (int i = 0; i < getData().size(); i++) {
                    CustomerCcondition data = getData().get(i);
                    data.setDesign(true);
                }
                // The full rebind redraws every row's radios from the updated flags.
                notifyDataSetChanged();
            }
        });
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (int i = 0; i < getData().size(); i++) {
                    CustomerCcondition data = getData().get(i);
                    data.setDesign(false);
                }
                notifyDataSetChanged();
            }
        });

    }

    /**
     * Computes ratio/100 × jobs/100 × price. Dividing by 100 always gives an exact BigDecimal, so
     * divide needs no scale. Text that new BigDecimal cannot parse, including empty text, throws
     * NumberFormatException. Example: ratio "20", jobs "50", price "1000" give 0.2 × 0.5 × 1000 =
     * 100.
     */
    private double calculateCommission(String ratio, String jobs, String price) {

        return Double.valueOf(new BigDecimal(ratio).divide(new BigDecimal(100)).doubleValue() * new BigDecimal(jobs).divide(new BigDecimal(100)).doubleValue() * new BigDecimal(price).doubleValue());
    }


}
