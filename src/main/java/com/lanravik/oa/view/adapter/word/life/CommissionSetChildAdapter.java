/*
 * Edits one commission row per CustomerCcondition: a results share, a post ratio and a commission
 * ratio, with the derived commission amount shown beside them. Each EditText change is written
 * straight into the bound item by a TextWatcher, and edits to either ratio rerun
 * updateCommissionAmount, which stores the amount on the item and displays it. An adapter-wide
 * designated flag drives the yes/no radio pair on every row; tapping either reloads every item's
 * commission ratio from its designated or non-designated value and rebinds the list. Watchers are
 * kept in each EditText's tag so a rebind can remove the old one before setting text.
 */
package com.lanravik.oa.view.adapter.word.life;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanravik.oa.R;
import com.lanravik.oa.model.life.CustomerCcondition;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class CommissionSetChildAdapter extends BaseQuickAdapter<CustomerCcondition, BaseViewHolder> {
    private double amountBase;
    /**
     * Base amount for percent-type rows; the commission there is percentBase times commission
     * ratio percent times post ratio percent.
     */
    private double percentBase;
    private Context context;
    /**
     * Last text typed into any row's edtJobs; one value shared by all rows.
     */
    String jobsInput;
    /**
     * One flag for the whole list, not per item; isDesignated exposes it to the caller.
     */
    private boolean designated;

    public boolean isDesignated() {
        return designated;
    }

    public CommissionSetChildAdapter(Activity context, double amountBase, double percentBase) {
        super(R.layout.recycler_commissionset_child_item);
        this.amountBase = amountBase;
        this.percentBase = percentBase;
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CustomerCcondition customerPostName) {
        helper.setText(R.id.tv_name, customerPostName.getName());
        // One-based label: the row at adapter position 0 reads 提成人1.
        helper.setText(R.id.tv_title, "提成人" + (helper.getAdapterPosition() + 1));
        // The watchers from this holder's previous binding must come off before the setText calls
        // below, or the new text would be written into the item that row showed before.
        detachWatcher((EditText) helper.getView(R.id.et_results_share));
        detachWatcher((EditText) helper.getView(R.id.edtJobs));
        detachWatcher((EditText) helper.getView(R.id.edtRatio));
        helper.setText(R.id.et_results_share, customerPostName.getResultShare() + "");
        EditText results_share = ((EditText) helper.getView(R.id.et_results_share));
        attachWatcher(results_share, new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String shareInput = s.toString();
                if (TextUtils.isEmpty(shareInput)) {
                    customerPostName.setResultShare(0);
                } else {
                    // Text that does not parse as an int throws NumberFormatException here.
                    customerPostName.setResultShare(Integer.valueOf(shareInput));
                }
            }
        });
        bindDesignChoice(helper, customerPostName);


        // Price type "1" is percent mode and shows the percent suffix view; any other value,
        // including null, is fixed-amount mode and hides it.
        if (TextUtils.equals(customerPostName.getPriseType(), "1")) {
            helper.setText(R.id.tv_commission_type, "百分比");
            helper.setGone(R.id.tv_ratio_percent, true);
        } else {
            helper.setText(R.id.tv_commission_type, "固定金额");
            helper.setGone(R.id.tv_ratio_percent, false);
        }
        helper.setText(R.id.edtRatio, customerPostName.getCommissionRatio() + "");
        if (!TextUtils.isEmpty(customerPostName.getPriseRatio())) {
            helper.setText(R.id.edtJobs, customerPostName.getPriseRatio() + "");
            // postProportion is kept as the integer form of priseRatio; a non-integer priseRatio
            // throws NumberFormatException.
            customerPostName.setPostProportion(Integer.parseInt(customerPostName.getPriseRatio()));
        } else {
            helper.setText(R.id.edtJobs, "0");
            customerPostName.setPostProportion(0);
        }
        // Attached after the text was set above, so that setText does not trigger it; the amount
        // is computed explicitly further down instead.
        attachWatcher((EditText) helper.getView(R.id.edtJobs), new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                jobsInput = s.toString();
                if (TextUtils.isEmpty(jobsInput)) {
                    // Clearing the field stores "0" rather than an empty string, so
                    // updateCommissionAmount still has a ratio to use and yields 0.
                    customerPostName.setPriseRatio("0");
                    customerPostName.setPostProportion(0);
                } else {
                    customerPostName.setPriseRatio(jobsInput);
                    customerPostName.setPostProportion(Integer.parseInt(jobsInput));
                }
                updateCommissionAmount(helper, customerPostName);
            }
        });
        EditText text = (EditText) helper.getView(R.id.edtRatio);
        attachWatcher(text, new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String commissionInput = s.toString();
                if (TextUtils.isEmpty(commissionInput)) {
                    customerPostName.setCommissionRatio(0);
                } else {
                    customerPostName.setCommissionRatio(Integer.valueOf(commissionInput));
                }

                // The row's stored ratio is written back into its edtRatio when focus leaves the
                // field or on IME next.

                updateCommissionAmount(helper, customerPostName);
            }
        });
        // Neither ratio watcher fired for the initial text, so the amount is computed once here
        // from the bound values.
        updateCommissionAmount(helper, customerPostName);
        ((EditText) helper.getView(R.id.edtRatio)).setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    // For example an emptied field, stored as 0 by the watcher, shows 0 again.
                    text.setText(customerPostName.getCommissionRatio() + "");
                }
            }
        });

    text.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning true for IME next consumes the action, so focus stays in this field
                // instead of moving on; other actions fall through with false.
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    //隐藏软键盘
                    InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm.isActive()) {
                        imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
                        text.setText(customerPostName.getCommissionRatio() + "");
                    }
                    return true;
                }
                return false;
            }
        });
    }

    private void detachWatcher(EditText editText) {
        // Only a watcher stored by attachWatcher is removed; on a fresh view the tag is empty and
        // nothing happens.
        if (editText.getTag() instanceof TextWatcher) {
            editText.removeTextChangedListener((TextWatcher) editText.getTag());
        }
    }

    private void attachWatcher(EditText editText, TextWatcher watcher) {
        editText.addTextChangedListener(watcher);
        // The tag holds only the latest watcher, so each attach must follow a detach or earlier
        // watchers stay on the field.
        editText.setTag(watcher);
    }


    private void updateCommissionAmount(BaseViewHolder helper, CustomerCcondition customerPostName) {
        double commissionAmount=0;
        if (TextUtils.equals(customerPostName.getPriseType(), "1")) {
            if (!TextUtils.isEmpty(customerPostName.getPriseRatio())) {
                // Example: percentBase 1000, commission ratio 10 and post ratio 50 give 1000 × 10
                // × 50 / 100 / 100 = 50.
                commissionAmount = percentBase * customerPostName.getCommissionRatio() *  Double.valueOf(customerPostName.getPriseRatio()) /100/100;
            }
        } else {
            // Fixed-amount rows need both a non-designated value and a post ratio; commission
            // ratio 200 with post ratio 50 gives 200 × 50 / 100 = 100.
            if (!TextUtils.isEmpty(customerPostName.getNoDesignated()) && !TextUtils.isEmpty(customerPostName.getPriseRatio())) {
                commissionAmount = customerPostName.getCommissionRatio() * Double.valueOf(customerPostName.getPriseRatio()) / 100;
            }
        }
        customerPostName.setCommissionAmount(commissionAmount);
        // RoundingMode.UP rounds away from zero at two decimals, so 12.341 shows as 12.35.
        helper.setText(R.id.tv_commission_amount, BigDecimal.valueOf(commissionAmount).setScale(2, RoundingMode.UP)+"");
    }

    private void bindDesignChoice(BaseViewHolder helper, CustomerCcondition customerPostName) {
        RadioButton yes = ((RadioButton) helper.getView(R.id.yes));
        RadioButton no = ((RadioButton) helper.getView(R.id.no));
        // The radios reflect the adapter-wide flag, so every row shows the same choice.
        if (designated) {
            yes.setChecked(true);
            no.setChecked(false);
        } else {
            yes.setChecked(false);
            no.setChecked(true);
        }
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                designated = true;
                for (int i = 0; i < getData().size(); i++) {
                    CustomerCcondition data = getData().get(i);
                    // An empty designated value becomes a commission ratio of 0; a non-integer one
                    // throws NumberFormatException.
                    if (TextUtils.isEmpty(data.getDesignated())) {
                        data.setCommissionRatio(0);
                    } else {
                        data.setCommissionRatio(Integer.parseInt(data.getDesignated()));
                    }
                    data.setDesign(true);
                }
                // Rebinding every row rewrites edtRatio from the new ratios and recomputes each
                // amount.
                notifyDataSetChanged();
            }
        });
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                designated = false;
                for (int i = 0; i < getData().size(); i++) {
                    CustomerCcondition data = getData().get(i);
                    if (TextUtils.isEmpty(data.getNoDesignated())) {
                        data.setCommissionRatio(0);
                    } else {
                        data.setCommissionRatio(Integer.parseInt(data.getNoDesignated()));
                    }
                    data.setDesign(true);
                }
                notifyDataSetChanged();
            }
        });
    }


}
