/*
 * Robolectric tests for the life-care appointment screens. Each test books a customer from the
 * home screen's 新增 flow, then acts on that booking from the staff member's day page, and checks
 * the stored lifeAppointment records along with the labels shown. Bookings are looked up by
 * customer id through the test server's records, and the latest one counts as the current booking.
 * Dates are written as yyyy-MM-dd text relative to the current day, so the tests follow the real
 * clock. Screens started for a result are started by hand from the captured intent, and their
 * results are handed back.
 */
package com.lanravik.oa.lifebook;

import static com.lanravik.oa.AppTestSupport.*;
import static com.lanravik.oa.lifebook.LifeBook.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonObject;
import com.lanravik.oa.R;
import com.lanravik.oa.view.activity.word.lifecashier.CommissionSearchActivity;
import com.lanravik.oa.view.activity.word.lifehospital.AddAppointmentLifeActivity;
import com.lanravik.oa.view.activity.word.lifehospital.AppointmentLifeDetailActivity;
import com.lanravik.oa.view.activity.word.lifehospital.AppointmentLifeSearchActivity;
import com.lanravik.oa.view.activity.word.lifehospital.NewAppointmentLifeHomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.stream.Collectors;

/** Booking a life-care appointment and changing its state, by day and staff member. */
@RunWith(RobolectricTestRunner.class)
public class AppointmentTest {

    /**
     * Computed once, when the class loads, as the yyyy-MM-dd text of the day after that moment.
     */
    private static final String TOMORROW = day(1);

    @Test
    public void booksACustomerWithAStaffMemberAndMarksHerArrived() {
        NewAppointmentLifeHomeActivity home = openItem("预约", NewAppointmentLifeHomeActivity.class);
        // The home screen opens on today's date.
        assertEquals(day(0), text(home, R.id.now_time));
        AddAppointmentLifeActivity form = newAppointment(home, "赵敏");
        assertEquals("金卡", text(form, R.id.tv_card_level));
        chooseProject(form, "面部护理", "深层清洁护理(60分钟）");
        // The picker lists the name with a full-width closing bracket, and the form shows it with
        // an ASCII one.
        assertEquals("深层清洁护理(60分钟)", text(form, R.id.tv_select_project));
        chooseStaff(form, "李娜");
        // Choosing the day loads that day's time slots. Settling lets them arrive before a slot is
        // tapped.
        click(row(form.findViewById(R.id.recycler_date), "明天"));
        settle();
        tapSlot(form, "10:00");
        click(form.findViewById(R.id.save));
        settle();
        // the booking: 10:00 and 10:30 tomorrow, 60 minutes of the project
        JsonObject booked = appointmentOf("3");
        assertNotNull(booked);
        assertEquals("4", booked.get("staffId").getAsString());
        assertEquals("1", booked.get("projectId").getAsString());
        assertEquals(TOMORROW, booked.get("preregistrationDate").getAsString());
        // A 60-minute project starting at 10:00 takes two half-hour slots, 10:00 and 10:30, stored
        // as ids "3,4".
        assertEquals("3,4", booked.get("preregistrationTimeIds").getAsString());
        // State "0" goes with 待到店, "1" with 已到店 and "2" with 已取消, as the labels checked in these
        // tests show.
        assertEquals("0", booked.get("preregistrationState").getAsString());

        // tomorrow's page: 李娜 has one; her day shows 赵敏 waiting, who arrives
        pickDate(home, R.id.layout_choose_date, TOMORROW);
        View staffRow = row(home.findViewById(R.id.rv), "李娜(美容师)");
        assertTrue(shows(staffRow, "1"));
        click(staffRow);
        AppointmentLifeDetailActivity day = next(home, AppointmentLifeDetailActivity.class);
        assertEquals("李娜", text(day, R.id.tv_title_name));
        View visit = row(day.findViewById(R.id.rv), "赵敏");
        assertTrue(shows(visit, "待到店") && shows(visit, "预约时间：10:00") && shows(visit, "预约项目：深层清洁护理"));
        click(visit.findViewById(R.id.btn_confirm));
        settle();
        assertEquals("1", appointmentOf("3").get("preregistrationState").getAsString());
        // The day page is opened again so it reloads and shows the changed state.
        click(staffRow);
        day = next(home, AppointmentLifeDetailActivity.class);
        assertTrue(shows(row(day.findViewById(R.id.rv), "赵敏"), "已到店"));
    }

