/*
 * Robolectric tests that drive the 电网 (phone/online lead) screens from the 院内工作 item and check
 * both what the screens show and the records stored behind them. Each test opens the item, acts on
 * its list, form or customer file, and then waits for the stored customer, telNetCounsel,
 * preregistration, axbCall or axbBinding record it expects. Screens started for a result are not
 * launched by the framework: the test takes the captured intent, starts the activity itself and
 * hands the child's result back with the Hospital helpers. The private helpers at the end fill the
 * lead form's source, project and time. Times are computed relative to the current clock.
 */
package com.lanravik.oa.cashier;

import static com.lanravik.oa.AppTestSupport.*;
import static com.lanravik.oa.cashier.Hospital.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TimePicker;

import com.google.gson.JsonObject;
import com.lanravik.oa.R;
import com.lanravik.oa.view.activity.newword.powergrid.AddPowerGridRecordActivity;
import com.lanravik.oa.view.activity.newword.powergrid.CustomerDataActivity;
import com.lanravik.oa.view.activity.word.hosp.AddProjectActivity;
import com.lanravik.oa.view.activity.word.hosp.CreatePhoneNetActivity;
import com.lanravik.oa.view.activity.word.hosp.PhoneNetActivity;
import com.lanravik.oa.view.activity.word.hosp.search.PhoneNetSearchCustomerActivity;
import com.lanravik.oa.widget.dialog.CommonDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;
import java.util.stream.IntStream;

/**
 * 电网: signing up a phone/online lead with its counsel and appointment, the list's filters
 * and search, the customer's 电网 history with further records, and cancelling the lead's
 * appointment. 张伟 developed 周婷 (arrived); 刘芳's number 13900000001 is taken.
 */
@RunWith(RobolectricTestRunner.class)
public class LeadsTest {

