/*
 * Covers the 回访 screens. The day list opens a new-visit form, where a customer is picked on a
 * search screen started for a result, the way of contact is picked from an option list, and the
 * text is shared from a dialog before it is saved. The saved visit is read back with record and
 * then found in the author's list. ShareAction's outcome is switched for the cancelled-share case
 * and set back after each test.
 */
package com.lanravik.oa.lifebook;

import static com.lanravik.oa.AppTestSupport.*;
import static com.lanravik.oa.lifebook.LifeBook.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.lanravik.oa.R;
import com.lanravik.oa.view.activity.word.lifehospital.AppointmentLifeSearchActivity;
import com.lanravik.oa.view.activity.word.lifehospital.LifeHomeReturnVisitActivity;
import com.lanravik.oa.view.activity.word.lifehospital.NewlyBuildReturnVisitActivity;
import com.lanravik.oa.view.activity.word.lifehospital.ReturnLifeActivity;
import com.umeng.socialize.ShareAction;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** A life-care return visit, recorded for a customer by way of contact, shared to WeChat, listed by day and staff. */
@RunWith(RobolectricTestRunner.class)
public class ReturnVisitTest {

    @After
    public void shareEndsNormally() {
        // Puts the outcome back to RESULT, so a CANCEL set by one test does not carry into the
        // next.
        ShareAction.setOutcome(ShareAction.Outcome.RESULT);
    }

    @Test
    public void recordsAVisitByWeChatSharesItAndFindsItUnderItsAuthor() {
        LifeHomeReturnVisitActivity days = openItem("回访", LifeHomeReturnVisitActivity.class);
        assertEquals("回访", text(days, R.id.tv_title_name));
        click(days.findViewById(R.id.tv_next));
        NewlyBuildReturnVisitActivity form = next(days, NewlyBuildReturnVisitActivity.class);
        chooseCustomer(form, "赵敏");
        // ll_visit_mode opens the list of contact ways, and pickOption taps 微信 in it.
        click(form.findViewById(R.id.ll_visit_mode));
        pickOption("微信");
        assertEquals("微信", text(form, R.id.tv_return_visit_mode));
        ((EditText) form.findViewById(R.id.et_return_visit_content)).setText("护理后皮肤无不适，下周三再来");
        // 分享: the text goes to WeChat from the share board
        click(form.findViewById(R.id.iv_share));
        // The share board is an AlertDialog titled 分享到. Item 0 is tapped, and with the outcome
        // RESULT the app reports 成功.
        assertEquals("分享到", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        idle();
        assertEquals("成功", ShadowToast.getTextOfLatestToast());
        click(form.findViewById(R.id.tv_save));
        settle();

        // custId 3 is 赵敏. returnTime1 reads 1 for the chosen 微信, and author 1 and organ 2 are the
        // logged-in user and organ.
        JsonObject visit = record("returnRecord", "custId", "3");
        assertNotNull(visit);
        assertEquals("护理后皮肤无不适，下周三再来", visit.get("content").getAsString());
        assertEquals("1", visit.get("returnTime1").getAsString());
        assertEquals("1", visit.get("author").getAsString());
        assertEquals("2", visit.get("organId").getAsString());

        // the day's list: 王丽 made one; hers shows it, by WeChat
        View author = row(days.findViewById(R.id.rv), "王丽(店长)");
        assertTrue(shows(author, "1"));
        click(author);
        ReturnLifeActivity visits = next(days, ReturnLifeActivity.class);
        assertEquals("王丽", text(visits, R.id.tv_title_name));
        View entry = row(visits.findViewById(R.id.rv_list), "赵敏(金卡)");
        assertTrue(shows(entry, "护理后皮肤无不适，下周三再来"));
        // The entry's line joins the stored createTime and the way's name with a tab character.
        assertTrue(shows(entry, visit.get("createTime").getAsString() + "\t微信"));
    }

    @Test
    public void aVisitNeedsACustomerAWayAndContentOfAtMost1000Characters() {
        LifeHomeReturnVisitActivity days = openItem("回访", LifeHomeReturnVisitActivity.class);
        click(days.findViewById(R.id.tv_next));
        NewlyBuildReturnVisitActivity form = next(days, NewlyBuildReturnVisitActivity.class);
        // The two buttons check in different orders: save asks for the customer first, while share
        // asks for the content first.
        assertEquals("请选择顾客", toastOf(form.findViewById(R.id.tv_save)));
        assertEquals("请输入内容", toastOf(form.findViewById(R.id.iv_share)));
        chooseCustomer(form, "孙丽");
        // Once a customer is chosen, save next asks for the way and then for the content.
        assertEquals("请选择回访方式", toastOf(form.findViewById(R.id.tv_save)));
        click(form.findViewById(R.id.ll_visit_mode));
        pickOption("电话");
        assertEquals("请输入回访内容", toastOf(form.findViewById(R.id.tv_save)));
        EditText content = form.findViewById(R.id.et_return_visit_content);
        // 999 characters make the counter read 999/1000, and one more brings the length to 1000,
        // which shows the limit toast.
        content.setText(new String(new char[999]).replace('\0', '访'));
        assertEquals("999/1000", text(form, R.id.tv_word_number));
        content.append("问");
        assertEquals("内容不得大于1000字", ShadowToast.getTextOfLatestToast());
        // a share that is cancelled says so
        ShareAction.setOutcome(ShareAction.Outcome.CANCEL);
        click(form.findViewById(R.id.iv_share));
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        idle();
        assertEquals("取消了", ShadowToast.getTextOfLatestToast());
        // Nothing was stored for 孙丽, whose custId is 4.
        assertNull(record("returnRecord", "custId", "4"));
    }

    /** 回访顾客: picked on the customer search and handed back. */
    private static void chooseCustomer(NewlyBuildReturnVisitActivity form, String name) {
        // Runs the customer search from the recorded intent and taps the named row. handBack
        // checks that the search is finishing before passing its result, and the form must then
        // show the name.
        click(form.findViewById(R.id.ll_visit_customer));
        ShadowActivity.IntentForResult request = nextForResult(form);
        AppointmentLifeSearchActivity customers = start(AppointmentLifeSearchActivity.class, request.intent);
        settle();
        click(row(customers.findViewById(R.id.rv), name));
        handBack(form, request, customers);
        assertEquals(name, text(form, R.id.tv_return_visit_customer));
    }
}
