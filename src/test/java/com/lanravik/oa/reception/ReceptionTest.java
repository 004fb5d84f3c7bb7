/*
 * Drives the 接待 screen of 院内工作 end to end: registering a new customer with her appeal, the form's
 * refusals, confirming arrival and leave from list rows, the filters, the search and the scanner.
 * Each test opens the screen through openHospitalItem, taps views, hands activity results back by
 * hand through Robolectric shadows, then checks both the screens and the records the server holds.
 * Tests that submit the customer form route RxJava's computation scheduler to the clock field, so
 * a tap on the form only gets through after the test moves that clock on. resetRxJava undoes the
 * routing after every test.
 */
package com.lanravik.oa.reception;

import static com.lanravik.oa.AppTestSupport.*;
import static com.lanravik.oa.reception.Hosp.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.lanravik.oa.R;
import com.lanravik.oa.view.activity.newword.powergrid.CustomerDataActivity;
import com.lanravik.oa.view.activity.word.hosp.AddAppealActivity;
import com.lanravik.oa.view.activity.word.hosp.CreateClientActivityNew;
import com.lanravik.oa.view.activity.word.hosp.ReceiveActivity;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.concurrent.TimeUnit;

/** Receiving an arriving customer (院内工作 › 接待). */
@RunWith(RobolectricTestRunner.class)
public class ReceptionTest {

    /** The form's 下一步 takes one tap in two seconds; this clock lets the tests move past them. */
    private final TestScheduler clock = new TestScheduler();

    /**
     * Clears the scheduler handler a test may have set, so the next test does not start on a clock
     * that never advances.
     */
    @After
    public void resetRxJava() {
        RxJavaPlugins.reset();
    }

    /**
     * One path through the whole job: the list, the new-customer form with avatar and ID card, the
     * stored customer, her appeal with a project, her file, then an edit that saves her unchanged.
     */
    @Test
    public void registersANewCustomerWithAnAppealAndOpensTheirFile() {
        ReceiveActivity receive = openHospitalItem("接待", ReceiveActivity.class);
        // The result is unused; the step needs 陈刚's row, so the list has loaded before the
        // scheduler is swapped.
        row(receive.findViewById(R.id.rv_items), "陈刚");
        // Set before the form opens, so the form's throttle is built on the test clock;
        // Schedulers.computation() consults the handler each time it is called.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        click(receive.findViewById(R.id.iv_right)); // +
        CreateClientActivityNew form = next(receive, CreateClientActivityNew.class);
        assertEquals("新建客户", text(form, R.id.tv_title_name));
        fillForm(form, "孙悦", "13900003001");
        pickPhoto(form, form.findViewById(R.id.iv_add_avatar));
        RecyclerView idCards = form.findViewById(R.id.rv_idcards);
        // The ID-card grid is laid out first so that getChildAt(0) returns its first cell rather
        // than null.
        layOut(idCards);
        pickPhoto(form, idCards.getChildAt(0).findViewById(R.id.iv_add_picture));
        click(form.findViewById(R.id.bt_next));

        JsonObject customer = awaitRecord("customer", "custName", "孙悦");
        assertEquals("F", customer.get("sex").getAsString());
        assertEquals("13900003001", customer.get("mobile").getAsString());
        assertEquals("4", customer.get("area").getAsString()); // 西湖区
        assertEquals("01", customer.get("sourceClassificationId").getAsString()); // 朋友介绍
        assertEquals("1", customer.get("customerId").getAsString()); // referred by 刘芳
        assertEquals("1", customer.get("counselorId").getAsString()); // her counselor 王丽
        assertTrue(uploaded(customer.get("photo").getAsString()));
        // credentialsPhoto holds the text of a JSON array; stripping brackets and quotes turns a
        // one-picture array such as ["a.jpg"] into a.jpg before the upload check.
        assertTrue(uploaded(customer.get("credentialsPhoto").getAsString().replaceAll("[\\[\\]\"]", "")));

        // Saving the form goes on to the appeal screen for the same customer, whose name it shows.
        AddAppealActivity appeal = next(form, AddAppealActivity.class);
        assertEquals("孙悦", text(appeal, R.id.tv_name));
        pickProject(appeal, R.id.iv_add, "玻尿酸注射");
        // Confirms the picked project is listed on the appeal before it is saved.
        row(appeal.findViewById(R.id.rv), "玻尿酸注射");
        type(appeal, R.id.et_remark, "想改善法令纹");
        click(appeal.findViewById(R.id.bt_save));

        Intent file = started(appeal, CustomerDataActivity.class);
        // The id the server gave the new customer is what the file screen receives as CUSTOMER_ID.
        String id = customer.get("id").getAsString();
        assertEquals(id, file.getStringExtra("CUSTOMER_ID"));
        JsonObject saved = record("appeal", "customerId", id);
        assertEquals("想改善法令纹", saved.get("remark").getAsString());
        // Read again because saving the appeal also changes her record: her arrival state and the
        // consulted project.
        customer = record("customer", "id", id);
        assertEquals("1", customer.get("arrivedState").getAsString());
        assertEquals("玻尿酸注射", customer.get("counselProjectName").getAsString());
        CustomerDataActivity data = start(CustomerDataActivity.class, file);
        // Lets the file's requests finish before its header is read.
        settle();
        assertEquals("孙悦", text(data, R.id.tv_cus_full_name));
        assertEquals("客户来源: 朋友介绍", text(data, R.id.tv_source));

        // 编辑 opens the form filled with her source and address, and saves her unchanged
        click(data.findViewById(R.id.tv_edit));
        // The same form class opens in edit mode, filled from her record.
        CreateClientActivityNew edit = next(data, CreateClientActivityNew.class);
        assertEquals("朋友介绍", text(edit, R.id.tv_source));
        assertEquals("浙江省杭州市西湖区", text(edit, R.id.tv_address));
        click(edit.findViewById(R.id.bt_next)); // 保存
        // The save is asynchronous; updateTime appearing on the record marks it, and only then is
        // area compared with its old value.
        waitFor("the saved customer", () -> record("customer", "id", id).has("updateTime"));
        assertEquals("4", record("customer", "id", id).get("area").getAsString());
        // Saving an edit closes the form.
        assertTrue(edit.isFinishing());
    }