    @Test
    public void theFormAsksForProjectStaffAndTimeAndKeepsTakenSlotsApart() {
        NewAppointmentLifeHomeActivity home = openItem("预约", NewAppointmentLifeHomeActivity.class);
        AddAppointmentLifeActivity form = newAppointment(home, "赵敏");
        // Saving with nothing chosen names the project first, and tapping a slot says the same, so
        // a project is needed before anything else.
        assertEquals("请选择项目", toastOf(form.findViewById(R.id.save)));
        click(row(form.findViewById(R.id.recycler_date), "明天"));
        settle();
        // The list must be laid out before its rows exist to be tapped.
        layOut(form.findViewById(R.id.recycler_time));
        assertEquals("请选择项目", toastOf(row(form.findViewById(R.id.recycler_time), "10:00")));
        chooseProject(form, "面部护理", "深层清洁护理(60分钟）");
        assertEquals("请选择服务人员", toastOf(form.findViewById(R.id.save)));
        chooseStaff(form, "李娜");
        click(row(form.findViewById(R.id.recycler_date), "明天"));
        settle();
        assertEquals("请选择预约时间！", toastOf(form.findViewById(R.id.save)));
        tapSlot(form, "10:00");
        click(form.findViewById(R.id.save));
        settle();

        // 孙丽 with 李娜 the same day: 10:00 and 10:30 are taken, so 09:30 can't hold 60 minutes
        form = newAppointment(home, "孙丽");
        chooseProject(form, "面部护理", "深层清洁护理(60分钟）");
        chooseStaff(form, "李娜");
        click(row(form.findViewById(R.id.recycler_date), "明天"));
        settle();
        tapSlot(form, "10:00");
        // A taken slot opens no dialog: either no alert exists at all, or the last one is no
        // longer showing.
        assertTrue("a taken slot takes no tap", ShadowAlertDialog.getLatestAlertDialog() == null
                || !ShadowAlertDialog.getLatestAlertDialog().isShowing());
        tapSlot(form, "09:30");
        // 09:30 plus 60 minutes would run into the taken 10:00 slot, so the form asks whether to
        // book anyway.
        assertTrue(shows(ShadowAlertDialog.getLatestDialog().getWindow().getDecorView(), "此时段不足以做完选择的项目，是否继续预约？"));
    }

    @Test
    public void aBookingMovesToAnotherTimeOrIsCancelled() {
        NewAppointmentLifeHomeActivity home = openItem("预约", NewAppointmentLifeHomeActivity.class);
        AddAppointmentLifeActivity form = newAppointment(home, "赵敏");
        chooseProject(form, "面部护理", "深层清洁护理(60分钟）");
        chooseStaff(form, "李娜");
        click(row(form.findViewById(R.id.recycler_date), "明天"));
        settle();
        tapSlot(form, "10:00");
        click(form.findViewById(R.id.save));
        settle();
        // The id is kept to show that the changed booking is the same record, not a new one.
        String id = appointmentOf("3").get("id").getAsString();

        pickDate(home, R.id.layout_choose_date, TOMORROW);
        click(row(home.findViewById(R.id.rv), "李娜(美容师)"));
        AppointmentLifeDetailActivity day = next(home, AppointmentLifeDetailActivity.class);
        // 改签: the same booking, its own slots free to take again
        click(row(day.findViewById(R.id.rv), "赵敏").findViewById(R.id.btn_change));
        // The change form opens on the booking's own staff member and project. The project shows
        // its minutes as "(60)".
        AddAppointmentLifeActivity change = next(day, AddAppointmentLifeActivity.class);
        assertEquals("李娜", text(change, R.id.tv_title_name));
        assertEquals("深层清洁护理(60)", text(change, R.id.tv_select_project));
        click(row(change.findViewById(R.id.recycler_date), "明天"));
        settle();
        // Moving to 10:30 reuses the booking's own 10:30 slot: 10:30 and 11:00 are stored as
        // "4,5".
        tapSlot(change, "10:30");
        click(change.findViewById(R.id.save));
        settle();
        List<JsonObject> bookings = bookingsOf("3");
        // Still one booking for the customer, with the same id, so changing the time edits it
        // rather than adding another.
        assertEquals(1, bookings.size());
        assertEquals(id, bookings.get(0).get("id").getAsString());
        assertEquals("4,5", bookings.get(0).get("preregistrationTimeIds").getAsString());

        // 取消
        click(row(home.findViewById(R.id.rv), "李娜(美容师)"));
        day = next(home, AppointmentLifeDetailActivity.class);
        click(row(day.findViewById(R.id.rv), "赵敏").findViewById(R.id.btn_cancel));
        settle();
        // Cancelling keeps the record and sets its state to "2".
        assertEquals("2", appointmentOf("3").get("preregistrationState").getAsString());
        click(row(home.findViewById(R.id.rv), "李娜(美容师)"));
        day = next(home, AppointmentLifeDetailActivity.class);
        assertTrue(shows(row(day.findViewById(R.id.rv), "赵敏"), "已取消"));
    }

