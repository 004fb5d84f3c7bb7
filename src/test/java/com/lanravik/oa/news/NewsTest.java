/*
 * Walks the 消息 tab with Robolectric against the stub server. Each test logs in through
 * AppTestSupport and opens a summary row or list with open, row and click. It then checks the
 * screens started, the toasts and dialogs shown and the records the server holds. Replies come
 * asynchronously, so results are awaited with waitFor and waitForStarted rather than asserted at
 * once. openRulesToSign covers the one path where login hands straight over to another screen.
 * draw feeds the signature pad a touch stroke, and popupView reaches into the popup shown by a
 * long press.
 */
package com.lanravik.oa.news;

import static com.lanravik.oa.AppTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.telephony.TelephonyManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lanravik.oa.R;
import com.lanravik.oa.view.MainActivity;
import com.lanravik.oa.view.activity.newword.ApprovalOpinionActivity;
import com.lanravik.oa.view.activity.newword.PublicApprovalActivity;
import com.lanravik.oa.view.activity.news.CozyPromptActivity;
import com.lanravik.oa.view.activity.news.NewNoticeActivity;
import com.lanravik.oa.view.activity.news.NewRulesSystemActivity;
import com.lanravik.oa.view.activity.news.PublicNewsDetailsActivity;
import com.lanravik.oa.view.activity.news.RulesSystemActivity;
import com.lanravik.oa.view.activity.news.SystemNoticeActivity;
import com.lanravik.oa.view.activity.news.WorkNoticeActivity;
import com.lanravik.oa.widget.dialog.CommonDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * The 消息 tab: reading company messages, reading and signing the rules, calling a customer back
 * from the call log and approving a request opened from a work notice.
 */
@RunWith(RobolectricTestRunner.class)
public class NewsTest {

    /** The seed account that has a rule to sign (stubs/stubserver/seed.json). */
    private static final String TO_SIGN = "13800000003";
    private static final String TO_SIGN_PASSWORD = "Heyi9012";