    @Test
    public void theFormRefusesEachMissingFieldAndAKnownMobile() {
        ReceiveActivity receive = openHospitalItem("接待", ReceiveActivity.class);
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        click(receive.findViewById(R.id.iv_right));
        CreateClientActivityNew form = next(receive, CreateClientActivityNew.class);
        submitRefused(form, "请输入姓名");
        type(form, R.id.et_name, "孙悦");
        submitRefused(form, "请选择性别");
        click(form.findViewById(R.id.ll_gender));
        pickOption("男");
        submitRefused(form, "请输入年龄");
        type(form, R.id.et_age, "27");
        type(form, R.id.et_contact_phone, "13900000002"); // 陈刚's
        // The mobile is looked up once typed; settling lets that lookup answer.
        settle();
        // A mobile already on record brings up this dialog; dismissing it does not make the number
        // acceptable, as the next submit shows.
        dialog("系统中已录入该客户，请输入正确的手机号").dismiss();
        submitRefused(form, "请输入正确的手机号码");
        type(form, R.id.et_contact_phone, "1390000300"); // ten digits
        submitRefused(form, "请输入正确的手机号码");
        type(form, R.id.et_contact_phone, "13900003002");
        // A valid unused number passes, so the next refusal moves on to the address.
        settle();
        submitRefused(form, "请选择住址（详细到区）");
        click(form.findViewById(R.id.ll_address));
        choose(form, "staff", "浙江省", "杭州市"); // no district
        submitRefused(form, "请选择住址（详细到区）");
        click(form.findViewById(R.id.ll_address)); // the panel opens where it was left: 杭州市's districts
        choose(form, "staff", "西湖区");
        submitRefused(form, "请选择生日");
        click(form.findViewById(R.id.ll_birthday));
        // The birthday picker's positive button accepts the date it was preset to.
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        submitRefused(form, "请选择信息来源");
        type(form, R.id.et_friend_phone, "13900009999"); // no one's
        // A referrer mobile the server does not know is refused at once with a toast.
        waitForToast("请重新输入，系统中没有该用户");
        // None of the refusals above stored a customer.
        assertEquals(null, record("customer", "custName", "孙悦"));
    }

