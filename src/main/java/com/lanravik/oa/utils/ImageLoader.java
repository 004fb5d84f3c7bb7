/*
 * Wraps Glide loads that show a gray placeholder while pending and a failure icon on error. The
 * two String-based methods take their context from HeYiOaApp.getAppContext() instead of the
 * caller, while the others use the context passed in.
 */
package com.lanravik.oa.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.lanravik.oa.HeYiOaApp;
import com.lanravik.oa.R;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class ImageLoader {


    /**
     * Accepts only a String model, such as a URL or file path; loadImageWithContext takes any
     * model Glide can load.
     */
    public static void loadImage(String obj, ImageView imageView) {
        Glide
                .with(HeYiOaApp.getAppContext())
                .load(obj)
                .apply(new RequestOptions()
                        .placeholder(R.color.gray)
                        .error(R.mipmap.ic_load_fail)
                ).into(imageView);
    }


    /**
     * Returns options only, for callers to apply to their own request; 20 is the corner radius and
     * 0 the margin, applied to all four corners.
     */
    public static RequestOptions roundedOptions() {
        return RequestOptions.bitmapTransform(new RoundedCornersTransformation(20, 0,
                RoundedCornersTransformation.CornerType.ALL));
    }


    /**
     * Skips only Glide's memory cache, so an image that changed under the same URL is not shown
     * from memory, while disk caching still applies.
     */
    public static void loadImageNoCache(String obj, ImageView imageView) {
        Glide
                .with(HeYiOaApp.getAppContext())
                .load(obj)
                .apply(new RequestOptions()
                        .placeholder(R.color.gray)
                        .error(R.mipmap.ic_load_fail)
                        .skipMemoryCache(true))
                .into(imageView);
    }

    /**
     * Hands the loaded drawable to a callback target instead of a view, for callers that handle
     * the result themselves.
     */
    public static void loadTarget(Context context, Object obj, SimpleTarget<Drawable> target) {
        Glide
                .with(context)
                .load(obj)
                .apply(new RequestOptions()
                        .placeholder(R.color.gray)
                        .error(R.mipmap.ic_load_fail)
                ).into(target);
    }


    public static void loadImageWithContext(Context context, Object obj, ImageView imageView) {
        Glide
                .with(context)
                .load(obj)
                .apply(new RequestOptions()
                        .placeholder(R.color.gray)
                        .error(R.mipmap.ic_load_fail)
                ).into(imageView);
    }


}
