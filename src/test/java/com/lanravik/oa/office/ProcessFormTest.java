/*
 * Drives the process forms reached from the 工作 tab. Each test logs in with the one-organ account,
 * turns the tapped item's intent into a started PublicNewsDetailsActivity by hand, and lets it
 * settle before checking. The first test follows the form's page URL and then its history: the
 * apply is reminded and revoked, and each step is checked both on screen and in the server's
 * records. The others cover the page's JavaScript bridge closing the screen, and a form with no
 * approvers for the staff's department refusing to open at all.
 */
package com.lanravik.oa.office;

import static com.lanravik.oa.AppTestSupport.*;
import static com.lanravik.oa.office.Office.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;

import com.lanravik.oa.R;
import com.lanravik.oa.utils.AppUtils;
import com.lanravik.oa.view.MainActivity;
import com.lanravik.oa.view.activity.news.PublicNewsDetailsActivity;
import com.lanravik.oa.view.activity.newword.ApplyHistoryActivity;
import com.lanravik.oa.view.activity.newword.PublicApprovalActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** Applying through a process form, and following the apply from the form's history. */
@RunWith(RobolectricTestRunner.class)
public class ProcessFormTest {

    @Test
    public void opensTheFormThenRemindsAndRevokesAnApplyFromItsHistory() {
        // openItem is not used here because it logs in with the two-organ account; this account is
        // the one whose apply 1 the history must list.
        MainActivity main = login(ONE_ORGAN, ONE_ORGAN_PASSWORD, null); // 张伟, who applied for 费用报销 (apply 1)
        PublicNewsDetailsActivity form = start(PublicNewsDetailsActivity.class, tapItem(main, "费用报销"));
        settle();
        assertEquals("费用报销", text(form, R.id.tv_title_name));
        String url = loadedUrl(form.findViewById(R.id.ll_details));
        // The token is read from AppUtils at run time, so the URL is matched by its parts rather
        // than as a fixed string; the URL itself is the failure message.
        assertTrue(url, url.contains("processTemplate?type=processTemplate&id=157&token=" + AppUtils.getToken2() + "&organId=1&app="));

        // the page's 历史 button: the staff's applies of this form
        click(form.findViewById(R.id.tv_right_button));
        ApplyHistoryActivity history = next(form, ApplyHistoryActivity.class);
        assertEquals("费用报销记录", text(history, R.id.tv_title_name));
        click(row(history.findViewById(R.id.rv), "王丽审批中"));
        // The history starts the apply for a result, so its intent is kept here to hand the result
        // back once the apply is revoked.
        ShadowActivity.IntentForResult opened = shadowOf(history).getNextStartedActivityForResult();
        PublicApprovalActivity apply = start(PublicApprovalActivity.class, opened.intent);
        // The apply's details arrive asynchronously, so the check waits until the name shows.
        waitFor("the apply", () -> text(apply, R.id.tv_examination_name).equals("费用报销"));
        assertEquals("审批中", text(apply, R.id.tv_approval_details_state));
        assertEquals(View.VISIBLE, apply.findViewById(R.id.ll_reminders_revoke).getVisibility());
        assertEquals(View.GONE, apply.findViewById(R.id.ll_agree_refuse).getVisibility());

        click(apply.findViewById(R.id.tv_reminders));
        // Reminding writes an approveRemind record keyed by the apply's id, found here by applyId
        // "1".
        waitFor("the reminder", () -> record("approveRemind", "applyId", "1") != null);
        assertEquals("1", record("approveRemind", "applyId", "1").get("approveStaffId").getAsString());

        click(apply.findViewById(R.id.tv_revoke));
        waitFor("the revoked apply", () -> text(apply, R.id.tv_approval_details_state).equals("已撤销"));
        assertEquals("D", record("processApply", "id", "1").get("state").getAsString());
        assertEquals(View.GONE, apply.findViewById(R.id.ll_reminders_revoke).getVisibility());
        // Revoking finishes with result code 3, which the history is then given by hand, since
        // Robolectric does not deliver results itself; the history must then list the apply as
        // 已撤销.
        assertEquals(3, shadowOf(apply).getResultCode());
        shadowOf(history).receiveResult(opened.intent, 3, null);
        row(history.findViewById(R.id.rv), "已撤销");
    }

    @Test
    public void thePageClosesItselfThroughItsBridge() throws Exception {
        PublicNewsDetailsActivity form = start(PublicNewsDetailsActivity.class,
                tapItem(login(ONE_ORGAN, ONE_ORGAN_PASSWORD, null), "请假"));
        settle();
        WebView page = find(form.findViewById(R.id.ll_details), WebView.class);
        // The bridge object is registered under the name "android", and its back method is called
        // reflectively because its class is not visible to the test.
        Object bridge = shadowOf(page).getJavascriptInterface("android");
        bridge.getClass().getMethod("back").invoke(bridge);
        assertTrue(form.isFinishing());
    }

    @Test
    public void aFormWithoutApproversForTheStaffSaysSoAndCloses() {
        MainActivity main = login(ONE_ORGAN, ONE_ORGAN_PASSWORD, null); // 张伟 of 医疗部: 用章申请 serves 运营部 only
        PublicNewsDetailsActivity form = start(PublicNewsDetailsActivity.class, tapItem(main, "用章申请"));
        waitForToast("您所在部门未设置该流程的审批人");
        assertTrue(form.isFinishing());
        // No WebView is ever added under ll_details when the form has no approvers.
        assertNull(find(form.findViewById(R.id.ll_details), WebView.class));
    }
}
