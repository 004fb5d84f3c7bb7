/*
 * Robolectric tests of logging in. The first logs an account with two enterprises into a picked
 * one, then checks the stored preferences, the server's records and the main screen. The second
 * makes three refused attempts on one login screen.
 */
package com.lanravik.oa;

import static com.lanravik.oa.AppTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.blankj.utilcode.util.SPUtils;
import com.lanravik.oa.view.MainActivity;
import com.lanravik.oa.view.activity.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Log in to an enterprise, from the launcher screen. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Test
    public void logsInToThePickedEnterpriseAndStoresTheMenu() {
        MainActivity main = login(TWO_ORGANS, TWO_ORGANS_PASSWORD, LIFE_CARE);

        assertEquals(2, SPUtils.getInstance().getInt("organType"));
        assertTrue(SPUtils.getInstance(LoginActivity.WORK_MENU_SP).getString("functionMenus").contains("工作"));
        assertTrue(server().records("deviceToken").size() > 0);
        assertEquals("消息", text(main, R.id.tv_tab_news));
    }

    @Test
    public void refusesWhatTheCodeChecks() {
        LoginActivity login = openLogin();

        // Each attempt waits for its own toast before the next is typed, so one message cannot be
        // taken for another.
        typeAndLogin(login, "", TWO_ORGANS_PASSWORD, null);
        waitForToast("请输入账号");
        typeAndLogin(login, ONE_ORGAN, "", null);
        waitForToast("请输入密码");
        typeAndLogin(login, ONE_ORGAN, "wrong-password", null);
        waitForToast("账号或密码错误");
        // None of the three attempts may have started an activity.
        assertNull(shadowOf(login).getNextStartedActivity());
    }
}