    @Test
    public void showsEachKindOfMessageWithItsUnreadCount() {
        MainActivity main = login(TWO_ORGANS, TWO_ORGANS_PASSWORD, HOSPITAL);
        // The summary texts come from the server, so the test waits for the newest notice before
        // reading the others.
        waitFor("the newest notice", () -> text(main, R.id.tv_notice).equals("4月4日至6日放假，7日正常上班"));
        assertEquals("2024-03-28 09:00", text(main, R.id.tv_notice_time));
        assertEquals("迟到早退按月累计处理", text(main, R.id.tv_rules_system));
        assertEquals("张伟提交的费用报销待您审批", text(main, R.id.tv_work_notice));
        // The notice badge is awaited on its own, and the other badges are read once it shows.
        waitFor("the unread counts", () -> "2".equals(text(main, R.id.tv_notice_number)));
        assertEquals("1", text(main, R.id.tv_cozy_number));
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_system_number).getVisibility());

        NewNoticeActivity notices = open(main, R.id.ll_notice, NewNoticeActivity.class);
        click(row(notices.findViewById(R.id.rv), "季度总结会").findViewById(R.id.ll_see_full_text));
        PublicNewsDetailsActivity detail = start(PublicNewsDetailsActivity.class, waitForStarted(notices));
        assertEquals("详情", text(detail, R.id.tv_title_name));
        // The detail screen gets the page URL as an extra, and that URL must name the message, the
        // user and a token parameter.
        assertTrue(detail.getIntent().getStringExtra(PublicNewsDetailsActivity.EXTRA_NEWS_URL).contains("message?infoId=2&userId=1&token="));

        NewRulesSystemActivity rules = open(main, R.id.ll_rules_system, NewRulesSystemActivity.class);
        click(row(rules.findViewById(R.id.rv), "考勤管理制度").findViewById(R.id.ll_see_full_text));
        assertEquals(RulesSystemActivity.class.getName(), waitForStarted(rules).getComponent().getClassName());

        SystemNoticeActivity system = open(main, R.id.ll_system_notice, SystemNoticeActivity.class);
        View notice = row(system.findViewById(R.id.rv), "系统升级通知");
        assertEquals("3月30日凌晨系统升级维护", ((TextView) notice.findViewById(R.id.tv_notice_content)).getText().toString());
    }

    @Test
    public void deletesAWarmPrompt() {
        MainActivity main = login(TWO_ORGANS, TWO_ORGANS_PASSWORD, LIFE_CARE);
        CozyPromptActivity prompts = open(main, R.id.ll_cozy_Prompt, CozyPromptActivity.class);
        View prompt = row(prompts.findViewById(R.id.rv), "护理用品补货").findViewById(R.id.ll_news_content);
        // A long press opens the delete popup, and idling lets it show before popupView looks it
        // up.
        prompt.performLongClick();
        idle();
        click(popupView(R.id.ll_delete));
        // The server record goes first, then the adapter drops the row, leaving the list empty.
        waitFor("the deleted prompt", () -> record("oaInfo", "title", "护理用品补货") == null);
        waitFor("the row removed", () -> ((RecyclerView) prompts.findViewById(R.id.rv)).getAdapter().getItemCount() == 0);
    }

    @Test
    public void signsTheRulesAskedForAfterLogin() {
        RulesSystemActivity rules = openRulesToSign();
        click(rules.findViewById(R.id.tv_autograph));
        Dialog pad = ShadowDialog.getLatestDialog();
        // Confirming an empty pad shows a toast asking for a signature and stores no autograph.
        click(pad.findViewById(R.id.tv_confirm));
        waitForToast("请先签名");
        assertNull(record("autograph", "staffId", "3"));

        draw(pad.findViewById(R.id.signature_pad));
        click(pad.findViewById(R.id.tv_confirm));
        // After a stroke, confirming goes back to MainActivity. The server then holds the
        // autograph for rule 14 with readTokinaga 5 and an uploaded image path, and hasAutograph
        // on the rule is set to Y.
        Intent home = waitForStarted(rules);
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        JsonObject autograph = record("autograph", "staffId", "3");
        assertEquals("14", autograph.get("infoId").getAsString());
        assertEquals("5", autograph.get("readTokinaga").getAsString());
        assertTrue(autograph.get("imgPath").getAsString().contains("/upload/"));
        assertEquals("Y", record("oaInfo", "id", "14").get("hasAutograph").getAsString());
        assertTrue(rules.isFinishing());
    }

    @Test
    public void callsACustomerBackAndDeletesTheLog() {
        MainActivity main = login(TWO_ORGANS, TWO_ORGANS_PASSWORD, HOSPITAL);
        // Records the call-log size before the call, so the test can later check that exactly one
        // record is added.
        int calls = server().records("callRecord").size();
        // With a rationale to show, tapping the row starts the system permission request, which
        // appears here as the REQUEST_PERMISSIONS activity.
        shadowOf(main.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CALL_PHONE, true);
        click(row(main.findViewById(R.id.rv_conversation), "刘芳").findViewById(R.id.ll_conversation_record));
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(main).getNextStartedActivity().getAction());
        answerPermission(main, Manifest.permission.CALL_PHONE, false);
        // Refusing only shows a toast, and no CommonDialog appears.
        waitForToast("您拒绝了打电话权限，无法拨打电话");
        assertFalse(ShadowDialog.getShownDialogs().stream().anyMatch(CommonDialog.class::isInstance));
        // The pause and resume happen before the check, so any report they would make is caught.
        coverAndUncover(main);
        assertNull(record("axbCall", "bNumber", "13900000001")); // the refused call is not reported

        click(row(main.findViewById(R.id.rv_conversation), "刘芳").findViewById(R.id.ll_conversation_record));
        answerPermission(main, Manifest.permission.CALL_PHONE, true); // the pause reports no call yet
        // Granting shows the number hint, and confirming it dials.
        Dialog confirm = latestDialog(CommonDialog.class);
        assertEquals("请使用本机中13800000001拨打电话哦~", ((TextView) confirm.findViewById(R.id.message)).getText().toString());
        click(confirm.findViewById(R.id.positive));

        Intent dial = waitForStarted(main);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        JsonObject binding = record("axbBinding", "bNumber", "13900000001");
        // The dial goes to the servingNumber of the binding the server made for this customer.
        assertEquals("tel:" + binding.get("servingNumber").getAsString(), dial.getDataString());
        waitFor("the logged call", () -> server().records("callRecord").size() == calls + 1);
        TelephonyManager phone = (TelephonyManager) main.getSystemService(Context.TELEPHONY_SERVICE);
        // Going off hook and then idle ends the call, after which the app must set the binding's
        // state to released.
        shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_OFFHOOK);
        shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_IDLE);
        waitFor("the released number", () -> "released".equals(record("axbBinding", "bNumber", "13900000001").get("state").getAsString()));

        // Deleting asks first. Confirming removes the log on the server and then its row.
        click(row(main.findViewById(R.id.rv_conversation), "刘芳").findViewById(R.id.bt_delete));
        Dialog sure = ShadowDialog.getLatestDialog();
        assertEquals("你确定要删除吗?", ((TextView) sure.findViewById(R.id.message)).getText().toString());
        click(sure.findViewById(R.id.positive));
        waitFor("the deleted log", () -> record("callRecord", "calledName", "刘芳") == null);
        waitFor("the row removed", () -> !shows(main.findViewById(R.id.rv_conversation), "刘芳"));
    }

    @Test
    public void refusesARequestFromAWorkNotice() {
        MainActivity main = login(TWO_ORGANS, TWO_ORGANS_PASSWORD, HOSPITAL);
        WorkNoticeActivity notices = open(main, R.id.ll_work_notice, WorkNoticeActivity.class);
        click(row(notices.findViewById(R.id.rv), "待审批"));
        Intent next = waitForStarted(notices);
        PublicApprovalActivity approval = start(PublicApprovalActivity.class, next);
        waitFor("the request", () -> text(approval, R.id.tv_examination_name).equals("费用报销"));
        assertEquals("审批中", text(approval, R.id.tv_approval_details_state));
        assertEquals(View.VISIBLE, approval.findViewById(R.id.ll_agree_refuse).getVisibility());

        click(approval.findViewById(R.id.tv_refuse));
        // Refusing opens the opinion screen for a result, and the test starts that screen itself
        // from the recorded intent.
        Intent opinionIntent = shadowOf(approval).getNextStartedActivityForResult().intent;
        ApprovalOpinionActivity opinion = start(ApprovalOpinionActivity.class, opinionIntent);
        click(opinion.findViewById(R.id.bt_confirm_agree));
        waitForToast("请输入审批意见");
        // With no opinion, a toast blocks the refusal and the request keeps state N.
        assertEquals("N", record("processApply", "id", "1").get("state").getAsString());

        ((EditText) opinion.findViewById(R.id.et_agree_reason)).setText("发票不全");
        click(opinion.findViewById(R.id.bt_confirm_agree));
        waitFor("the refusal", () -> "B".equals(record("processApply", "id", "1").get("state").getAsString()));
        // With an opinion, the server sets state B and stores the text as the remark of the second
        // step.
        assertEquals("发票不全", record("processApply", "id", "1").getAsJsonArray("steps").get(1).getAsJsonObject().get("remark").getAsString());
        waitFor("the opinion's result", () -> shadowOf(opinion).getResultCode() == 1);
        // Robolectric does not pass results between activities started by hand, so result code 1
        // is delivered to the request screen here. The screen then shows the request as refused
        // and hides the buttons.
        shadowOf(approval).receiveResult(opinionIntent, 1, null);
        waitFor("the refused request", () -> text(approval, R.id.tv_approval_details_state).equals("审批拒绝"));
        assertEquals(View.GONE, approval.findViewById(R.id.ll_agree_refuse).getVisibility());
    }

    // ---- helpers ----

    /** Logs in with the account that has a rule to sign; the main screen hands over to the rules screen. */
    private static RulesSystemActivity openRulesToSign() {
        MainActivity main = login(TO_SIGN, TO_SIGN_PASSWORD, null);
        // This account has a rule to sign, so login starts RulesSystemActivity and finishes the
        // main screen.
        Intent next = waitForStarted(main);
        assertEquals(RulesSystemActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(main.isFinishing());
        RulesSystemActivity rules = start(RulesSystemActivity.class, next);
        assertTrue(text(rules, R.id.tv_autograph).endsWith("s后可操作"));
        assertFalse(rules.findViewById(R.id.tv_autograph).isEnabled());
        // The button starts disabled with a countdown. Six seconds of looper time run the
        // countdown out, and the label becomes 签名.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals("签名", text(rules, R.id.tv_autograph));
        // Storage is granted before returning, so callers start signing with it already given.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        return rules;
    }

    /** Taps a summary row of the 消息 tab and opens the list it starts. */
    private static <T extends Activity> T open(MainActivity main, int rowId, Class<T> screen) {
        click(main.findViewById(rowId));
        Intent next = waitForStarted(main);
        // The started intent must name the expected screen before it is started.
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return start(screen, next);
    }

    /** A stroke across the signature pad. */
    private static void draw(View pad) {
        // The pad is measured and laid out at 600 by 300 first, because a view that was never laid
        // out has zero size.
        pad.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        pad.layout(0, 0, 600, 300);
        long t = SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 150, 0));
        for (int i = 1; i <= 10; i++) {
            // Ten moves, 20 ms apart, each step 40 px right from x 50 while y alternates: i=1
            // gives (90, 190), i=2 gives (130, 150), and i=10 ends at (450, 150).
            pad.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, 50 + i * 40, 150 + (i % 2) * 40, 0));
        }
        // The up event at 240 ms lifts at the last move's point, closing one stroke.
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 240, MotionEvent.ACTION_UP, 450, 150, 0));
    }

    /** A view of the popup window that is showing. */
    private static View popupView(int id) {
        // Takes the latest popup of the application and looks ids up in its content view.
        android.widget.PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return popup.getContentView().findViewById(id);
    }
}
