package com.lanravik.oa.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.lanravik.oa.HeYiOaApp;
import com.lanravik.oa.R;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class ImageLoader {


    /**
     * Uses the application context from HeYiOaApp, so callers need no Context of their own.
     */
    public static void loadImage(String obj, ImageView imageView) {
        com.bumptech.glide.d_2
                .c(HeYiOaApp.getAppContext())
                .b(obj)
                .a(new com.bumptech.glide.g.g()
                        .f(R.color.gray)
                        .h(R.mipmap.ic_load_fail)
                ).a(imageView);
    }


    /**
     * Corner radius 20 px, margin 0, applied to all four corners.
     */
    public static com.bumptech.glide.g.g roundedOptions() {
        return com.bumptech.glide.g.g.a(new RoundedCornersTransformation(20, 0,
                RoundedCornersTransformation.CornerType.ALL));
    }


    /**
     * Same request as loadImage, with one extra call on the request options.
     */
    public static void loadImageNoCache(String obj, ImageView imageView) {
        com.bumptech.glide.d_2
                .c(HeYiOaApp.getAppContext())
                .b(obj)
                .a(new com.bumptech.glide.g.g()
                        .f(R.color.gray)
                        .h(R.mipmap.ic_load_fail)
                        .s())
                .a(imageView);
    }

    /**
     * Accepts any source object and delivers to a custom target instead of an ImageView, using the
     * caller's context.
     */
    public static void loadTarget(Context context, Object obj, com.bumptech.glide.g.a.m<Drawable> target) {
        com.bumptech.glide.d_2
                .c(context)
                .b(obj)
                .a(new com.bumptech.glide.g.g()
                        .f(R.color.gray)
                        .h(R.mipmap.ic_load_fail)
                ).a(target);
    }


    /**
     * Like loadImage, but binds the request to the context the caller passes.
     */
    public static void loadImageWithContext(Context context, Object obj, ImageView imageView) {
        com.bumptech.glide.d_2
                .c(context)
                .b(obj)
                .a(new com.bumptech.glide.g.g()
                        .f(R.color.gray)
                        .h(R.mipmap.ic_load_fail)
                ).a(imageView);
    }


}
