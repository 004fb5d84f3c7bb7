package com.lanravik.oa.restest;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import com.lanravik.oa.R;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class InflateAllTest {
    @Test
    public void inflateAll() throws Exception {
        Context ctx = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        LayoutInflater inf = LayoutInflater.from(ctx);
        int ok = 0, bad = 0;
        for (Field f : R.layout.class.getFields()) {
            int id = f.getInt(null);
            try {
                FrameLayout parent = new FrameLayout(ctx);
                try {
                    inf.inflate(id, parent, false);
                } catch (android.view.InflateException e) {
                    if (String.valueOf(e.getMessage()).contains("merge")) inf.inflate(id, parent, true); else throw e;
                }
                ok++;
            } catch (Throwable t) {
                bad++;
                Throwable c = t; while (c.getCause() != null && c.getCause() != c) c = c.getCause();
                System.out.println("INFLATE FAIL " + f.getName() + ": " + t + " / " + c);
            }
        }
        System.out.println("INFLATE ok=" + ok + " bad=" + bad);
    }
}
