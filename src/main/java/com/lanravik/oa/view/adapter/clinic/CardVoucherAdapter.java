/*
 * Renders each coupon as a card showing its reduction amount, name, description and end date. A
 * selection icon follows isSelected. An expand arrow follows isOpen, and the two together decide
 * whether the description text is visible. Clicks on ll_use_explain are handed to the adapter's
 * item-child click listener, so whoever owns the adapter handles them.
 */
package com.lanravik.oa.view.adapter.clinic;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanravik.oa.R;
import com.lanravik.oa.model.word.CollectMoneyCardVoucherBean;

/**
 * 功能描述:卡券List适配器
 */
public class CardVoucherAdapter extends BaseQuickAdapter<CollectMoneyCardVoucherBean, BaseViewHolder> {

    public CardVoucherAdapter() {
        super(R.layout.recycler_card_voucher_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, CollectMoneyCardVoucherBean item) {
        // The reduction price is turned into text by string concatenation, so a numeric value such
        // as 50 shows as "50".
        helper.setText(R.id.tv_card_amount_money, item.getReductionPrice() + "")
                .setText(R.id.tv_apply_project, item.getCouponName())
                .setText(R.id.tv_use_explain, item.getCouponDesc())
                .addOnClickListener(R.id.ll_use_explain);
        // Only the first ten characters of the end time are shown, so any non-empty end time needs
        // at least ten characters for substring to succeed.
        if (!TextUtils.isEmpty(item.getEndTime())) {
            helper.setText(R.id.tv_effective_term, "有效日期: " + item.getEndTime().substring(0, 10));
        } else {
            helper.setText(R.id.tv_effective_term, "");
        }

        if (item.isSelected()) {
            helper.setImageResource(R.id.iv_choice, R.mipmap.ic_card_select);
        } else {
            helper.setImageResource(R.id.iv_choice, R.mipmap.ic_card_unchecked);
        }

        // An open card shows the description only when there is text to show. A closed card always
        // hides it and shows the lower arrow.
        if (item.isOpen()) {
            helper.setImageResource(R.id.iv_hide_open, R.mipmap.ic_card_voucher_upper);
            if (!TextUtils.isEmpty(item.getCouponDesc())) {
                helper.setGone(R.id.tv_use_explain, true);
            } else {
                helper.setGone(R.id.tv_use_explain, false);
            }
        } else {
            helper.setImageResource(R.id.iv_hide_open, R.mipmap.ic_card_voucher_lower).setGone(R.id.tv_use_explain, false);
        }
    }
}
