/*
 * Lists follow-up plan templates with follow days, aim and visit way; the edit and delete icons
 * are reported as child clicks. Each bind also computes a plan time of now plus the follow days
 * and writes it back into the item. The item's plan time therefore reflects the moment of its
 * latest bind.
 */
package com.lanravik.oa.view.adapter.clinic;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanravik.oa.R;
import com.lanravik.oa.model.his.VisitTemplateBean;
import com.lanravik.oa.utils.DateUtil;

public class VisitTemplateAdapter extends BaseQuickAdapter<VisitTemplateBean, BaseViewHolder> {
    public VisitTemplateAdapter() {
        super(R.layout.recycler_return_visit_plan);
    }

    @Override
    protected void convert(BaseViewHolder helper, VisitTemplateBean data) {
        helper.setText(R.id.tv_follow_days, "跟进" + data.getFollowDays() + "天")
                .setText(R.id.tv_visit_objective, "回访目的：" + data.getCallbackAim())
                .addOnClickListener(R.id.iv_edit)
                .addOnClickListener(R.id.iv_delete)
        ;

        // The way is stored as a string. A null or non-numeric value makes Integer.parseInt throw
        // NumberFormatException, and values other than 1 to 3 leave the mode text as it was.
        int callbackWay = Integer.parseInt(data.getCallbackWay());
        if (callbackWay == 1) {
            helper.setText(R.id.tv_visit_mode, "回访方式：现场");
        } else if (callbackWay == 2) {
            helper.setText(R.id.tv_visit_mode, "回访方式：电话");
        } else if (callbackWay == 3) {
            helper.setText(R.id.tv_visit_mode, "回访方式：短信");
        }

        if (!TextUtils.isEmpty(data.getFollowDays())) {
            // With 7 follow days, the shown and stored time is seven days after the current time,
            // formatted by DateUtil. A non-numeric value throws here.
            String time = DateUtil.formatDateTime(DateUtil.addDays(DateUtil.now(), Integer.parseInt(data.getFollowDays())));
            helper.setText(R.id.tv_visit_time, time);
            data.setPlanTime(time);
        }
    }
}
