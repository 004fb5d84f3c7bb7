package com.lanravik.oa.lifebook;

import static com.lanravik.oa.AppTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.DatePicker;
import android.widget.EditText;

import com.lanravik.oa.R;
import com.lanravik.oa.utils.AppUtils;
import com.lanravik.oa.model.newword.DataBean.MenuListBean.ChildrenBean.TwoChildrenBean;
import com.lanravik.oa.view.MainActivity;
import com.lanravik.oa.view.adapter.items.MenuIconAdapter;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;


/** What the life-care book's tests share: the organ's 院内工作 items, waiting for replies, results handed back. */
final class LifeBook {

    private LifeBook() {
    }

    /** Logs in choosing the life-care organ and taps the 院内工作 item of this name on the 工作 tab. */
    static <T extends Activity> T openItem(String name, Class<T> screen) {
        return openItemController(name, screen).get();
    }

    /** As openItem, with the screen's controller, to take it to the back and to the front again. */
    static <T extends Activity> ActivityController<T> openItemController(String name, Class<T> screen) {
        MainActivity main = login(TWO_ORGANS, TWO_ORGANS_PASSWORD, LIFE_CARE);
        click(main.findViewById(R.id.tv_tab_work));
        RecyclerView grid = main.findViewById(R.id.rv_hospital_work);
        List<TwoChildrenBean> items = ((MenuIconAdapter) grid.getAdapter()).getData();
        for (int i = 0; i < items.size(); i++) {
            if (name.equals(items.get(i).getName())) {
                click(grid.findViewHolderForAdapterPosition(i).itemView);
                return launch(main, screen);
            }
        }
        fail("no 院内工作 item " + name);
        return null;
    }


    static <T extends Activity> ActivityController<T> launch(Activity from, Class<T> screen) {
        Intent intent = waitForStarted(from);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        settle();
        return controller;
    }

    /** Another screen covers this one, as the phone does: paused, stopped, its state saved. */
    static void toBack(ActivityController<?> controller) {
        controller.pause().stop().saveInstanceState(new Bundle());
        idle();
    }

    /** The covering screen closed: this one comes to the front again. */
    static void toFront(ActivityController<?> controller) {
        controller.restart().resume();
        settle();
    }

    /** The screen {@code from} started for a result, its intent and request code. */
    static ShadowActivity.IntentForResult nextForResult(Activity from) {
        ShadowActivity.IntentForResult next = shadowOf(from).getNextStartedActivityForResult();
        if (next == null) {
            fail("nothing started for a result from " + from.getClass().getSimpleName());
        }
        return next;
    }

    /** Hands what {@code screen} set as its result back to the activity that started it. */
    static void handBack(Activity to, ShadowActivity.IntentForResult request, Activity screen) {
        assertEquals(true, screen.isFinishing());
        shadowOf(to).receiveResult(request.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        settle();
    }

    /** Types text into a field and presses the keyboard's search key. */
    static void search(EditText field, String text) {
        field.setText(text);
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();
    }


    /**
     * The toast that tapping this view shows, or null. AppUtils.showToast holds back a message
     * repeated within 2 s; each tap here counts as the first.
     */
    static String toastOf(View view) {
        ShadowToast.reset();
        try {
            Field last = AppUtils.class.getDeclaredField("lastToastMessage");
            last.setAccessible(true);
            last.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        click(view);
        return ShadowToast.getTextOfLatestToast();
    }

    /** Opens the date picker with this button, sets the day (yyyy-MM-dd) and confirms. */
    static void pickDate(Activity screen, int button, String date) {
        click(screen.findViewById(button));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        DatePicker picker = find(dialog.getWindow().getDecorView(), DatePicker.class);
        String[] ymd = date.split("-");
        picker.updateDate(Integer.parseInt(ymd[0]), Integer.parseInt(ymd[1]) - 1, Integer.parseInt(ymd[2]));
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        settle();
    }

    /** The replies that came to nothing (DefaultObserver logs each error it is handed). */
    static List<String> failedReplies() {
        List<String> failed = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if ("DataObserver".equals(item.tag) && item.msg.startsWith("onError")) {
                failed.add(item.msg);
            }
        }
        return failed;
    }

    static boolean visible(Activity activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }


}
