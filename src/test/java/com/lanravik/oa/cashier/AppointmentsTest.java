/*
 * Drives the hospital 预约 screens: booking through CreateAppointmentActivity, then checking what
 * the server stored under preregistration. The same test goes on through the list's date and state
 * filters, the customer search, a change through AddReserveActivity and a cancellation through a
 * confirm dialog. A second test walks the form's checks one toast at a time and ends with nothing
 * saved. Clicks, typing, time pickers and server records come from helpers in AppTestSupport,
 * Hospital and LeadsTest; book and chooseProject wrap the add button, the customer search and the
 * multi-level project picker.
 */
package com.lanravik.oa.cashier;

import static com.lanravik.oa.AppTestSupport.*;
import static com.lanravik.oa.cashier.Hospital.*;
import static com.lanravik.oa.cashier.LeadsTest.pickTime;
import static com.lanravik.oa.cashier.LeadsTest.tomorrowAt;
import static com.lanravik.oa.cashier.LeadsTest.tomorrowText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonObject;
import com.lanravik.oa.R;
import com.lanravik.oa.view.activity.newword.powergrid.AddReserveActivity;
import com.lanravik.oa.view.activity.word.hosp.AppointmentActivity;
import com.lanravik.oa.view.activity.word.hosp.CreateAppointmentActivity;
import com.lanravik.oa.view.activity.word.hosp.fragment.select.ProjectSelectFragment;
import com.lanravik.oa.view.activity.word.hosp.search.SimpleSearchCustActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * 预约: booking a customer found by phone with a project, its doctor and a duration, the
 * list's filters and search, changing and cancelling a booking; the form's checks.
 */
@RunWith(RobolectricTestRunner.class)
public class AppointmentsTest {

    @Test
    public void booksFiltersFindsChangesAndCancelsAnAppointment() {
        AppointmentActivity appointments = openHospitalItem("预约", AppointmentActivity.class);
        // Searches by phone number; the seed links this number to customer 341, 周婷.
        CreateAppointmentActivity form = book(appointments, "13900000341");
        assertEquals("周婷", text(form, R.id.tv_cust_name));
        // Tomorrow at 10 is picked; the stored appointmentTime must be that text with ":00"
        // seconds appended.
        pickTime(form, R.id.v_time, tomorrowAt(10));
        chooseProject(form, "皮肤美容", "注射美容", "玻尿酸注射");
        // Each project row has its own doctor picker; the row is found by the project name just
        // chosen.
        click(row(form.findViewById(R.id.rv), "玻尿酸注射").findViewById(R.id.v_doctor));
        pickOption("张伟");
        // After one tap on iv_add the stored lengthTime is 40, the length the list later shows as
        // 40分钟.
        click(form.findViewById(R.id.iv_add));
        type(form, R.id.et_remark, "术前面诊");
        click(form.findViewById(R.id.bt_save));
        waitFor("the appointment", () -> record("preregistration", "customerId", "341") != null);
        JsonObject saved = record("preregistration", "customerId", "341");
        assertEquals(tomorrowText(10) + ":00", saved.get("appointmentTime").getAsString());
        assertEquals("40", saved.get("lengthTime").getAsString());
        // author is a staff id; the detail JSON carries the picked project and doctor as ids and
        // is compared as exact text, so key order matters.
        assertEquals("2", saved.get("author").getAsString());
        assertEquals("[{\"appealType\":\"1\",\"appealObjectId\":\"1\",\"appointmentDoctorId\":\"2\"}]",
                saved.get("appointmentDetailJson").getAsString());

        // the week's list shows it; today's does not
        RecyclerView list = appointments.findViewById(R.id.rv_items);
        // listShows checks the rows currently laid out; the row must stay absent until
        // ll_term_today is tapped and the list reloads.
        assertFalse(listShows(list, "周婷"));
        click(appointments.findViewById(R.id.ll_term_today));
        View booked = row(list, "周婷");
        assertTrue(rowText(booked, R.id.tv_detail).contains("预约项目：玻尿酸注射"));
        assertTrue(rowText(booked, R.id.tv_detail).contains("预约时长：40分钟"));
        // The state filter opens from ll_filter_state_f and is chosen in rv_state; a new booking
        // counts as 未到店, so 已到店 hides it.
        click(appointments.findViewById(R.id.ll_filter_state_f));
        click(row(appointments.findViewById(R.id.rv_state), "已到店"));
        assertFalse(listShows(list, "周婷"));
        click(appointments.findViewById(R.id.ll_filter_state_f));
        click(row(appointments.findViewById(R.id.rv_state), "未到店"));
        // booked is fetched again because the reload replaced the row views; the later tap on
        // tv_change uses this row.
        booked = row(list, "周婷");
        click(appointments.findViewById(R.id.tv_search));
        SimpleSearchCustActivity search = next(appointments, SimpleSearchCustActivity.class);
        // The search finds her by the text H0341, and a search for another customer's name must
        // not list her.
        search(search, R.id.et_search, "H0341");
        row(search.findViewById(R.id.rv_items), "周婷");
        search(search, R.id.et_search, "刘芳");
        assertFalse(listShows(search.findViewById(R.id.rv_items), "周婷"));

        // change the time and the remark
        click(booked.findViewById(R.id.tv_change));
        // 修改 starts AddReserveActivity for a result; the test builds it from the captured intent,
        // so it opens filled with the saved remark.
        ShadowActivity.IntentForResult started = startedForResult(appointments);
        AddReserveActivity change = start(AddReserveActivity.class, started.intent);
        assertEquals("修改预约", text(change, R.id.tv_title_name));
        assertEquals("术前面诊", text(change, R.id.et_remark));
        pickTime(change, R.id.tv_time, tomorrowAt(14));
        type(change, R.id.et_remark, "改到下午");
        click(change.findViewById(R.id.bt_save));
        // Waits on the remark because one save request carries both fields; the time is then
        // checked directly.
        waitFor("the change", () -> "改到下午".equals(record("preregistration", "customerId", "341").get("remark").getAsString()));
        assertEquals(tomorrowText(14) + ":00", record("preregistration", "customerId", "341").get("appointmentTime").getAsString());
        // settle lets the list refresh after the change, so the row's detail shows the new
        // afternoon time.
        settle();
        assertTrue(rowText(row(list, "周婷"), R.id.tv_detail).contains(tomorrowText(14)));

        // cancel it
        click(row(list, "周婷").findViewById(R.id.tv_cancel));
        // Confirming the dialog deletes the record on the server, so record returns null and the
        // row leaves the list.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.positive));
        waitFor("the cancellation", () -> record("preregistration", "customerId", "341") == null);
        assertFalse(listShows(list, "周婷"));
    }

