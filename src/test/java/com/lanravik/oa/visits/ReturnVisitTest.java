/*
 * Drives the hospital return-visit screens under Robolectric and checks two things: what the
 * screens show, and what the test server (read through server() and record()) ends up holding.
 * Each test reaches a screen through the app's own navigation, then clicks and types as a user
 * would. Because saving and loading are asynchronous, it polls with waitFor until the server
 * record or list changes before it asserts. Form validation is checked by pressing save with the
 * first missing field still empty and expecting that field's toast. openPlanFor stores the
 * customer file it opened in lastCustomer, so the planning tests can read that file's history
 * after saving.
 */
package com.lanravik.oa.visits;

import static com.lanravik.oa.AppTestSupport.*;
import static com.lanravik.oa.visits.HospitalWork.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.lanravik.oa.R;
import com.lanravik.oa.view.activity.newword.powergrid.AddFollowVisitPlanActivity;
import com.lanravik.oa.view.activity.newword.powergrid.AddReturnVisitActivity;
import com.lanravik.oa.view.activity.newword.powergrid.AddReturnVisitPlanActivity;
import com.lanravik.oa.view.activity.newword.powergrid.CustomerDataActivity;
import com.lanravik.oa.view.activity.word.hosp.ReceiveActivity;
import com.lanravik.oa.view.activity.word.hosp.ReturnVisitActivity;
import com.lanravik.oa.view.activity.word.hosp.fragment.CallbackFilterFragment;
import com.lanravik.oa.view.activity.word.hosp.search.ReturnVisitSearchFragment;
import com.lanravik.oa.view.activity.word.hosp.search.SimpleSearchCustActivity;
import com.lanravik.oa.view.fragment.word.newword.ReturnvVisitPlanFragment;
import com.lanravik.oa.view.fragment.word.newword.SingleTimeVisitFragment;
import com.lanravik.oa.view.fragment.word.newword.his.ReturnVisitFragment;
import com.lanravik.oa.widget.dialog.CommonDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** Return visits (回访) of the hospital: the list, its filters, search and dial, plans, feedback and cancelling. */
@RunWith(RobolectricTestRunner.class)
public class ReturnVisitTest {

    @Test
    public void recordsTheCustomersFeedbackOnAPlannedVisit() {
        ReturnVisitActivity visits = openHospitalItem("回访", ReturnVisitActivity.class);
        RecyclerView list = visits.findViewById(R.id.rv_items);
        click(visits.findViewById(R.id.ll_term_f)); // 今天 → 全部: 刘芳's visit was planned for an earlier day
        // Clicking a list row opens that customer's file as a CustomerDataActivity, and next
        // checks that this screen was the one started.
        click(row(list, "刘芳"));

        CustomerDataActivity customer = next(visits, CustomerDataActivity.class);
        ReturnVisitFragment history = fragment(customer, ReturnVisitFragment.class);
        // row looks up the history entry by its purpose text, which picks out the planned visit
        // that is still pending.
        View visit = row(history.getView().findViewById(R.id.rv_customer_history), "回访目的：了解术后恢复情况");
        assertEquals("待回访", shown(visit, R.id.tv_state));
        // The add-record button starts the feedback form for a result, so the captured intent is
        // used to build the form, and the form must show the plan's type, time, mode and planner
        // from it.
        click(visit.findViewById(R.id.bt_add_record));

        ShadowActivity.IntentForResult form = nextForResult(customer);
        AddReturnVisitActivity add = start(AddReturnVisitActivity.class, form.intent);
        assertEquals("满意度回访", text(add, R.id.tv_visit_type));
        assertEquals("2024-05-07 10:00:00", text(add, R.id.tv_visit_time));
        assertEquals("电话", text(add, R.id.tv_visit_mode));
        assertEquals("张伟", text(add, R.id.tv_plan_people));
        // Saving with no feedback must only toast, and the server's plan with id 1 must still have
        // no customerFeedback field.
        clickForToast(add.findViewById(R.id.bt_preservation), "请输入客户反馈信息");
        assertFalse(record("callbackPlan", "id", "1").has("customerFeedback"));
        EditText feedback = add.findViewById(R.id.et_feedback);
        // Replacing each of 300 NUL chars with 好 builds a 300-character text, which should reach
        // the length limit and raise its toast.
        feedback.setText(new String(new char[300]).replace('\0', '好'));
        waitForToast("您输入的信息已经超过限制长度");
        feedback.setText("恢复良好，无红肿");
        // The counter reads typed/limit, so the 8-character text shows 8/300.
        assertEquals("8/300", text(add, R.id.tv_word_number));
        click(add.findViewById(R.id.bt_preservation));

        // Saving is asynchronous, so the test polls until the server holds a plan with this exact
        // feedback before reading it.
        waitFor("the feedback", () -> record("callbackPlan", "customerFeedback", "恢复良好，无红肿") != null);
        JsonObject plan = record("callbackPlan", "customerFeedback", "恢复良好，无红肿");
        // The feedback lands on the existing plan with id 1, not on a new record, and the test
        // expects staffId 2 on it.
        assertEquals("1", plan.get("id").getAsString());
        assertEquals("2", plan.get("staffId").getAsString());
        // the customer's history shows the visit done, and the 待回访 list no longer holds it
        View done = row(history.getView().findViewById(R.id.rv_customer_history), "客户反馈: 恢复良好，无红肿");
        // The open history list must refresh on its own and mark the entry as done, without the
        // file being reopened.
        assertEquals("已回访", shown(done, R.id.tv_state));
        // only her later visit (planned by 王丽) still waits
        waitFor("the list without the visit done", () -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 1);
    }

