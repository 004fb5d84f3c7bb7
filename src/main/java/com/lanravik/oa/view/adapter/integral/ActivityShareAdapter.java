/*
 * Shows shared activities with name, brief introduction, earned points and a cover picture, and
 * exposes a share button through the adapter's child click listener.
 */
package com.lanravik.oa.view.adapter.integral;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.lanravik.oa.R;
import com.lanravik.oa.model.newword.ActivityListBean;
import com.lanravik.oa.utils.ImageLoader;

import java.util.List;

public class ActivityShareAdapter extends BaseQuickAdapter<ActivityListBean, BaseViewHolder> {
    public ActivityShareAdapter() {
        super(R.layout.recycler_ach_share);
    }

    @Override
    protected void convert(BaseViewHolder helper, ActivityListBean item) {
        // Registering tv_share lets BaseQuickAdapter route taps on it to the item child click
        // listener set by the screen, together with the row position.
        helper.setText(R.id.tv_title, item.getActivityName())
                .setText(R.id.tv_content, item.getActivityBriefIntroduction())
                .setText(R.id.tv_price, "已得积分: " + item.getScore())
                .addOnClickListener(R.id.tv_share);

        // The cover field holds a JSON array of image URLs and only the first is shown, so
        // ["a.jpg","b.jpg"] loads a.jpg; Gson returns null for a null or empty string, which the
        // check below handles like an empty array.
        List<String> cover = new Gson().fromJson(item.getCover(), new com.google.gson.reflect.TypeToken<List<String>>() {
        }.getType());
        if (cover == null || cover.size() == 0) {
            helper.setImageResource(R.id.iv_picture, R.mipmap.ic_load_fail);
        } else {
            ImageLoader.loadImage(cover.get(0), (ImageView) helper.getView(R.id.iv_picture));
        }
        // setVisible switches between visible and invisible, so the last row keeps the divider's
        // space but draws no line.
        helper.setVisible(R.id.v_line, helper.getAdapterPosition() != getData().size() - 1);
    }
}
