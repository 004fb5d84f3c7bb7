/*
 * Logs in as organs of different kinds and checks the work tab that is built from the server's
 * menu. Every item in every grid is clicked, and the screen it asks for is started from its intent
 * and watched for crashes. The tests also check that a form item opens the process form page, that
 * the approval badge matches the server's count, and that a scanned code leads to order
 * verification. openEveryItem installs a global RxJava error handler to catch errors that no
 * observer handles, and resetRxJava removes it after each test.
 */
package com.lanravik.oa.work;

import static com.lanravik.oa.AppTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lanravik.oa.R;
import com.lanravik.oa.model.newword.DataBean.MenuListBean.ChildrenBean.TwoChildrenBean;
import com.lanravik.oa.view.MainActivity;
import com.lanravik.oa.view.activity.news.PublicNewsDetailsActivity;
import com.lanravik.oa.view.activity.word.lifecashier.CancelVerificationLifeActivity;
import com.lanravik.oa.view.adapter.items.MenuIconAdapter;
import com.uuzuche.lib_zxing.activity.CaptureActivity;

import io.reactivex.plugins.RxJavaPlugins;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;


/** The 工作 tab: the server's menu, each item opening its screen, the icon counts, the scan button. */
@RunWith(RobolectricTestRunner.class)
public class WorkTabTest {

    /**
     * These are the grids openEveryItem walks, in order, and each of them must hold at least one
     * item.
     */
    private static final int[] GRIDS = {R.id.rv_hospital_work, R.id.rv_intelligence, R.id.rv_quality_work,
            R.id.rv_efficient_work, R.id.rv_finance, R.id.rv_admin, R.id.rv_other};

    @After
    public void resetRxJava() {
        // Resetting after each test keeps the error handler installed by openEveryItem from
        // reaching later tests.
        RxJavaPlugins.reset();
    }

