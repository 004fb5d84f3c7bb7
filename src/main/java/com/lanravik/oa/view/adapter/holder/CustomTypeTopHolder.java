/*
 * Binds one label whose text comes from formatting a string resource, chosen per field by the
 * bound DefineInfoBean.TempFields, with that field's name.
 */
package com.lanravik.oa.view.adapter.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.lanravik.oa.R;
import com.lanravik.oa.model.word.DefineInfoBean;

public class CustomTypeTopHolder extends BaseHolder {

    @BindView(R.id.tv_value)
    TextView mTvValue;

    public CustomTypeTopHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bindData(Object data) {
        DefineInfoBean.TempFields bean= (DefineInfoBean.TempFields) data;
        // The resource chosen by getMoneyCountRes is used as the format pattern, and the field
        // name is its only argument.
        mTvValue.setText(String.format(mTvValue.getResources().getString(bean.getMoneyCountRes()),bean.getFieldName()));
    }
}
