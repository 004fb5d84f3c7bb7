/*
 * Displays a detail screen's pictures one per row, passing each item string to
 * ImageLoader.loadImage as the source for iv_details_picture.
 */
package com.lanravik.oa.view.adapter.items;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanravik.oa.R;
import com.lanravik.oa.utils.ImageLoader;

public class DetailsPictureAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public DetailsPictureAdapter() {
        super(R.layout.recycler_details_picture_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageLoader.loadImage(item, (ImageView) helper.getView(R.id.iv_details_picture));
    }
}
