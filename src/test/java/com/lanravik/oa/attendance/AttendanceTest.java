package com.lanravik.oa.attendance;

import static com.lanravik.oa.AppTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;

import com.google.gson.JsonObject;
import com.lanravik.oa.R;
import com.lanravik.oa.view.MainActivity;
import com.lanravik.oa.view.activity.word.newIntelligence.AttendanceClockActivityNew;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Locale;

/** Job 12: clock in and out, from 工作 › 智能内外勤 › 考勤打卡. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PlaceGeocoder.class)
public class AttendanceTest {

    @Test
    public void clocksInAtTheWorkAddress() {
        MainActivity main = login(TWO_ORGANS, TWO_ORGANS_PASSWORD, HOSPITAL);
        standAt(31.230500, 121.473800, "和平路88号"); // about 15 m from the hospital's work address
        AttendanceClockActivityNew clock = openClock(main);
        View work = clock.findViewById(R.id.layout_work);

        waitFor("the position", () -> "已进入考勤范围".equals(text(work, R.id.tv_scope)));
        click(work.findViewById(R.id.iv_circle_punch));

        waitFor("the punch", () -> work.findViewById(R.id.v_punch_info).getVisibility() == View.VISIBLE);
        JsonObject record = server().records("checkWork").get(0);
        assertEquals("A:和平路88号", record.get("workSite").getAsString());
        assertEquals("和平路88号", text(work, R.id.tv_wifi));
        assertEquals(record.get("checkWorkState").getAsString(), text(work, R.id.tv_state));
        assertEquals(View.VISIBLE, clock.findViewById(R.id.layout_off).findViewById(R.id.v_punch).getVisibility());
    }

    @Test
    public void refusesAPunchAwayFromWork() {
        MainActivity main = login(ONE_ORGAN, ONE_ORGAN_PASSWORD, null);
        standAt(31.240000, 121.490000, "长安街16号"); // about 2 km away
        int punches = server().records("checkWork").size();
        AttendanceClockActivityNew clock = openClock(main);
        View work = clock.findViewById(R.id.layout_work);

        waitFor("the position", () -> "未进入考勤范围".equals(text(work, R.id.tv_scope)));
        click(work.findViewById(R.id.iv_circle_punch));

        waitForToast("不在打卡范围内，无法打卡");
        assertEquals(punches, server().records("checkWork").size());
    }

    private static AttendanceClockActivityNew openClock(MainActivity main) {
        // as MenuIconAdapter opens 考勤打卡
        return start(AttendanceClockActivityNew.class, new Intent(main, AttendanceClockActivityNew.class));
    }

    /** The phone's position (location permission granted) and the address the geocoder gives for it. */
    static void standAt(double latitude, double longitude, String address) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        Address place = new Address(Locale.CHINA);
        place.setAddressLine(0, address);
        place.setFeatureName(address);
        place.setLatitude(latitude);
        place.setLongitude(longitude);
        PlaceGeocoder.PLACES.clear();
        PlaceGeocoder.PLACES.add(place);
    }

    static String text(View root, int id) {
        return ((android.widget.TextView) root.findViewById(id)).getText().toString();
    }
}
