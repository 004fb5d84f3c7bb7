/*
 * Binds one sign-in record into a row with its check time, address and detailed address.
 */
package com.lanravik.oa.view.adapter.items;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanravik.oa.R;
import com.lanravik.oa.model.newword.SignInHistoryBean;

/**
 * SignInDetailAdapter
 * 签到记录item
 *
 */
public class SignInDetailAdapter extends BaseQuickAdapter<SignInHistoryBean.DataBean, BaseViewHolder> {

    public SignInDetailAdapter() {
        super(R.layout.item_sign_in_type_item);
    }


    @Override
    protected void convert(BaseViewHolder holder, SignInHistoryBean.DataBean bean) {
       // The three values are set directly, so a null getter result shows an empty text view.
       holder.setText(R.id.tv_time,bean.getCheckWork())
               .setText(R.id.tv_address,bean.getCheckAddress())
               .setText(R.id.tv_detail_address,bean.getCheckAddressDetail());
    }
}
