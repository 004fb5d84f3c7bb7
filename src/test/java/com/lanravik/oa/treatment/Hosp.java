package com.lanravik.oa.treatment;

import static com.lanravik.oa.AppTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.DatePicker;


import org.robolectric.shadows.ShadowAlertDialog;

import java.lang.reflect.Field;


/** Lookups the treatment and bill tests share. */
final class Hosp {

    private Hosp() {
    }



    /** The support fragment of this type (and, when given, with this argument value) that the screen holds. */
    static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type, String key, String value) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment) && (key == null || value.equals(fragment.getArguments().getString(key)))) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The dialog fragment shown with this tag, once it is. */
    static DialogFragment dialog(Activity activity, String tag) {
        DialogFragment[] found = new DialogFragment[1];
        waitFor("dialog " + tag, () -> {
            found[0] = (DialogFragment) activity.getFragmentManager().findFragmentByTag(tag);
            return found[0] != null && found[0].getDialog() != null && found[0].getDialog().isShowing();
        });
        return found[0];
    }

    /** Picks a day in the date picker that is open, and confirms. */
    static void pickDate(int year, int month, int day) {
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(picker);
        find(picker.getWindow().getDecorView(), DatePicker.class).updateDate(year, month - 1, day);
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /** Clicks the child view {@code id} of the list's row showing {@code text}. */
    static void clickIn(RecyclerView list, String text, int id) {
        click(row(list, text).findViewById(id));
    }

    /** The result the screen finished with, handed back to the screen that started it for a result. */
    static void handBack(Activity caller, Activity finished) {
        waitFor("the screen to finish", finished::isFinishing);
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        idle();
    }



    /**
     * What happens outside the app, on the stand-in's record: the customer signing on her own phone, say.
     */
    static void outside(String table, String id, String field, String value) {
        try {
            Field field0 = stubserver.StubServer.class.getDeclaredField("store");
            field0.setAccessible(true);
            Object store = field0.get(server());
            java.lang.reflect.Method find = store.getClass().getDeclaredMethod("find", String.class, String.class, String.class);
            find.setAccessible(true);
            synchronized (store) {
                ((com.google.gson.JsonObject) find.invoke(store, table, "id", id)).addProperty(field, value);
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    static boolean visible(View view) {
        return view.getVisibility() == View.VISIBLE;
    }
}
