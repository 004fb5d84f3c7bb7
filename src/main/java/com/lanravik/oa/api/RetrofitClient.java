package com.lanravik.oa.api;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import c.ac;
import c.ae;
import c.w;
import c.z;

import com.lanravik.oa.AppConfig;
import com.lanravik.oa.HeYiOaApp;
import com.lanravik.oa.base.UrlConstants;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds one lazily built Retrofit instance shared by all callers. reset() drops it, so the next
 * getApi() builds a fresh client and cache.
 */
public class RetrofitClient {

    private static Retrofit retrofit = null;

    public static void reset() {
        retrofit = null;
    }

    /**
     * A new service proxy on each call over the shared Retrofit instance.
     */
    public static OaApiService getApi() {
        return getRetrofit().create(OaApiService.class);
    }

    private static Retrofit getRetrofit() {
        if (retrofit == null)
            retrofit = buildRetrofit();
        return retrofit;
    }

    private static String cacheDirName = "retrofit_cache";
    private static Retrofit buildRetrofit() {
        z.a_2 builder = new z.a_2();
        c.b.a_2 loggingInterceptor = new c.b.a_2();
        if (AppConfig.DEBUG_BUILD)
            loggingInterceptor.a(c.b.a_2.a_3.BODY);
        else
            loggingInterceptor.a(c.b.a_2.a_3.BASIC);


        // Cache 配置
        File file = new File(HeYiOaApp.getAppContext().getExternalCacheDir(), cacheDirName);
        // 1024 * 1024 * 50 = 52,428,800 bytes, a 50 MB cache under the external cache directory.
        c.c_2 cache = new c.c_2(file, 1024 * 1024 * 50);
        w cacheInterceptor = new w() {
            @Override
            public ae a(w.a_2 chain) throws IOException {
                ac request = chain.a();
                // The request is only altered when no network is available.
                if (!isNetworkAvailable(HeYiOaApp.getAppContext())) {
                    request = request.f()
                            .a(c.d_2.b)
                            .d();
                }
                ae response = chain.a(request);
                if (isNetworkAvailable(HeYiOaApp.getAppContext())) {
                    response = response.i().a("Cache-Control", "public, max-age=" + 0)
                            .b("pragma").a();
                } else {
                    response = response.i().a("Cache-Control", "public, only-if-cached, max-stale=" + 2419200L)
                            .b("pragma").a();
                }
                return response;
            }
        };

        builder.a(loggingInterceptor)
                .a(cacheInterceptor)
                .a(new AuthInterceptor())
                .a(cache)
                .a(15, TimeUnit.SECONDS)
                .b(20,TimeUnit.SECONDS)
                .c(20,TimeUnit.SECONDS)
                .c(true);

        z okHttpClient = builder.c();

        retrofit = new Retrofit.Builder()
                .baseUrl(UrlConstants.OA_API_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(okHttpClient)
                .build();

        return retrofit;
    }

    private static NetworkInfo getNetworkInfo(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null result means no active network, which isNetworkAvailable treats as offline.
        return cm.getActiveNetworkInfo();
    }

    /**
     * 检查网络是否连接
     */
    public static boolean isNetworkAvailable(Context context) {
        final NetworkInfo networkInfo = getNetworkInfo(context);
        return networkInfo != null && networkInfo.isAvailable();
    }
}
