/*
 * Runs the complaint screens end to end against the test server. The first test searches a
 * customer in AddComplaintActivity and picks a project. It then fills ComplaintContentActivity,
 * which is started for a result, and checks the saved record, the to-do row and the customer's
 * history tab. The second hands an existing complaint on to a second handler with a photo and
 * checks both complaintHandling steps and the upload. The third finds the complaint through
 * search, closes it satisfied and pushes the result as a hisMessage. The helpers rowWith and list
 * poll with waitFor because the lists fill from asynchronous replies.
 */
package com.lanravik.oa.visits;

import static com.lanravik.oa.AppTestSupport.*;
import static com.lanravik.oa.visits.HospitalWork.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lanravik.oa.R;
import com.lanravik.oa.reception.CustomerHubTest;
import com.lanravik.oa.view.activity.newword.powergrid.AddComplaintActivity;
import com.lanravik.oa.view.activity.newword.powergrid.ComplaintContentActivity;
import com.lanravik.oa.view.activity.newword.powergrid.HandleComplaintActivity;
import com.lanravik.oa.view.activity.word.hosp.ComplainActivity;
import com.lanravik.oa.view.activity.word.hosp.ComplainListFragment;
import com.lanravik.oa.view.activity.word.hosp.search.ComplainSearchFragment;
import com.lanravik.oa.view.activity.word.hosp.search.SimpleSearchCustActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Complaints (反馈): my list and its search, registering a complaint, handling it and handing it on. */
@RunWith(RobolectricTestRunner.class)
public class ComplaintTest {

    @Test
    public void registersAComplaintAndFindsItToHandle() {
        // The count taken first lets a later assertion prove that a blocked submit saved nothing.
        int registered = server().records("complaint").size();
        ComplainActivity complaints = openHospitalItem("反馈", ComplainActivity.class);
        RecyclerView todo = list(complaints, ComplainListFragment.TYPE_TODO);
        // Waiting for an existing row makes sure the to-do list has loaded before the add screen
        // opens over it.
        row(todo, "刘芳");
        click(complaints.findViewById(R.id.iv_right));
        AddComplaintActivity add = next(complaints, AddComplaintActivity.class);

        EditText search = add.findViewById(R.id.et_search_content);
        // An empty query is rejected with a toast before any search.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitForToast("请输入搜索内容");
        // A number that matches no customer gives the not-found toast.
        search.setText("13900000999");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitForToast("未找到该顾客");
        // A card number also finds a customer and fills the name and card lines.
        search.setText("H0002");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor("陈刚", () -> "陈刚".equals(text(add, R.id.tv_full_name)));
        assertEquals("卡号: H0002", text(add, R.id.tv_card_number));
        // Without a chosen project, submit only toasts, and the following count check confirms
        // nothing was saved.
        clickForToast(add.findViewById(R.id.tv_complaint), "请选择项目");
        assertEquals(registered, server().records("complaint").size());

        // 陈刚 has no bills: search 刘芳, who has two projects, and choose one
        search.setText("13900000001");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor("刘芳", () -> "刘芳".equals(text(add, R.id.tv_full_name)));
        RecyclerView projects = add.findViewById(R.id.rv_complaint_project);
        // Waiting for one project row means the list has loaded before the other is clicked.
        row(projects, "修复面膜");
        click(row(projects, "玻尿酸注射"));
        click(add.findViewById(R.id.tv_complaint));

        // The form is started for a result, so the test starts it itself from the captured intent.
        ShadowActivity.IntentForResult form = nextForResult(add);
        ComplaintContentActivity content = start(ComplaintContentActivity.class, form.intent);
        assertEquals("张伟", text(content, R.id.tv_registrant));
        click(row(content.findViewById(R.id.rv_com_type), "电话反馈"));
        click(row(content.findViewById(R.id.rv_level), "急"));
        ((EditText) content.findViewById(R.id.et_complaint_content)).setText("术后回访电话无人接听");
        click(content.findViewById(R.id.tv_submit));

        waitFor("the saved complaint", () -> record("complaint", "complainContent", "术后回访电话无人接听") != null);
        JsonObject saved = record("complaint", "complainContent", "术后回访电话无人接听");
        // The chosen type and level are saved as codes 2 and 3.
        assertEquals("1", saved.get("customerId").getAsString());
        assertEquals("2", saved.get("complainType").getAsString());
        assertEquals("3", saved.get("criticalLevel").getAsString());
        assertEquals("2", saved.get("author").getAsString());
        // complaintObject holds a JSON array inside a string, so it is parsed again to read the
        // first project's name.
        assertEquals("玻尿酸注射", new JsonParser().parse(saved.get("complaintObject").getAsString()).getAsJsonArray()
                .get(0).getAsJsonObject().get("name").getAsString());
        // The wait lets the form set RESULT_OK before that result is passed to the add screen,
        // which finishes on it.
        waitFor("the form's result", () -> shadowOf(content).getResultCode() == Activity.RESULT_OK);
        shadowOf(add).receiveResult(form.intent, Activity.RESULT_OK, null);
        assertTrue(add.isFinishing());

        // the registrant handles it first: it waits in 待我处理
        View row = rowWith(todo, R.id.tv_detail, "反馈项目：玻尿酸注射\n反馈类型：电话  |  紧要级别：急");
        // The row's state text marks it as waiting for the current user.
        assertEquals("待我处理", shown(row, R.id.tv_deal_state));
        assertEquals("处理反馈", shown(row, R.id.tv_consult_state));

        // 刘芳's file lists it under 反馈历史 with its registrant and project
        View history = row(CustomerHubTest.tab(CustomerHubTest.openFile("刘芳"), "反馈历史"), "反馈内容: 术后回访电话无人接听");
        assertTrue(shows(history, "登记人: 张伟"));
        assertTrue(shows(history, "反馈项目: 玻尿酸注射"));
    }

