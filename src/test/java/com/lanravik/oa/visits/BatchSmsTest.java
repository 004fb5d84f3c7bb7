/*
 * Drives the reception and leads lists under Robolectric to check batch sending: tick customers,
 * open PatchSendMsgActivity, then read what the test server recorded. The first test ticks two
 * customers and chooses an SMS type. It then picks a template in ChooseSmsActivity, which is
 * started for a result that the test hands back by hand, and expects one smsSend record per
 * mobile. The second ticks every lead, types free text, expects three hisMessage records and
 * checks that the success note closes the screen.
 */
package com.lanravik.oa.visits;

import static com.lanravik.oa.AppTestSupport.*;
import static com.lanravik.oa.visits.HospitalWork.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.lanravik.oa.R;
import com.lanravik.oa.view.activity.word.hosp.ChooseSmsActivity;
import com.lanravik.oa.view.activity.word.hosp.PatchSendMsgActivity;
import com.lanravik.oa.view.activity.word.hosp.PhoneNetActivity;
import com.lanravik.oa.view.activity.word.hosp.ReceiveActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;
import java.util.stream.Collectors;

/** Batch SMS and messages to the customers chosen in the reception and leads lists. */
@RunWith(RobolectricTestRunner.class)
public class BatchSmsTest {

    @Test
    public void sendsATemplateSmsToTheChosenReceptionCustomers() {
        ReceiveActivity reception = openHospitalItem("接待", ReceiveActivity.class);
        click(reception.findViewById(R.id.ll_term_f)); // every day's customers
        settle();
        RecyclerView list = reception.findViewById(R.id.rv_items);
        // Asking for the row only waits until the list has loaded, so the batch buttons are not
        // pressed on an empty list.
        row(list, "陈刚");
        click(reception.findViewById(R.id.iv_patch));
        // With nothing ticked, the batch SMS button only toasts and opens no send screen;
        // clickForToast clears older toasts first, so the toast seen is this click's.
        clickForToast(reception.findViewById(R.id.tv_patch_sms), "请至少选择一个客户");
        click(row(list, "陈刚").findViewById(R.id.iv_choosed));
        click(row(list, "周杰").findViewById(R.id.iv_choosed));
        click(reception.findViewById(R.id.tv_patch_sms));

        PatchSendMsgActivity send = next(reception, PatchSendMsgActivity.class);
        assertEquals("群发短信", text(send, R.id.tv_title_name));
        assertEquals("陈刚、周杰", text(send, R.id.tv_receiver));
        // The send screen checks in steps: no template blocks sending, and no type blocks opening
        // the template list, so the type has to be picked first.
        clickForToast(send.findViewById(R.id.tv_next), "请先选择短信模板");
        clickForToast(send.findViewById(R.id.tv_choose_template), "请先选择短信类型");
        click(send.findViewById(R.id.tv_type));
        pickOption("节日问候");
        assertEquals("节日问候", text(send, R.id.tv_type));
        click(send.findViewById(R.id.tv_choose_template));

        // Robolectric does not pass results between activities on its own, so the test starts the
        // chooser from the captured request and later feeds its result back with receiveResult.
        ShadowActivity.IntentForResult request = nextForResult(send);
        ChooseSmsActivity choose = start(ChooseSmsActivity.class, request.intent);
        click(row(choose.findViewById(R.id.rv), "节日快乐，仁和医疗美容医院祝您安康。"));
        // Picking a row finishes the chooser at once, which is what makes its result code and
        // intent readable.
        assertTrue(choose.isFinishing());
        shadowOf(send).receiveResult(request.intent, shadowOf(choose).getResultCode(), shadowOf(choose).getResultIntent());
        // Running the main looper applies the send screen's handling of the result before the
        // content field is read.
        idle();
        assertEquals("节日快乐，仁和医疗美容医院祝您安康。", text(send, R.id.tv_content));
        click(send.findViewById(R.id.tv_next));

        // Sending is asynchronous; the wait ends once the server holds two smsSend records, one
        // per ticked customer.
        waitFor("one SMS per customer", () -> server().records("smsSend").size() == 2);
        List<String> mobiles = server().records("smsSend").stream().map(sms -> sms.get("mobile").getAsString()).collect(Collectors.toList());
        // Sorting makes the check independent of the order in which the sends reached the server.
        assertEquals(java.util.Arrays.asList("13900000002", "13900000041"), mobiles.stream().sorted().collect(Collectors.toList()));
        for (JsonObject sms : server().records("smsSend")) {
            // Every record carries the template code and text of the one template picked above.
            assertEquals("SMS_2101", sms.get("templateCode").getAsString());
            assertEquals("节日快乐，仁和医疗美容医院祝您安康。", sms.get("content").getAsString());
        }
    }

    @Test
    public void sendsAMessageToTheChosenLeads() {
        PhoneNetActivity leads = openHospitalItem("电网", PhoneNetActivity.class);
        click(leads.findViewById(R.id.ll_term_f)); // every day's leads
        settle();
        RecyclerView list = leads.findViewById(R.id.rv_items);
        row(list, "周杰");
        click(leads.findViewById(R.id.iv_patch));
        clickForToast(leads.findViewById(R.id.tv_patch_message), "请至少选择一个客户");
        // Choose-all ticks every lead the list shows, so the receivers are all of them.
        click(leads.findViewById(R.id.tv_patch_choose_all));
        click(leads.findViewById(R.id.tv_patch_message));

        PatchSendMsgActivity send = next(leads, PatchSendMsgActivity.class);
        assertEquals("群发信息", text(send, R.id.tv_title_name));
        assertEquals("周婷、周杰、周敏", text(send, R.id.tv_receiver)); // 张伟's leads
        // Here the content is typed rather than taken from a template, and an empty box only
        // toasts.
        clickForToast(send.findViewById(R.id.tv_next), "请输入发送内容");
        ((EditText) send.findViewById(R.id.et_content)).setText("本周六店庆，欢迎到店");
        click(send.findViewById(R.id.tv_next));

        // The record is null until the server has saved it, which the wait polls for.
        waitFor("the message", () -> record("hisMessage", "customerId", "41") != null);
        JsonObject message = record("hisMessage", "customerId", "41");
        assertEquals("本周六店庆，欢迎到店", message.get("sendContent").getAsString());
        assertEquals("6", message.get("dataType").getAsString());
        assertNotNull(record("hisMessage", "customerId", "341"));
        assertNotNull(record("hisMessage", "customerId", "2901"));
        // Exactly three records means one message per receiver and no duplicates.
        assertEquals(3, server().records("hisMessage").size());
        waitFor("the success note", () -> send.getFragmentManager().findFragmentByTag("SubmitSuccessFragment") != null);
        // idleFor moves the main looper's clock on by five seconds so the note's delayed task runs
        // before isFinishing is checked.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5)); // the note closes the screen
        assertTrue(send.isFinishing());
    }
}
