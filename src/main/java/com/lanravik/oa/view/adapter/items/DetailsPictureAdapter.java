package com.lanravik.oa.view.adapter.items;

import android.widget.ImageView;

import com.chad.library.a.a.c_2;
import com.chad.library.a.a.e_2;
import com.lanravik.oa.R;
import com.lanravik.oa.utils.ImageLoader;

/**
 * One image per string, loaded by ImageLoader into iv_details_picture.
 */
public class DetailsPictureAdapter extends c_2<String, e_2> {
    public DetailsPictureAdapter() {
        super(R.layout.recycler_details_picture_item);
    }

    @Override
    protected void a(e_2 helper, String item) {
        ImageLoader.loadImage(item, (ImageView) helper.e(R.id.iv_details_picture));
    }
}