    @Test
    public void everyItemOpensItsScreenForAHospital() {
        MainActivity main = login(TWO_ORGANS, TWO_ORGANS_PASSWORD, HOSPITAL);
        // 待我审批's badge: the server's count of the hospital's applies waiting on this staff (id 1)
        long waiting = server().records("processApply").stream().filter(apply -> waitsOn(apply, "1", "1")).count();
        RecyclerView approvals = main.findViewById(R.id.rv_efficient_work);
        // The first item of the efficiency grid is taken to be the approvals item that carries the
        // badge.
        TextView badge = approvals.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_icon_number);
        // The badge is visible with the count when it is above zero; otherwise it is gone and
        // empty.
        waitFor("待我审批's count", () -> badge.getVisibility() == (waiting > 0 ? View.VISIBLE : View.GONE));
        assertEquals(waiting > 0 ? String.valueOf(waiting) : "", badge.getText().toString());
        // The organ type decides which screens 收银, 预约 and 回访 must open; the three names are passed
        // as short class names.
        openEveryItem(main, "CollectingSilverActivity", "AppointmentActivity", "ReturnVisitActivity");
    }

    @Test
    public void everyItemOpensItsScreenForALifeCareOrgan() {
        openEveryItem(login(TWO_ORGANS, TWO_ORGANS_PASSWORD, LIFE_CARE), "AppointmentLifeSearchActivity",
                "NewAppointmentLifeHomeActivity", "LifeHomeReturnVisitActivity");
    }

    /**
     * Clicks each item of every grid, starts the screen it asks for with its intent, lets the screen's
     * first replies arrive, and lists every screen that crashed. 收银/预约/回访 open the organ type's screens.
     */
    private void openEveryItem(MainActivity main, String cashier, String appointment, String returnVisit) {
        click(main.findViewById(R.id.tv_tab_work));
        List<String> failures = new ArrayList<>();
        List<Throwable> errors = new ArrayList<>();
        RxJavaPlugins.setErrorHandler(errors::add); // an error no observer takes: a crash on the phone
        int opened = 0;
        for (int grid : GRIDS) {
            RecyclerView list = main.findViewById(grid);
            List<TwoChildrenBean> items = ((MenuIconAdapter) list.getAdapter()).getData();
            assertFalse(items.isEmpty());
            for (int i = 0; i < items.size(); i++) {
                TwoChildrenBean item = items.get(i);
                // findViewHolderForAdapterPosition returns only rows that are laid out, and each
                // row's click must start a screen.
                click(list.findViewHolderForAdapterPosition(i).itemView);
                // getNextStartedActivity pops the recorded intent, so each click's intent is read
                // exactly once.
                Intent next = shadowOf(main).getNextStartedActivity();
                assertNotNull(item.getName() + " opens nothing", next);
                String screen = next.getComponent().getShortClassName();
                // Only the three organ-dependent items and the form items (resourceType 2) have
                // their target class checked; every other item only has to start.
                if (item.getName().equals("收银")) {
                    assertTrue(screen, screen.endsWith("." + cashier));
                } else if (item.getName().equals("预约")) {
                    assertTrue(screen, screen.endsWith("." + appointment));
                } else if (item.getName().equals("回访")) {
                    assertTrue(screen, screen.endsWith("." + returnVisit));
                } else if (item.getResourceType() == 2) {
                    assertEquals(PublicNewsDetailsActivity.class.getName(), next.getComponent().getClassName());
                }
                try {
                    // The screen is built from the intent's class name by reflection, and any
                    // throwable raised while it starts, settles or is asserted goes into failures
                    // instead of stopping the loop.
                    Activity activity = start(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
                    settle();
                    // An error caught by the handler, or a screen that finishes itself, fails this
                    // assertion, and the catch below records it as a crash.
                    assertTrue("closed itself", errors.isEmpty() && !activity.isFinishing());
                    // Finishing the screen and idling tears it down before the next item is
                    // clicked.
                    activity.finish();
                    idle();
                    opened++;
                } catch (Throwable crash) {
                    failures.add(item.getName() + " → " + screen + ": " + crash + " " + errors);
                }
                // Clearing the errors keeps one screen's errors from being blamed on the next
                // screen.
                errors.clear();
            }
        }
        assertEquals("screens that crashed:\n" + String.join("\n", failures), 0, failures.size());
        // Requiring more than 25 started screens catches a menu that loaded too few items for the
        // crawl to mean anything.
        assertTrue(opened > 25);
    }

    @Test
    public void aFormItemOpensItsProcessForm() {
        MainActivity main = login(ONE_ORGAN, ONE_ORGAN_PASSWORD, null);
        RecyclerView list = main.findViewById(R.id.rv_finance);
        TwoChildrenBean form = ((MenuIconAdapter) list.getAdapter()).getItem(0);
        // The first finance item must be a form item, resourceType 2, which opens as a web page.
        assertEquals(2, form.getResourceType());
        click(list.findViewHolderForAdapterPosition(0).itemView);

        Intent next = waitForStarted(main);
        // The page's URL extra carries the form's id as an id= parameter.
        assertTrue(next.getStringExtra(PublicNewsDetailsActivity.EXTRA_NEWS_URL).contains("id=" + form.getId()));
        PublicNewsDetailsActivity page = start(PublicNewsDetailsActivity.class, next);
        settle();
        assertEquals(form.getTitle(), text(page, R.id.tv_title_name));
        // The form page shows the form's title and offers a 历史 button on the right.
        assertEquals("历史", text(page, R.id.tv_right_button));
        assertFalse(page.isFinishing());
    }

    @Test
    public void aScannedCustomerOpensOrderVerification() {
        MainActivity main = login(TWO_ORGANS, TWO_ORGANS_PASSWORD, LIFE_CARE);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);

        // An empty scan result must toast and start no screen.
        scan(main, "");
        waitForToast("扫码失败，请重试");
        assertNull(shadowOf(main).getNextStartedActivity());

        scan(main, "3001"); // 赵敏's code: her peopleId
        Intent next = shadowOf(main).getNextStartedActivity();
        // The scanned code is passed on unchanged as the peopleId extra.
        assertEquals(CancelVerificationLifeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("3001", next.getStringExtra("peopleId"));
        CancelVerificationLifeActivity orders = start(CancelVerificationLifeActivity.class, next);
        settle();
        // her paid shop orders wait to be verified
        RecyclerView list = orders.findViewById(R.id.rv_list_order);
        // The list must hold as many orders as the server has shop orders for that peopleId.
        assertEquals(server().records("shopOrder").stream().filter(o -> "3001".equals(o.get("peopleId").getAsString())).count(),
                ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size());
        assertFalse(orders.isFinishing());
    }

    /** Taps the scan button and has the scanner read the code. */
    private static void scan(MainActivity main, String code) {
        click(main.findViewById(R.id.iv_scan));
        // The scanner is started for a result, so its start is recorded both as a start and as a
        // start for a result; reading both queues leaves the caller's next getNextStartedActivity
        // with only what the result caused.
        ShadowActivity.IntentForResult scan = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(CaptureActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // The code goes into the scanner's intent as result_string, and the scanner's result code
        // and intent are then delivered back to main, as onActivityResult would receive them.
        CaptureActivity scanner = start(CaptureActivity.class, new Intent(scan.intent).putExtra("result_string", code));
        shadowOf(main).receiveResult(scan.intent, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        idle();
    }

    /** An apply of the organ that waits on the staff: its first step after the applicant's still in state N is theirs. */
    private static boolean waitsOn(JsonObject apply, String organId, String staffId) {
        // An apply of another organ, or one whose own state is not N, never counts.
        if (!organId.equals(apply.get("organId").getAsString()) || !"N".equals(apply.get("state").getAsString())) {
            return false;
        }
        JsonArray steps = apply.getAsJsonArray("steps");
        // Step 0 is skipped and the first later step still in state N decides: for the states Y,
        // Y, N with staff 1 on the third step the result is true, and with staff 3 there it is
        // false even if a later step is staff 1's.
        for (int i = 1; i < steps.size(); i++) {
            JsonObject step = steps.get(i).getAsJsonObject();
            if ("N".equals(step.get("state").getAsString())) {
                return staffId.equals(step.get("staffId").getAsString());
            }
        }
        // When no later step is in state N, the apply waits on nobody.
        return false;
    }


}