    @Test
    public void plansASingleVisitCheckingEachField() {
        // The plan count is taken first so the test can prove that no record is added while the
        // form is incomplete.
        int plans = server().records("callbackPlan").size();
        AddReturnVisitPlanActivity plan = openPlanFor("陈刚");
        // openPlanFor has just stored the file it opened, and this file's history is read after
        // saving.
        RecyclerView history = historyOf(lastCustomer);
        View single = fragment(plan, SingleTimeVisitFragment.class).getView();
        View save = single.findViewById(R.id.bt_save);
        // Each press of save with a field missing must toast for the first missing field, in the
        // order time, type, mode, purpose.
        clickForToast(save, "请选择计划时间");
        click(single.findViewById(R.id.tv_plan_time));
        // pickDay's argument counts days from today, as the 3天后 label after pickDay(3) shows; a
        // past day is refused and the field stays empty.
        pickDay(-1);
        waitForToast("计划时间不能小于当前时间");
        assertEquals("", shown(single, R.id.tv_plan_time));
        click(single.findViewById(R.id.tv_plan_time));
        pickDay(3);
        assertEquals("3天后", shown(single, R.id.tv_distance_day));
        clickForToast(save, "请选择回访类型");
        // tv_no_visit is the control that opens the visit type chooser on this page.
        click(single.findViewById(R.id.tv_no_visit));
        pickOption("满意度回访");
        clickForToast(save, "请选择回访方式");
        click(single.findViewById(R.id.tv_visit_mode));
        pickOption("电话");
        clickForToast(save, "请输入回访目的");
        assertEquals(plans, server().records("callbackPlan").size()); // nothing saved while a field is missing
        ((EditText) single.findViewById(R.id.et_visit_objective)).setText("确认术后满意度");
        // With all four fields filled, this press saves.
        click(save);

        waitFor("the saved plan", () -> record("callbackPlan", "callbackAim", "确认术后满意度") != null);
        JsonObject saved = record("callbackPlan", "callbackAim", "确认术后满意度");
        // These are the values the test expects the server to hold for the picked customer, type,
        // way and planner, with isHis N.
        assertEquals("2", saved.get("customerId").getAsString());
        assertEquals("12", saved.get("callbackType").getAsString());
        assertEquals("2", saved.get("callbackWay").getAsString());
        assertEquals("2", saved.get("plannerId").getAsString());
        assertEquals("N", saved.get("isHis").getAsString());
        // Only the first ten characters, the date part of the shown plan time, are compared, so a
        // differing time of day in planTime does not fail the check.
        assertTrue(saved.get("planTime").getAsString().startsWith(shown(single, R.id.tv_plan_time).substring(0, 10)));
        // 陈刚's file lists it as a single visit planned by 张伟
        View planned = row(history, "回访目的：确认术后满意度");
        // A plan without follow days is listed as 单次回访, together with its planner and type.
        assertEquals("单次回访", shown(planned, R.id.tv_follow_days));
        assertEquals("计划人：张伟", shown(planned, R.id.tv_plan_name));
        assertEquals("满意度回访", shown(planned, R.id.tv_type_name));
    }

