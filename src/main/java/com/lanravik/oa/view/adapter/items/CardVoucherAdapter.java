/*
 * Binds each card voucher row with a selection icon, the card amount, the deadline formatted by
 * DateTimeUtil.toDate, a scope sentence and the card name. The icon is read from isSelected on
 * each bind, so it follows whatever the bean holds when the row is rebound.
 */
package com.lanravik.oa.view.adapter.items;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanravik.oa.R;
import com.lanravik.oa.model.newword.CardVoucherBean;
import com.lanravik.oa.utils.DateTimeUtil;

public class CardVoucherAdapter extends BaseQuickAdapter<CardVoucherBean, BaseViewHolder> {
    public CardVoucherAdapter() {
        super(R.layout.recycler_card_voucher_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, CardVoucherBean item) {
        if (item.isSelected()) {
            helper.setImageResource(R.id.iv_choice, R.mipmap.ic_card_select);
        } else {
            helper.setImageResource(R.id.iv_choice, R.mipmap.ic_card_unchecked);
        }
        // The int cast drops the fraction, so a card money of 99.9 shows as "99".
        helper.setText(R.id.tv_card_amount_money, String.valueOf((int)item.getCardMoney()));
        helper.setText(R.id.tv_effective_term, "有效期至: " + DateTimeUtil.toDate(item.getDeadline()));
        String useType = "适用于";
        // For "N", every product and project applies. "T" and "P" append the type names or the
        // selected names, leaving out the product part and its comma when it is empty: product "A"
        // and project "B" give "适用于A,B", and no product gives "适用于B". Any other scope leaves only
        // the prefix.
        switch (item.getUseScope()) {
            case "N":
                useType += "所有产品、项目";
                break;
            case "T":
                useType += (TextUtils.isEmpty(item.getProductTypeName()) ? "" : item.getProductTypeName() + ",") + item.getProjectClassName();
                break;
            case "P":
                useType += (TextUtils.isEmpty(item.getSelectProductName()) ? "" : item.getSelectProductName() + ",") + item.getSelectProjectName();
                break;
        }
        helper.setText(R.id.tv_apply_project, useType);
        helper.setText(R.id.tv_card_number, item.getName());
    }
}