    /** Taps 下一步 and checks the form stays, with this toast. */
    private void submitRefused(CreateClientActivityNew form, String toast) {
        // Three seconds is past the two-second window, so this tap is handled rather than dropped.
        clock.advanceTimeBy(3, TimeUnit.SECONDS);
        click(form.findViewById(R.id.bt_next));
        assertEquals(toast, org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // No started activity means the form did not move on to the appeal screen.
        assertEquals(null, shadowOf(form).getNextStartedActivity());
    }

    @Test
    public void aRowConfirmsArrivalOrAsksForAnAppealAndConfirmsLeave() {
        ReceiveActivity receive = openHospitalItem("接待", ReceiveActivity.class);
        RecyclerView list = receive.findViewById(R.id.rv_items);
        // 陈刚 has no booking: 确认到店 asks for this visit's appeal first, which needs a project
        click(button(row(list, "陈刚"), "确认到店"));
        AddAppealActivity appeal = next(receive, AddAppealActivity.class);
        assertEquals("陈刚", text(appeal, R.id.tv_name));
        click(appeal.findViewById(R.id.bt_save));
        waitForToast("请先选择项目");
        // The refused save left no appeal on the server.
        assertEquals(null, record("appeal", "customerId", "2"));

        // 周敏 is booked: 确认到店 receives her and opens her file
        click(button(row(list, "周敏"), "确认到店"));
        waitForToast("成功到店了");
        Intent file = started(receive, CustomerDataActivity.class);
        assertEquals("2901", file.getStringExtra("CUSTOMER_ID"));
        // Arrival stores arrivedState 1; leaving stores 2, as checked below.
        assertEquals("1", record("customer", "id", "2901").get("arrivedState").getAsString());

        // the arrival tab's 已到店 lists her with 刘芳; 确认离店 lets 刘芳 go
        click(receive.findViewById(R.id.ll_filter_state_s));
        click(row(receive.findViewById(R.id.rv_state), "已到店"));
        // Choosing the state in its panel also relabels the filter tab.
        assertEquals("已到店", text(receive, R.id.tv_state_s));
        row(list, "周敏");
        click(button(row(list, "刘芳"), "确认离店"));
        // Leave is sent only after the confirmation dialog's positive button.
        confirm("是否确认顾客离店?");
        waitForToast("成功离店了");
        assertEquals("2", record("customer", "id", "1").get("arrivedState").getAsString());
        // The list refreshes asynchronously after the leave, so it is polled until 刘芳's row is
        // gone.
        waitFor("刘芳 gone from 已到店", () -> !shows(list, "刘芳"));
    }

    @Test
    public void theRegistrationTabAndTheSearchFindCustomers() {
        ReceiveActivity receive = openHospitalItem("接待", ReceiveActivity.class);
        RecyclerView list = receive.findViewById(R.id.rv_items);
        row(list, "陈刚");
        click(receive.findViewById(R.id.ll_filter_state_f)); // 全部 (registration type)
        // Choosing 复诊 keeps 周敏 and drops 陈刚.
        click(row(receive.findViewById(R.id.rv_state), "复诊"));
        row(list, "周敏");
        assertTrue(!shows(list, "陈刚"));

        click(receive.findViewById(R.id.tv_search));
        com.lanravik.oa.view.activity.word.hosp.search.ReceiveSearchCustomerActivity search =
                next(receive, com.lanravik.oa.view.activity.word.hosp.search.ReceiveSearchCustomerActivity.class);
        type(search, R.id.et_search, "陈");
        ((EditText) search.findViewById(R.id.et_search)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
        // The results sit in the search screen's first fragment, whose list is read.
        android.support.v4.app.Fragment customers = search.getSupportFragmentManager().getFragments().get(0);
        RecyclerView found = customers.getView().findViewById(R.id.rv_items);
        row(found, "陈刚");
        assertTrue(!shows(found, "周敏"));
    }

    @Test
    public void theMoreFilterKeepsTheCustomersOfAnAgeRange() {
        ReceiveActivity receive = openHospitalItem("接待", ReceiveActivity.class);
        RecyclerView list = receive.findViewById(R.id.rv_items);
        row(list, "周敏");
        click(receive.findViewById(R.id.iv_more_filter));
        // The filter panel is a fragment placed in the activity's content container, so it is
        // found by that container's id.
        android.support.v4.app.Fragment panel = receive.getSupportFragmentManager().findFragmentById(android.R.id.content);
        // The tap goes to the option's tv_value view inside its row.
        click(row(panel.getView().findViewById(R.id.rv_filter), "40岁以上").findViewById(R.id.tv_value));
        click(panel.getView().findViewById(R.id.tv_confirm));
        row(list, "陈刚"); // 45
        // Polled, because the list reloads after the filter is confirmed.
        waitFor("周敏 (30) left out", () -> !shows(list, "周敏"));
    }

    @Test
    public void aScanOpensWhatTheCustomerNeeds() {
        ReceiveActivity receive = openHospitalItem("接待", ReceiveActivity.class);
        // Camera granted first so the scan button goes straight to the scanner.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        assertEquals(CustomerDataActivity.class.getName(), scan(receive, "1001").getComponent().getClassName()); // 刘芳, arrived
        assertEquals(CustomerDataActivity.class.getName(), scan(receive, "2901").getComponent().getClassName()); // 周敏, booked
        assertEquals(AddAppealActivity.class.getName(), scan(receive, "1002").getComponent().getClassName()); // 陈刚
        // A code for someone not yet a customer opens the form titled 完善信息, filled with her name
        // and mobile.
        Intent create = scan(receive, "2902"); // 吴静, not yet a customer
        assertEquals(CreateClientActivityNew.class.getName(), create.getComponent().getClassName());
        CreateClientActivityNew form = start(CreateClientActivityNew.class, create);
        assertEquals("完善信息", text(form, R.id.tv_title_name));
        assertEquals("吴静", text(form, R.id.et_name));
        assertEquals("13900002902", text(form, R.id.et_contact_phone));

        click(receive.findViewById(R.id.iv_right_scan));
        // An unknown code only brings a toast.
        answerScan(receive, "9999");
        waitForToast("没有该顾客信息，请重新扫码");
        // Drains every intent still recorded as started; each must be the scanner, whose own
        // starts by the scan button are recorded too, so no other screen was opened.
        for (Intent next; (next = shadowOf(receive).getNextStartedActivity()) != null; ) {
            assertEquals(com.uuzuche.lib_zxing.activity.CaptureActivity.class.getName(), next.getComponent().getClassName());
        }
    }

    /** Scans the code from the list and returns the screen the app opened. */
    private static Intent scan(ReceiveActivity receive, String code) {
        // Returns the next intent started after the scanner's result is handed back: the screen
        // chosen for that code.
        click(receive.findViewById(R.id.iv_right_scan));
        answerScan(receive, code);
        return waitForStarted(receive);
    }

    private static void answerScan(ReceiveActivity receive, String code) {
        // The request the scan button made; its intent is reused so the result answers that same
        // request.
        org.robolectric.shadows.ShadowActivity.IntentForResult asked = shadowOf(receive).getNextStartedActivityForResult();
        // The scanner is started from a copy of the request's intent carrying the code in
        // result_string; its result code and intent are then read from its shadow and delivered.
        com.uuzuche.lib_zxing.activity.CaptureActivity scanner = start(com.uuzuche.lib_zxing.activity.CaptureActivity.class,
                new Intent(asked.intent).putExtra("result_string", code));
        shadowOf(receive).receiveResult(asked.intent, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        settle();
    }

    private static View button(View row, String text) {
        // Every row's action button has the id tv_click, so its label tells which action the row
        // offers.
        View button = row.findViewById(R.id.tv_click);
        assertEquals(text, ((android.widget.TextView) button).getText().toString());
        return button;
    }

    /** Types the form's fields and picks gender, birthday (today), address and source. */
    private void fillForm(CreateClientActivityNew form, String name, String mobile) {
        type(form, R.id.et_name, name);
        click(form.findViewById(R.id.ll_gender));
        pickOption("女");
        type(form, R.id.et_age, "27");
        type(form, R.id.et_contact_phone, mobile);
        // Lets the mobile lookup finish before the birthday is picked.
        settle();
        click(form.findViewById(R.id.ll_birthday));
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        click(form.findViewById(R.id.ll_address));
        choose(form, "staff", "浙江省", "杭州市", "西湖区");
        click(form.findViewById(R.id.ll_source));
        choose(form, "source", "朋友介绍");
        type(form, R.id.et_friend_phone, "13900000001"); // 刘芳
        // The referrer lookup fills in her name and her counselor, checked next.
        settle();
        assertEquals("刘芳", text(form, R.id.tv_friend_name));
        assertEquals("王丽", text(form, R.id.tv_recommend_consult));
        // Moves the clock past the throttle window so the caller's next 下一步 tap counts.
        clock.advanceTimeBy(3, TimeUnit.SECONDS);
    }

    private static boolean uploaded(String url) {
        // True when any upload record on the server has exactly this url.
        return server().records("upload").stream().anyMatch(u -> url.equals(u.get("url").getAsString()));
    }
}
