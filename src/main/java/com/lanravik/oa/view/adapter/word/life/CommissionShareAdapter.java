/*
 * Lists the commission earners and pre-fills each one's share field with an equal whole-number
 * percentage of the total. Row titles are numbered from one using the adapter position.
 */
package com.lanravik.oa.view.adapter.word.life;

import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanravik.oa.R;
import com.lanravik.oa.model.life.CustomerCcondition;

/**
 * 提成人列表，业绩平均分配
 */
public class CommissionShareAdapter extends BaseQuickAdapter<CustomerCcondition, BaseViewHolder> {
    public CommissionShareAdapter() {
        super(R.layout.recycler_commissionset_child_recharge_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, CustomerCcondition item) {
        helper.setText(R.id.tv_name,item.getName());
        helper.setText(R.id.tv_title,"提成人"+(helper.getAdapterPosition()+1));
        EditText editText = helper.getView(R.id.et_results_share);
        // Integer division of 100 by the list size at bind time: 3 earners get 33 each and 7
        // earners get 14 each.
        editText.setText(100/getData().size()+"");
        // Moves the cursor to the end of the pre-filled value so typing appends to it.
        editText.setSelection(editText.getText().length());
    }
}
