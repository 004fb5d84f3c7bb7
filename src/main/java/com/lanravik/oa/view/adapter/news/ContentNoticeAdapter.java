/*
 * Binds content notifications into system-notice rows: the title, the content and the send time
 * reformatted to minute precision.
 */
package com.lanravik.oa.view.adapter.news;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanravik.oa.R;
import com.lanravik.oa.model.news.NewsListBean;
import com.lanravik.oa.utils.DateUtil;

/**
 * ContentNoticeAdapter
 * 内容通知
 *
 */
public class ContentNoticeAdapter extends BaseQuickAdapter<NewsListBean, BaseViewHolder> {

    public ContentNoticeAdapter() {
        super(R.layout.recycler_system_notice_item);
    }



    @Override
    protected void convert(BaseViewHolder holder, NewsListBean bean) {
        //标题
        holder.setText(R.id.tv_notice_title, bean.getTitle())
                //内容
                .setText(R.id.tv_notice_content, bean.getContent());
        //时间
        if (!TextUtils.isEmpty(bean.getSendTime())){
            // The send time is parsed by parseDateMinute and formatted back to minutes; an empty
            // time leaves tv_prompt_time as it was.
            holder.setText(R.id.tv_prompt_time, DateUtil.formatDateMinute(DateUtil.parseDateMinute(bean.getSendTime())));
        }
    }
}
