/*
 * Extends the nursing log list for follow-up visits. After the parent's detail binding, it
 * rewrites the time line as the creation date, a tab and a contact-channel label chosen by the
 * item's return-time code.
 */
package com.lanravik.oa.view.adapter.word.life;

import com.chad.library.adapter.base.BaseViewHolder;
import com.lanravik.oa.R;
import com.lanravik.oa.model.life.BaseNursingReturnDetailBean;

/**
 * @desc 护理回访页面-适配器
 */
public class NursingReturnAdapter extends NursingLogAdapter {

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindReturnTime(helper, (BaseNursingReturnDetailBean) item);
    }

    protected void bindReturnTime(BaseViewHolder helper, BaseNursingReturnDetailBean item) {

        // The parent binding runs first, then tv_time is overwritten below.
        convertDetail(helper, item);

        // 更改时间显示
        if ("0".equals(item.getReturnTime1())) {
            helper.setText(R.id.tv_time, item.getCreateDate() + "\t电话");
        } else if ("1".equals(item.getReturnTime1())) {
            helper.setText(R.id.tv_time, item.getCreateDate() + "\t微信");
        } else if ("2".equals(item.getReturnTime1())) {
            helper.setText(R.id.tv_time, item.getCreateDate() + "\t短信");
        } else if ("3".equals(item.getReturnTime1())) {
            helper.setText(R.id.tv_time, item.getCreateDate() + "\tQQ");
        } else {
            // Any code other than "0" to "3" shows only the date and a tab; because equals is
            // called on the literal, a null code also lands here.
            helper.setText(R.id.tv_time, item.getCreateDate() + "\t");
        }
    }
}
