package com.lanravik.oa.api;

import android.text.TextUtils;

import c.ac;
import c.ae;
import c.v;
import c.w;

import com.lanravik.oa.base.UrlConstants;

import java.io.IOException;
import java.util.List;

/**
 * Sends a request to another service when it carries an "urlname" header. Requests without the
 * header go out untouched.
 */
public class AuthInterceptor implements w {

    // 根据 urlname 请求头切换服务地址
    @Override
    public ae a(w.a_2 chain) throws IOException {
        ac request = chain.a();

        v url = request.a();
        ac.a_2 newBuilder = request.f();

        List<String> urlname = request.b("urlname");
        if (urlname != null && urlname.size() > 0) {
            // The header is removed so it only steers routing and is not sent on. Only its first
            // value is used.
            newBuilder.b("urlname");
            String name = urlname.get(0);
            v baseUrl = null;
            if ("auth".equals(name)) {
                baseUrl = v.g(UrlConstants.AUTH_API_URL);
            } else if (TextUtils.equals("his", name)) {
                baseUrl = v.g(UrlConstants.HIS_API_URL);
            } else if (TextUtils.equals("shop", name)) {
                baseUrl = v.g("http://api.mall.example/shop");
            } else if (TextUtils.equals("sys", name)) {
                baseUrl = v.g("http://api.mall.example/sys");
            } else if (TextUtils.equals("life", name)) {
                baseUrl = v.g("http://api.mall.example/life");
            } else if (TextUtils.equals("shop4", name)) {
                baseUrl = v.g("http://api.mall.example/shop4");
            }

            // Read from the original URL before the builder changes anything, so the segments can
            // be re-added below.
            List<String> paths = url.m();

            //替换host、port、scheme
            v.a_2 builder = url.v().a(baseUrl.c()).f(baseUrl.i()).a(baseUrl.j());
            //清空path
            for(int i=paths.size()-1;i>=0;i--){
                builder.b(i);
            }

            //添加path，"oa" 段换成 urlname
            for (String path : paths){
                // With urlname "his", /oa/user/list becomes /his/user/list on the his host.
                if(TextUtils.equals(path, "oa")) builder.i(name);
                else  builder.i(path);
            }

            v newUrl = builder.c();

            return chain.a(newBuilder.a(newUrl).d());
        } else {
            return chain.a(request);
        }
    }
}
