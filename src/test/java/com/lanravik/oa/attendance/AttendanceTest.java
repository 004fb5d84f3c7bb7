/*
 * Logs in and places the phone with standAt, which grants location permissions, simulates a GPS
 * fix and puts one address into PlaceGeocoder.PLACES. It then opens the clock screen from an
 * intent and waits for the scope text before punching. Results are checked on screen and in the
 * server's records, both today's checkWork card and the checkWorkConfirm entries. A second test
 * moves from a position out of range to a connected work Wi-Fi, and a third picks last month in
 * the statistics and confirms it.
 */
package com.lanravik.oa.attendance;

import static com.lanravik.oa.AppTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lanravik.oa.R;
import com.lanravik.oa.view.MainActivity;
import com.lanravik.oa.view.activity.word.newIntelligence.AttendanceCalendarActivity;
import com.lanravik.oa.view.activity.word.newIntelligence.AttendanceClockActivityNew;
import com.lanravik.oa.view.activity.word.newIntelligence.AttendanceDetailActivity;
import com.lanravik.oa.widget.dialog.CommonDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWifiInfo;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/** Clock in and out, from 工作 › 智能内外勤 › 考勤打卡. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PlaceGeocoder.class)
public class AttendanceTest {

    @Test
    public void clocksInAndOutAtTheWorkAddress() {
        MainActivity main = login(TWO_ORGANS, TWO_ORGANS_PASSWORD, HOSPITAL);
        standAt(31.230500, 121.473800, "和平路88号"); // about 15 m from the hospital's work address
        // standAt comes before the screen opens, so the fix and the address are in place when it
        // starts.
        AttendanceClockActivityNew clock = openClock(main);
        View work = clock.findViewById(R.id.layout_work);
        View off = clock.findViewById(R.id.layout_off);

        // The punch is tried only after the scope text says the phone is in range, so it is never
        // made while the screen still lacks a position.
        waitFor("the position", () -> "已进入考勤范围".equals(textIn(work, R.id.tv_scope)));
        click(work.findViewById(R.id.iv_circle_punch));
        waitFor("the clock-in", () -> work.findViewById(R.id.v_punch_info).getVisibility() == View.VISIBLE);
        // A location punch stores the site as A: plus the geocoded address, and the screen shows
        // the state the server recorded.
        assertEquals("A:和平路88号", punchOf("1").get("workSite").getAsString());
        assertEquals(punchOf("1").get("checkWorkState").getAsString(), textIn(work, R.id.tv_state));

        click(off.findViewById(R.id.iv_circle_punch));
        Dialog early = ShadowDialog.getLatestDialog();
        if (early instanceof CommonDialog && early.isShowing()) { // before 18:00 the app asks first
            click(early.findViewById(R.id.positive));
        }
        // With or without the question, the test goes on to wait for the clock-out, so it passes
        // at any hour.
        waitFor("the clock-out", () -> off.findViewById(R.id.v_punch_info).getVisibility() == View.VISIBLE);
        assertEquals("A:和平路88号", punchOf("1").get("closeSite").getAsString());
        assertEquals(punchOf("1").get("checkCloseState").getAsString(), textIn(off, R.id.tv_state));
    }

    @Test
    public void refusesAPunchAwayFromWorkButTakesTheWorkWifi() {
        MainActivity main = login(ONE_ORGAN, ONE_ORGAN_PASSWORD, null);
        standAt(31.240000, 121.490000, "长安街16号"); // about 2 km away
        AttendanceClockActivityNew far = openClock(main);
        View work = far.findViewById(R.id.layout_work);
        waitFor("the position", () -> "未进入考勤范围".equals(textIn(work, R.id.tv_scope)));
        click(work.findViewById(R.id.iv_circle_punch));
        waitForToast("不在打卡范围内，无法打卡");
        // No card for staff 2 today means the refused tap recorded nothing.
        assertNull(punchOf("2"));

        WifiInfo wifi = ShadowWifiInfo.newInstance();
        // The SSID is set with surrounding quotes, as Android reports it, and the stored site
        // after W: has them stripped.
        shadowOf(wifi).setSSID("\"RenHe-Staff\"");
        shadowOf(wifi).setBSSID("a4:56:02:3b:7c:10"); // the hospital's work Wi-Fi
        shadowOf((WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(wifi);
        // A new clock screen is opened so it reads the Wi-Fi state from the start; the scope text
        // then names the Wi-Fi instead of the range.
        View onWifi = openClock(main).findViewById(R.id.layout_work);
        waitFor("the Wi-Fi", () -> "已连上指定WiFi".equals(textIn(onWifi, R.id.tv_scope)));
        click(onWifi.findViewById(R.id.iv_circle_punch));
        waitFor("the clock-in", () -> onWifi.findViewById(R.id.v_punch_info).getVisibility() == View.VISIBLE);
        assertEquals("W:RenHe-Staff", punchOf("2").get("workSite").getAsString());
    }

    @Test
    public void showsLastMonthAndConfirmsIt() {
        MainActivity main = login(TWO_ORGANS, TWO_ORGANS_PASSWORD, HOSPITAL);
        AttendanceClockActivityNew clock = openClock(main);
        click(clock.findViewById(R.id.tv_next)); // 查看统计
        AttendanceDetailActivity statistics = start(AttendanceDetailActivity.class, waitForStarted(clock));
        Calendar lastMonth = Calendar.getInstance();
        // add rolls the year back when needed, so January gives December of the year before.
        lastMonth.add(Calendar.MONTH, -1);
        click(statistics.findViewById(R.id.tv_next));
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        // Calendar and DatePicker both count months from 0, so the month is passed unchanged; day
        // 1 is picked.
        find(picker.getWindow().getDecorView(), DatePicker.class).updateDate(lastMonth.get(Calendar.YEAR), lastMonth.get(Calendar.MONTH), 1);
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        // every day of the month was a working day of the roster, none clocked
        String days = lastMonth.getActualMaximum(Calendar.DAY_OF_MONTH) + "天";
        waitFor("last month's count", () -> days.equals(text(statistics, R.id.tv_absent)));

        click(statistics.findViewById(R.id.tv_calendar));
        AttendanceCalendarActivity calendar = start(AttendanceCalendarActivity.class, waitForStarted(statistics));
        waitFor("the 1st's card", () -> "缺卡".equals(text(calendar, R.id.tv_state_work)));
        click(calendar.findViewById(R.id.tv_next)); // 确认
        click(ShadowDialog.getLatestDialog().findViewById(R.id.positive));
        waitForToast("已确认");
        // A confirmation counts only when its arrangeDate equals the month in yyyy-MM form.
        String month = new SimpleDateFormat("yyyy-MM").format(lastMonth.getTime());
        assertTrue(server().records("checkWorkConfirm").stream()
                .anyMatch(c -> "1".equals(c.get("staffId").getAsString()) && month.equals(c.get("arrangeDate").getAsString())));
    }

    /** Today's card of a staff member at the stand-in, null before the first punch. */
    private static JsonObject punchOf(String staffId) {
        // Today is formatted in the JVM's default time zone; findFirst takes the first matching
        // card, or null when there is none.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        return server().records("checkWork").stream()
                .filter(r -> staffId.equals(r.get("staffId").getAsString()) && today.equals(r.get("checkDate").getAsString()))
                .findFirst().orElse(null);
    }

    /**
     * Each call builds a new clock screen from an explicit intent, with no menu taps.
     */
    private static AttendanceClockActivityNew openClock(MainActivity main) {
        // as MenuIconAdapter opens 考勤打卡
        return start(AttendanceClockActivityNew.class, new Intent(main, AttendanceClockActivityNew.class));
    }

    /** The phone's position (location permission granted) and the address the geocoder gives for it. */
    static void standAt(double latitude, double longitude, String address) {
        Application app = RuntimeEnvironment.getApplication();
        // Both location permissions are granted before the fix is simulated.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setTime(System.currentTimeMillis());
        // The fix, stamped with the current time, becomes the shadow LocationManager's latest GPS
        // location.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        Address place = new Address(Locale.CHINA);
        place.setAddressLine(0, address);
        place.setFeatureName(address);
        place.setLatitude(latitude);
        place.setLongitude(longitude);
        // Cleared first, so only this address is given, not one left from an earlier call.
        PlaceGeocoder.PLACES.clear();
        PlaceGeocoder.PLACES.add(place);
    }

    /** The text of a view under root (AppTestSupport.text reads one of an activity). */
    static String textIn(View root, int id) {
        // Throws NullPointerException if root has no view with that id, and ClassCastException if
        // the view is not a TextView.
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