    @Test
    public void signsUpALeadAndSeesItsCounselInTheHistory() throws InterruptedException {
        // The whole life of one new lead: sign-up, list row, customer history, a further record,
        // cancelling its appointment, and a later record that books a visit again.
        PhoneNetActivity net = openHospitalItem("电网", PhoneNetActivity.class);
        CreatePhoneNetActivity form = newLead(net);
        type(form, R.id.tv_name, "吴昊");
        type(form, R.id.et_phone, "13900000999");
        // Typing a phone number sets off a check of whether the number is already taken. Settling
        // lets that reply arrive before the rest of the form is filled, so it cannot land mid-way.
        settle();
        chooseSource(form, "网络推广");
        addProject(form, "玻尿酸注射");
        type(form, R.id.et_console, "想了解玻尿酸填充");
        type(form, R.id.et_remark, "晚上联系");
        pickTime(form, R.id.tv_reserve_time, tomorrowAt(10));
        click(form.findViewById(R.id.bt_submit));
        // Submitting saves asynchronously, so the test polls until the customer record exists
        // before it reads any field of it.
        waitFor("the lead", () -> record("customer", "custName", "吴昊") != null);
        JsonObject customer = record("customer", "custName", "吴昊");
        String id = customer.get("id").getAsString();
        assertEquals("13900000999", customer.get("mobile").getAsString());
        // The source picked as 网络推广 is expected to be stored as id "02", and the developer as id
        // "2".
        assertEquals("02", customer.get("sourceClassificationId").getAsString());
        assertEquals("2", customer.get("developerId").getAsString());
        // The counsel text is not stored on the customer. It lives in a separate telNetCounsel
        // record keyed by the customer's id, which the next lookup reads.
        assertFalse(customer.has("counselContent"));
        JsonObject counsel = record("telNetCounsel", "customerId", id);
        assertEquals("想了解玻尿酸填充", counsel.get("counselContent").getAsString());
        // The stored time carries seconds and the label does not. For a 10 o'clock pick,
        // tomorrowText gives "yyyy-MM-dd 10:00", and appending ":00" makes it "yyyy-MM-dd
        // 10:00:00".
        assertEquals(tomorrowText(10) + ":00", record("preregistration", "customerId", id).get("appointmentTime").getAsString());
        // Saving ends with a success dialog, and only confirming it finishes the form.
        Dialog done = ShadowDialog.getLatestDialog();
        click(done.findViewById(R.id.positive));
        assertTrue(form.isFinishing());

        // listed among today's leads with its appointment, which opens the customer's 电网 history
        View lead = row(net.findViewById(R.id.rv_items), "吴昊");
        // A row whose appointment is still live offers 取消预约. After the cancel below, the same row
        // no longer shows it.
        assertTrue(shows(lead, "取消预约"));
        click(lead);
        CustomerDataActivity hub = next(net, CustomerDataActivity.class);
        RecyclerView history = hub.findViewById(R.id.rv_customer_history);
        View record = row(history, "咨询情况: 想了解玻尿酸填充");
        assertTrue(shows(record, "咨询项目：玻尿酸注射"));
        assertTrue(shows(record, "开发人员：张伟"));
        assertTrue(shows(record, "修改"));

        // a further 电网 record of the customer, from the file's own button (the history page's copy stays hidden)
        assertEquals(View.GONE, hub.findViewById(R.id.my_viewpager).findViewById(R.id.tv_add_record).getVisibility());
        click(addRecordOf(hub));
        // This takes the intent off both of Robolectric's started lists, so the later next(net, …)
        // and startedForResult calls do not see this launch again.
        ShadowActivity.IntentForResult started = startedForResult(hub);
        assertEquals(AddPowerGridRecordActivity.class.getName(), started.intent.getComponent().getClassName());
        AddPowerGridRecordActivity add = start(AddPowerGridRecordActivity.class, started.intent);
        click(add.findViewById(R.id.bt_save));
        // The record form checks the project before the consultation text, so each save draws
        // exactly one of the two toasts in this order.
        waitForToast("请选择咨询项目");
        addProject(add, "玻尿酸注射");
        click(add.findViewById(R.id.bt_save));
        waitForToast("请输入咨询情况");
        type(add, R.id.et_inquiry_situation, "确认下周到店面诊");
        click(add.findViewById(R.id.bt_save));
        waitFor("the second record", () -> record("telNetCounsel", "counselContent", "确认下周到店面诊") != null);
        assertEquals(id, record("telNetCounsel", "counselContent", "确认下周到店面诊").get("customerId").getAsString());
        // This reads the history list held by the same hub, so the new record must appear there
        // without reopening the file.
        row(history, "咨询情况: 确认下周到店面诊");

        // cancelling the lead's appointment: gone from the list and 已取消 in the history
        click(row(net.findViewById(R.id.rv_items), "吴昊").findViewById(R.id.tv_appointment_des));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.positive));
        waitForToast("取消啦");
        // Cancelling deletes the preregistration record rather than marking it, so the lookup
        // returns null.
        assertNull(record("preregistration", "customerId", id));
        settle();
        View cancelled = row(net.findViewById(R.id.rv_items), "吴昊");
        assertFalse(shows(cancelled, "取消预约"));
        Thread.sleep(2100); // past the text's 2-second click throttle
        // The latest dialog is kept so the check after the tap can tell whether a new dialog
        // opened.
        Dialog asked = ShadowDialog.getLatestDialog();
        click(cancelled.findViewById(R.id.tv_appointment_des));
        assertSame(asked, ShadowDialog.getLatestDialog()); // no second cancel of a gone appointment
        click(cancelled);
        CustomerDataActivity reopened = next(net, CustomerDataActivity.class);
        assertTrue(shows(row(reopened.findViewById(R.id.rv_customer_history), "咨询情况: 想了解玻尿酸填充"), "已取消"));

        // a further record with a visit time books that visit: the record stands, and the file's 预约历史 shows its span
        click(addRecordOf(reopened));
        AddPowerGridRecordActivity booking = start(AddPowerGridRecordActivity.class, startedForResult(reopened).intent);
        addProject(booking, "玻尿酸注射");
        type(booking, R.id.et_inquiry_situation, "改约明天下午");
        pickTime(booking, R.id.tv_visit_time, tomorrowAt(15));
        click(booking.findViewById(R.id.bt_save));
        waitFor("the booked record", () -> record("telNetCounsel", "counselContent", "改约明天下午") != null);
        assertTrue(record("preregistration", "customerId", id).get("appointmentTime").getAsString().startsWith(tomorrowText(15)));
        assertFalse(shows(row(reopened.findViewById(R.id.rv_customer_history), "咨询情况: 改约明天下午"), "已取消"));
        // A new CustomerDataActivity is started from the same intent, so its pager loads every
        // page afresh and the booked visit can show on the second page.
        ViewPager pages = start(CustomerDataActivity.class, reopened.getIntent()).findViewById(R.id.my_viewpager); // opened anew
        pages.setCurrentItem(1); // 预约历史
        settle();
        // instantiateItem hands back the fragment the adapter already holds for page 1. A visit
        // booked for 15:00 is listed as the half-hour span 15:00-15:30.
        row(find(((Fragment) pages.getAdapter().instantiateItem(pages, 1)).getView(), RecyclerView.class), "预约时间: 15:00-15:30");
    }

    /** The file's own 添加记录 button, beside its history pages (whose copy stays hidden). */
    private static View addRecordOf(CustomerDataActivity hub) {
        // The button sits beside the pager in the pager's parent, while another view with the same
        // id lives inside the pager's pages.
        ViewGroup file = (ViewGroup) hub.findViewById(R.id.my_viewpager).getParent();
        // Only direct children are scanned, so the hidden copy inside the pages is skipped. If no
        // such child exists, get() throws NoSuchElementException.
        View addRecord = IntStream.range(0, file.getChildCount()).mapToObj(file::getChildAt)
                .filter(child -> child.getId() == R.id.tv_add_record).findFirst().get();
        assertTrue(addRecord.isShown());
        return addRecord;
    }

    @Test
    public void theLeadFormChecksEachField() {
        // Each submit is blocked by the first unmet rule, so the toasts come in a fixed order:
        // name, phone, phone format, source, project, consultation text.
        CreatePhoneNetActivity form = newLead(openHospitalItem("电网", PhoneNetActivity.class));
        click(form.findViewById(R.id.bt_submit));
        waitForToast("请输入姓名");
        type(form, R.id.tv_name, "吴昊");
        click(form.findViewById(R.id.bt_submit));
        waitForToast("请输入电话");
        // Seven digits are too few to pass as a phone number.
        type(form, R.id.et_phone, "1390000");
        click(form.findViewById(R.id.bt_submit));
        waitForToast("请输入正确的电话号码");
        type(form, R.id.et_phone, "13900000001"); // 刘芳's
        settle();
        // The taken number brings up a CommonDialog whose title names the lead's developer.
        assertTrue(((CommonDialog) ShadowDialog.getLatestDialog()).getTitle().contains("开发人王丽"));
        click(form.findViewById(R.id.bt_submit));
        // Even after that dialog, the taken number still blocks submitting, with the same message
        // as a malformed number.
        waitForToast("请输入正确的电话号码");
        type(form, R.id.et_phone, "13900000999");
        settle();
        click(form.findViewById(R.id.bt_submit));
        waitForToast("请选择来源");
        chooseSource(form, "朋友介绍");
        click(form.findViewById(R.id.bt_submit));
        waitForToast("请选择咨询项目");
        addProject(form, "玻尿酸注射");
        click(form.findViewById(R.id.bt_submit));
        waitForToast("请输入咨询情况");
        // This builds 300 NUL chars and turns each into '咨', giving a 300-character text. The form
        // answers it with its length toast, before submit is even pressed.
        type(form, R.id.et_console, new String(new char[300]).replace('\0', '咨'));
        waitForToast("咨询情况不得大于300字");
        pickTime(form, R.id.tv_reserve_time, yesterday());
        waitForToast("请选择一个晚于当前时间的预约时间");
        // A past pick is refused, and the time label is left empty.
        assertEquals("", text(form, R.id.tv_reserve_time));
        type(form, R.id.et_phone, "13900000001"); // a free number, then 刘芳's again
        settle();
        click(form.findViewById(R.id.bt_submit));
        waitForToast("请输入正确的电话号码");
        // None of the blocked submits saved the customer.
        assertNull(record("customer", "custName", "吴昊"));
    }

    @Test
    public void filtersAndSearchesTheLeads() {
        PhoneNetActivity net = openHospitalItem("电网", PhoneNetActivity.class);
        RecyclerView list = net.findViewById(R.id.rv_items);
        // By default the list holds only leads registered today, so an older lead stays out until
        // the term filter is opened.
        assertFalse(listShows(list, "周婷")); // registered before today
        click(net.findViewById(R.id.ll_term_f));
        // Opening the term filter here switches it to 全部, which brings the older lead in.
        assertEquals("全部", text(net, R.id.tv_term_f));
        row(list, "周婷");
        assertFalse(listShows(list, "刘芳")); // 王丽's lead

        click(net.findViewById(R.id.ll_filter_state_f));
        // Picking 未到店 hides the arrived lead, and picking 已到店 brings it back.
        click(row(net.findViewById(R.id.rv_state), "未到店"));
        assertFalse(listShows(list, "周婷"));
        click(net.findViewById(R.id.ll_filter_state_f));
        click(row(net.findViewById(R.id.rv_state), "已到店"));
        row(list, "周婷");

        click(net.findViewById(R.id.tv_search));
        PhoneNetSearchCustomerActivity search = next(net, PhoneNetSearchCustomerActivity.class);
        // Searching by the phone number is expected to list the customer on the search screen's
        // customer page.
        search(search, R.id.et_search, "13900000341");
        // The search screen's pager holds one fragment per type. pageList picks the fragment whose
        // PARAMS_TYPE argument is "customer".
        row(pageList(search, "PARAMS_TYPE", "customer", R.id.rv_items), "周婷");
    }

    @Test
    public void onlyACallAllowedInThePermissionDialogIsReportedAtHangUp() throws InterruptedException {
        PhoneNetActivity net = openHospitalItem("电网", PhoneNetActivity.class);
        click(net.findViewById(R.id.ll_term_f));
        // This makes the framework report that a rationale should be shown for the call
        // permission, so the app goes down its permission-dialog path.
        shadowOf(net.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CALL_PHONE, true);
        click(row(net.findViewById(R.id.rv_items), "周婷").findViewById(R.id.iv_phone));
        answerPermission(net, Manifest.permission.CALL_PHONE, false);
        waitForToast("您拒绝了打电话权限，无法拨打电话");
        // Pausing and resuming the screen with the permission refused must not report a call,
        // which the null axbCall lookup below confirms.
        coverAndUncover(net);
        assertNull(record("axbCall", "bNumber", "13900000341"));
        Thread.sleep(2100); // past the phone button's 2-second click throttle
        click(row(net.findViewById(R.id.rv_items), "周婷").findViewById(R.id.iv_phone));
        // Here the permission is granted, and the app asks for confirmation in a CommonDialog
        // before it dials.
        answerPermission(net, Manifest.permission.CALL_PHONE, true); // the pause reports no call yet
        click(latestDialog(CommonDialog.class).findViewById(R.id.positive));
        assertEquals(Intent.ACTION_DIAL, waitForStarted(net).getAction());
        TelephonyManager phone = (TelephonyManager) net.getSystemService(Context.TELEPHONY_SERVICE);
        // Going off-hook and then idle acts out a call followed by a hang-up. Only then is the
        // number's binding expected to turn "released".
        shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_OFFHOOK);
        shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_IDLE);
        waitFor("the released number", () -> "released".equals(record("axbBinding", "bNumber", "13900000341").get("state").getAsString()));
    }

    private static CreatePhoneNetActivity newLead(PhoneNetActivity net) {
        // The toolbar's right icon opens the new-lead form.
        click(net.findViewById(R.id.iv_right));
        return next(net, CreatePhoneNetActivity.class);
    }

    /** Picks the source in the source picker and confirms. */
    private static void chooseSource(CreatePhoneNetActivity form, String source) {
        click(form.findViewById(R.id.tv_source_name));
        settle();
        // The source picker is a fragment found by its "source" tag. The test taps a row, settles,
        // and then confirms.
        Fragment picker = form.getSupportFragmentManager().findFragmentByTag("source");
        click(row(picker.getView().findViewById(R.id.rv_content), source));
        settle();
        click(picker.getView().findViewById(R.id.tv_confirm));
        // Confirming writes the chosen source into the label, which the assertion reads back.
        assertEquals(source, text(form, R.id.tv_source_name));
    }

    /** Opens 添加项目, finds the project by name, ticks it and confirms. */
    private static void addProject(Activity form, String project) {
        // The record form and the lead form use different add-project buttons, so the activity's
        // type chooses the id.
        click(form.findViewById(form instanceof AddPowerGridRecordActivity ? R.id.iv_add_project : R.id.iv_add));
        ShadowActivity.IntentForResult started = startedForResult(form);
        AddProjectActivity add = start(AddProjectActivity.class, started.intent);
        search(add, R.id.et_search, project);
        click(row(add.findViewById(R.id.rv_products), project));
        click(add.findViewById(R.id.tv_right_complate));
        // The result carries the ticked project back to the form that started the picker.
        returnResult(form, started, add);
    }

    /** Taps the time label and confirms the picker at the given time. */
    static void pickTime(Activity form, int label, Calendar time) {
        click(form.findViewById(label));
        // The time label opens one AlertDialog holding both a DatePicker and a TimePicker, each
        // found inside its decor view.
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        View content = picker.getWindow().getDecorView();
        DatePicker date = find(content, DatePicker.class);
        date.updateDate(time.get(Calendar.YEAR), time.get(Calendar.MONTH), time.get(Calendar.DAY_OF_MONTH));
        TimePicker clock = find(content, TimePicker.class);
        clock.setHour(time.get(Calendar.HOUR_OF_DAY));
        clock.setMinute(time.get(Calendar.MINUTE));
        click(picker.getButton(AlertDialog.BUTTON_POSITIVE));
    }

    /**
     * Only the hour and minute are reset, and seconds are left as they are. For example,
     * tomorrowAt(15) is tomorrow at 15:00 plus the current seconds.
     */
    static Calendar tomorrowAt(int hour) {
        Calendar time = Calendar.getInstance();
        time.add(Calendar.DAY_OF_MONTH, 1);
        time.set(Calendar.HOUR_OF_DAY, hour);
        time.set(Calendar.MINUTE, 0);
        return time;
    }

    static String tomorrowText(int hour) {
        // The text stops at minutes, so the leftover seconds of tomorrowAt never show in it.
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(tomorrowAt(hour).getTime());
    }

    /**
     * The current time of day is kept, so the result is always exactly one day in the past.
     */
    private static Calendar yesterday() {
        Calendar time = Calendar.getInstance();
        time.add(Calendar.DAY_OF_MONTH, -1);
        return time;
    }
}
