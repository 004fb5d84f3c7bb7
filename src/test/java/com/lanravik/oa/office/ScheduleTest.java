/*
 * Creates, changes and deletes schedules through the 我的日程 screen. Each new schedule starts from
 * add, which waits for the shown day to be empty, so a test can only use it first. Save then runs
 * asynchronously: the tests wait for the record on the server, then compare its fields with what
 * the form shows. marker and cell walk the calendar's visible page to read whether today's cell
 * shows its dot. choose, like the history in the process form test, hands a picker screen's result
 * back by hand.
 */
package com.lanravik.oa.office;

import static com.lanravik.oa.AppTestSupport.*;
import static com.lanravik.oa.office.Office.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lanravik.oa.R;
import com.lanravik.oa.view.activity.newword.NewlyBuildScheduleActivity;
import com.lanravik.oa.view.activity.newword.RemindActivity;
import com.lanravik.oa.view.activity.newword.RepeatActivity;
import com.lanravik.oa.view.activity.newword.ScheduleActivity;
import com.lanravik.oa.view.activity.newword.ScheduleDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.Calendar;

/** My schedule: a day's schedule made, marked on the calendar, changed and deleted. */
@RunWith(RobolectricTestRunner.class)
public class ScheduleTest {

    /**
     * Used both to find the saved record on the server and to find the row in the day's list.
     */
    private static final String MEETING = "季度经营分析会";

    @Test
    public void schedulesAWeeklyAllDayMeetingThenChangesAndDeletesIt() {
        ScheduleActivity schedule = openItem("我的日程", ScheduleActivity.class);
        // The calendar opens on the current month, so today's day number names a cell on the
        // visible page.
        int today = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        assertEquals(View.INVISIBLE, marker(schedule, today));
        NewlyBuildScheduleActivity create = add(schedule);

        ((EditText) create.findViewById(R.id.et_content)).setText(MEETING);
        // Switching to all day sets the end time equal to the start time, which the next line
        // checks.
        click(create.findViewById(R.id.sv_all_day));
        assertEquals(text(create, R.id.tv_start_time), text(create, R.id.tv_end_time));
        // The weekly choice is saved as circleType "W", and the reminder a day before as frontTime
        // "1" with needPush "Y".
        choose(create, R.id.ll_repeat, RepeatActivity.class, R.id.rv_repeat, "每周");
        assertEquals("每周", text(create, R.id.tv_repeat));
        choose(create, R.id.ll_remind, RemindActivity.class, R.id.rv_remind, "1天前（上午9时）");
        assertEquals("1天前（上午9时）", text(create, R.id.tv_remind));
        click(create.findViewById(R.id.tv_right_button));
        waitFor("the saved schedule", () -> record("schedule", "content", MEETING) != null);
        JsonObject saved = record("schedule", "content", MEETING);
        String ymd = text(create, R.id.tv_ymd_start);
        // An all-day schedule is stored as starting at midnight of the date shown in tv_ymd_start,
        // e.g. "2024-05-10 00:00:00".
        assertEquals(ymd + " 00:00:00", saved.get("startTime").getAsString());
        assertEquals("Y", saved.get("isAllDay").getAsString());
        assertEquals("W", saved.get("circleType").getAsString());
        assertEquals("1", saved.get("frontTime").getAsString());
        assertEquals("Y", saved.get("needPush").getAsString());
        assertEquals("1", saved.get("author").getAsString());
        // Saving also closes the form.
        waitFor("the form closed", create::isFinishing);

        // the day is marked and lists the meeting
        waitFor("the marked day", () -> marker(schedule, today) == View.VISIBLE);
        ScheduleDetailsActivity details = openRow(schedule, MEETING);
        assertEquals("全天", text(details, R.id.tv_time));
        assertEquals("重复：每周", text(details, R.id.tv_repeat));
        assertEquals("1天前（上午9时）", text(details, R.id.tv_remind));

        // 修改
        click(details.findViewById(R.id.iv_next));
        // The change action is tapped after iv_next, here and before deleting.
        click(details.findViewById(R.id.tv_change));
        // Changing reopens the same form with the schedule's content and repeat filled in.
        NewlyBuildScheduleActivity edit = next(details, NewlyBuildScheduleActivity.class);
        assertEquals(MEETING, text(edit, R.id.et_content));
        assertEquals("每周", text(edit, R.id.tv_repeat));
        ((EditText) edit.findViewById(R.id.et_content)).setText(MEETING + "（第二场）");
        click(edit.findViewById(R.id.tv_right_button));
        waitFor("the changed schedule", () -> record("schedule", "content", MEETING + "（第二场）") != null);
        // The changed record keeps the first one's id, so changing updates the schedule rather
        // than adding a second.
        assertEquals(saved.get("id").getAsString(), record("schedule", "content", MEETING + "（第二场）").get("id").getAsString());

        // 删除
        details = openRow(schedule, MEETING + "（第二场）");
        click(details.findViewById(R.id.iv_next));
        click(details.findViewById(R.id.tv_delete));
        // The test's schedule was the only record, so deleting it leaves the collection empty.
        waitFor("the deleted schedule", () -> server().records("schedule").isEmpty());
        ScheduleDetailsActivity deleting = details;
        waitFor("the details closed", deleting::isFinishing);
        // Once the day has no schedule its dot is hidden again.
        waitFor("the day no longer marked", () -> marker(schedule, today) == View.INVISIBLE);
    }

