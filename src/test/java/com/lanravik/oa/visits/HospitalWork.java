package com.lanravik.oa.visits;

import static com.lanravik.oa.AppTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lanravik.oa.R;
import com.lanravik.oa.view.MainActivity;
import com.lanravik.oa.view.adapter.items.MenuIconAdapter;

import org.robolectric.shadows.ShadowToast;

/** Shared steps of the hospital jobs' tests: logging in as the hospital-only staff member and opening a 院内工作 item. */
final class HospitalWork {

    private HospitalWork() {
    }

    /** Logs in as 张伟 (hospital only), opens the 工作 tab, taps the 院内工作 item and starts the screen it asks for. */
    static <T extends Activity> T open(String item, Class<T> screen) {
        MainActivity main = login(ONE_ORGAN, ONE_ORGAN_PASSWORD, null);
        click(main.findViewById(R.id.tv_tab_work));
        RecyclerView grid = main.findViewById(R.id.rv_hospital_work);
        MenuIconAdapter adapter = (MenuIconAdapter) grid.getAdapter();
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (item.equals(adapter.getData().get(i).getName())) {
                click(grid.findViewHolderForAdapterPosition(i).itemView);
                return next(main, screen);
            }
        }
        throw new AssertionError("no 院内工作 item " + item);
    }

    /** Starts the screen that {@code from} asked for, checking it is {@code screen}, and lets its first replies arrive. */
    static <T extends Activity> T next(Activity from, Class<T> screen) {
        Intent intent = waitForStarted(from);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        T started = start(screen, intent);
        settle(); // its first replies
        return started;
    }

    /** The screen started for a result from {@code from}, with its request. */
    static org.robolectric.shadows.ShadowActivity.IntentForResult nextForResult(Activity from) {
        org.robolectric.shadows.ShadowActivity.IntentForResult[] found = new org.robolectric.shadows.ShadowActivity.IntentForResult[1];
        waitFor("a screen started for a result", () -> (found[0] = shadowOf(from).getNextStartedActivityForResult()) != null);
        return found[0];
    }

    /** The text of the TextView id under root. */
    static String shown(View root, int id) {
        return ((android.widget.TextView) root.findViewById(id)).getText().toString();
    }

    /** Picks, in the date picker that is open, the day {@code days} from today (the time as it opens) and confirms. */
    static void pickDay(int days) {
        java.util.Calendar day = java.util.Calendar.getInstance();
        day.add(java.util.Calendar.DAY_OF_MONTH, days);
        pickDate(day.get(java.util.Calendar.YEAR), day.get(java.util.Calendar.MONTH), day.get(java.util.Calendar.DAY_OF_MONTH));
    }

    /** Picks this day (month from 0) in the date picker that is open and confirms. */
    static void pickDate(int year, int month, int dayOfMonth) {
        android.app.AlertDialog dialog = null;
        for (android.app.Dialog shown : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            if (shown instanceof android.app.AlertDialog && shown.isShowing()
                    && find(shown.getWindow().getDecorView(), android.widget.DatePicker.class) != null) {
                dialog = (android.app.AlertDialog) shown; // the last date picker shown
            }
        }
        assertNotNull("no date picker is open", dialog);
        find(dialog.getWindow().getDecorView(), android.widget.DatePicker.class).updateDate(year, month, dayOfMonth);
        click(dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE));
    }

    /** Runs the main looper until the app has no request under way (a reloading list has its new rows). */
    static void settle() {
        okhttp3.OkHttpClient client;
        try {
            java.lang.reflect.Field field = com.lanravik.oa.api.RetrofitClient.class.getDeclaredField("retrofit");
            field.setAccessible(true);
            client = (okhttp3.OkHttpClient) ((retrofit2.Retrofit) field.get(null)).callFactory();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        int[] quiet = {0};
        waitFor("the screen's replies", () -> {
            quiet[0] = client.dispatcher().runningCallsCount() == 0 ? quiet[0] + 1 : 0;
            return quiet[0] >= 5;
        });
        idle();
    }

    /** Waits for the options picker that a reply opens, then chooses the option shown as text. */
    static void pickLoadedOption(String text) {
        waitFor("the options", () -> {
            android.app.AlertDialog dialog = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
            return dialog != null && dialog.isShowing() && find(dialog.getWindow().getDecorView(), android.widget.NumberPicker.class) != null;
        });
        pickOption(text);
    }

    /** The tab (or other child view) under root that shows text. */
    static View labelled(View root, String text) {
        if (root instanceof android.widget.TextView && text.equals(((android.widget.TextView) root).getText().toString())) {
            return root;
        }
        for (int i = 0; root instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) root).getChildCount(); i++) {
            View found = labelled(((android.view.ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Clicks a view and waits for the toast it shows. */
    static void clickForToast(View view, String toast) {
        ShadowToast.reset();
        click(view);
        waitForToast(toast);
    }
}
