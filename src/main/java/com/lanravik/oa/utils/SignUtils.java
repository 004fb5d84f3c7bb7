package com.lanravik.oa.utils;

import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;

import okhttp3.RequestBody;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

/**
 * 请求参数与签名
 * <p>
 * Every request starts from createParams, which holds the common parameters of the logged-in user
 * (token and organId, read from the stored login; none before log-in). The caller adds its own
 * parameters and then puts "secret" = sign(params): the lower-case hex MD5 of the parameters
 * sorted by name and joined as name=value with '&amp;', leaving out "secret" itself and null values.
 */
public class SignUtils {

    /**
     * Test switch of the settings screen: while set, requests carry an outdated token, so the
     * server answers with login expired (1403) and the re-login path can be tried.
     */
    public static boolean updateTokenEnabled = false;

    public static HashMap<String, String> createParams() {
        HashMap<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(SPUtils.getInstance().getString("login"))) {
            String token = AppUtils.getToken2();
            if (token != null) {
                params.put("token", updateTokenEnabled ? "expired-" + token : token);
            }
            params.put("organId", AppUtils.getOrganId2());
        }
        return params;
    }

    public static String sign(HashMap<String, String> params) {
        TreeMap<String, String> sorted = new TreeMap<>();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (entry.getKey() != null && entry.getValue() != null && !"secret".equals(entry.getKey())) {
                sorted.put(entry.getKey(), entry.getValue());
            }
        }
        StringBuilder builder = new StringBuilder();
        for (Map.Entry<String, String> entry : sorted.entrySet()) {
            if (builder.length() > 0) {
                builder.append('&');
            }
            builder.append(entry.getKey()).append('=').append(entry.getValue());
        }
        return AppUtils.md5(builder.toString());
    }

    /**
     * The common parameters with their "secret" as text parts of a multipart upload.
     */
    public static HashMap<String, RequestBody> createPartParams() {
        HashMap<String, String> params = createParams();
        params.put("secret", sign(params));
        HashMap<String, RequestBody> parts = new HashMap<>();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            parts.put(entry.getKey(), AppUtils.createTextBody(entry.getValue()));
        }
        return parts;
    }
}
