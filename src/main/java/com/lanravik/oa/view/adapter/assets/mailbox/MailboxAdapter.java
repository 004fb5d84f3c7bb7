/*
 * Binds a mailbox letter into a recycler_my_mailbox_item row: a short sender name, the full name,
 * the time, a generated prompt line, the content and an unread badge driven by the read state.
 */
package com.lanravik.oa.view.adapter.assets.mailbox;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanravik.oa.R;
import com.lanravik.oa.model.MailboxBean;

/**
 * MailboxAdapter
 *邮箱adapter
 *
 */
public class MailboxAdapter extends BaseQuickAdapter<MailboxBean, BaseViewHolder> {

    public MailboxAdapter() {
        super(R.layout.recycler_my_mailbox_item);
    }


    @Override
    protected void convert(BaseViewHolder holder, MailboxBean bean) {
        //写信人全名
        if (bean.getStaffName().length()>=2){
            // Names of two or more characters show their last two, so "ABC" shows "BC"; shorter
            // names are shown as they are.
            holder.setText(R.id.tv_mailbox_full_name, bean.getStaffName().substring(bean.getStaffName().length()-2,bean.getStaffName().length()));
        }else {
            holder.setText(R.id.tv_mailbox_full_name, bean.getStaffName());
        }
        holder.setText(R.id.tv_mailbox_name, bean.getStaffName())
                //写信时间
                .setText(R.id.tv_mailbox_time, bean.getCreateDate())
                //请查收某某给您的来信！
                .setText(R.id.tv_mailbox_name_mosaic, "请查收"+bean.getStaffName()+"给您的来信！")
                //信件内容
                .setText(R.id.tv_mailbox_content, bean.getHotContent());
        // "Y" hides civ_read and "N" shows it; any other value leaves the badge as it was on the
        // recycled view.
        if (TextUtils.equals(bean.getReadState(),"Y")){
            //已读
            holder.setGone(R.id.civ_read,false);
        }else if (TextUtils.equals(bean.getReadState(),"N")){
            //未读
            holder.setGone(R.id.civ_read,true);
        }
    }
}
