/*
 * Shows a list of picture strings, passing each one to ImageLoader to load into the row's
 * iv_picture.
 */
package com.lanravik.oa.view.adapter.items;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanravik.oa.R;
import com.lanravik.oa.utils.ImageLoader;

public class GoOutPictureAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public GoOutPictureAdapter() {
        super(R.layout.recycler_go_out_picture);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageLoader.loadImage(item, (ImageView) helper.getView(R.id.iv_picture));
    }
}