    @Test
    public void handsAComplaintOnWithAPhotoAndTheListShowsIt() throws IOException {
        ComplainActivity complaints = openHospitalItem("反馈", ComplainActivity.class);
        RecyclerView todo = list(complaints, ComplainListFragment.TYPE_TODO);
        // Tapping the row's state button, not the row itself, opens the handling screen.
        click(row(todo, "刘芳").findViewById(R.id.tv_consult_state));
        HandleComplaintActivity handle = next(complaints, HandleComplaintActivity.class);
        assertEquals("玻尿酸注射", text(handle, R.id.tv_set_meal));
        assertEquals("注射后肿胀未消", text(handle, R.id.tv_content));
        assertEquals("王丽", text(handle, R.id.tv_registrant));
        assertEquals("第一处理人", text(handle, R.id.tv_current_step));
        assertEquals("张伟", text(handle, R.id.tv_handle_name));

        // Completion checks the result first and then the next handler.
        clickForToast(handle.findViewById(R.id.tv_handle_complete), "请选择处理结果");
        click(handle.findViewById(R.id.tv_choice_handle_result));
        pickOption("不满意");
        // An unsatisfied result shows the hand-on section, which asks for a next-level handler.
        assertEquals(View.VISIBLE, handle.findViewById(R.id.ll_transfer_handle).getVisibility());
        clickForToast(handle.findViewById(R.id.tv_handle_complete), "请选择下一级处理人");
        click(handle.findViewById(R.id.ll_transfer_handle));
        assertEquals("选择第二处理人", text(handle, R.id.tv_handle_level));
        click(handle.findViewById(R.id.tv_choice_handle_name));
        pickOption("王丽");
        ((EditText) handle.findViewById(R.id.et_handle_situation)).setText("已安排复诊，顾客仍不满意");
        RecyclerView pictures = handle.findViewById(R.id.rv_upload_picture);
        // The first child of the picture list holds the add button.
        click(pictures.getChildAt(0).findViewById(R.id.iv_add_img));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_photograph)); // 从相册选择
        // The album is started for a result; the test answers with the URI of a file written by
        // photo().
        shadowOf(handle).receiveResult(shadowOf(handle).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo())));
        // Idling lets the picked picture reach the list before completion is pressed.
        idle();
        click(handle.findViewById(R.id.tv_handle_complete));

        // The wait ends when step 1's processingStatus becomes F.
        waitFor("the handled step", () -> "F".equals(record("complaintHandling", "id", "1").get("processingStatus").getAsString()));
        JsonObject step = record("complaintHandling", "id", "1");
        assertEquals("已安排复诊，顾客仍不满意", step.get("processingContent").getAsString());
        // An unsatisfied result saves processingResult 2, while the satisfied close in the last
        // test saves 1.
        assertEquals("2", step.get("processingResult").getAsString());
        // agreementPhotos is a JSON array inside a string; its first entry has to match the url of
        // an upload record.
        String photo = new JsonParser().parse(step.get("agreementPhotos").getAsString()).getAsJsonArray().get(0).getAsString();
        assertTrue(server().records("upload").stream().anyMatch(u -> photo.equals(u.get("url").getAsString())));
        // Handing on adds a new step at level 2 for handler id 1 with status W.
        JsonObject next = record("complaintHandling", "processingLevel", "2");
        assertEquals("1", next.get("processingerId").getAsString());
        assertEquals("W", next.get("processingStatus").getAsString());

        // it leaves 待我处理 and shows in 我已处理
        waitFor("刘芳 gone from 待我处理", () -> !shows(todo, "刘芳"));
        // rb_last switches to the handled tab, whose list the helper waits for.
        click(complaints.findViewById(R.id.rb_last));
        RecyclerView handled = list(complaints, ComplainListFragment.TYPE_HANDLED);
        View row = row(handled, "刘芳");
        assertEquals("我已处理", shown(row, R.id.tv_deal_state));
    }

    @Test
    public void searchesMyComplaintsAndClosesOneSatisfied() {
        ComplainActivity complaints = openHospitalItem("反馈", ComplainActivity.class);
        click(complaints.findViewById(R.id.tv_search));
        SimpleSearchCustActivity search = next(complaints, SimpleSearchCustActivity.class);
        EditText box = search.findViewById(R.id.et_search);
        RecyclerView found = fragment(search, ComplainSearchFragment.class).getView().findViewById(R.id.rv_items);
        // The card number is searched first, and the wait until the list has no row for that
        // customer makes the later row come from the phone number search.
        box.setText("H0002");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor("the search's reply", () -> found.getAdapter().getItemCount() == 0 || !shows(found, "刘芳"));
        box.setText("13900000001");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        click(row(found, "刘芳").findViewById(R.id.tv_consult_state));

        HandleComplaintActivity handle = next(search, HandleComplaintActivity.class);
        click(handle.findViewById(R.id.tv_choice_handle_result));
        pickOption("满意");
        // A satisfied result hides the hand-on section, so no next handler is needed.
        assertEquals(View.GONE, handle.findViewById(R.id.ll_transfer_handle).getVisibility());
        click(handle.findViewById(R.id.tv_handle_complete));
        waitFor("the closed step", () -> "F".equals(record("complaintHandling", "id", "1").get("processingStatus").getAsString()));
        assertEquals("1", record("complaintHandling", "id", "1").get("processingResult").getAsString());
        // A single complaintHandling record shows that closing satisfied adds no next step.
        assertEquals(1, server().records("complaintHandling").size());

        // closed and not yet confirmed by the customer: 我已处理 offers to push the result to the customer
        search.finish();
        // With the search screen finished, the wait polls the to-do list until the customer is
        // gone.
        waitFor("刘芳 gone from 待我处理", () -> !shows(list(complaints, ComplainListFragment.TYPE_TODO), "刘芳"));
        click(complaints.findViewById(R.id.rb_last));
        View row = row(list(complaints, ComplainListFragment.TYPE_HANDLED), "刘芳");
        assertEquals("我已处理", shown(row, R.id.tv_deal_state));
        assertEquals("推送", shown(row, R.id.tv_consult_state));
        click(row.findViewById(R.id.tv_consult_state));
        // The push is saved as a hisMessage with businessId 1, dataType 4 and the customer's id.
        waitFor("the pushed result", () -> record("hisMessage", "businessId", "1") != null);
        assertEquals("4", record("hisMessage", "businessId", "1").get("dataType").getAsString());
        assertEquals("1", record("hisMessage", "businessId", "1").get("custId").getAsString());
    }

    /** The row of list whose view id shows text. */
    static View rowWith(RecyclerView list, int id, String text) {
        // A one-slot array carries the match out of the lambda, which can only use effectively
        // final locals.
        View[] found = new View[1];
        waitFor("a row whose view shows " + text, () -> {
            // Laying out on each poll counts rows bound after a late reply.
            layOut(list);
            for (int i = 0; i < list.getChildCount(); i++) {
                View view = list.getChildAt(i).findViewById(id);
                if (view != null && text.equals(((android.widget.TextView) view).getText().toString())) {
                    // When several rows match, the last child wins, and children without the id
                    // are skipped.
                    found[0] = list.getChildAt(i);
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** The list of the tab whose fragment has this type. */
    private static RecyclerView list(ComplainActivity complaints, String type) {
        RecyclerView[] found = new RecyclerView[1];
        waitFor(type, () -> {
            for (Fragment f : complaints.getSupportFragmentManager().getFragments()) {
                // Only fragments that have a view count, and the tab is matched by its ARG_TYPE
                // argument.
                if (f instanceof ComplainListFragment && f.getView() != null && type.equals(f.getArguments().getString(ComplainListFragment.ARG_TYPE))) {
                    found[0] = f.getView().findViewById(R.id.rv_items);
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /**
     * Writes four bytes to a new temp file, whose URI is returned to the handling screen as the
     * picked picture.
     */
    private static File photo() throws IOException {
        File file = File.createTempFile("agreement", ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        }
        return file;
    }
}