    @Test
    public void aScheduleNeedsContentAndItsTimes() {
        ScheduleActivity schedule = openItem("我的日程", ScheduleActivity.class);
        NewlyBuildScheduleActivity create = add(schedule);
        click(create.findViewById(R.id.tv_right_button));
        // Content is checked before times: with neither, only the content toast shows.
        waitForToast("请输入内容");
        ((EditText) create.findViewById(R.id.et_content)).setText(MEETING);
        click(create.findViewById(R.id.tv_right_button));
        waitForToast("请选择时间");
        // Settling first lets any pending save reach the server before asserting that none was
        // made.
        settle();
        assertNull(record("schedule", "content", MEETING));

        // a timed schedule: its hours are picked
        Calendar at = Calendar.getInstance();
        // The date keeps today's value; only the hour and minute are set for the picker.
        at.set(Calendar.HOUR_OF_DAY, 14);
        at.set(Calendar.MINUTE, 30);
        click(create.findViewById(R.id.tv_start_time));
        pickTime(at);
        click(create.findViewById(R.id.tv_right_button));
        // A start time alone still fails the time check.
        waitForToast("请选择时间");
        // The minute stays 30, so the end becomes 16:30, as the stored endTime shows.
        at.set(Calendar.HOUR_OF_DAY, 16);
        click(create.findViewById(R.id.tv_end_time));
        pickTime(at);
        click(create.findViewById(R.id.tv_right_button));
        waitFor("the saved schedule", () -> record("schedule", "content", MEETING) != null);
        JsonObject saved = record("schedule", "content", MEETING);
        assertEquals(text(create, R.id.tv_ymd_start) + " 14:30:00", saved.get("startTime").getAsString());
        assertEquals(text(create, R.id.tv_ymd_end) + " 16:30:00", saved.get("endTime").getAsString());
        assertEquals("N", saved.get("isAllDay").getAsString());
        assertEquals("N", saved.get("circleType").getAsString());
        // With no reminder chosen, needPush stays "N", like the other flags.
        assertEquals("N", saved.get("needPush").getAsString());
    }

    @Test
    public void anAllDayRowShowsNoTimesAfterATimedOneIsDeleted() {
        ScheduleActivity schedule = openItem("我的日程", ScheduleActivity.class);
        NewlyBuildScheduleActivity timed = add(schedule);
        ((EditText) timed.findViewById(R.id.et_content)).setText("晨会");
        Calendar at = Calendar.getInstance();
        at.set(Calendar.HOUR_OF_DAY, 10);
        at.set(Calendar.MINUTE, 15);
        click(timed.findViewById(R.id.tv_start_time));
        pickTime(at);
        at.set(Calendar.HOUR_OF_DAY, 11);
        at.set(Calendar.MINUTE, 45);
        click(timed.findViewById(R.id.tv_end_time));
        pickTime(at);
        click(timed.findViewById(R.id.tv_right_button));
        RecyclerView list = schedule.findViewById(R.id.rv_schedules);
        row(list, "晨会");

        // add cannot be used again: it waits for the empty day, which no longer holds once the
        // timed schedule is listed.
        click(schedule.findViewById(R.id.tv_add));
        NewlyBuildScheduleActivity allDay = next(schedule, NewlyBuildScheduleActivity.class);
        ((EditText) allDay.findViewById(R.id.et_content)).setText(MEETING);
        click(allDay.findViewById(R.id.sv_all_day));
        click(allDay.findViewById(R.id.tv_right_button));
        row(list, MEETING);

        ScheduleDetailsActivity details = openRow(schedule, "晨会");
        click(details.findViewById(R.id.iv_next));
        click(details.findViewById(R.id.tv_delete));
        // Both the record and the listed row must be gone before the remaining row is checked.
        waitFor("the timed schedule gone", () -> record("schedule", "content", "晨会") == null && !shows(list, "晨会"));
        View meeting = row(list, MEETING);
        assertTrue(shows(meeting, "全天"));
        // The all-day row must hide both time fields even after the timed row above it is removed
        // from the list.
        assertFalse(meeting.findViewById(R.id.tv_schedule_start_time).isShown());
        assertFalse(meeting.findViewById(R.id.tv_schedule_end_time).isShown());
    }

