package com.lanravik.oa.view.adapter.items;

import android.widget.ImageView;

import com.chad.library.a.a.c_2;
import com.chad.library.a.a.e_2;
import com.lanravik.oa.R;
import com.lanravik.oa.utils.ImageLoader;

/**
 * One image per string; each string is passed unchanged to ImageLoader.
 */
public class PhotoAdapter extends c_2<String, e_2> {
    public PhotoAdapter() {
        super(R.layout.recycler_handle_com_photo_item);
    }

    @Override
    protected void a(e_2 holder, String picture) {
        ImageLoader.loadImage(picture, (ImageView) holder.e(R.id.iv_picture));
    }
}
