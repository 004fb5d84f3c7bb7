/*
 * Supplies the preview library's image loader using Glide: displayImage loads a URL as a bitmap
 * into the given ImageView and reports the outcome to the library's callback, while onStop and
 * clearMemory pass lifecycle and memory requests on to Glide. Requests go through the fragment
 * passed in, so Glide ties them to that fragment's lifecycle.
 */
package com.lanravik.oa.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.previewlibrary.loader.IZoomMediaLoader;
import com.previewlibrary.loader.MySimpleTarget;

/**
 * glide 实现 网络大图加载
 */

public class GlidePreviewLoader implements IZoomMediaLoader {

    @Override
    public void displayImage(@NonNull Fragment fragment, @NonNull String imgUrl, ImageView image, @NonNull final MySimpleTarget<Bitmap> callback) {
        Glide.with(fragment).asBitmap().load(imgUrl).listener(new RequestListener<Bitmap>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                // On failure the callback gets no error drawable. On success onResourceReady() is
                // called with no bitmap. Both listener methods return false.
                callback.onLoadFailed(null);
                // Returning false lets Glide go on with its usual failure handling for the target,
                // such as showing any error placeholder.
                return false;
            }

            @Override
            public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                callback.onResourceReady();
                // False leaves Glide to put the bitmap into the ImageView target itself.
                return false;
            }
        }).into(image);
    }

    @Override
    public void displayGifImage(@NonNull Fragment fragment, @NonNull String imgUrl, ImageView imageView, @NonNull MySimpleTarget callback) {

    }

    @Override
    public void onStop(@NonNull Fragment fragment) {
        // Pauses the in-progress requests held by this fragment's request manager.
        Glide.with(fragment).onStop();
    }

    @Override
    public void clearMemory(@NonNull Context context) {
        // Glide requires this call on the main thread.
        Glide.get(context).clearMemory();
    }
}
