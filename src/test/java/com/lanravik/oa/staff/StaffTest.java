/*
 * Exercises rows of the 我的 tab, and the 总经理信箱 row of the work tab: adding an asset, searching
 * colleagues and dialling, reading a letter, writing to the manager, checking into a training by
 * scan, and opening SOP. Every test logs in with the same account, reaches its screen through
 * openRow or a tab, and hands activity results back by hand through Robolectric shadows. Outcomes
 * are checked on screen and in the records the server holds, with waitFor polling wherever the app
 * saves or reloads asynchronously.
 */
package com.lanravik.oa.staff;

import static com.lanravik.oa.AppTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lanravik.oa.R;
import com.lanravik.oa.view.MainActivity;
import com.lanravik.oa.view.activity.mine.AddAssetsActivity;
import com.lanravik.oa.view.activity.mine.newMine.AssetsActivity;
import com.lanravik.oa.view.activity.mine.newMine.MailboxDetailsActivity;
import com.lanravik.oa.view.activity.mine.newMine.MyMailboxActivity;
import com.lanravik.oa.view.activity.mine.newMine.TrainActivity;
import com.lanravik.oa.view.activity.mine.newMine.contacts.ContactsActivity;
import com.lanravik.oa.view.activity.newword.ManagerMailboxActivity;
import com.lanravik.oa.view.activity.newword.NewWebViewActivity;
import com.uuzuche.lib_zxing.activity.CaptureActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** The rows of the 我的 tab: check-in, the manager's mailbox and my mailbox, colleagues, my assets, SOP. */
@RunWith(RobolectricTestRunner.class)
public class StaffTest {

    @Test
    public void addsAnAssetAndSeesItListed() {
        AssetsActivity assets = openRow("我的资产", AssetsActivity.class);
        click(assets.findViewById(R.id.iv_green_add));
        // The form is started for a result, so the request is taken and the form built from its
        // intent.
        ShadowActivity.IntentForResult form = shadowOf(assets).getNextStartedActivityForResult();
        AddAssetsActivity add = start(AddAssetsActivity.class, form.intent);

        ((EditText) add.findViewById(R.id.et_name)).setText("笔记本电脑");
        ((EditText) add.findViewById(R.id.et_company)).setText("台");
        ((EditText) add.findViewById(R.id.et_number)).setText("2");
        click(add.findViewById(R.id.tv_determine));
        // The save is asynchronous; the record appearing by name shows it reached the server.
        waitFor("the saved asset", () -> record("assets", "assetName", "笔记本电脑") != null);
        JsonObject saved = record("assets", "assetName", "笔记本电脑");
        assertEquals("台", saved.get("unitName").getAsString());
        assertEquals("2", saved.get("assetNum").getAsString());
        // The form sets RESULT_FIRST_USER once saved; the same code is what gets handed to the
        // list next.
        waitFor("the form's result", () -> shadowOf(add).getResultCode() == Activity.RESULT_FIRST_USER);

        // Delivered by hand with no data; receiving it makes the list reload and show the new
        // asset.
        shadowOf(assets).receiveResult(form.intent, Activity.RESULT_FIRST_USER, null);
        View row = row(assets.findViewById(R.id.rv), "笔记本电脑");
        // The unit cell joins count and unit: 2 and 台 give 2台.
        assertEquals("2台", ((TextView) row.findViewById(R.id.tv_unit)).getText().toString());
    }

    @Test
    public void assetFormAsksForEachField() {
        AssetsActivity assets = openRow("我的资产", AssetsActivity.class);
        click(assets.findViewById(R.id.iv_green_add));
        AddAssetsActivity add = start(AddAssetsActivity.class, shadowOf(assets).getNextStartedActivityForResult().intent);

        click(add.findViewById(R.id.tv_determine));
        waitForToast("请输入名称");
        ((EditText) add.findViewById(R.id.et_name)).setText("打印机");
        click(add.findViewById(R.id.tv_determine));
        waitForToast("请输入单位");
        ((EditText) add.findViewById(R.id.et_company)).setText("台");
        click(add.findViewById(R.id.tv_determine));
        waitForToast("请输入数量");
        assertNull(record("assets", "assetName", "打印机"));
    }

