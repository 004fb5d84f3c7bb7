/*
 * Supplies rows from the recycler_online_integral_article layout for a list of strings, through
 * the BaseQuickAdapter base class that inflates one row per item.
 */
package com.lanravik.oa.view.adapter.integral;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanravik.oa.R;

public class OnlineIntegralArticleAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public OnlineIntegralArticleAdapter() {
        super(R.layout.recycler_online_integral_article);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

    }
}