    /** 新建日程 from the day shown (today), which has no schedule yet. */
    private static NewlyBuildScheduleActivity add(ScheduleActivity schedule) {
        View add = schedule.findViewById(R.id.tv_add);
        // Waits for the empty-day placeholder, so add must be called before the shown day has any
        // schedule.
        waitFor("the empty day", () -> schedule.findViewById(R.id.ll_empty_schedules).getVisibility() == View.VISIBLE);
        click(add);
        return next(schedule, NewlyBuildScheduleActivity.class);
    }

    /** Opens the option screen behind {@code row}, taps its option {@code option} and hands the choice back. */
    private static void choose(NewlyBuildScheduleActivity create, int row, Class<? extends android.app.Activity> screen,
                               int list, String option) {
        click(create.findViewById(row));
        // The form starts the option screen for a result; its intent is needed both to start that
        // screen and to return the answer.
        ShadowActivity.IntentForResult asked = shadowOf(create).getNextStartedActivityForResult();
        assertEquals(screen.getName(), asked.intent.getComponent().getClassName());
        android.app.Activity options = start(screen, asked.intent);
        click(row(options.findViewById(list), option));
        // Tapping an option finishes the screen at once.
        assertTrue(options.isFinishing());
        // Robolectric does not deliver results, so the option screen's result code and intent are
        // passed to the form here.
        shadowOf(create).receiveResult(asked.intent, shadowOf(options).getResultCode(), shadowOf(options).getResultIntent());
    }

    /** Taps the listed schedule {@code content} of the day shown and opens its details. */
    private static ScheduleDetailsActivity openRow(ScheduleActivity schedule, String content) {
        RecyclerView list = schedule.findViewById(R.id.rv_schedules);
        click(row(list, content));
        return next(schedule, ScheduleDetailsActivity.class);
    }

    /** The visibility of the marker under the day {@code day} of the month shown. */
    private static int marker(ScheduleActivity schedule, int day) {
        // The calendar's pages are fragments, and only the one with the user-visible hint and a
        // created view is searched.
        for (Fragment page : schedule.getSupportFragmentManager().getFragments()) {
            if (page.getUserVisibleHint() && page.getView() != null) {
                View cell = cell(page.getView(), String.valueOf(day));
                if (cell != null) {
                    // The dot under the day is iv_bottom_circle; its visibility is the result,
                    // INVISIBLE when the day has nothing.
                    return cell.findViewById(R.id.iv_bottom_circle).getVisibility();
                }
            }
        }
        // Reached when no visible page has a cell with that number.
        throw new AssertionError("no day " + day);
    }

    /** The calendar cell whose day number reads {@code text}. */
    private static View cell(View root, String text) {
        // Searches depth first, so the first matching cell in view order wins.
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            View day = group.findViewById(R.id.tv_day);
            // A group counts as a cell only if the tv_day it finds is its direct child and it also
            // holds a dot. An outer container also finds a tv_day deeper down, so without the
            // parent check it would match with the wrong day's dot. The text must equal the day
            // exactly, so "5" does not match "15".
            if (day != null && day.getParent() == group && text.equals(((TextView) day).getText().toString())
                    && group.findViewById(R.id.iv_bottom_circle) != null) {
                return group;
            }
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = cell(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        // Leaves and groups without a match give null, so the search goes on with the next child.
        return null;
    }
}