    @Test
    public void theBookingFormChecksCustomerTimeProjectAndRemark() {
        AppointmentActivity appointments = openHospitalItem("预约", AppointmentActivity.class);
        // A number with no customer gives the 查无记录 toast; the name search after it finds 周婷.
        CreateAppointmentActivity form = book(appointments, "13900000777");
        waitForToast("查无记录");
        search(form, R.id.et_search, "周婷");
        assertEquals("周婷", text(form, R.id.tv_cust_name));
        // Each save is refused by the first missing field, in this order: time, then project.
        click(form.findViewById(R.id.bt_save));
        waitForToast("请选择预约时间");
        pickTime(form, R.id.v_time, tomorrowAt(9));
        click(form.findViewById(R.id.bt_save));
        waitForToast("请选择预约项目");
        // Builds a 300-character string of 备 by replacing the NUL chars of a new char[300]; the
        // warning comes while typing, before any save.
        type(form, R.id.et_remark, new String(new char[300]).replace('\0', '备'));
        waitForToast("备注不得大于300字");
        // None of the refused steps reached the server.
        assertNull(record("preregistration", "customerId", "341"));
    }

    /** Taps + and finds the customer by the search text. */
    private static CreateAppointmentActivity book(AppointmentActivity appointments, String customer) {
        // iv_right is the add button; next returns the activity that appointments started.
        click(appointments.findViewById(R.id.iv_right));
        CreateAppointmentActivity form = next(appointments, CreateAppointmentActivity.class);
        search(form, R.id.et_search, customer);
        return form;
    }

    /** Taps the row's project, walks the picker's levels and confirms. */
    private static void chooseProject(CreateAppointmentActivity form, String... path) {
        RecyclerView rows = form.findViewById(R.id.rv);
        // layOut forces the row list to measure and place its children, so getChildAt(0) exists.
        layOut(rows);
        click(rows.getChildAt(0).findViewById(R.id.v_project));
        settle();
        Fragment picker = null;
        // Keeps the last ProjectSelectFragment the manager lists; picker stays null if none was
        // added.
        for (Fragment fragment : form.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ProjectSelectFragment) {
                picker = fragment;
            }
        }
        // Each level's tap loads the next level into the same rv_content, so settle runs between
        // taps.
        for (String level : path) {
            click(row(picker.getView().findViewById(R.id.rv_content), level));
            settle();
        }
        click(picker.getView().findViewById(R.id.tv_confirm));
        settle();
    }

    private static String rowText(View row, int id) {
        return ((android.widget.TextView) row.findViewById(id)).getText().toString();
    }
}
