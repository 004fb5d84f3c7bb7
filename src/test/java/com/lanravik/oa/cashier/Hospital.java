package com.lanravik.oa.cashier;

import static com.lanravik.oa.AppTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.lanravik.oa.R;
import com.lanravik.oa.view.MainActivity;
import com.uuzuche.lib_zxing.activity.CaptureActivity;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;



/** Lookups the hospital jobs' tests share: the 院内工作 items, pages, lists, forms and the scanner. */
final class Hospital {

    private Hospital() {
    }


    static <T extends Activity> T open(MainActivity main, String item, Class<T> screen) {
        click(main.findViewById(R.id.tv_tab_work));
        click(row(main.findViewById(R.id.rv_hospital_work), item));
        Intent next = waitForStarted(main);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        T activity = start(screen, next);
        settle();
        return activity;
    }


    /** The list of the pager's fragment whose argument {@code key} is {@code value}. */
    static RecyclerView pageList(FragmentActivity activity, String key, String value, int listId) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment.getArguments() != null && value.equals(fragment.getArguments().getString(key))) {
                return fragment.getView().findViewById(listId);
            }
        }
        throw new AssertionError("no page " + value);
    }

    /** Whether the list shows a row with this text, once its replies are in. */
    static boolean listShows(RecyclerView list, String text) {
        settle();
        layOut(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shows(list.getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
        idle();
    }

    static void type(View row, int id, String text) {
        ((TextView) row.findViewById(id)).setText(text);
        idle();
    }

    /** Types into the search box and presses the keyboard's search key. */
    static void search(Activity activity, int id, String text) {
        EditText box = activity.findViewById(id);
        box.setText(text);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();
        settle();
    }


    /** Taps the scan button, lets the scanner stand-in read {@code code} and hands its result back. */
    static void scan(Activity screen, int button, String code) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        click(screen.findViewById(button));
        ShadowActivity.IntentForResult scanner = startedForResult(screen);
        assertEquals(CaptureActivity.class.getName(), scanner.intent.getComponent().getClassName());
        CaptureActivity capture = start(CaptureActivity.class, new Intent(scanner.intent).putExtra("result_string", code));
        shadowOf(screen).receiveResult(scanner.intent, shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());
        idle();
        settle();
    }

    /** The activity {@code screen} started for a result (taken off both of Robolectric's lists of started activities). */
    static ShadowActivity.IntentForResult startedForResult(Activity screen) {
        ShadowActivity.IntentForResult started = shadowOf(screen).getNextStartedActivityForResult();
        shadowOf(screen).getNextStartedActivity();
        return started;
    }

    /** Hands the result that {@code child} set back to the screen that started it for a result. */
    static void returnResult(Activity parent, ShadowActivity.IntentForResult started, Activity child) {
        shadowOf(parent).receiveResult(started.intent, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        idle();
        settle();
    }


}
