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
public class SmsTemplateAdapter extends com.chad.library.a.a.c_2<SmsTemplateBean, com.chad.library.a.a.e_2> {

    Activity activity;

    public SmsTemplateAdapter(Activity activity) {
        super(R.layout.recycler_choose_sms);
        this.activity = activity;
    }

    @Override
    protected void a(com.chad.library.a.a.e_2 helper, SmsTemplateBean item) {

        ImageLoader.loadImage(item.getIcon(), (ImageView) helper.e(R.id.iv_icon));

        helper.a(R.id.tv_content, item.getModelContent());

        // Throttled so a quick double tap does not set the result and finish twice. A tap returns
        // the template under "RESULT_PARAM_ITEM" with RESULT_OK and closes the picker.
        RxClickUtils.setThrottledClick(helper.itemView, new a.a.f.g() {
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
