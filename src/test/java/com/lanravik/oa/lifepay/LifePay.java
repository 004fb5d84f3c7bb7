package com.lanravik.oa.lifepay;

import static com.lanravik.oa.AppTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Instrumentation;
import android.content.Intent;
import android.os.Parcel;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lanravik.oa.R;
import com.lanravik.oa.model.newword.DataBean.MenuListBean.ChildrenBean.TwoChildrenBean;
import com.lanravik.oa.view.MainActivity;
import com.lanravik.oa.view.activity.word.lifehospital.AppointmentLifeSearchActivity;
import com.lanravik.oa.view.activity.word.lifehospital.LifeCollectingSilverActivity;
import com.lanravik.oa.view.adapter.items.MenuIconAdapter;

import com.uuzuche.lib_zxing.activity.CaptureActivity;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowInstrumentation;

import java.util.List;


/** The life-care cashier's way in and the lookups its tests share. */
final class LifePay {

    private LifePay() {
    }

    /** Logs in choosing the life-care organ and opens the 工作 tab. */
    static MainActivity workTab() {
        marshalStartedIntents();
        MainActivity main = login(TWO_ORGANS, TWO_ORGANS_PASSWORD, LIFE_CARE);
        click(main.findViewById(R.id.tv_tab_work));
        return main;
    }

    /** 工作 › 院内工作 › 收银, then the customer's row: the cashier screen for that customer. */
    static LifeCollectingSilverActivity cashier(String custName) {
        MainActivity main = workTab();
        RecyclerView grid = main.findViewById(R.id.rv_hospital_work);
        List<TwoChildrenBean> items = ((MenuIconAdapter) grid.getAdapter()).getData();
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getName().equals("收银")) {
                click(grid.findViewHolderForAdapterPosition(i).itemView);
            }
        }
        AppointmentLifeSearchActivity search = next(main, AppointmentLifeSearchActivity.class);
        click(row(search.findViewById(R.id.rv), custName));
        LifeCollectingSilverActivity cashier = next(search, LifeCollectingSilverActivity.class);
        waitFor("the customer's file", () -> cashier.customerDetail != null);
        return cashier;
    }

    /**
     * The phone's part: Android writes a started intent's extras out as the activity is started, so
     * a list the app empties right after startActivity has already been sent whole. Robolectric
     * keeps the app's own objects in the intent; this takes the phone's copy at the same moment.
     */
    private static void marshalStartedIntents() {
        ShadowInstrumentation.getInstrumentation().addMonitor(new Instrumentation.ActivityMonitor() {
            @Override
            public Instrumentation.ActivityResult onStartActivity(Intent intent) {
                if (intent.getExtras() != null) {
                    Parcel parcel = Parcel.obtain();
                    parcel.writeBundle(intent.getExtras());
                    parcel.setDataPosition(0);
                    intent.replaceExtras(parcel.readBundle(LifePay.class.getClassLoader()));
                    parcel.recycle();
                }
                return null;
            }
        });
    }

    /** The text of the screen's own view {@code id}, not one of its lists' rows. */
    static String ownText(Activity activity, int id) {
        return ((TextView) own(activity.getWindow().getDecorView(), id)).getText().toString();
    }

    private static View own(View view, int id) {
        if (view.getId() == id) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && !(view instanceof RecyclerView) && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = own(((ViewGroup) view).getChildAt(i), id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }


    /** Starts the screen {@code from} started for a result; {@link #answer} hands the result back. */
    static <T extends Activity> T nextForResult(Activity from, Class<T> type) {
        ShadowActivity.IntentForResult asked = shadowOf(from).getNextStartedActivityForResult();
        assertEquals(type.getName(), asked.intent.getComponent().getClassName());
        T activity = start(type, asked.intent);
        settle();
        pending = asked;
        return activity;
    }

    private static ShadowActivity.IntentForResult pending;

    /** Hands what {@code to} finished with back to {@code from}, under the code it was asked with. */
    static void answer(Activity from, Activity to) {
        shadowOf(from).receiveResult(pending.intent, shadowOf(to).getResultCode(), shadowOf(to).getResultIntent());
        idle();
        settle();
    }

    /**
     * Taps {@code scanButton} of {@code screen} and has the scanner (camera allowed) read the code;
     * the screen gets the scanner's result.
     */
    static void scan(Activity screen, int scanButton, String code) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        click(screen.findViewById(scanButton));
        ShadowActivity.IntentForResult asked = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(CaptureActivity.class.getName(), asked.intent.getComponent().getClassName());
        CaptureActivity scanner = start(CaptureActivity.class, new Intent(asked.intent).putExtra("result_string", code));
        shadowOf(screen).receiveResult(asked.intent, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        idle();
        settle();
    }

    /** Taps the view {@code id} inside the row of the list that shows {@code text}. */
    static void clickIn(RecyclerView list, String text, int id) {
        click(row(list, text).findViewById(id));
    }

    /** Chooses the pay type shown as {@code name} in the pay-type list. */
    static void payWith(Activity pay, String name) {
        RecyclerView list = pay.findViewById(R.id.rv);
        View found = row(list, name);
        click(found.findViewById(R.id.iv_choosed));
    }

    /** The stand-in's record of the table whose field reads value, once the app's request has stored it. */
    static JsonObject saved(String table, String field, String value) {
        waitFor("a " + table + " record with " + field + " " + value, () -> record(table, field, value) != null);
        return record(table, field, value);
    }


}
