/*
 * Lists chosen payment methods, each with an editable amount that writes back into its
 * ReceivablesModeBean and notifies the host activity on every change. The activity passed to the
 * constructor must implement PayMoneyListener, because convert casts it. Each EditText keeps its
 * current TextWatcher in its tag. On the next bind of a recycled holder, that watcher is removed
 * before new text is set and a watcher for the new item is attached.
 */
package com.lanravik.oa.view.adapter.clinic;

import android.app.Activity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanravik.oa.R;
import com.lanravik.oa.model.newword.ReceivablesModeBean;

public class ReceivablesInfoAdapter extends BaseQuickAdapter<ReceivablesModeBean, BaseViewHolder> {
    private Activity activity;

    public ReceivablesInfoAdapter(Activity activity) {
        super(R.layout.recycler_receivables_info_item);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, ReceivablesModeBean item) {
        helper.setText(R.id.tv_payment_mode,item.getPay_type_name()).addOnClickListener(R.id.iv_delete);
        EditText editText = helper.getView(R.id.et_price);
        // Rows whose payment name is 卡券 get a read-only amount, and all others are editable. Both
        // states are set explicitly so a recycled holder does not carry over the old one.
        if (TextUtils.equals(item.getPay_type_name(),"卡券")){
            editText.setEnabled(false);
        }else {
            editText.setEnabled(true);
        }

        // drop the watcher left over from the recycled row before its text is set
        if (editText.getTag() != null && editText.getTag() instanceof TextWatcher) {
            editText.removeTextChangedListener((TextWatcher) editText.getTag());
        }
        // The text is set before the new watcher is attached, so filling the field during binding
        // neither writes into the item nor calls onPayMoneyChanged.
        helper.setText(R.id.et_price,item.getPay_money());
        // If the activity does not implement PayMoneyListener, this cast throws ClassCastException
        // on the first bind.
        PayMoneyListener listener = (PayMoneyListener) activity;
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after each edit, so typing 12 stores 1 and then 12, notifying the host
                // twice.
                item.setPay_money(s.toString());
                listener.onPayMoneyChanged();
            }

        };
        editText.addTextChangedListener(textWatcher);
        // The tag lets the next bind of this holder find and remove this watcher.
        editText.setTag(textWatcher);
    }

    /**
     * Callback the host activity implements. It is called after every amount edit, once the new
     * text is stored in the row's item.
     */
    public interface PayMoneyListener {
        void onPayMoneyChanged();
    }
}
