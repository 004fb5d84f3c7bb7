package com.lanravik.oa;

import com.blankj.utilcode.util.SPUtils;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Field;
import java.util.Map;

/**
 * Robolectric creates this in place of HeYiOaApp for each test (its "Test" name prefix). A phone
 * creates the application once per process, but each test creates it again in the same JVM, so the
 * default EventBus that the last one installed is cleared first, and so are SPUtils' stores, which
 * would otherwise keep the last test's SharedPreferences (its login) in place of this one's; the
 * server stand-in goes back to its seed. Requests run on the thread that subscribes (the stand-in
 * answers at once) and their replies still come back through the main looper, so a test's wait for a
 * reply never races a request that has not begun.
 */
public class TestHeYiOaApp extends HeYiOaApp {

    @Override
    public void onCreate() {
        try {
            Field instance = EventBus.class.getDeclaredField("defaultInstance");
            instance.setAccessible(true);
            instance.set(null, null);
            Field stores = SPUtils.class.getDeclaredField("SP_UTILS_MAP");
            stores.setAccessible(true);
            ((Map<?, ?>) stores.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        AppTestSupport.resetServer();
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        super.onCreate();
    }
}
