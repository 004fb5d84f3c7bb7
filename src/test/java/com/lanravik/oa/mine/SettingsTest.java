/*
 * Drives the settings screen reached from the 我的 tab with Robolectric. Each test logs in through
 * AppTestSupport, opens the screen with openSettings and taps views, then checks the started
 * intents, the SPUtils preferences and the records the stub server keeps. answerDialog and slide
 * act only on what is already on screen, so callers must open the dialog or screen first.
 * updateTokenEnabled is a static field and can outlive a test instance, so the @After method sets
 * it back to false after every test.
 */
package com.lanravik.oa.mine;

import static com.lanravik.oa.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonObject;
import com.lanravik.oa.R;
import com.lanravik.oa.utils.SignUtils;
import com.lanravik.oa.view.MainActivity;
import com.lanravik.oa.view.fragment.OaMyFragmentNew;
import com.lanravik.oa.view.activity.login.LoginActivity;
import com.lanravik.oa.view.activity.mine.newMine.settings.SettingsActivity;
import com.lanravik.oa.view.activity.mine.newMine.settings.SwitchEnterpriseActivity;
import com.lanravik.oa.view.activity.mine.newMine.settings.WorkNotifyActivity;
import com.lanravik.oa.widget.SlideViewN;
import com.lanravik.oa.widget.dialog.CommonDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.time.Duration;