    @Test
    public void plansFollowUpVisitsFromTheTypesTemplate() {
        AddReturnVisitPlanActivity plan = openPlanFor("陈刚");
        // The follow-up radio button swaps in a ReturnvVisitPlanFragment page that lists one row
        // per planned visit.
        click(plan.findViewById(R.id.rb_follow_up));
        ReturnvVisitPlanFragment follow = fragment(plan, ReturnvVisitPlanFragment.class);
        View page = follow.getView();
        RecyclerView rows = page.findViewById(R.id.rv_return_visit_plan);
        // The page loads its default type and that type's template rows asynchronously; the two
        // row lookups after it require both template rows to be listed.
        waitFor("the default type", () -> "未上门回访".equals(shown(page, R.id.tv_visit_type)));
        row(rows, "回访目的：了解未到店原因");
        row(rows, "回访目的：邀约到店体验");

        // tv_increase starts a form for a result, so the test runs that form itself and later
        // hands its result back by hand.
        click(page.findViewById(R.id.tv_increase));
        ShadowActivity.IntentForResult request = nextForResult(plan);
        AddFollowVisitPlanActivity add = start(AddFollowVisitPlanActivity.class, request.intent);
        // The new row's form takes its type from the page, so no type field has to be chosen.
        assertEquals("未上门回访", text(add, R.id.tv_no_visit));
        clickForToast(add.findViewById(R.id.bt_save), "请选择计划时间");
        click(add.findViewById(R.id.tv_follow_plan_time));
        pickDay(-2);
        waitForToast("计划时间不能小于当前时间");
        click(add.findViewById(R.id.tv_follow_plan_time));
        pickDay(10);
        assertEquals("10天后", text(add, R.id.tv_distance_day));
        clickForToast(add.findViewById(R.id.bt_save), "请选择回访方式");
        click(add.findViewById(R.id.tv_visit_mode));
        pickOption("现场");
        clickForToast(add.findViewById(R.id.bt_save), "请输入回访目的");
        ((EditText) add.findViewById(R.id.et_visit_objective)).setText("到店复诊");
        click(add.findViewById(R.id.bt_save));
        // Saving finishes the form; receiveResult then delivers the form's result code and intent
        // to the page, and idle lets the page add the new row.
        assertTrue(add.isFinishing());
        shadowOf(plan).receiveResult(request.intent, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        idle();
        row(rows, "回访目的：到店复诊");
        // A template row deleted before the page is saved must never reach the server, which the
        // assertNull further on checks.
        click(row(rows, "回访目的：邀约到店体验").findViewById(R.id.iv_delete));
        click(page.findViewById(R.id.bt_save));

        // All rows are saved together, so waiting for the added row is taken to mean the template
        // row is stored as well.
        waitFor("the saved plans", () -> record("callbackPlan", "callbackAim", "到店复诊") != null);
        JsonObject first = record("callbackPlan", "callbackAim", "了解未到店原因");
        // The first template row is expected to carry type 13, followDays 3 and the customer's id.
        assertEquals("13", first.get("callbackType").getAsString());
        assertEquals("3", first.get("followDays").getAsString());
        assertEquals("2", first.get("customerId").getAsString());
        JsonObject added = record("callbackPlan", "callbackAim", "到店复诊");
        // The added row's followDays equals the 10 days picked, and its callbackWay is the value
        // expected for 现场.
        assertEquals("10", added.get("followDays").getAsString());
        assertEquals("1", added.get("callbackWay").getAsString());
        assertNull(record("callbackPlan", "callbackAim", "邀约到店体验"));
        View planned = row(historyOf(lastCustomer), "回访目的：到店复诊");
        // A follow-up plan is listed as 跟进 plus its day count, rather than 单次回访.
        assertEquals("跟进10天", shown(planned, R.id.tv_follow_days));
    }

    /**
     * Set only by openPlanFor and read only by the planning tests after it has run; it is static
     * because openPlanFor is static.
     */
    private static CustomerDataActivity lastCustomer;

    /**
     * Returns the visit-history list held by the ReturnVisitFragment of the given customer file.
     */
    private static RecyclerView historyOf(CustomerDataActivity customer) {
        return fragment(customer, ReturnVisitFragment.class).getView().findViewById(R.id.rv_customer_history);
    }

    /** 接待 → 陈刚's file → 回访历史 → 添加回访. */
    private static AddReturnVisitPlanActivity openPlanFor(String name) {
        // Plans are added from a customer's file, which here is reached through the reception
        // list.
        ReceiveActivity reception = openHospitalItem("接待", ReceiveActivity.class);
        click(reception.findViewById(R.id.ll_term_f)); // every day's customers
        // settle lets the list reload after the term filter changes, before the customer's row is
        // looked up.
        settle();
        click(row(reception.findViewById(R.id.rv_items), name));
        CustomerDataActivity customer = next(reception, CustomerDataActivity.class);
        lastCustomer = customer;
        fragment(customer, ReturnVisitFragment.class);
        click(labelled(customer.findViewById(R.id.stl_tab), "回访历史"));
        // The add button is looked up outside the view pager that holds the tabs' pages, and its
        // label is expected to break over two lines.
        TextView add = outside(customer.findViewById(android.R.id.content), R.id.tv_add_record, R.id.my_viewpager);
        assertEquals("添加\n回访", add.getText().toString());
        click(add);
        return next(customer, AddReturnVisitPlanActivity.class);
    }

    @Test
    public void listFiltersSearchesDialsAndCancels() {
        // The list opens on today's term.
        ReturnVisitActivity visits = openHospitalItem("回访", ReturnVisitActivity.class);
        RecyclerView list = visits.findViewById(R.id.rv_items);
        BaseQuickAdapter<?, ?> rows = (BaseQuickAdapter<?, ?>) list.getAdapter();
        // The wait also requires the term label to be filled, so an empty list is only accepted
        // once the first load is done.
        waitFor("today's visits (none)", () -> rows.getData().isEmpty() && !((TextView) visits.findViewById(R.id.tv_term_f)).getText().toString().isEmpty());
        click(visits.findViewById(R.id.ll_term_f));
        assertEquals("全部", text(visits, R.id.tv_term_f));
        row(list, "刘芳");
        // Under the default state filter, a visit that is already done stays off the list.
        assertFalse(shows(list, "陈刚")); // his visit is done
        // chooseState column 0 is the state filter and column 1 the visit type filter; choosing 全部
        // undoes each one.
        chooseState(visits, 0, "已回访");
        row(list, "陈刚");
        assertFalse(shows(list, "刘芳"));
        chooseState(visits, 0, "全部");
        row(list, "刘芳");
        chooseState(visits, 1, "术后回访"); // 陈刚's visit type, and 刘芳's later one
        // Filtering by visit type must leave exactly two rows.
        waitFor("the two 术后回访", () -> rows.getData().size() == 2 && shows(list, "陈刚"));
        chooseState(visits, 1, "全部");
        row(list, "刘芳");

        // search by card number
        click(visits.findViewById(R.id.tv_search));
        SimpleSearchCustActivity search = next(visits, SimpleSearchCustActivity.class);
        EditText box = search.findViewById(R.id.et_search);
        box.setText("H0002");
        // Firing the IME search action runs the search as the keyboard's search key would; the
        // card number has to match one customer only.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView found = fragment(search, ReturnVisitSearchFragment.class).getView().findViewById(R.id.rv_items);
        row(found, "陈刚");
        assertFalse(shows(found, "刘芳"));

        // dial 刘芳 through the privacy number
        click(row(list, "刘芳").findViewById(R.id.iv_phone));
        answerPermission(visits, Manifest.permission.CALL_PHONE, true); // the pause reports no call yet
        // After the permission is granted, a CommonDialog names the own number to dial from.
        Dialog confirm = latestDialog(CommonDialog.class);
        assertEquals("请使用本机中13800000002拨打电话哦~", ((TextView) confirm.findViewById(R.id.message)).getText().toString());
        click(confirm.findViewById(R.id.positive));
        Intent dial = waitForStarted(visits);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dialer gets the serving number of the server's binding for the customer's number,
        // not the customer's own number.
        assertEquals("tel:" + record("axbBinding", "bNumber", "13900000001").get("servingNumber").getAsString(), dial.getDataString());
        // Each dial is logged on the server as a call record for the called number.
        waitFor("the logged call", () -> record("callRecord", "calledNum", "13900000001") != null);
        TelephonyManager phone = (TelephonyManager) visits.getSystemService(Context.TELEPHONY_SERVICE);
        // Going off-hook and then idle stands for a finished call, after which the app must mark
        // the binding as released on the server.
        shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_OFFHOOK);
        shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_IDLE);
        waitFor("the released number", () -> "released".equals(record("axbBinding", "bNumber", "13900000001").get("state").getAsString()));

