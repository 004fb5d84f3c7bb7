/*
 * Opens the shift screen for the two-organ staff in the hospital organ and checks the month's
 * single roster entry with its type and hours. It also checks that today's cell in the visible
 * calendar page carries a background, and that the next-month button moves the title. dayCell
 * finds the calendar page that the fragment manager reports as user-visible, and findText searches
 * that page's view tree depth-first for a tv_day view showing the day number.
 */
package com.lanravik.oa.attendance;

import static com.lanravik.oa.AppTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanravik.oa.R;
import com.lanravik.oa.view.MainActivity;
import com.lanravik.oa.view.activity.word.newIntelligence.NewShiftActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

/** See my shifts, from 工作 › 智能内外勤 › 班次. */
@RunWith(RobolectricTestRunner.class)
public class ShiftTest {

    @Test
    public void showsTheMonthsShiftsOnTheCalendar() {
        MainActivity main = login(TWO_ORGANS, TWO_ORGANS_PASSWORD, HOSPITAL);
        // as MenuIconAdapter opens 班次
        NewShiftActivity shifts = start(NewShiftActivity.class, new Intent(main, NewShiftActivity.class));
        RecyclerView list = shifts.findViewById(R.id.rv_statements);

        // The shift list loads asynchronously; exactly one row is expected for the month.
        waitFor("the month's shifts", () -> list.getChildCount() == 1);
        assertEquals("白班", AttendanceTest.textIn(list.getChildAt(0), R.id.tv_type));
        assertEquals("09:00-18:00", AttendanceTest.textIn(list.getChildAt(0), R.id.tv_time));
        // Today's cell is looked up by its day number in the page on show; the roster's day is
        // marked by having a background drawable.
        View today = dayCell(shifts, Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
        assertNotNull("the roster's day is marked", today.getBackground());

        click(shifts.findViewById(R.id.iv_next_month));
        // Calendar months are zero-based, hence the +1 in the expected title; add(MONTH, 1) from
        // December rolls into the next year with index 0, which shows as 1月.
        Calendar next = Calendar.getInstance();
        next.add(Calendar.MONTH, 1);
        assertEquals(next.get(Calendar.YEAR) + "年" + (next.get(Calendar.MONTH) + 1) + "月", text(shifts, R.id.tv_month));
    }

    /** The day's number in the calendar page on show. */
    private static View dayCell(NewShiftActivity shifts, int day) {
        for (Fragment page : shifts.getSupportFragmentManager().getFragments()) {
            // Only the page whose user-visible hint is set is searched, so pages kept alive off
            // screen are skipped; null is returned when no page is visible.
            if (page.getUserVisibleHint()) {
                return findText(page.getView(), String.valueOf(day));
            }
        }
        return null;
    }

    private static View findText(View root, String text) {
        // Matches tv_day views only, so other text showing the same number is ignored; the cast
        // relies on tv_day being a TextView.
        if (root.getId() == R.id.tv_day && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            // Depth-first in child order, so the first match found is returned.
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
