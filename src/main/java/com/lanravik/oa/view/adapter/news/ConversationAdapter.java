/*
 * Renders recent conversations as swipeable rows: a short name, the full name and a creation time,
 * with delete-button and row taps forwarded to the caller.
 */
package com.lanravik.oa.view.adapter.news;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanravik.oa.R;
import com.lanravik.oa.model.news.ConversationRecordBean;
import com.lanravik.oa.utils.DateUtil;
import com.lanravik.oa.widget.SwipeMenuLayout;

/**
 * ConversationAdapter
 * 最近聊天记录
 * 支持滑动删除
 */
public class ConversationAdapter extends BaseQuickAdapter<ConversationRecordBean, BaseViewHolder> {

    public ConversationAdapter() {
        super(R.layout.recycler_news_conversation_item);
    }

    @Override
    protected void convert(BaseViewHolder holder, ConversationRecordBean bean) {
        // The SwipeMenuLayout is switched into its iOS style and made swipeable on every bind.
        SwipeMenuLayout view = holder.getView(R.id.sml_layout);
        view.setIos(true)
                .setSwipeEnable(true);
        //姓名后两位
        if (bean.getName().length()>=2){
            // Only names of two or more characters set tv_name; a one-character name leaves the
            // recycled text in place.
            holder.setText(R.id.tv_name, bean.getName().substring(bean.getName().length()-2));
        }
        // Both clicks go to the child click listener; createDate is parsed with Long.parseLong,
        // which throws NumberFormatException on a non-numeric string.
        holder
                .addOnClickListener(R.id.bt_delete)
                .addOnClickListener(R.id.ll_conversation_record)
                //全名
                .setText(R.id.tv_full_name, bean.getName())
                //时间
                .setText(R.id.tv_conversation_time, DateUtil.formatDate(Long.parseLong(bean.getCreateDate())));
    }
}
