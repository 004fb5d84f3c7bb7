/*
 * Runs a request through a real OkHttpClient, with AuthInterceptor first and a capturing
 * interceptor last, and checks the request that reached the end. A urlname header of his sends it
 * to the scheme, host and port of HIS_API_URL and turns the leading oa segment into his. The query
 * and other headers are kept and urlname is dropped. Without the header the request passes on
 * unchanged.
 */
package com.lanravik.oa.api;

import com.lanravik.oa.base.UrlConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

/**
 * AuthInterceptor in an OkHttp client whose last interceptor records the request it is handed
 * and answers it, so nothing leaves the machine.
 */
@RunWith(RobolectricTestRunner.class)
public class AuthInterceptorTest {

    /**
     * Set by the last interceptor on each call; it holds the request as AuthInterceptor passed it
     * on.
     */
    private Request sent;

    private void send(Request request) throws IOException {
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new AuthInterceptor())
                .addInterceptor(chain -> {
                    sent = chain.request();
                    // Building a response here ends the chain, so OkHttp never opens a connection.
                    return new Response.Builder().request(sent).protocol(Protocol.HTTP_1_1)
                            .code(200).message("OK").body(ResponseBody.create(null, "")).build();
                })
                .build();
        client.newCall(request).execute().close();
    }

    @Test
    public void hisHeaderMovesRequestToHisHostWithOaSegmentRenamed() throws IOException {
        send(new Request.Builder().url("https://elsewhere.example:8443/oa/user/list?page=2")
                .header("urlname", "his").header("token", "t1").build());

        HttpUrl his = HttpUrl.parse(UrlConstants.HIS_API_URL);
        assertEquals(his.scheme(), sent.url().scheme());
        assertEquals(his.host(), sent.url().host());
        assertEquals(his.port(), sent.url().port());
        // Only the first path segment changes: /oa/user/list becomes /his/user/list.
        assertEquals("/his/user/list", sent.url().encodedPath());
        assertEquals("2", sent.url().queryParameter("page"));
        assertNull(sent.header("urlname"));
        assertEquals("t1", sent.header("token"));
    }

    @Test
    public void requestWithoutHeaderIsUntouched() throws IOException {
        Request request = new Request.Builder().url(UrlConstants.OA_API_URL + "user/list").build();
        send(request);
        // assertSame rather than equals: without the header the very same Request object must be
        // passed on.
        assertSame(request, sent);
    }
}
