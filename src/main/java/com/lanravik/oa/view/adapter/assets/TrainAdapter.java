/*
 * Renders training entries with title, creation date and summary, an optional cover picture, and a
 * status label derived from the sign state.
 */
package com.lanravik.oa.view.adapter.assets;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanravik.oa.R;
import com.lanravik.oa.model.MyTrainBean;
import com.lanravik.oa.utils.ImageLoader;

public class TrainAdapter extends BaseQuickAdapter<MyTrainBean,BaseViewHolder> {

    public TrainAdapter() {
        super(R.layout.recycler_train);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyTrainBean item) {
        helper.setText(R.id.tv_title,item.getTitle());
        helper.setText(R.id.tv_time,item.getCreateDate());
        helper.setText(R.id.tv_desc,item.getSummary());
        // An empty or null cover removes the picture view from layout and starts no load;
        // otherwise the view is shown again before ImageLoader fills it, which matters when a
        // recycled row had it hidden.
        if(TextUtils.isEmpty(item.getCover())){
            helper.setGone(R.id.iv_show_picture,false);
        }else {
            helper.setGone(R.id.iv_show_picture,true);
            ImageLoader.loadImage(item.getCover(),(ImageView) helper.getView(R.id.iv_show_picture));
        }
        // Sign state 1 shows "已签到" (signed in); any other value shows "已报名" (registered).
        if(item.getSignState() == 1){
            helper.setText(R.id.tv_sign_in,"已签到");
        }else {
            helper.setText(R.id.tv_sign_in,"已报名");
        }
    }
}
