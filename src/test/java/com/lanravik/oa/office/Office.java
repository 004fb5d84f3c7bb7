package com.lanravik.oa.office;

import static com.lanravik.oa.AppTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.DatePicker;
import android.widget.TimePicker;

import com.lanravik.oa.R;
import com.lanravik.oa.model.newword.DataBean.MenuListBean.ChildrenBean.TwoChildrenBean;
import com.lanravik.oa.view.MainActivity;
import com.lanravik.oa.view.adapter.items.MenuIconAdapter;

import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Calendar;
import java.util.List;


/** Lookups the office jobs' tests share: the 工作 tab's items, pickers, web pages, the signature pad. */
final class Office {

    private static final int[] GRIDS = {R.id.rv_hospital_work, R.id.rv_intelligence, R.id.rv_quality_work,
            R.id.rv_efficient_work, R.id.rv_finance, R.id.rv_admin, R.id.rv_other};

    private Office() {
    }

    /** Logs in to the hospital as 王丽 and taps the 工作 tab's item {@code name}; the intent it started. */
    static Intent tapItem(String name) {
        return tapItem(login(TWO_ORGANS, TWO_ORGANS_PASSWORD, HOSPITAL), name);
    }

    /** Taps the 工作 tab's item {@code name} on the main screen; the intent it started. */
    static Intent tapItem(MainActivity main, String name) {
        click(main.findViewById(R.id.tv_tab_work));
        for (int grid : GRIDS) {
            RecyclerView list = main.findViewById(grid);
            List<TwoChildrenBean> items = ((MenuIconAdapter) list.getAdapter()).getData();
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).getName().equals(name)) {
                    layOut(list);
                    click(list.findViewHolderForAdapterPosition(i).itemView);
                    return waitForStarted(main);
                }
            }
        }
        throw new AssertionError("no item " + name);
    }

    /** Taps the item and starts the screen it asks for, which must be {@code screen}. */
    static <T extends Activity> T openItem(String name, Class<T> screen) {
        Intent next = tapItem(name);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        T activity = start(screen, next);
        settle();
        return activity;
    }


    /** Sets the open date/time picker to {@code when} and confirms. */
    static void pickTime(Calendar when) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull("no picker is open", dialog);
        View root = dialog.getWindow().getDecorView();
        DatePicker date = find(root, DatePicker.class);
        if (date != null) {
            date.updateDate(when.get(Calendar.YEAR), when.get(Calendar.MONTH), when.get(Calendar.DAY_OF_MONTH));
        }
        TimePicker time = find(root, TimePicker.class);
        if (time != null) {
            time.setHour(when.get(Calendar.HOUR_OF_DAY));
            time.setMinute(when.get(Calendar.MINUTE));
        }
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /** The URL last loaded by the WebView under {@code root}. */
    static String loadedUrl(View root) {
        WebView web = find(root, WebView.class);
        if (web == null) {
            fail("no web page");
        }
        return shadowOf(web).getLastLoadedUrl();
    }

    /** A stroke across the signature pad. */
    static void draw(View pad) {
        pad.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        pad.layout(0, 0, 600, 300);
        long t = SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 150, 0));
        for (int i = 1; i <= 10; i++) {
            pad.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, 50 + i * 40, 150 + (i % 2) * 40, 0));
        }
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 240, MotionEvent.ACTION_UP, 450, 150, 0));
    }


}
