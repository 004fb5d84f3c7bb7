/*
 * Inflates system-notice rows for news items but fills none of their views, so each row shows the
 * layout as inflated.
 */
package com.lanravik.oa.view.adapter.news;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanravik.oa.R;
import com.lanravik.oa.model.news.NewsListBean;

/**
 * BlankNewsAdapter
 * 空内容加载item
 *
 */
public class BlankNewsAdapter extends BaseQuickAdapter<NewsListBean, BaseViewHolder> {

    public BlankNewsAdapter() {
        super(R.layout.recycler_system_notice_item);
    }



    /**
     * Nothing is bound here, so the data only decides how many rows appear.
     */
    @Override
    protected void convert(BaseViewHolder holder, NewsListBean bean) {
    }
}
