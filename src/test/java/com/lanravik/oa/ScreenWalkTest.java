/*
 * Drives the app by dispatched touches and collects layout faults instead of failing at the first
 * one. walk logs in with one account, checking the login screen, its forgot-password dialog and,
 * when an enterprise is given, the picker. It then turns each of the four tabs and passes every
 * control of the shown page to open, which checks what the touch brings up and comes back to the
 * main screen. check asks reached which view a touch at each control's centre goes to, and it adds
 * every fault to the shared faults list, which is asserted empty after both walks.
 */
package com.lanravik.oa;

import static com.lanravik.oa.AppTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lanravik.oa.view.MainActivity;
import com.lanravik.oa.view.activity.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * On a phone of 360 by 740 dp, from the login screen by touch: the four tabs and every screen or dialog that a
 * control of a tab opens, for both kinds of enterprise. Each control that a screen shows must have a size, lie on
 * the screen (or in a list or scroll view that brings it there) and be the view that a touch on it reaches.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class ScreenWalkTest {

    /**
     * Filled by check during both walks, so the one test reports every fault together instead of
     * stopping at the first.
     */
    private final List<String> faults = new ArrayList<>();

    @Test
    public void everyControlWithinThreeTouchesOfTheStartIsReached() {
        walk(ONE_ORGAN, ONE_ORGAN_PASSWORD, null);
        walk(TWO_ORGANS, TWO_ORGANS_PASSWORD, LIFE_CARE);
        assertTrue(String.join("\n", faults), faults.isEmpty());
    }

    private void walk(String account, String password, String organ) {
        LoginActivity login = openLogin();
        check("login", login.getWindow().getDecorView());
        touch(login.findViewById(R.id.tv_forget_password));
        // With no earlier dialog to compare, any dialog now latest and showing is checked and
        // dismissed; if the link opened none, nothing happens.
        checkDialogAndClose("login", null);
        ((EditText) login.findViewById(R.id.et_input_phone)).setText(account);
        ((EditText) login.findViewById(R.id.et_input_password)).setText(password);
        if (organ != null) {
            View enterprise = login.findViewById(R.id.ll_switch_enterprise);
            // The enterprise row appears later than the typing, so the test waits for it and
            // checks the login screen again with the row shown.
            waitFor("the enterprise picker", () -> enterprise.getVisibility() == View.VISIBLE);
            check("login", login.getWindow().getDecorView());
            touch(login.findViewById(R.id.tv_enterprise));
            check("login > enterprise picker", ShadowDialog.getLatestDialog().getWindow().getDecorView());
            pickOption(organ);
        }
        touch(login.findViewById(R.id.tv_login_button));
        MainActivity main = start(MainActivity.class, waitForStarted(login));
        ViewPager pages = main.findViewById(R.id.vp_main);
        int[] tabs = {R.id.tv_tab_news, R.id.tv_tab_work, R.id.tv_tab_achievements, R.id.tv_tab_mine};
        for (int tab = 0; tab < tabs.length; tab++) {
            touch(main.findViewById(tabs[tab]));
            // Touching the nth tab label must turn the pager to page n, e.g. tv_tab_achievements
            // at index 2 to item 2.
            assertEquals(tab, pages.getCurrentItem());
            String where = account + " tab " + tab;
            check(where, main.getWindow().getDecorView());
            // Keys are read first because opening a control can rebuild the page; each key is then
            // looked up again in the current page, so a view that is no longer attached is never
            // touched.
            List<String> keys = new ArrayList<>();
            for (View control : controls(currentPage(pages))) {
                keys.add(key(control));
            }
            for (String key : keys) {
                View control = null;
                for (View candidate : controls(currentPage(pages))) {
                    // When several controls share a key, the last one found is used; a key that
                    // has vanished leaves control null and is skipped.
                    control = key(candidate).equals(key) ? candidate : control;
                }
                if (control != null) {
                    open(main, control, where + " > " + key);
                }
            }
        }
    }

    /** Touches a control of the main screen and checks the screen or dialog it opens; a touch that opens nothing is undone. */
    private void open(MainActivity main, View control, String where) {
        // The dialog showing before the touch lets checkDialogAndClose tell a new dialog from one
        // that was already there.
        Dialog before = ShadowDialog.getLatestDialog();
        touch(control);
        Intent started = shadowOf(main).getNextStartedActivity();
        // A started activity is built and set up by hand, checked, then finished and idled, so the
        // next control starts from the main screen again; an intent without a component is neither
        // opened nor undone.
        if (started != null && started.getComponent() != null) {
            try {
                Class<? extends Activity> type = Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class);
                Activity screen = Robolectric.buildActivity(type, started).setup().get();
                settle();
                check(where + " > " + type.getSimpleName(), screen.getWindow().getDecorView());
                screen.finish();
                idle();
            } catch (ClassNotFoundException e) {
                throw new AssertionError(e);
            }
        } else if (!checkDialogAndClose(where, before) && started == null) {
            touch(control);
        }
    }

    private boolean checkDialogAndClose(String where, Dialog before) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Only a dialog that is new since the touch and still showing is checked and dismissed; a
        // missing, earlier or closed one gives false.
        if (dialog == null || dialog == before || !dialog.isShowing()) {
            return false;
        }
        check(where + " > dialog", dialog.getWindow().getDecorView());
        dialog.dismiss();
        idle();
        return true;
    }

    /** A tap as the phone gives it: down and up at the view's centre, through the window. */
    private static void touch(View view) {
        enableClicks();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // The centre in window coordinates, e.g. a 100x40 view at (20,300) is touched at (70,320).
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        // Dispatching at the root makes the touch pass through every parent's own hit testing and
        // interception, so a view lying on top takes it as it would on a phone.
        View window = view.getRootView();
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        // The up comes 50 ms after the down, far under the long-press timeout, so the gesture
        // stays a tap.
        MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0);
        window.dispatchTouchEvent(down);
        window.dispatchTouchEvent(up);
        down.recycle();
        up.recycle();
        settle();
        // Idling 100 ms of main-looper time lets posted click work run before the caller looks at
        // the result.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private void check(String where, View window) {
        // Pending layout and posted work run first, so positions are measured on the settled
        // screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        for (View control : controls(window)) {
            String fault = null;
            Rect shown = new Rect();
            int[] at = new int[2];
            control.getLocationInWindow(at);
            int x = at[0] + control.getWidth() / 2;
            int y = at[1] + control.getHeight() / 2;
            View reached = reached(window, x, y);
            // The faults are tried in order: zero size, then a centre not on screen, then a touch
            // reaching another view, and only the first that applies is reported.
            if (control.getWidth() == 0 || control.getHeight() == 0) {
                fault = "0 px";
            } else if (!control.getGlobalVisibleRect(shown) || !shown.contains(x, y)) {
                // A control off the screen is accepted when any ancestor scrolls, since the list
                // or scroll view can bring it into view.
                fault = scrolls(control) ? null : "off the screen";
            } else if (reached != control && !isInside(reached, control)) {
                fault = "not reached by a touch (" + (reached == null ? "nothing" : key(reached)) + " takes it)";
            }
            if (fault != null) {
                faults.add(where + ": " + key(control) + " at " + at[0] + "," + at[1] + " "
                        + control.getWidth() + "x" + control.getHeight() + " is " + fault);
            }
        }
    }

    /** The shown views that act on a touch or take typing. */
    private static List<View> controls(View root) {
        List<View> found = new ArrayList<>();
        collect(root, found);
        return found;
    }

    private static void collect(View view, List<View> found) {
        // A view that is not VISIBLE is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Enabled views with click listeners, and every EditText, count as controls.
        if ((view.hasOnClickListeners() && view.isEnabled()) || view instanceof EditText) {
            found.add(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View child = ((ViewGroup) view).getChildAt(i);
            // Inside a ViewPager only the child whose left edge equals the scroll offset is
            // walked, e.g. with scrollX 1080 the page at left 1080, so pages off to the side are
            // left out.
            if (!(view instanceof ViewPager) || child.getLeft() == view.getScrollX()) {
                collect(child, found);
            }
        }
    }

    /** The view that a touch at (x, y) of the window goes to, as ViewGroup hands touches down: the top child first. */
    private static View reached(View view, int x, int y) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // Right and bottom edges are exclusive, so a point exactly on them lies outside the view.
        if (view.getVisibility() != View.VISIBLE || x < at[0] || y < at[1]
                || x >= at[0] + view.getWidth() || y >= at[1] + view.getHeight()) {
            return null;
        }
        // Children are tried last to first, since the last-drawn child lies on top; for a view
        // that is not a group the loop starts at -1 and does not run.
        for (int i = view instanceof ViewGroup ? ((ViewGroup) view).getChildCount() - 1 : -1; i >= 0; i--) {
            View child = reached(((ViewGroup) view).getChildAt(i), x, y);
            if (child != null) {
                return child;
            }
        }
        // Unlike collect, clickable views without listeners count here, so a clickable cover shows
        // up as the view that takes the touch.
        return view.isClickable() || view.hasOnClickListeners() || view instanceof EditText ? view : null;
    }

    private static boolean scrolls(View view) {
        // Walks the ancestors up to where getParent no longer returns a View.
        for (Object parent = view.getParent(); parent instanceof View; parent = ((View) parent).getParent()) {
            if (parent instanceof ScrollView || parent instanceof HorizontalScrollView || parent instanceof AbsListView
                    || parent instanceof android.support.v7.widget.RecyclerView
                    || parent instanceof android.support.v4.widget.NestedScrollView) {
                return true;
            }
        }
        return false;
    }

    private static boolean isInside(View view, View ancestor) {
        // A null view, nothing reached, is inside nothing, and a view is not counted as its own
        // ancestor.
        for (Object parent = view == null ? null : view.getParent(); parent instanceof View; parent = ((View) parent).getParent()) {
            if (parent == ancestor) {
                return true;
            }
        }
        return false;
    }

    private static View currentPage(ViewPager pages) {
        Rect shown = new Rect();
        for (int i = 0; i < pages.getChildCount(); i++) {
            // The first pager child with any part on screen is taken as the page; if none has, the
            // whole pager is searched.
            if (pages.getChildAt(i).getGlobalVisibleRect(shown)) {
                return pages.getChildAt(i);
            }
        }
        return pages;
    }

    /** The control's id and the first text it shows, which tell it from the others of its screen. */
    private static String key(View view) {
        // The class's simple name stands in when the view has no id or its id has no resource
        // name.
        String id = view.getClass().getSimpleName();
        try {
            id = view.getId() == View.NO_ID ? id : view.getResources().getResourceEntryName(view.getId());
        } catch (android.content.res.Resources.NotFoundException e) {
            // an id made by code: the class stands for it
        }
        String text = firstText(view);
        // e.g. the news tab label gives tv_tab_news "消息".
        return text == null ? id : id + " \"" + text + "\"";
    }

    private static String firstText(View view) {
        // Searches depth-first in child order and passes over empty TextViews; null means no text
        // anywhere below.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            return ((TextView) view).getText().toString();
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            String text = firstText(((ViewGroup) view).getChildAt(i));
            if (text != null) {
                return text;
            }
        }
        return null;
    }
}
