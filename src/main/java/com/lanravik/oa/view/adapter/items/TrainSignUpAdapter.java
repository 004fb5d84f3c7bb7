/*
 * Binds a training entry into a row with its title, creation date, summary and cover image, and
 * forwards taps on the sign-up button.
 */
package com.lanravik.oa.view.adapter.items;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanravik.oa.R;
import com.lanravik.oa.model.MyTrainBean;
import com.lanravik.oa.utils.ImageLoader;

/**
 * TrainSignUpAdapter
 * 培训报名
 *
 */
public class TrainSignUpAdapter extends BaseQuickAdapter<MyTrainBean, BaseViewHolder> {

    public TrainSignUpAdapter() {
        super(R.layout.recycler_train_sign_up_item);
    }



    @Override
    protected void convert(BaseViewHolder holder, MyTrainBean bean) {
        // Taps on tv_my_sign_up reach the item child click listener the caller sets on this
        // adapter.
        holder.setText(R.id.tv_train_title,bean.getTitle())
                .setText(R.id.tv_train_time,bean.getCreateDate())
                .setText(R.id.tv_train_content,bean.getSummary())
        .addOnClickListener(R.id.tv_my_sign_up);
        // ImageLoader loads the cover URL into iv_train_pic on each bind, replacing the image of
        // any recycled row.
        ImageLoader.loadImage(bean.getCover(), (ImageView) holder.getView(R.id.iv_train_pic));
    }
}
