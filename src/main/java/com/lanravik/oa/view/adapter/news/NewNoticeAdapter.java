/*
 * Binds the latest announcements into rows with a title, summary and send time, and forwards taps
 * on the see-full-text area.
 */
package com.lanravik.oa.view.adapter.news;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanravik.oa.R;
import com.lanravik.oa.model.news.NewsListBean;
import com.lanravik.oa.utils.DateUtil;

/**
 * NewNoticeAdapter
 * 最新公告
 *
 */
public class NewNoticeAdapter extends BaseQuickAdapter<NewsListBean, BaseViewHolder> {

    public NewNoticeAdapter() {
        super(R.layout.recycler_new_notice);
    }


    @Override
    protected void convert(BaseViewHolder holder, NewsListBean bean) {
        //标题
        holder.setText(R.id.tv_title, bean.getTitle())
                //内容
                .setText(R.id.tv_content, bean.getSummary())
                //查看全文
                .addOnClickListener(R.id.ll_see_full_text);
        //时间
        if (!TextUtils.isEmpty(bean.getSendTime())){
            // An empty send time leaves tv_news_time unchanged; otherwise it is parsed and
            // re-formatted to minute precision through DateUtil.
            holder.setText(R.id.tv_news_time, DateUtil.formatDateMinute(DateUtil.parseDateMinute(bean.getSendTime())));
        }
    }
}
