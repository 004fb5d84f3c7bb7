/*
 * Lists SMS templates with an icon and content, and returns the tapped template to the calling
 * screen. The hosting Activity gets the template as an Intent extra under RESULT_PARAM_ITEM with
 * RESULT_OK and is then finished, so the caller reads it in onActivityResult.
 */
package com.lanravik.oa.view.adapter.word.hosp;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;

import com.lanravik.oa.R;
import com.lanravik.oa.model.his.SmsTemplateBean;
import com.lanravik.oa.utils.ImageLoader;
import com.lanravik.oa.utils.RxClickUtils;

/**
 * 选择短信模板Adapter
 */
public class SmsTemplateAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<SmsTemplateBean, com.chad.library.adapter.base.BaseViewHolder> {

    Activity activity;

    public SmsTemplateAdapter(Activity activity) {
        super(R.layout.recycler_choose_sms);
        this.activity = activity;
    }

    @Override
    protected void convert(com.chad.library.adapter.base.BaseViewHolder helper, SmsTemplateBean item) {

        ImageLoader.loadImage(item.getIcon(), (ImageView) helper.getView(R.id.iv_icon));

        helper.setText(R.id.tv_content, item.getModelContent());

        // The click goes through RxClickUtils.setThrottledClick and is re-registered on each bind,
        // so it always returns this bind's item.
        RxClickUtils.setThrottledClick(helper.itemView, new io.reactivex.functions.Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                Intent intent = new Intent();
                intent.putExtra("RESULT_PARAM_ITEM", item);
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
            }
        });

    }
}
