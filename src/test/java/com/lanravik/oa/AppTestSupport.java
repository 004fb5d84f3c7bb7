package com.lanravik.oa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.app.Instrumentation;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lanravik.oa.api.RetrofitClient;
import com.lanravik.oa.view.MainActivity;
import com.lanravik.oa.view.activity.login.LoginActivity;

import androidx.test.platform.app.InstrumentationRegistry;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import butterknife.internal.DebouncingOnClickListener;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import stubserver.StubServer;

/**
 * What every job's test shares: the back end's stand-in on this machine (the app reaches it through
 * the JVM's proxy setting), the phone's part (permission, device id), logging in through the login
 * screen, and waiting for replies that the app receives on its main thread.
 */
public final class AppTestSupport {

    /** Seed accounts (stubs/stubserver/seed.json): one with two organs, one with one. */
    public static final String TWO_ORGANS = "13800000001";
    public static final String TWO_ORGANS_PASSWORD = "Heyi1234";
    public static final String ONE_ORGAN = "13800000002";
    public static final String ONE_ORGAN_PASSWORD = "Heyi5678";
    public static final String HOSPITAL = "仁和医疗美容医院";
    public static final String LIFE_CARE = "康悦生活馆";

    private static StubServer server;

    private AppTestSupport() {
    }

    /** The server stand-in, started once for the JVM, with the proxy pointed at it. */
    public static synchronized StubServer server() {
        if (server == null) {
            try {
                server = StubServer.start();
            } catch (IOException e) {
                throw new AssertionError(e);
            }
            StubServer.setJvmProxy(server.port());
        }
        enableClicks();
        return server;
    }

    /** Each test starts from the seed's records (TestHeYiOaApp calls this as the app starts). */
    static synchronized void resetServer() {
        if (server != null) {
            server.reset();
        }
    }

