package com.lanravik.oa;

import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.Field;

/**
 * Robolectric creates this in place of HeYiOaApp for each test (its "Test" name prefix). A phone
 * creates the application once per process, but each test creates it again in the same JVM, so the
 * default EventBus that the last one installed is cleared first.
 */
public class TestHeYiOaApp extends HeYiOaApp {

    @Override
    public void onCreate() {
        try {
            Field instance = EventBus.class.getDeclaredField("defaultInstance");
            instance.setAccessible(true);
            instance.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        super.onCreate();
    }
}
