/*
 * Exercises work plans. A plan is created in the create form with start and end times picked in
 * the date picker, and is saved on the test server as a workPlan record in state N. It is then
 * listed under the tabs, opened in its detail page and marked done, which sets state Y and moves
 * it from 未完成 to 已完成. The second test walks the form's checks in the order the form applies them.
 * Times are built by day and turned into text by stamp, which uses the same pattern the saved
 * record and the detail text carry.
 */
package com.lanravik.oa.office;

import static com.lanravik.oa.AppTestSupport.*;
import static com.lanravik.oa.office.Office.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.lanravik.oa.R;
import com.lanravik.oa.view.activity.word.qualityWork.CreateWorkPlanActivity;
import com.lanravik.oa.view.activity.word.qualityWork.WorkPlanActivity;
import com.lanravik.oa.view.activity.word.qualityWork.WorkPlanDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/** Work plans, made with their times and listed under the state tabs 全部 / 未完成 / 已完成. */
@RunWith(RobolectricTestRunner.class)
public class WorkPlanTest {

    /**
     * Plan text that serves as the key for finding the saved record and its rows on each tab.
     */
    private static final String PLAN = "完成新员工岗前培训课件";

    @Test
    public void makesAPlanAndMarksItDone() {
        WorkPlanActivity plans = openItem("工作计划", WorkPlanActivity.class);
        // Tab 1 (未完成) already lists a seeded plan before anything is created.
        row(tab(plans, 1), "整理一季度顾客回访记录");

        click(plans.findViewById(R.id.tv_next));
        // The form is started by hand from the intent the list launched for a result, so the test
        // can drive the form directly.
        CreateWorkPlanActivity create = start(CreateWorkPlanActivity.class, shadowOf(plans).getNextStartedActivityForResult().intent);
        click(create.findViewById(R.id.iv_choose_start_time));
        // day(1, 9) is tomorrow at 09:00:00, and the end time is the day after at 18:00:00, so the
        // end falls after the start.
        pickTime(day(1, 9));
        click(create.findViewById(R.id.iv_choose_end_time));
        pickTime(day(2, 18));
        ((EditText) create.findViewById(R.id.et_content)).setText(PLAN);
        click(create.findViewById(R.id.tv_submit));
        waitFor("the saved plan", () -> record("workPlan", "planContent", PLAN) != null);
        JsonObject saved = record("workPlan", "planContent", PLAN);
        // stamp yields "yyyy-MM-dd HH:mm:ss", so the saved start time is tomorrow's date followed
        // by 09:00:00.
        assertEquals(stamp(day(1, 9)), saved.get("startTime").getAsString());
        assertEquals(stamp(day(2, 18)), saved.get("endTime").getAsString());
        // A new plan starts in planState N; marking it done later switches it to Y.
        assertEquals("N", saved.get("planState").getAsString());
        assertEquals("1", saved.get("staffId").getAsString());
        waitFor("the form closed", create::isFinishing);

        // The new plan shows both on tab 0 (全部) and on tab 1.
        row(tab(plans, 0), PLAN);
        click(row(tab(plans, 1), PLAN));
        // The detail page is also launched for a result; its intent carries the chosen plan.
        Intent opened = shadowOf(plans).getNextStartedActivityForResult().intent;
        WorkPlanDetailActivity detail = start(WorkPlanDetailActivity.class, opened);
        // The detail joins the two stamps with 至 and no spaces.
        assertEquals(stamp(day(1, 9)) + "至" + stamp(day(2, 18)), text(detail, R.id.tv_time));
        assertEquals(PLAN, text(detail, R.id.tv_content));
        click(detail.findViewById(R.id.tv_complate));
        // The lambda re-reads the record on every poll, so it sees the server-side update.
        waitFor("the plan done", () -> "Y".equals(record("workPlan", "planContent", PLAN).get("planState").getAsString()));
        waitFor("the detail closed", detail::isFinishing);

        row(tab(plans, 2), PLAN);
        // Waits, rather than asserting at once, for the 未完成 list to drop the plan after its state
        // changes.
        waitFor("the plan gone from 未完成", () -> !shows(tab(plans, 1), PLAN));
    }

