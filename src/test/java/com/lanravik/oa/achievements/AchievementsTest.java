/*
 * Logs in and turns to the 绩效 tab, reaching its views through the NewAchievementsFragment, then
 * compares the texts of RecyclerView rows with the expected ones. How a share ends is set with
 * ShareAction.setOutcome. The scores a share wrote are read back from the server's staffScore
 * records, and the details screen opened from the tab must list them.
 */
package com.lanravik.oa.achievements;

import static com.lanravik.oa.AppTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lanravik.oa.R;
import com.lanravik.oa.view.MainActivity;
import com.lanravik.oa.view.activity.achievements.IntegralContentActivity;
import com.lanravik.oa.view.activity.achievements.IntegralDetailedActivity;
import com.lanravik.oa.view.fragment.NewAchievementsFragment;
import com.umeng.socialize.ShareAction;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

/** The 绩效 tab: points by category, a category's rules, the details, sharing an activity for points. */
@RunWith(RobolectricTestRunner.class)
public class AchievementsTest {

    /**
     * Runs after each test and sets the outcome back to RESULT, so a CANCEL set by one test cannot
     * carry into the next.
     */
    @After
    public void shareEndsNormally() {
        ShareAction.setOutcome(ShareAction.Outcome.RESULT);
    }

    @Test
    public void showsPointsByCategoryAndACompletedShareEarnsTheActivityScore() {
        MainActivity main = login(TWO_ORGANS, TWO_ORGANS_PASSWORD, HOSPITAL);
        View tab = openTab(main);

        // Row 1 of the category list must be 工作积分 with 4 points, and its own screen must show the
        // single kind 工作日志 with the same 4.
        View work = row(tab.findViewById(R.id.rv_integral), 1);
        assertEquals(listOf("4", "工作积分"), texts(work));
        click(work);
        IntegralContentActivity category = start(IntegralContentActivity.class, waitForStarted(main));
        assertEquals("工作积分", text(category, R.id.tv_my_title_name));
        assertEquals(listOf("4", "工作日志"), texts(row(category.findViewById(R.id.rv_integral_type), 0)));

        View activity = row(tab.findViewById(R.id.rv_share), 0);
        assertTrue(texts(activity).contains("已得积分: 0"));
        share(activity, 0);
        waitForToast("成功");
        // Staff 1 must have exactly one record for activity 1, scoring 5; a second record would
        // make the list longer and fail.
        waitFor("the share's score", () -> shareScores("1", "1").equals(listOf(5)));

        IntegralDetailedActivity details = openDetails(main, tab);
        assertEquals("积分明细", text(details, R.id.tv_title_name));
        // subList(1, 3) skips the row's first text and compares the second and third, the kind and
        // the signed score.
        assertEquals(listOf("分享活动", "+5分"), texts(row(details.findViewById(R.id.rv_integral_detailed), 0)).subList(1, 3));
        assertEquals(4, ((RecyclerView) details.findViewById(R.id.rv_integral_detailed)).getAdapter().getItemCount());
    }

    @Test
    public void aCancelledShareTakesItsScoreBack() {
        MainActivity main = login(ONE_ORGAN, ONE_ORGAN_PASSWORD, null);
        View tab = openTab(main);
        View activity = row(tab.findViewById(R.id.rv_share), 1);
        assertTrue(texts(activity).contains("新客体验周"));

        ShareAction.setOutcome(ShareAction.Outcome.CANCEL);
        share(activity, 1);
        // Cancelling must leave two records for the activity, the score and its take-back, which
        // add up to 0.
        waitFor("the score and its take-back", () -> shareScores("2", "2").size() == 2);
        assertEquals(0, shareScores("2", "2").stream().mapToInt(Integer::intValue).sum());

        IntegralDetailedActivity details = openDetails(main, tab);
        RecyclerView list = details.findViewById(R.id.rv_integral_detailed);
        assertEquals(listOf("培训学习", "+5分"), texts(row(list, 0)).subList(1, 3));
        // One detail row in all, and it is 培训学习, so the cancelled share left no row.
        assertEquals(1, list.getAdapter().getItemCount());
    }

    private static View openTab(MainActivity main) {
        click(main.findViewById(R.id.tv_tab_achievements));
        // The tab's view is reached through its fragment; if no NewAchievementsFragment has been
        // added, an AssertionError ends the test.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof NewAchievementsFragment) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no 绩效 tab");
    }

    /** Taps the row's 分享 and picks the target at this place of the share board. */
    private static void share(View activityRow, int target) {
        click(activityRow.findViewById(R.id.tv_share));
        // The share board is the latest AlertDialog, and clickOnItem picks the target by its
        // position.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(target);
        idle();
    }

    private static IntegralDetailedActivity openDetails(MainActivity main, View tab) {
        click(tab.findViewById(R.id.tv_see_history));
        return start(IntegralDetailedActivity.class, waitForStarted(main));
    }

    /** The staff's scores recorded for the activity, in order. */
    private static List<Integer> shareScores(String staffId, String activityId) {
        List<Integer> scores = new ArrayList<>();
        // Records without an activityId are passed over, so scores from other sources are not
        // counted.
        for (JsonObject record : server().records("staffScore")) {
            if (staffId.equals(record.get("staffId").getAsString()) && record.has("activityId")
                    && activityId.equals(record.get("activityId").getAsString())) {
                scores.add(record.get("score").getAsInt());
            }
        }
        return scores;
    }

    /** The row at this place once the list has it. */
    private static View row(View list, int position) {
        RecyclerView recycler = (RecyclerView) list;
        // Waits until the RecyclerView has bound a holder at that position, so a row not yet laid
        // out is not read as missing.
        waitFor("row " + position, () -> recycler.findViewHolderForAdapterPosition(position) != null);
        return recycler.findViewHolderForAdapterPosition(position).itemView;
    }

    private static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        // Depth-first in child order, with empty texts kept, so each text's index matches its
        // place in the row.
        if (root instanceof TextView) {
            texts.add(((TextView) root).getText().toString());
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) root).getChildAt(i)));
            }
        }
        return texts;
    }

    @SafeVarargs
    private static <T> List<T> listOf(T... items) {
        // Arrays.asList gives a fixed-size list, enough for comparing with equals.
        return java.util.Arrays.asList(items);
    }
}
