package com.lanravik.oa.visits;

import static com.lanravik.oa.AppTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.NumberPicker;
import android.widget.TextView;


import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;


/** Shared steps of the hospital jobs' tests: logging in as the hospital-only staff member and opening a 院内工作 item. */
final class HospitalWork {

    private HospitalWork() {
    }



    /** The screen started for a result from {@code from}, with its request. */
    static ShadowActivity.IntentForResult nextForResult(Activity from) {
        ShadowActivity.IntentForResult[] found = new ShadowActivity.IntentForResult[1];
        waitFor("a screen started for a result", () -> (found[0] = shadowOf(from).getNextStartedActivityForResult()) != null);
        return found[0];
    }

    /** The text of the TextView id under root. */
    static String shown(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Picks, in the date picker that is open, the day {@code days} from today (the time as it opens) and confirms. */
    static void pickDay(int days) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, days);
        pickDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
    }

    /** Picks this day (month from 0) in the date picker that is open and confirms. */
    static void pickDate(int year, int month, int dayOfMonth) {
        AlertDialog dialog = null;
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            if (shown instanceof AlertDialog && shown.isShowing()
                    && find(shown.getWindow().getDecorView(), DatePicker.class) != null) {
                dialog = (AlertDialog) shown; // the last date picker shown
            }
        }
        assertNotNull("no date picker is open", dialog);
        find(dialog.getWindow().getDecorView(), DatePicker.class).updateDate(year, month, dayOfMonth);
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }


    /** Waits for the options picker that a reply opens, then chooses the option shown as text. */
    static void pickLoadedOption(String text) {
        waitFor("the options", () -> {
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            return dialog != null && dialog.isShowing() && find(dialog.getWindow().getDecorView(), NumberPicker.class) != null;
        });
        pickOption(text);
    }

    /** The tab (or other child view) under root that shows text. */
    static View labelled(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = labelled(((ViewGroup) root).getChildAt(i), text);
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

    /** The view id under root that is not inside the view skip (the header's button, not a tab page's). */
    @SuppressWarnings("unchecked")
    static <V extends View> V outside(View root, int id, int skip) {
        if (root.getId() == skip) {
            return null;
        }
        if (root.getId() == id) {
            return (V) root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            V found = outside(((ViewGroup) root).getChildAt(i), id, skip);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The fragment of this type that the screen shows, once it has its view. */
    static <F extends Fragment> F fragment(FragmentActivity activity, Class<F> type) {
        Object[] found = new Object[1];
        waitFor(type.getSimpleName(), () -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (type.isInstance(f) && f.getView() != null) {
                    found[0] = f;
                }
            }
            return found[0] != null;
        });
        return type.cast(found[0]);
    }
}
