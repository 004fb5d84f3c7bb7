/*
 * Tests the account screens under "my settings": changing the password, resetting it through a
 * verification code, the local rules that refuse a new password, changing the bound mobile in
 * three steps plus a code, and editing the profile. Each test logs in first and reaches its screen
 * through the helpers here and in SettingsTest. Each screen is taken over from the one that
 * started it with next(...). Results are checked on screen and in the user and verifyCode records
 * read from server(). Stored passwords are compared as AppUtils.md5 hashes.
 */
package com.lanravik.oa.mine;

import static com.lanravik.oa.AppTestSupport.*;
import static com.lanravik.oa.mine.SettingsTest.answerDialog;
import static com.lanravik.oa.mine.SettingsTest.openMyTab;
import static com.lanravik.oa.mine.SettingsTest.openSettings;
import static org.junit.Assert.*;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lanravik.oa.R;
import com.lanravik.oa.utils.AppUtils;
import com.lanravik.oa.view.MainActivity;
import com.lanravik.oa.view.activity.mine.newMine.settings.ChangePhoneFStepActivity;
import com.lanravik.oa.view.activity.mine.newMine.settings.ChangePhoneSStepActivity;
import com.lanravik.oa.view.activity.mine.newMine.settings.ChangePhoneTStepActivity;
import com.lanravik.oa.view.activity.mine.newMine.settings.ChangePwdActivity;
import com.lanravik.oa.view.activity.mine.newMine.settings.SettingAccountActivity;
import com.lanravik.oa.view.activity.mine.newMine.settings.VerificationCodeActivity;
import com.lanravik.oa.view.activity.mine.newMine.uinfo.UserInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Change password (and reset it with a code), change the bound mobile, edit my profile. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * Nine characters, mixing letters, digits and a symbol, so it passes every rule listed in
     * refusesPasswordsTheRulesForbid.
     */
    private static final String NEW_PASSWORD = "Heyi#2468";
    private static final String NEW_MOBILE = "13911112222";

    /** ⚙ → 账号设置. */
    private static SettingAccountActivity openAccount(MainActivity main) {
        Activity settings = openSettings(main);
        click(settings.findViewById(R.id.ll_set_account));
        return start(SettingAccountActivity.class, waitForStarted(settings));
    }


    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static JsonObject user(String loginName) {
        // findFirst().get() throws NoSuchElementException when no user has this login name,
        // failing the test at once.
        return server().records("user").stream().filter(u -> u.get("loginName").getAsString().equals(loginName))
                .findFirst().get();
    }

    /** The code the stand-in "sent" to this mobile. */
    private static String codeSentTo(String mobile) {
        // A lambda can only capture effectively final locals, so a one-slot array carries the
        // found record out of the polling condition.
        JsonObject[] sent = new JsonObject[1];
        // The code is issued after the verification screen asks for it, so this polls until a
        // verifyCode record for the mobile exists and then takes the first match.
        waitFor("a code for " + mobile, () -> (sent[0] = server().records("verifyCode").stream()
                .filter(code -> code.get("mobile").getAsString().equals(mobile)).findFirst().orElse(null)) != null);
        return sent[0].get("code").getAsString();
    }

    /** Types the three fields of 修改密码 and taps 完成. */
    private static void submitPassword(ChangePwdActivity page, String old, String first, String second) {
        type(page, R.id.et_old_pwd, old);
        type(page, R.id.et_new_pwd_first, first);
        type(page, R.id.et_new_pwd_second, second);
        click(page.findViewById(R.id.tv_next));
    }

    private static ChangePwdActivity openChangePassword(SettingAccountActivity account) {
        click(account.findViewById(R.id.ll_change_password));
        ChangePwdActivity page = next(account, ChangePwdActivity.class);
        click(page.findViewById(R.id.tv_next)); // the first tap reads the device id the request carries
        return page;
    }

    @Test
    public void changesThePasswordAndResetsItWithACode() {
        SettingAccountActivity account = openAccount(login(ONE_ORGAN, ONE_ORGAN_PASSWORD, null));
        ChangePwdActivity change = openChangePassword(account);
        submitPassword(change, ONE_ORGAN_PASSWORD, NEW_PASSWORD, NEW_PASSWORD);
        waitForToast("已修改密码");
        // The user record keeps only an MD5 hash, so the new password is hashed with the app's own
        // AppUtils.md5 for comparison.
        assertEquals(AppUtils.md5(NEW_PASSWORD), user(ONE_ORGAN).get("passwordMd5").getAsString());
        assertTrue(change.isFinishing());

        // 忘记密码: a code sent to the bound mobile, then the new password without the old one
        ChangePwdActivity forgot = openChangePassword(account);
        click(forgot.findViewById(R.id.tv_forget_password));
        VerificationCodeActivity code = next(forgot, VerificationCodeActivity.class);
        // ONE_ORGAN is both the login name and the bound mobile, as changesTheBoundMobile checks
        // on screen, so the reset code is sent to it.
        String sent = codeSentTo(ONE_ORGAN);
        type(code, R.id.et_input_pwd, "abc");
        click(code.findViewById(R.id.tv_next));
        waitForToast("请输入正确的验证码");
        type(code, R.id.et_input_pwd, sent);
        click(code.findViewById(R.id.tv_next));
        ChangePwdActivity reset = next(code, ChangePwdActivity.class);
        // After a code check the page is opened without the old-password field, which is why the
        // old password below is empty.
        assertEquals(View.GONE, reset.findViewById(R.id.et_old_pwd).getVisibility());
        click(reset.findViewById(R.id.tv_next));
        // The reset restores the original password, so the user record ends with the hash it
        // started with.
        submitPassword(reset, "", ONE_ORGAN_PASSWORD, ONE_ORGAN_PASSWORD);
        // The reset is saved asynchronously, so the hash is polled rather than checked once.
        waitFor("the reset", () -> AppUtils.md5(ONE_ORGAN_PASSWORD).equals(user(ONE_ORGAN).get("passwordMd5").getAsString()));
    }

    @Test
    public void refusesPasswordsTheRulesForbid() {
        ChangePwdActivity page = openChangePassword(openAccount(login(ONE_ORGAN, ONE_ORGAN_PASSWORD, null)));
        // Each row holds old, first and second password, and then the expected dialog text. The
        // length cases are six characters ("He2468") and seventeen ("Heyi2468Heyi24680"), one
        // outside each end of 8 to 16.
        String[][] cases = {
                {"", NEW_PASSWORD, NEW_PASSWORD, "请输入旧密码"},
                {ONE_ORGAN_PASSWORD, "", "", "请输入密码"},
                {ONE_ORGAN_PASSWORD, NEW_PASSWORD, NEW_PASSWORD + "1", "两次密码不一致，请重新输入"},
                {ONE_ORGAN_PASSWORD, ONE_ORGAN_PASSWORD, ONE_ORGAN_PASSWORD, "新密码不能与旧密码相同"},
                {ONE_ORGAN_PASSWORD, "Heyi 2468", "Heyi 2468", "密码不能包含空格"},
                {ONE_ORGAN_PASSWORD, "He2468", "He2468", "密码长度为8-16位"},
                {ONE_ORGAN_PASSWORD, "Heyi2468Heyi24680", "Heyi2468Heyi24680", "密码长度为8-16位"},
                {ONE_ORGAN_PASSWORD, "heyiheyi", "heyiheyi", "密码至少要包含数字、字母、特殊符号中的两种"},
                {ONE_ORGAN_PASSWORD, "24682468", "24682468", "密码至少要包含数字、字母、特殊符号中的两种"},
        };
        for (String[] c : cases) {
            // The page stays open after each refusal, so one page serves every case in turn.
            submitPassword(page, c[0], c[1], c[2]);
            assertEquals(c[3], answerDialog(R.id.positive));
        }
        // This passes every local rule, so the refusal can only come from the old-password check,
        // which arrives later.
        submitPassword(page, "Wrong#123", NEW_PASSWORD, NEW_PASSWORD);
        waitFor("the old password check", () -> {
            try {
                // answerDialog failing with an AssertionError is read as "no answer yet", so
                // polling goes on until the expected dialog appears.
                return answerDialog(R.id.positive).equals("请输入正确的原始密码");
            } catch (AssertionError notYet) {
                return false;
            }
        });
        // A wrong old password must leave the page open.
        assertFalse(page.isFinishing());
    }

    @Test
    public void changesTheBoundMobile() {
        SettingAccountActivity account = openAccount(login(ONE_ORGAN, ONE_ORGAN_PASSWORD, null));
        // The settings page shows the bound mobile, which equals the login name for this user.
        assertEquals(ONE_ORGAN, text(account, R.id.tv_phone_number));
        click(account.findViewById(R.id.ll_change_phone_number));
        ChangePhoneFStepActivity first = next(account, ChangePhoneFStepActivity.class);
        assertEquals(ONE_ORGAN, text(first, R.id.tv_phone_number));
        click(first.findViewById(R.id.bt_change_phone_number));

        ChangePhoneSStepActivity second = next(first, ChangePhoneSStepActivity.class);
        click(second.findViewById(R.id.tv_next)); // the first tap reads the device id
        // With the device id read, this tap checks the password field and finds it empty.
        click(second.findViewById(R.id.tv_next));
        waitForToast("请输入密码");
        type(second, R.id.et_input_pwd, "Wrong#123");
        click(second.findViewById(R.id.tv_next));
        waitForToast("账号或密码错误");
        type(second, R.id.et_input_pwd, ONE_ORGAN_PASSWORD);
        click(second.findViewById(R.id.tv_next));

        ChangePhoneTStepActivity third = next(second, ChangePhoneTStepActivity.class);
        // Entering the current mobile is refused before any format check.
        type(third, R.id.et_input_phone, ONE_ORGAN);
        click(third.findViewById(R.id.tv_next));
        waitForToast("手机号不能与之前一样");
        // Ten digits, one short of a mobile's eleven.
        type(third, R.id.et_input_phone, "1391111222");
        click(third.findViewById(R.id.tv_next));
        waitForToast("请输入正确的手机号");
        type(third, R.id.et_input_phone, NEW_MOBILE);
        click(third.findViewById(R.id.tv_next));

        VerificationCodeActivity code = next(third, VerificationCodeActivity.class);
        // The code goes to the new mobile, not to the one already bound.
        String sent = codeSentTo(NEW_MOBILE);
        type(code, R.id.et_input_pwd, "abc");
        click(code.findViewById(R.id.tv_next));
        waitForToast("请输入正确的验证码");
        type(code, R.id.et_input_pwd, sent);
        click(code.findViewById(R.id.tv_next));
        waitForToast("修改成功了");
        // The change must reach the user record, the settings page behind the flow and the mobile
        // kept by AppUtils.getMobile2.
        assertEquals(NEW_MOBILE, user(ONE_ORGAN).get("mobile").getAsString());
        assertEquals(NEW_MOBILE, text(account, R.id.tv_phone_number));
        assertEquals(NEW_MOBILE, AppUtils.getMobile2());
    }

    @Test
    public void editsMyProfile() {
        MainActivity main = login(ONE_ORGAN, ONE_ORGAN_PASSWORD, null);
        View tab = openMyTab(main);
        assertEquals("张伟", ((TextView) tab.findViewById(R.id.tv_name)).getText().toString());
        click(tab.findViewById(R.id.tv_name));
        UserInfoActivity info = next(main, UserInfoActivity.class);
        // The profile loads after the screen opens, so the test waits for the station text before
        // reading the other fields.
        waitFor("my profile", () -> text(info, R.id.tv_station).equals("医生"));
        assertEquals("张伟", text(info, R.id.tv_name));
        assertEquals("医疗部", text(info, R.id.tv_department));
        // The done button is hidden until something in the profile is edited.
        assertEquals(View.GONE, info.findViewById(R.id.tv_right_complate).getVisibility());

        type(info, R.id.et_email, "zhangwei@example.com");
        click(info.findViewById(R.id.tv_right_complate));
        // An email alone is not enough: saving asks for an emergency contact first.
        waitForToast("请输入紧急联系人号码");
        // Ten digits, so it fails the number check.
        type(info, R.id.et_emergency_contact, "1391234567");
        click(info.findViewById(R.id.tv_right_complate));
        waitForToast("请输入正确的紧急联系人号码");
        type(info, R.id.et_emergency_contact, "13912345678");
        click(info.findViewById(R.id.tv_right_complate));
        waitForToast("设置成功了");
        assertTrue(info.isFinishing());
        // Both edited fields are read back from the user record after the screen closes.
        assertEquals("13912345678", user(ONE_ORGAN).get("emergContact").getAsString());
        assertEquals("zhangwei@example.com", user(ONE_ORGAN).get("email").getAsString());
    }
}