        // cancel 刘芳's visit in her file
        click(row(list, "刘芳"));
        CustomerDataActivity customer = next(visits, CustomerDataActivity.class);
        RecyclerView history = fragment(customer, ReturnVisitFragment.class).getView().findViewById(R.id.rv_customer_history);
        // Cancelling asks for confirmation first, and nothing changes until the positive button is
        // pressed.
        click(row(history, "回访目的：了解术后恢复情况").findViewById(R.id.bt_cancel_return_visit));
        Dialog sure = ShadowDialog.getLatestDialog();
        assertEquals("确定要取消此条回访?", ((TextView) sure.findViewById(R.id.message)).getText().toString());
        click(sure.findViewById(R.id.positive));
        // A cancelled plan is removed from the server, not only marked, and its row then leaves
        // the open history.
        waitFor("the cancelled plan", () -> record("callbackPlan", "id", "1") == null);
        waitFor("the row removed", () -> !shows(history, "回访目的：了解术后恢复情况"));
    }

    @Test
    public void moreFiltersNarrowTheListByPlanTimeAndPlanner() {
        ReturnVisitActivity visits = openHospitalItem("回访", ReturnVisitActivity.class);
        RecyclerView list = visits.findViewById(R.id.rv_items);
        BaseQuickAdapter<?, ?> rows = (BaseQuickAdapter<?, ?>) list.getAdapter();
        // The state filter is set to all first, so done and pending visits both count toward the
        // totals that follow.
        chooseState(visits, 0, "全部");
        click(visits.findViewById(R.id.iv_more_filter));
        View panel = fragment(visits, CallbackFilterFragment.class).getView();
        RecyclerView filters = panel.findViewById(R.id.rv_filter);
        // layOut lays out the filter list so that its item views exist before findViewById looks
        // them up.
        layOut(filters);
        click(filters.findViewById(R.id.v_start_time_return));
        // The plan-time range is picked as year, month and day for its start and end, and it must
        // leave exactly two visits.
        pickDate(2024, 3, 30);
        click(filters.findViewById(R.id.v_end_time_return));
        pickDate(2024, 4, 10);
        click(panel.findViewById(R.id.tv_confirm));
        assertEquals("全部", text(visits, R.id.tv_term_f)); // a plan-time range replaces today
        waitFor("both visits of early May", () -> rows.getData().size() == 2);

        click(visits.findViewById(R.id.iv_more_filter));
        layOut(filters);
        click(filters.findViewById(R.id.tv_conselor)); // 计划人
        // The planner options come from the server, so pickLoadedOption picks from the list once
        // it has loaded.
        pickLoadedOption("张伟");
        click(panel.findViewById(R.id.tv_confirm));
        // The planner filter narrows the list further while the earlier plan-time range stays in
        // force, leaving one row.
        waitFor("张伟's plan only", () -> rows.getData().size() == 1);
        row(list, "刘芳");
    }

    /** Opens state column {@code column} and chooses the option shown as {@code option}. */
    private static void chooseState(ReturnVisitActivity visits, int column, String option) {
        // The index selects the column's view: 0 for state, 1 for type; any other index throws
        // ArrayIndexOutOfBoundsException.
        int[] columns = {R.id.ll_filter_state_f, R.id.ll_filter_state_s};
        click(visits.findViewById(columns[column]));
        // Both columns list their options in the shared rv_state list.
        click(row(visits.findViewById(R.id.rv_state), option));
    }
}
