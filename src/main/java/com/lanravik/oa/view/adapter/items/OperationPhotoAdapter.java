/*
 * Shows a list of photo strings, passing each one to ImageLoader to load into the row's iv_pic
 * image view.
 */
package com.lanravik.oa.view.adapter.items;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanravik.oa.R;
import com.lanravik.oa.utils.ImageLoader;

public class OperationPhotoAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public OperationPhotoAdapter() {
        super(R.layout.recycler_operation_photo_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageLoader.loadImage(item, (ImageView) helper.getView(R.id.iv_pic));
    }
}
