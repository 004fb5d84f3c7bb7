/*
 * Binds system notifications into rows with a title, summary and send time, and forwards long
 * presses on the content area to the caller.
 */
package com.lanravik.oa.view.adapter.news;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanravik.oa.R;
import com.lanravik.oa.model.news.NewsListBean;
import com.lanravik.oa.utils.DateUtil;

/**
 * SystemNoticeAdapter
 * 系统通知
 *
 */
public class SystemNoticeAdapter extends BaseQuickAdapter<NewsListBean, BaseViewHolder> {

    public SystemNoticeAdapter() {
        super(R.layout.recycler_system_notice_item);
    }



    /**
     * addOnLongClickListener sends long presses on ll_news_content to the item child long-click
     * listener, not to a plain click listener.
     */
    @Override
    protected void convert(BaseViewHolder holder, NewsListBean bean) {
        //标题
        holder.setText(R.id.tv_notice_title, bean.getTitle())
                //内容
                .setText(R.id.tv_notice_content, bean.getSummary())
                //跳转详情
                .addOnLongClickListener(R.id.ll_news_content);
        //时间
        if (!TextUtils.isEmpty(bean.getSendTime())){
            // Parsed and re-formatted to minute precision through DateUtil; when the send time is
            // empty, tv_prompt_time keeps whatever it last showed.
            holder.setText(R.id.tv_prompt_time, DateUtil.formatDateMinute(DateUtil.parseDateMinute(bean.getSendTime())));
        }
    }
}
