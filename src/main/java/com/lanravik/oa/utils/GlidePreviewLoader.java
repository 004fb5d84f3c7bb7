package com.lanravik.oa.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.widget.ImageView;

import com.bumptech.glide.d_2;
import com.bumptech.glide.g.a.o;
import com.bumptech.glide.g.f;
import com.bumptech.glide.load.b.p;
import com.previewlibrary.a.b_2;

/**
 * glide 实现 网络大图加载
 */

public class GlidePreviewLoader implements com.previewlibrary.a.a_2 {

    @Override
    public void a(@NonNull Fragment fragment, @NonNull String imgUrl, ImageView image, @NonNull final b_2<Bitmap> callback) {
        d_2.a(fragment).g().b(imgUrl).a(new f<Bitmap>() {
            @Override
            public boolean onLoadFailed(@Nullable p e, Object model, o<Bitmap> target, boolean isFirstResource) {
                // On failure the callback gets null. On success callback.a() is called with no
                // bitmap. Both listener methods return false.
                callback.a(null);
                return false;
            }

            @Override
            public boolean onResourceReady(Bitmap resource, Object model, o<Bitmap> target, com.bumptech.glide.load.a_2 dataSource, boolean isFirstResource) {
                callback.a();
                return false;
            }
        }).a(image);
    }

    /**
     * Left empty, so this overload never calls its callback.
     */
    @Override
    public void b(@NonNull Fragment fragment, @NonNull String imgUrl, ImageView imageView, @NonNull b_2 callback) {

    }

    @Override
    public void a(@NonNull Fragment fragment) {
        d_2.a(fragment).onStop();
    }

    @Override
    public void a(@NonNull Context context) {
        d_2.b(context).g();
    }
}