    @Test
    public void searchesAColleagueDialsAndOpensTheOrgChart() {
        ContactsActivity contacts = openRow("工作团队", ContactsActivity.class);
        RecyclerView list = contacts.findViewById(R.id.rv_contacts);
        row(list, "王丽");
        row(list, "张伟");

        ((EditText) contacts.findViewById(R.id.et_search)).setText("zhang");
        // The Latin search text still narrows the list to a single row, 张伟's.
        waitFor("the search result", () -> list.getAdapter().getItemCount() == 1);
        // Granted before the tap, so it dials without a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        click(row(list, "张伟"));
        Intent dial = waitForStarted(contacts);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13800000002", dial.getDataString());
        // Dialling also stores a call record with the number and the name called.
        waitFor("the call record", () -> record("callRecord", "calledNum", "13800000002") != null);
        assertEquals("张伟", record("callRecord", "calledNum", "13800000002").get("calledName").getAsString());

        click(contacts.findViewById(R.id.tv_organizational_structure));
        NewWebViewActivity chart = start(NewWebViewActivity.class, waitForStarted(contacts));
        assertEquals("组织架构", text(chart, R.id.tv_title_name));
        // The org chart is a web page whose URL carries the department id and a token.
        assertTrue(loadedUrl(chart).contains("organization?deptId=11&token="));
    }

    @Test
    public void refusedCallPermissionIsToldAndNothingDialled() {
        ContactsActivity contacts = openRow("工作团队", ContactsActivity.class);
        click(row(contacts.findViewById(R.id.rv_contacts), "张伟"));
        // Set before the denial arrives, so the app sees an ordinary denial rather than a
        // permanent one.
        shadowOf(contacts.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CALL_PHONE, true);
        ShadowActivity.PermissionsRequest asked = shadowOf(contacts).getLastRequestedPermission();
        // The denial is handed to the activity directly, with the request code and permissions it
        // asked with.
        contacts.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        waitForToast("您拒绝了打电话权限，无法拨打电话");
        // Drains every started intent; none may be a dial.
        for (Intent started; (started = shadowOf(contacts).getNextStartedActivity()) != null; ) {
            assertNotEquals(Intent.ACTION_DIAL, started.getAction());
        }
    }

    @Test
    public void readsALetterAndItTurnsRead() {
        MyMailboxActivity mailbox = openRow("我的信箱", MyMailboxActivity.class);
        View letter = row(mailbox.findViewById(R.id.rv), "请查收张伟给您的来信！");
        // civ_read is the unread mark, visible before the letter is opened.
        assertEquals(View.VISIBLE, letter.findViewById(R.id.civ_read).getVisibility());

        click(letter);
        MailboxDetailsActivity details = start(MailboxDetailsActivity.class, waitForStarted(mailbox));
        waitFor("the letter", () -> text(details, R.id.tv_full_name).equals("张伟"));
        assertEquals("医疗部", text(details, R.id.tv_department));
        assertEquals("建议给夜班增加休息室。", text(details, R.id.tv_content));
        // Opening the letter marks it read on the server.
        assertEquals("Y", record("hotLine", "id", "1").get("readState").getAsString());

        click(details.findViewById(R.id.iv_back));
        // Back on the list, the row, found here by sender name, loses its unread mark once the
        // list refreshes.
        waitFor("the letter shown read", () -> row(mailbox.findViewById(R.id.rv), "张伟")
                .findViewById(R.id.civ_read).getVisibility() == View.GONE);
    }