    /** 新增 → 选择顾客 → the new appointment's form for her. */
    private static AddAppointmentLifeActivity newAppointment(NewAppointmentLifeHomeActivity home, String customer) {
        // 新增 opens the customer search, and picking a row opens the appointment form for that
        // customer.
        click(home.findViewById(R.id.tv_next));
        AppointmentLifeSearchActivity customers = next(home, AppointmentLifeSearchActivity.class);
        click(row(customers.findViewById(R.id.rv), customer));
        AddAppointmentLifeActivity form = next(customers, AddAppointmentLifeActivity.class);
        // The search screen finishes itself once a customer is picked.
        assertTrue(customers.isFinishing());
        assertEquals(customer, text(form, R.id.tv_name));
        return form;
    }

    /** 选择项目: the category, then the project, then 确定. */
    private static void chooseProject(AddAppointmentLifeActivity form, String category, String project) {
        click(form.findViewById(R.id.rl_select_project));
        settle();
        // The project picker is the fragment found under the "staff" tag. Tapping a category loads
        // its projects into the same list, hence the settle.
        Fragment picker = form.getSupportFragmentManager().findFragmentByTag("staff");
        RecyclerView items = picker.getView().findViewById(R.id.rv_content);
        click(row(items, category));
        settle();
        click(row(items, project));
        click(picker.getView().findViewById(R.id.tv_confirm));
        settle();
    }

    /** 服务人员: picked on the staff list, handed back. */
    private static void chooseStaff(AddAppointmentLifeActivity form, String name) {
        click(form.findViewById(R.id.rl_select_personnel));
        // The staff list is started for a result. The row tapped there is handed back to the form,
        // whose label must then show the name.
        ShadowActivity.IntentForResult request = nextForResult(form);
        CommissionSearchActivity staff = start(CommissionSearchActivity.class, request.intent);
        settle();
        click(row(staff.findViewById(R.id.rv), name));
        handBack(form, request, staff);
        assertEquals(name, text(form, R.id.tv_select_personnel));
    }

    private static void tapSlot(AddAppointmentLifeActivity form, String time) {
        RecyclerView slots = form.findViewById(R.id.recycler_time);
        // The slots are laid out first so the row for the given time exists.
        layOut(slots);
        click(row(slots, time));
    }

    private static JsonObject appointmentOf(String custId) {
        List<JsonObject> bookings = bookingsOf(custId);
        // Returns null when the customer has no booking. Otherwise it returns the last one stored,
        // the most recent.
        return bookings.isEmpty() ? null : bookings.get(bookings.size() - 1);
    }

    private static List<JsonObject> bookingsOf(String custId) {
        // Every lifeAppointment record is filtered down to those whose custId matches, keeping
        // their stored order.
        return server().records("lifeAppointment").stream()
                .filter(r -> custId.equals(r.get("custId").getAsString())).collect(Collectors.toList());
    }

    /**
     * The offset is in days from today. For example, day(0) is today and day(1) is tomorrow, both
     * as yyyy-MM-dd.
     */
    static String day(int fromToday) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, fromToday);
        return new SimpleDateFormat("yyyy-MM-dd").format(day.getTime());
    }
}
