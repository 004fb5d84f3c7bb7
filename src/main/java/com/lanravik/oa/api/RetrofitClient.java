/*
 * Builds one shared Retrofit instance for the app's API interface, creating it lazily on the first
 * getApi. reset closes the HTTP disk cache and clears the instance, so the next getApi builds a
 * fresh client. Each request passes the logging interceptor, then an offline-cache interceptor,
 * then AuthInterceptor, which may switch its host. Only then does it reach the network or the 50
 * MB disk cache.
 */
package com.lanravik.oa.api;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import com.lanravik.oa.AppConfig;
import com.lanravik.oa.HeYiOaApp;
import com.lanravik.oa.base.UrlConstants;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient {

    /**
     * Null until the first getApi and again after reset.
     */
    private static Retrofit retrofit = null;

    public static void reset() {
        if (retrofit != null) {
            // The cast holds because buildRetrofit always supplies an OkHttpClient through
            // client(...).
            Cache cache = ((OkHttpClient) retrofit.callFactory()).cache();
            if (cache != null) {
                try {
                    cache.close();
                } catch (IOException ignored) {
                }
            }
        }
        // Cleared even when closing the cache failed, so the next getApi always rebuilds.
        retrofit = null;
    }

    public static OaApiService getApi() {
        // Each call creates a new service proxy over the shared Retrofit instance.
        return getRetrofit().create(OaApiService.class);
    }

    private static Retrofit getRetrofit() {
        if (retrofit == null)
            retrofit = buildRetrofit();
        return retrofit;
    }

    private static String cacheDirName = "retrofit_cache";
    private static Retrofit buildRetrofit() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        if (AppConfig.DEBUG_BUILD)
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        else
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);


        // Cache 配置
        File file = new File(HeYiOaApp.getAppContext().getExternalCacheDir(), cacheDirName);
        // 1024 * 1024 * 50 = 52,428,800 bytes, a 50 MB cap for the cache folder under the external
        // cache directory.
        Cache cache = new Cache(file, 1024 * 1024 * 50);
        Interceptor cacheInterceptor = new Interceptor() {
            @Override
            public Response intercept(Interceptor.Chain chain) throws IOException {
                Request request = chain.request();
                // With no usable network the request is forced to the cache, so OkHttp answers
                // from disk or with a 504 when nothing is stored.
                if (!isNetworkAvailable(HeYiOaApp.getAppContext())) {
                    request = request.newBuilder()
                            .cacheControl(CacheControl.FORCE_CACHE)
                            .build();
                }
                Response response = chain.proceed(request);
                if (isNetworkAvailable(HeYiOaApp.getAppContext())) {
                    response = response.newBuilder().header("Cache-Control", "public, max-age=" + 0)
                            .removeHeader("pragma").build();
                } else {
                    response = response.newBuilder().header("Cache-Control", "public, only-if-cached, max-stale=" + 2419200L)
                            .removeHeader("pragma").build();
                }
                return response;
            }
        };

        // Application interceptors run in the order added, so the logger sees each request before
        // cacheInterceptor and AuthInterceptor change it.
        builder.addInterceptor(loggingInterceptor)
                .addInterceptor(cacheInterceptor)
                .addInterceptor(new AuthInterceptor())
                .cache(cache)
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(20,TimeUnit.SECONDS)
                .writeTimeout(20,TimeUnit.SECONDS)
                .retryOnConnectionFailure(true);

        OkHttpClient okHttpClient = builder.build();

        // Requests without an urlname header go to OA_API_URL. Gson parses the bodies, and service
        // methods can return RxJava 2 types.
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
        // Returns null when no network is active, which isNetworkAvailable treats as offline.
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
