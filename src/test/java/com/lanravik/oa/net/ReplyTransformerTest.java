/*
 * Runs hand-built replies through SaveTransformer and PageTransformer into a DefaultObserver and
 * checks what the app does with each: an ApiException with a toast, a logout dialog, or a list
 * page with its load-more ending. setUp routes the io scheduler to trampoline, and each helper
 * idles the main looper after subscribing, so every callback has run before the asserts. tearDown
 * resets RxJavaPlugins so other test classes get the real schedulers.
 */
package com.lanravik.oa.net;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lanravik.oa.R;
import com.lanravik.oa.api.ApiException;
import com.lanravik.oa.model.BaseBean;
import com.lanravik.oa.model.word.PagesBean;
import com.lanravik.oa.view.activity.login.LoginActivity;
import com.lanravik.oa.widget.dialog.CommonDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Server replies (parsed as Retrofit's Gson converter would) through the app's transformers
 * into its observers. The io scheduler runs in place; the main-thread hop runs on idling the
 * main looper.
 */
@RunWith(RobolectricTestRunner.class)
public class ReplyTransformerTest {

    private Activity activity;
    /**
     * Set only by the save observer's onError. A test that casts it assumes the reply failed; a
     * successful reply leaves it null.
     */
    private Throwable error;

    @Before
    public void setUp() {
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    private void save(String json) {
        Observable.just(new Gson().fromJson(json, BaseBean.class))
                .compose(new SaveTransformer())
                .subscribe(new DefaultObserver<String>(activity) {
                    @Override
                    public void onError(Throwable e) {
                        // The error is kept before calling super so that DefaultObserver's own
                        // handling, the toast or the login dialog, still runs.
                        error = e;
                        super.onError(e);
                    }
                });
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void failedReplyReachesErrorPathAsApiException() {
        save("{\"code\":2,\"msg\":\"保存失败\"}");
        // The reply's code reaches the ApiException unchanged, and its msg becomes the toast.
        assertEquals(2, ((ApiException) error).getCode());
        assertEquals("保存失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void expiredLoginOffersLogoutToLoginScreen() {
        save("{\"code\":1403,\"msg\":\"token失效\"}");
        // A 1403 reply comes out as an ApiException carrying TOKEN_EXPIRED_CODE and shows a
        // CommonDialog.
        assertEquals(ApiException.TOKEN_EXPIRED_CODE, ((ApiException) error).getCode());

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof CommonDialog && dialog.isShowing());
        dialog.findViewById(R.id.positive).performClick();
        // Idling runs what the positive button posted: LoginActivity starts and the host activity
        // finishes.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(LoginActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    /** Records which load-more ending each page gets. */
    static class PagedAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        final List<String> calls = new ArrayList<>();

        PagedAdapter() {
            // Layout id 0 is never inflated here, because the adapter is never attached to a
            // RecyclerView.
            super(0);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
        }

        @Override
        public void loadMoreComplete() {
            calls.add("complete");
            super.loadMoreComplete();
        }

        @Override
        public void loadMoreEnd() {
            calls.add("end");
            super.loadMoreEnd();
        }
    }

    private void page(PagedAdapter adapter, int page, String json) {
        // The TypeToken keeps the generic type, so Gson fills data.data as a List of String.
        BaseBean<PagesBean<String>> reply = new Gson().fromJson(json,
                new TypeToken<BaseBean<PagesBean<String>>>() { }.getType());
        Observable.just(reply)
                .compose(new PageTransformer<String>(adapter, page))
                .subscribe(new DefaultObserver<PagesBean<String>>(activity));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void pagedReplyEndsLoadMoreWhenListReachesTotal() {
        PagedAdapter adapter = new PagedAdapter();
        page(adapter, 1, "{\"code\":1,\"data\":{\"data\":[\"a\",\"b\"],\"total\":3}}");
        // Page 1 brings 2 items of a total of 3, so load-more only completes.
        assertEquals(Arrays.asList("complete"), adapter.calls);

        page(adapter, 2, "{\"code\":1,\"data\":{\"data\":[\"c\"],\"total\":3}}");
        assertEquals(Arrays.asList("a", "b", "c"), adapter.getData());
        // Page 2 appends 1 more item. The list now holds 3, equal to total, so load-more ends.
        assertEquals(Arrays.asList("complete", "end"), adapter.calls);
    }
}