/** The settings screen of the 我的 tab (log out, expired login, switch enterprise, reminders, update). */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @After
    public void validTokens() {
        SignUtils.updateTokenEnabled = false;
    }

    /** Shows the 我的 tab and returns its view. */
    static View openMyTab(MainActivity main) {
        click(main.findViewById(R.id.tv_tab_mine));
        // Clicking the tab is what adds its fragment. The first OaMyFragmentNew is then taken from
        // the fragment manager, and get() throws if none was added, which fails the caller.
        return main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof OaMyFragmentNew)
                .findFirst().get().getView();
    }

    /** 我的 tab → ⚙. */
    static SettingsActivity openSettings(MainActivity main) {
        click(openMyTab(main).findViewById(R.id.iv_setting));
        // waitForStarted gives back the intent that the ⚙ icon started, and start turns it into
        // the SettingsActivity the caller drives.
        return start(SettingsActivity.class, waitForStarted(main));
    }

    /** The text of the CommonDialog showing (the latest), and taps its button (positive or negative). */
    static String answerDialog(int button) {
        // Only CommonDialogs that are still showing count, and reduce keeps the last of them, the
        // latest shown. With none showing, the test fails with AssertionError.
        Dialog dialog = ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof CommonDialog && d.isShowing())
                .reduce((first, last) -> last).orElseThrow(AssertionError::new);
        // The message is read before the tap because the tap can dismiss the dialog.
        String shown = ((TextView) dialog.findViewById(R.id.message)).getText().toString();
        click(dialog.findViewById(button));
        return shown;
    }

    /** Lets a switch's slide animation end (its change is reported then). */
    static void slide(SlideViewN view) {
        click(view);
        // One second of main-looper time lets the slide animation finish. The switch reports its
        // change only at that point, so without idling nothing would follow the click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static String remindState(String userId, String detailCode) {
        // Returns the state of the first remindSetting row that matches both ids. Returns null
        // when none matches, which the waitFor callers read as not stored yet.
        for (JsonObject row : server().records("remindSetting")) {
            if (userId.equals(row.get("userId").getAsString()) && detailCode.equals(row.get("detailCode").getAsString())) {
                return row.get("state").getAsString();
            }
        }
        return null;
    }

    @Test
    public void logsOutOnlyWhenConfirmed() {
        SettingsActivity settings = openSettings(login(ONE_ORGAN, ONE_ORGAN_PASSWORD, null));

        click(settings.findViewById(R.id.bt_logout));
        assertEquals("你确定要退出登录吗?", answerDialog(R.id.negative));
        // Declining must start nothing, so the screen stays where it is.
        assertNull(shadowOf(settings).getNextStartedActivity());

        click(settings.findViewById(R.id.bt_logout));
        answerDialog(R.id.positive);
        // Confirming opens LoginActivity, empties the stored login and finishes the settings
        // screen.
        assertEquals(LoginActivity.class.getName(), waitForStarted(settings).getComponent().getClassName());
        assertEquals("", SPUtils.getInstance().getString("login"));
        assertTrue(settings.isFinishing());
    }

    @Test
    public void anExpiredLoginShowsOneDialogAndReturnsToLogin() {
        SettingsActivity settings = openSettings(login(ONE_ORGAN, ONE_ORGAN_PASSWORD, null));
        // bt_updatetoken is tapped first. The two slides then send two requests, and the test
        // waits until the TAG log holds two TOKEN_FAILURE lines, one per reply.
        click(settings.findViewById(R.id.bt_updatetoken));
        SlideViewN notify = settings.findViewById(R.id.sv_message_notify);
        slide(notify);
        slide(notify);
        waitFor("both replies", () -> ShadowLog.getLogsForTag("TAG").stream().filter(l -> l.msg.equals("TOKEN_FAILURE----")).count() == 2);
        // Two failed replies must raise one CommonDialog between them, not one each.
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof CommonDialog).count());

        assertEquals("登录已过期，请重新登录", answerDialog(R.id.positive));
        assertEquals(LoginActivity.class.getName(), waitForStarted(settings).getComponent().getClassName());
        assertEquals("", SPUtils.getInstance().getString("login"));
        // Answering the dialog returns to login, clears the stored login and sets isSplash.
        assertTrue(SPUtils.getInstance().getBoolean("isSplash"));
    }

    @Test
    public void switchesEnterpriseAndRebuildsTheMenus() {
        MainActivity main = login(TWO_ORGANS, TWO_ORGANS_PASSWORD, HOSPITAL);
        assertFalse(SPUtils.getInstance().getString("password").contains(TWO_ORGANS_PASSWORD)); // kept only as its MD5
        SettingsActivity settings = openSettings(main);
        assertEquals(HOSPITAL, text(settings, R.id.tv_enterprise_name));
        click(settings.findViewById(R.id.ll_switch_enterprise));
        SwitchEnterpriseActivity organs = start(SwitchEnterpriseActivity.class, waitForStarted(settings));
        // The organ list comes from the server, so the test waits for its count line instead of
        // reading the list at once.
        waitFor("the organ list", () -> text(organs, R.id.tv_enterprise_number).equals("您的账户加入了2个企业"));
        RecyclerView list = organs.findViewById(R.id.rv_enterprise);

        click(list.findViewHolderForAdapterPosition(0).itemView); // the current one: nothing to confirm
        assertEquals(0, ShadowDialog.getShownDialogs().stream().filter(Dialog::isShowing).count());

        click(list.findViewHolderForAdapterPosition(1).itemView);
        // Choosing the other organ asks first, and confirming logs in again as that organ.
        assertEquals("切换当前企业为" + LIFE_CARE + "?", answerDialog(R.id.positive));
        waitFor("the new login", () -> text(settings, R.id.tv_enterprise_name).equals(LIFE_CARE));
        // The switch must reach both screens: the name on the settings screen and the department
        // line of the 我的 tab. organType in preferences becomes 2.
        assertEquals(LIFE_CARE, ((TextView) openMyTab(main).findViewById(R.id.tv_department)).getText().toString());
        assertEquals(2, SPUtils.getInstance().getInt("organType"));
    }

    /** Whether the switch shows on (SlideViewN keeps it to itself). */
    private static boolean isOn(SlideViewN view) throws ReflectiveOperationException {
        // Reads the private open field by reflection. If the field is renamed in SlideViewN,
        // getDeclaredField throws and every test that calls this fails.
        Field open = SlideViewN.class.getDeclaredField("open");
        open.setAccessible(true);
        return open.getBoolean(view);
    }

    @Test
    public void showsAndTogglesWorkReminders() throws Exception {
        SettingsActivity settings = openSettings(login(TWO_ORGANS, TWO_ORGANS_PASSWORD, HOSPITAL));
        SlideViewN message = settings.findViewById(R.id.sv_message_notify);
        // The stored setting arrives from the server after the screen opens, so the test waits
        // until the switch shows on.
        waitFor("the stored setting (on)", () -> isOn(message));
        slide(message);
        // One slide turns the switch off, and the server row for user 1 and detail code 0 must
        // then read N.
        waitFor("the message-notify setting", () -> "N".equals(remindState("1", "0")));

        click(settings.findViewById(R.id.ll_set_work_notify));
        WorkNotifyActivity notify = start(WorkNotifyActivity.class, waitForStarted(settings));
        // The reminders screen loads its settings the same way: shift reminder on, punch sign off.
        // One slide of the punch switch then stores Y for detail code 2.
        waitFor("the stored settings", () -> isOn(notify.findViewById(R.id.sv_shift_reminder)));
        SlideViewN punch = notify.findViewById(R.id.sv_punch_sign);
        assertFalse(isOn(punch));
        slide(punch);
        waitFor("the punch reminder", () -> "Y".equals(remindState("1", "2")));
    }

    @Test
    public void offersTheNewVersionAndDownloadsIt() {
        // The storage permissions are granted before the screen opens, so the test never has to
        // answer a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        SettingsActivity settings = openSettings(login(ONE_ORGAN, ONE_ORGAN_PASSWORD, null));
        waitFor("the version check", () -> text(settings, R.id.tv_version).equals("最新版本是1.1.0"));

        click(settings.findViewById(R.id.tv_version));
        assertEquals("最新版本 1.1.0，是否更新？", answerDialog(R.id.positive));
        waitForToast("开始下载新版本");
        DownloadManager downloads = (DownloadManager) settings.getSystemService(Context.DOWNLOAD_SERVICE);
        // Exactly one DownloadManager request is queued, and its URI is the apkUrl of the first
        // appVersion record on the server.
        assertEquals(1, shadowOf(downloads).getRequestCount());
        assertEquals(server().records("appVersion").get(0).get("apkUrl").getAsString(),
                shadowOf(shadowOf(downloads).getRequest(0)).getUri().toString());
    }
}
