/*
 * Shows a list of photos by handing each item string to ImageLoader.loadImage for iv_picture in
 * the recycler_handle_com_photo_item layout.
 */
package com.lanravik.oa.view.adapter.items;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanravik.oa.R;
import com.lanravik.oa.utils.ImageLoader;

public class PhotoAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public PhotoAdapter() {
        super(R.layout.recycler_handle_com_photo_item);
    }

    @Override
    protected void convert(BaseViewHolder holder, String picture) {
        ImageLoader.loadImage(picture, (ImageView) holder.getView(R.id.iv_picture));
    }
}