    @Test
    public void writesToTheManagerMailboxCountingAgainstItsLimit() {
        MainActivity main = login(TWO_ORGANS, TWO_ORGANS_PASSWORD, HOSPITAL);
        click(main.findViewById(R.id.tv_tab_work));
        click(row(main.findViewById(R.id.rv_other), "总经理信箱"));
        ManagerMailboxActivity letter = start(ManagerMailboxActivity.class, waitForStarted(main));
        ((EditText) letter.findViewById(R.id.et_mailbox_content)).setText("建议增加停车位");
        // The counter shows typed characters over the limit: the seven characters of 建议增加停车位 give
        // 7/1000.
        assertEquals("7/1000", text(letter, R.id.tv_mailbox_length));
        click(letter.findViewById(R.id.tv_submission));
        waitFor("the saved letter", () -> record("hotLine", "hotContent", "建议增加停车位") != null);
        // The saved letter carries the logged-in staff member's id.
        assertEquals("1", record("hotLine", "hotContent", "建议增加停车位").get("staffId").getAsString());
    }

    @Test
    public void checksInToATrainingByScanningItsCode() {
        TrainActivity train = openRow("我的培训", TrainActivity.class);
        RecyclerView list = train.findViewById(R.id.rv_trains);
        View signedUp = row(list, "新员工入职培训");
        // Before the check-in the training's row reads 已报名.
        assertEquals("已报名", ((TextView) signedUp.findViewById(R.id.tv_sign_in)).getText().toString());

        // The scanned code is the training id, so a check-in record for trainId 1 follows.
        scan(train, "1");
        waitForToast("已签到");
        assertEquals("1", record("trainCheck", "trainId", "1").get("staffId").getAsString());
        // The list reloads after the check-in, so it is polled until the row reads 已签到.
        waitFor("the list showing the check-in", () -> ((TextView) row(list, "新员工入职培训")
                .findViewById(R.id.tv_sign_in)).getText().toString().equals("已签到"));
    }

    @Test
    public void failedOrForeignScansAreRefused() {
        TrainActivity train = openRow("我的培训", TrainActivity.class);
        // Check-ins are counted first so the two refused scans can be shown to add none.
        int checks = server().records("trainCheck").size();
        // An empty result counts as a failed scan; text that is not a training code is refused as
        // invalid.
        scan(train, "");
        waitForToast("扫码失败，请重试");
        scan(train, "WIFI:S:OA;;");
        waitForToast("无效的签到二维码");
        assertEquals(checks, server().records("trainCheck").size());
    }

    @Test
    public void opensTheSopOfMyPost() {
        NewWebViewActivity sop = openRow("SOP", NewWebViewActivity.class);
        assertEquals("SOP", text(sop, R.id.tv_title_name));
        assertTrue(loadedUrl(sop).contains("sop?id=31&token="));
        // The sign-up button stays hidden on the SOP page.
        assertEquals(View.GONE, sop.findViewById(R.id.tv_sign_up).getVisibility());
    }

    /** Logs in to the hospital, opens the 我的 tab and taps its row named {@code name}. */
    private static <T extends Activity> T openRow(String name, Class<T> screen) {
        MainActivity main = login(TWO_ORGANS, TWO_ORGANS_PASSWORD, HOSPITAL);
        click(main.findViewById(R.id.tv_tab_mine));
        click(row(main.findViewById(R.id.rv_my_list), name));
        // The started intent is checked for its class before the screen is built from it.
        Intent next = waitForStarted(main);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return start(screen, next);
    }

    /** Taps the scan button, lets the scanner stand-in read {@code code}, and hands its result back. */
    private static void scan(TrainActivity train, String code) {
        // Granted on every call so the scan button starts the scanner without asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        click(train.findViewById(R.id.iv_next));
        ShadowActivity.IntentForResult scanner = shadowOf(train).getNextStartedActivityForResult();
        assertEquals(CaptureActivity.class.getName(), scanner.intent.getComponent().getClassName());
        // The scanner is built from a copy of the request's intent with result_string added; its
        // result code and intent then go to the training screen under the original request.
        CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class,
                new Intent(scanner.intent).putExtra("result_string", code)).setup().get();
        shadowOf(train).receiveResult(scanner.intent, shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());
        // Lets the training screen handle the result before the caller checks toasts or records.
        idle();
    }

    private static String loadedUrl(Activity web) {
        // The web view sits inside ll_Scheduling; its shadow reports the last URL loaded.
        return shadowOf(find(web.findViewById(R.id.ll_Scheduling), WebView.class)).getLastLoadedUrl();
    }
}
