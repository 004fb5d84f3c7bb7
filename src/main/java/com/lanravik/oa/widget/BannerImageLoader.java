package com.lanravik.oa.widget;

import android.content.Context;
import android.widget.ImageView;

import com.lanravik.oa.utils.ImageLoader;

/**
 * 轮播图图片加载: each banner picture goes through the app's Glide loader.
 */
public class BannerImageLoader extends com.youth.banner.loader.ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        ImageLoader.loadImageWithContext(context, path, imageView);
    }
}