    @Test
    public void theFormChecksEachFieldAndTheTimes() {
        WorkPlanActivity plans = openItem("工作计划", WorkPlanActivity.class);
        click(plans.findViewById(R.id.tv_next));
        CreateWorkPlanActivity create = start(CreateWorkPlanActivity.class, shadowOf(plans).getNextStartedActivityForResult().intent);
        // Baseline count, used at the end to prove that nothing was saved.
        int saved = server().records("workPlan").size();

        click(create.findViewById(R.id.tv_submit));
        waitForToast("请选择开始时间");
        click(create.findViewById(R.id.iv_choose_start_time));
        // A start time of yesterday at 09:00 is refused and the field is left empty, so a valid
        // start must be picked before the submit check moves on to the end time.
        pickTime(day(-1, 9));
        waitForToast("不能小于当前时间");
        assertEquals("", text(create, R.id.tv_start_time));
        click(create.findViewById(R.id.iv_choose_start_time));
        pickTime(day(1, 10));
        click(create.findViewById(R.id.tv_submit));
        waitForToast("请选择结束时间");

        click(create.findViewById(R.id.iv_choose_end_time));
        // An end of tomorrow 09:00 lies before the start of tomorrow 10:00, so it is refused and
        // cleared.
        pickTime(day(1, 9));
        waitForToast("结束时间不能小于开始时间");
        assertEquals("", text(create, R.id.tv_end_time));
        click(create.findViewById(R.id.iv_choose_end_time));
        pickTime(day(1, 18));
        click(create.findViewById(R.id.iv_choose_start_time));
        // Moving the start to day 2 at 09:00, after the end of day 1 at 18:00, is refused and
        // clears the start field.
        pickTime(day(2, 9));
        waitForToast("开始时间不能大于结束时间");
        assertEquals("", text(create, R.id.tv_start_time));
        click(create.findViewById(R.id.iv_choose_start_time));
        // A valid start is restored so that the only thing still missing is the content.
        pickTime(day(1, 10));

        click(create.findViewById(R.id.tv_submit));
        waitForToast("请输入工作计划");
        // Exactly 300 characters already triggers the too-long toast while the counter reads
        // 300/300, so the warning fires at the limit.
        StringBuilder long300 = new StringBuilder();
        while (long300.length() < 300) {
            long300.append('计');
        }
        ((EditText) create.findViewById(R.id.et_content)).setText(long300);
        waitForToast("工作计划不得大于300字");
        assertEquals("300/300", text(create, R.id.tv_plan_length));
        // Lets pending work finish; then the record count is unchanged and the form is still open.
        settle();
        assertEquals(saved, server().records("workPlan").size());
        assertFalse(create.isFinishing());
    }

    /** The plans listed under the tab at {@code index}. */
    private static RecyclerView tab(WorkPlanActivity plans, int index) {
        // Tabs 0, 1 and 2 are 全部, 未完成 and 已完成. The fragment from getItem must already have a view,
        // or getView returns null and the lookup fails.
        ViewPager pager = plans.findViewById(R.id.vp_work_plan);
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(index).getView().findViewById(R.id.rv);
    }

    /** {@code days} from today at {@code hour}:00. */
    private static Calendar day(int days, int hour) {
        // Calendar.add rolls over month ends, so on a month's last day, day(1, 9) gives the 1st of
        // the next month at 09:00:00; milliseconds are not cleared, but stamp drops them.
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, days);
        day.set(Calendar.HOUR_OF_DAY, hour);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        return day;
    }

    private static String stamp(Calendar time) {
        // Formats in the default time zone, the same one Calendar.getInstance uses, so the hour
        // set in day is the hour that appears.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(time.getTime());
    }
}