    /** The phone: READ_PHONE_STATE granted and a device id, as LoginActivity needs. */
    public static void preparePhone() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_PHONE_STATE);
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("860000000000001");
    }

    /**
     * The system's dialog for the permission last asked for: it pauses the screen, the user allows
     * or refuses the permission, and the screen resumes once the system has handed the answer in.
     */
    public static void answerPermission(Activity screen, String permission, boolean allow) {
        int requestCode = shadowOf(screen).getLastRequestedPermission().requestCode;
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        instrumentation.callActivityOnPause(screen);
        if (allow) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permission);
        }
        Intent answer = new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", new String[]{permission})
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS",
                        new int[]{allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED});
        ReflectionHelpers.callInstanceMethod(Activity.class, screen, "dispatchRequestPermissionsResult",
                ClassParameter.from(int.class, requestCode), ClassParameter.from(Intent.class, answer));
        instrumentation.callActivityOnResume(screen);
        settle();
    }

    /** Another screen covers this one and closes again: the screen stops and starts again. */
    public static void coverAndUncover(Activity screen) {
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        instrumentation.callActivityOnPause(screen);
        instrumentation.callActivityOnStop(screen);
        instrumentation.callActivityOnRestart(screen);
        instrumentation.callActivityOnStart(screen);
        instrumentation.callActivityOnResume(screen);
        settle();
    }

    /** The dialog of this class that was shown last. */
    public static Dialog latestDialog(Class<? extends Dialog> type) {
        return ShadowDialog.getShownDialogs().stream().filter(type::isInstance).reduce((first, last) -> last).get();
    }

    /** Opens the launcher screen the way the phone does. */
    public static LoginActivity openLogin() {
        server();
        preparePhone();
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        idle();
        return controller.get();
    }

    /** Types account and password, picks the enterprise when offered, and taps 登录. */
    public static void typeAndLogin(LoginActivity login, String account, String password, String organ) {
        ((EditText) login.findViewById(R.id.et_input_phone)).setText(account);
        ((EditText) login.findViewById(R.id.et_input_password)).setText(password);
        if (organ != null) {
            final View enterprise = login.findViewById(R.id.ll_switch_enterprise);
            waitFor("the enterprise picker", () -> enterprise.getVisibility() == View.VISIBLE);
            click(login.findViewById(R.id.tv_enterprise));
            pickOption(organ);
        }
        click(login.findViewById(R.id.tv_login_button));
    }

    /** Logs in from the start and returns the main screen that the login opened. */
    public static MainActivity login(String account, String password, String organ) {
        LoginActivity login = openLogin();
        typeAndLogin(login, account, password, organ);
        Intent next = waitForStarted(login);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        return start(MainActivity.class, next);
    }

    /** Starts the activity the app asked for, with the app's intent. */
    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        return activity;
    }

    /** The screen that {@code from} started, checked for its class and started with the app's intent. */
    public static <T extends Activity> T next(Activity from, Class<T> screen) {
        Intent intent = waitForStarted(from);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return start(screen, intent);
    }

    /** Logs in to the hospital-only account, opens the 工作 tab and taps the 院内工作 item of this name. */
    public static <T extends Activity> T openHospitalItem(String name, Class<T> screen) {
        MainActivity main = login(ONE_ORGAN, ONE_ORGAN_PASSWORD, null);
        click(main.findViewById(R.id.tv_tab_work));
        click(row(main.findViewById(R.id.rv_hospital_work), name));
        return next(main, screen);
    }

    /** The next activity that {@code from} started, waiting for the reply that starts it. */
    public static Intent waitForStarted(Activity from) {
        final Intent[] next = new Intent[1];
        waitFor("an activity started from " + from.getClass().getSimpleName(), () -> {
            next[0] = shadowOf(from).getNextStartedActivity();
            return next[0] != null;
        });
        return next[0];
    }

    /** Chooses the item shown as {@code text} in the picker dialog that is open, and confirms. */
    public static void pickOption(String text) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull("no picker is open", dialog);
        NumberPicker wheel = find(dialog.getWindow().getDecorView(), NumberPicker.class);
        String[] shown = wheel.getDisplayedValues();
        for (int i = 0; shown != null && i < shown.length; i++) {
            if (shown[i].equals(text)) {
                wheel.setValue(i);
                click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
                return;
            }
        }
        fail("picker has no " + text);
    }

    /** Taps a view and lets the main thread run what the tap posted, with the replies to what it asked the server. */
    public static void click(View view) {
        enableClicks();
        view.performClick();
        settle();
    }

    /** Runs the main looper until the app has no request under way and nothing left to run. */
    public static void settle() {
        int[] quiet = {0};
        waitFor("the app's replies", () -> {
            OkHttpClient client = client();
            quiet[0] = client == null || client.dispatcher().runningCallsCount() == 0 ? quiet[0] + 1 : 0;
            return quiet[0] >= 5;
        });
        idle();
    }

    private static OkHttpClient client() {
        try {
            Field field = RetrofitClient.class.getDeclaredField("retrofit");
            field.setAccessible(true);
            Retrofit retrofit = (Retrofit) field.get(null);
            return retrofit == null ? null : (OkHttpClient) retrofit.callFactory();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (replies come back on it), or fails after 10 s. */
    public static void waitFor(String what, Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10_000;
        try {
            while (true) {
                idle();
                if (condition.call()) {
                    return;
                }
                if (System.currentTimeMillis() > end) {
                    fail("timed out waiting for " + what);
                }
                Thread.sleep(10);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Waits for the toast with this text. */
    public static void waitForToast(String text) {
        waitFor("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The first view of this type under root. */
    public static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The row of a list that shows {@code text}, once the list shows it. */
    public static View row(RecyclerView list, String text) {
        View[] found = new View[1];
        waitFor("a row showing " + text, () -> {
            layOut(list);
            for (int i = 0; i < list.getChildCount() && found[0] == null; i++) {
                if (shows(list.getChildAt(i), text)) {
                    found[0] = list.getChildAt(i);
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    public static void layOut(View list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
    }

    public static boolean shows(View view, String text) {
        if (view instanceof RecyclerView) {
            layOut(view);
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return true;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    /** The stand-in's record of the table whose field reads value, or null. */
    public static JsonObject record(String table, String field, String value) {
        for (JsonObject record : server().records(table)) {
            if (record.has(field) && !record.get(field).isJsonNull() && value.equals(record.get(field).getAsString())) {
                return record;
            }
        }
        return null;
    }

    /**
     * ButterKnife's DebouncingOnClickListener drops every click after one until a runnable it posts
     * has run; a click not followed by idling would turn clicks off for the rest of the JVM.
     */
    public static void enableClicks() {
        try {
            Field f = DebouncingOnClickListener.class.getDeclaredField("enabled");
            f.setAccessible(true);
            f.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
