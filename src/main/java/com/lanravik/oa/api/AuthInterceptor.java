/*
 * Sends a request to another service when it carries an urlname header. The header is stripped and
 * its first value picks a base URL. The request keeps its path and query but takes that base's
 * scheme, host and port, with the path rebuilt segment by segment. Requests without the header go
 * on unchanged.
 */
package com.lanravik.oa.api;

import android.text.TextUtils;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import com.lanravik.oa.base.UrlConstants;

import java.io.IOException;
import java.util.List;

public class AuthInterceptor implements Interceptor {

    // 根据 urlname 请求头切换服务地址
    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();

        HttpUrl url = request.url();
        Request.Builder newBuilder = request.newBuilder();

        // Only the first urlname value is read. removeHeader drops every value under that name, so
        // none reach the server.
        List<String> urlname = request.headers("urlname");
        if (urlname != null && urlname.size() > 0) {
            newBuilder.removeHeader("urlname");
            String name = urlname.get(0);
            HttpUrl baseUrl = null;
            if ("auth".equals(name)) {
                baseUrl = HttpUrl.parse(UrlConstants.AUTH_API_URL);
            } else if (TextUtils.equals("his", name)) {
                baseUrl = HttpUrl.parse(UrlConstants.HIS_API_URL);
            } else if (TextUtils.equals("shop", name)) {
                baseUrl = HttpUrl.parse("http://api.mall.example/shop");
            } else if (TextUtils.equals("sys", name)) {
                baseUrl = HttpUrl.parse("http://api.mall.example/sys");
            } else if (TextUtils.equals("life", name)) {
                baseUrl = HttpUrl.parse("http://api.mall.example/life");
            } else if (TextUtils.equals("shop4", name)) {
                baseUrl = HttpUrl.parse("http://api.mall.example/shop4");
            }

            // Only scheme, host and port come from the chosen base URL; its own path is not
            // copied, and the original segments are reused below.
            List<String> paths = url.pathSegments();

            //替换host、port、scheme
            HttpUrl.Builder builder = url.newBuilder().scheme(baseUrl.scheme()).host(baseUrl.host()).port(baseUrl.port());
            //清空path
            for(int i=paths.size()-1;i>=0;i--){
                // Segments are removed from last to first so each index stays valid as the list
                // shrinks.
                builder.removePathSegment(i);
            }

            //添加path，"oa" 段换成 urlname
            for (String path : paths){
                // Each "oa" segment is swapped for the header value. For example, with urlname
                // "his", /oa/user/list becomes /his/user/list on the his host.
                if(TextUtils.equals(path, "oa")) builder.addPathSegment(name);
                else  builder.addPathSegment(path);
            }

            HttpUrl newUrl = builder.build();

            return chain.proceed(newBuilder.url(newUrl).build());
        } else {
            return chain.proceed(request);
        }
    }
}
