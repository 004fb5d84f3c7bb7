package com.lanravik.oa.lifesale;

import static com.lanravik.oa.AppTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcel;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.lanravik.oa.R;
import com.lanravik.oa.view.MainActivity;
import com.lanravik.oa.view.activity.word.lifehospital.AppointmentLifeSearchActivity;
import com.lanravik.oa.view.activity.word.lifehospital.LifeCollectingSilverActivity;

import org.robolectric.shadows.ShadowActivity;



/** What the life-care cashier's tests share: the way from the start to the customer search and the cashier. */
final class LifeSale {

    private LifeSale() {
    }

    /** Logs in to the life-care organ, opens 工作 and taps 院内工作's 收银: the customer search. */
    static AppointmentLifeSearchActivity openCustomerSearch() {
        MainActivity main = login(TWO_ORGANS, TWO_ORGANS_PASSWORD, LIFE_CARE);
        click(main.findViewById(R.id.tv_tab_work));
        RecyclerView grid = main.findViewById(R.id.rv_hospital_work);
        click(row(grid, "收银"));
        Intent next = waitForStarted(main);
        assertEquals(AppointmentLifeSearchActivity.class.getName(), next.getComponent().getClassName());
        AppointmentLifeSearchActivity search = start(AppointmentLifeSearchActivity.class, next);
        waitFor("the customers", () -> search.<RecyclerView>findViewById(R.id.rv).getAdapter().getItemCount() > 0);
        return search;
    }

    /** Types the keyword into the search box and sends it with the keyboard's search key. */
    static void search(AppointmentLifeSearchActivity search, String keyword) {
        EditText box = search.findViewById(R.id.et_search);
        box.setText(keyword);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();
    }

    /** The cashier screen of a customer picked in the search, with the customer's file loaded. */
    static LifeCollectingSilverActivity openCashier(String custName) {
        AppointmentLifeSearchActivity search = openCustomerSearch();
        click(row(search.findViewById(R.id.rv), custName));
        LifeCollectingSilverActivity cashier = start(LifeCollectingSilverActivity.class, waitForStarted(search));
        waitFor("the customer's file", () -> cashier.customerDetail != null);
        return cashier;
    }


    /** The text view under root that shows text, or null. */
    static TextView label(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            TextView found = label(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Starts the screen that {@code from} started for a result, and returns it with that request. */
    static <T extends Activity> T startForResult(Activity from, Class<T> type, ShadowActivity.IntentForResult[] asked) {
        ShadowActivity.IntentForResult request = shadowOf(from).getNextStartedActivityForResult();
        shadowOf(from).getNextStartedActivity(); // the same start, also listed among the plain starts
        assertEquals(type.getName(), request.intent.getComponent().getClassName());
        asked[0] = request;
        return start(type, parceled(request.intent));
    }

    /** Hands the result that {@code screen} set back to the screen that started it. */
    static void handBack(Activity from, ShadowActivity.IntentForResult request, Activity screen) {
        Intent result = shadowOf(screen).getResultIntent();
        shadowOf(from).receiveResult(request.intent, shadowOf(screen).getResultCode(), result == null ? null : parceled(result));
        idle();
    }

    /** The intent as the other screen gets it on the phone: written to a parcel and read back, not shared. */
    static Intent parceled(Intent intent) {
        Parcel parcel = Parcel.obtain();
        try {
            intent.writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            return Intent.CREATOR.createFromParcel(parcel);
        } finally {
            parcel.recycle();
        }
    }
}
