/*
 * Binds the latest rules into rows with a title, abstract, send time and a read badge that depends
 * on whether a signature is required and has been given.
 */
package com.lanravik.oa.view.adapter.news;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanravik.oa.R;
import com.lanravik.oa.model.news.NewsListBean;
import com.lanravik.oa.utils.DateUtil;

/**
 * NewRulesAdapter
 * 最新规章
 *
 */
public class NewRulesAdapter extends BaseQuickAdapter<NewsListBean, BaseViewHolder> {

    public NewRulesAdapter() {
        super(R.layout.recycler_new_rules_system);
    }


    /**
     * iv_is_read shows only when IsAutograph and HasAutograph are both "Y"; a required but missing
     * signature ("Y","N") or no requirement ("N") hides it, and other values leave it as it was.
     */
    @Override
    protected void convert(BaseViewHolder holder, NewsListBean bean) {
        //标题
        holder.setText(R.id.tv_title, bean.getTitle())
                //简介
                .setText(R.id.tv_abstract,bean.getSummary())
                //查看全文
                .addOnClickListener(R.id.ll_see_full_text);
        //是否阅读
        //是否需要签字
        if (TextUtils.equals(bean.getIsAutograph(),"Y")){
            //签字
            if (TextUtils.equals(bean.getHasAutograph(),"Y")){
                //已读
                holder.setGone(R.id.iv_is_read,true);
            }else if (TextUtils.equals(bean.getHasAutograph(),"N")){
                //未读
                holder.setGone(R.id.iv_is_read,false);
            }
        }else if (TextUtils.equals(bean.getIsAutograph(),"N")){
            //不签字无所谓读不读
            holder.setGone(R.id.iv_is_read,false);
        }
        //时间
        if (!TextUtils.isEmpty(bean.getSendTime())){
            // The send time goes through parseDateMinute and back through formatDateMinute; when
            // it is empty, tv_time keeps its old text.
            holder.setText(R.id.tv_time, DateUtil.formatDateMinute(DateUtil.parseDateMinute(bean.getSendTime())));
        }
    }
}
