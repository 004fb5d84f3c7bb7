/*
 * Covers the 咨询 flow of the in-hospital module against seeded data. Starting a waiting customer's
 * consult opens her file, where a consult record is written and then changed. A project is then
 * triaged to its department, the consult is ended, and the project is triaged to a doctor in the
 * 诊疗 queue. Other tests check the record form's required fields, the day, state and age filters,
 * the cancelling of a waiting consult, and that a reception triage to a counselor puts the
 * customer in that counselor's list. Each step is checked on screen and on the server records read
 * through record.
 */
package com.lanravik.oa.reception;

import static com.lanravik.oa.AppTestSupport.*;
import static com.lanravik.oa.reception.Hosp.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lanravik.oa.R;
import com.lanravik.oa.treatment.TreatmentTest;
import com.lanravik.oa.view.activity.newword.powergrid.CustomerDataActivity;
import com.lanravik.oa.view.activity.word.hosp.AddConsultActivity;
import com.lanravik.oa.view.activity.word.hosp.ConsultActivity;
import com.lanravik.oa.view.activity.word.hosp.DiagnosisActivityNew;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A consultation and its triage (院内工作 › 咨询). */
@RunWith(RobolectricTestRunner.class)
public class ConsultTest {

    @Test
    public void acceptsAConsultWritesItsRecordTriagesItsProjectAndEndsIt() {
        ConsultActivity consult = openHospitalItem("咨询", ConsultActivity.class);
        RecyclerView list = consult.findViewById(R.id.rv_items);
        click(consult.findViewById(R.id.ll_term_f)); // 今天 → 全部: 何静 waits since an earlier day
        assertEquals("全部", text(consult, R.id.tv_term_f));
        View row = row(list, "何静");
        // button also asserts the label 开始咨询 and that the control is visible, so a row whose state
        // shows a different label fails here.
        click(button(row, R.id.tv_consult_state, "开始咨询"));
        Intent opened = started(consult, CustomerDataActivity.class);
        // Starting the consult moves counsel 3102 to counselState 1 before the file is opened.
        assertEquals("1", record("counsel", "id", "3102").get("counselState").getAsString());
        CustomerDataActivity file = start(CustomerDataActivity.class, opened);
        // Lets the file's panels load before the write button is looked up.
        settle();

        click(button(file.findViewById(R.id.layout_treatment), R.id.tv_cons_write_record, "写咨询记录"));
        AddConsultActivity write = next(file, AddConsultActivity.class);
        assertEquals("添加咨询", text(write, R.id.tv_title_name));
        // A project must be picked before saving; without one the save is refused, as the next
        // test shows.
        pickProject(write, R.id.iv_add_appeal, "玻尿酸注射");
        type(write, R.id.et_consult, "建议注射1ml改善法令纹");
        click(write.findViewById(R.id.tv_reason));
        pickOption("价格原因");
        click(write.findViewById(R.id.iv_add_demand));
        // The potential demand is chosen through three levels, from category down to item.
        choose(write, "demand", "皮肤美容", "注射美容", "光子嫩肤");
        click(write.findViewById(R.id.tv_save));
        JsonObject counsel = record("counsel", "id", "3102");
        assertEquals("建议注射1ml改善法令纹", counsel.get("counselContent").getAsString());
        assertEquals("31", counsel.get("unsettledReasonId").getAsString());
        // appointmentDetailJson holds the projects as a JSON string, so the test checks for a
        // substring.
        assertTrue(counsel.get("appointmentDetailJson").getAsString().contains("\"appealObjectId\":\"1\""));
        View history = row(CustomerHubTest.tab(file, "咨询历史"), "建议注射1ml改善法令纹");
        assertTrue(shows(history, "咨询项目: 玻尿酸注射"));
        assertTrue(shows(history, "未成交原因:价格原因"));
        assertTrue(shows(history, "潜在需求: 光子嫩肤"));
        // Modify reopens the same form, now titled 修改咨询 and filled with the earlier demand and
        // project.
        click(history.findViewById(R.id.tv_modify));
        AddConsultActivity change = next(file, AddConsultActivity.class);
        assertEquals("修改咨询", text(change, R.id.tv_title_name));
        row(change.findViewById(R.id.rv_potential_demand), "光子嫩肤");
        row(change.findViewById(R.id.rv_project), "玻尿酸注射");
        type(change, R.id.et_consult, "建议注射2ml改善法令纹");
        click(change.findViewById(R.id.tv_save));
        waitFor("the change", () -> "建议注射2ml改善法令纹".equals(record("counsel", "id", "3102").get("counselContent").getAsString()));
        // potentialDemand is stored as a quoted JSON string value, hence the escaped quotes.
        assertEquals("\"324\"", record("counsel", "id", "3102").get("potentialDemand").getAsString());

        settle(); // the file reloads the visit
        View panel = file.findViewById(R.id.layout_treatment);
        // Once a record exists, the same button reads 修改咨询记录.
        button(panel, R.id.tv_cons_write_record, "修改咨询记录");
        click(row(panel.findViewById(R.id.rv_project_conduct), "玻尿酸注射").findViewById(R.id.tv_diagnosis_department));
        confirm("确认分诊到科室吗");
        // Triaging the project to its department creates a sectionTriage record keyed by the
        // service record.
        assertEquals("310201", record("sectionTriage", "serviceRecordId", "3101").get("treatmentStatusId").getAsString());

        click(panel.findViewById(R.id.iv_end_cons));
        confirm("是否结束咨询?");
        counsel = record("counsel", "id", "3102");
        // Ending the consult sets counselState 2 and adds counselorEndTime.
        assertEquals("2", counsel.get("counselState").getAsString());
        assertTrue(counsel.has("counselorEndTime"));

        // the project waits in its section's 诊疗 queue, where it is triaged to a doctor
        DiagnosisActivityNew queue = openHospitalItem("诊疗", DiagnosisActivityNew.class);
        // TreatmentTest.list picks the queue's list by its type key; the row's button opens the
        // project choice.
        click(row(TreatmentTest.list(queue, "TYPE_WAITING_TRIAGE"), "何静").findViewById(R.id.tv_consult_state));
        // The dialogs are found by their fragment tags. The project must be chosen before the next
        // step, and the doctor dialog appears only after that.
        Dialog projects = ((DialogFragment) queue.getFragmentManager().findFragmentByTag("ChoiceProjectFragment")).getDialog();
        click(row(projects.findViewById(R.id.rv_project), "玻尿酸注射"));
        click(projects.findViewById(R.id.tv_next_step));
        Dialog doctors = ((DialogFragment) queue.getFragmentManager().findFragmentByTag("ChoiceDoctorFragment")).getDialog();
        click(row(doctors.findViewById(R.id.rv_doctor), "张伟(1)"));
        click(doctors.findViewById(R.id.tv_confirm));
        // The treatmentRecord for the customer reaches treatmentState 2 once a doctor is assigned.
        waitFor("the triage to 张伟", () -> "2".equals(record("treatmentRecord", "customerId", "3101").get("treatmentState").getAsString()));
    }

    @Test
    public void theRecordNeedsAProjectAndItsContent() {
        ConsultActivity consult = openHospitalItem("咨询", ConsultActivity.class);
        click(consult.findViewById(R.id.ll_term_f));
        click(button(row(consult.findViewById(R.id.rv_items), "何静"), R.id.tv_consult_state, "开始咨询"));
        CustomerDataActivity file = next(consult, CustomerDataActivity.class);
        click(button(file.findViewById(R.id.layout_treatment), R.id.tv_cons_write_record, "写咨询记录"));
        AddConsultActivity write = next(file, AddConsultActivity.class);
        type(write, R.id.et_consult, "建议注射1ml");
        click(write.findViewById(R.id.tv_save));
        // Even with the content filled in, a missing project is reported first.
        waitForToast("请选择咨询项目");
        pickProject(write, R.id.iv_add_appeal, "玻尿酸注射");
        type(write, R.id.et_consult, "");
        click(write.findViewById(R.id.tv_save));
        // With a project chosen but the content emptied, the content check fires next.
        waitForToast("请输入咨询内容");
        // Neither refused save wrote counselContent to the record.
        assertTrue(!record("counsel", "id", "3102").has("counselContent"));
    }

    @Test
    public void theListFiltersByDayAndStateAndCancelsAWaitingConsult() {
        ConsultActivity consult = openHospitalItem("咨询", ConsultActivity.class);
        RecyclerView list = consult.findViewById(R.id.rv_items);
        assertEquals("今天", text(consult, R.id.tv_term_f));
        // The adapter's item count minus its headers and footers is the number of data rows, which
        // is zero under 今天.
        assertEquals(0, list.getAdapter().getItemCount() - headerAndFooters(list)); // 何静 waits since an earlier day
        click(consult.findViewById(R.id.ll_term_f));
        row(list, "何静");
        click(consult.findViewById(R.id.ll_filter_state_f)); // 待咨询
        // Filtering to 咨询中 hides the customer, who is still waiting.
        click(row(consult.findViewById(R.id.rv_state), "咨询中"));
        waitFor("no one in counsel", () -> !shows(list, "何静"));
        click(consult.findViewById(R.id.ll_filter_state_f));
        click(row(consult.findViewById(R.id.rv_state), "待咨询"));
        click(button(row(list, "何静"), R.id.tv_cancel_consult, "取消咨询"));
        confirm("提示"); // 是否确认取消咨询?
        waitForToast("成功取消了");
        // Cancelling sets counselState 3, and the row then leaves the waiting list.
        assertEquals("3", record("counsel", "id", "3102").get("counselState").getAsString());
        waitFor("the cancelled consult gone", () -> !shows(list, "何静"));
    }

    @Test
    public void theMoreFilterKeepsTheConsultsOfAnAgeRange() {
        ConsultActivity consult = openHospitalItem("咨询", ConsultActivity.class);
        RecyclerView list = consult.findViewById(R.id.rv_items);
        click(consult.findViewById(R.id.ll_term_f));
        row(list, "何静"); // 34
        click(consult.findViewById(R.id.iv_more_filter));
        android.support.v4.app.Fragment panel = consult.getSupportFragmentManager().findFragmentById(android.R.id.content);
        // 40岁以上 excludes the customer. The second opening reuses the panel reference found here,
        // so it relies on the same fragment being shown again.
        click(row(panel.getView().findViewById(R.id.rv_filter), "40岁以上").findViewById(R.id.tv_value));
        click(panel.getView().findViewById(R.id.tv_confirm));
        waitFor("何静 left out", () -> !shows(list, "何静"));
        click(consult.findViewById(R.id.iv_more_filter));
        // The 30岁-40岁 range brings her back into the list.
        click(row(panel.getView().findViewById(R.id.rv_filter), "30岁-40岁").findViewById(R.id.tv_value));
        click(panel.getView().findViewById(R.id.tv_confirm));
        row(list, "何静");
    }

    @Test
    public void receptionTriagesToACounselorWhoseListThenShowsTheCustomer() {
        com.lanravik.oa.view.activity.word.hosp.ReceiveActivity receive =
                openHospitalItem("接待", com.lanravik.oa.view.activity.word.hosp.ReceiveActivity.class);
        click(row(receive.findViewById(R.id.rv_items), "周敏").findViewById(R.id.tv_click)); // 确认到店
        CustomerDataActivity file = next(receive, CustomerDataActivity.class);
        // The tab count before triage, used to check that the reload does not add tabs twice.
        int tabs = ((ViewPager) file.findViewById(R.id.my_viewpager)).getAdapter().getCount();
        // The triage button is expected to be visible with empty text.
        click(button(file.findViewById(R.id.layout_treatment), R.id.tv_diagnosis, ""));
        com.lanravik.oa.view.activity.newword.reception.CustomerDiagnosisActivity triage =
                next(file, com.lanravik.oa.view.activity.newword.reception.CustomerDiagnosisActivity.class);
        click(triage.findViewById(R.id.bt_complete));
        // Completing with no state chosen asks for one; choosing 复查 then asks for a review
        // project.
        waitForToast("请选择接诊状态");
        click(triage.findViewById(R.id.rb_review));
        click(triage.findViewById(R.id.bt_complete));
        waitForToast("请选择复查项目");
        row(triage.findViewById(R.id.rv_review_project), "玻尿酸注射"); // her booking's project
        // Switching to 初诊 brings up the consultant list, from which one counselor is picked.
        click(triage.findViewById(R.id.rb_first_diagnosis));
        click(row(triage.findViewById(R.id.rv_consultant), "张伟(1)"));
        type(triage, R.id.et_remarks, "初诊咨询");
        click(triage.findViewById(R.id.bt_complete));
        // Waits for the triage record of the customer to appear before its fields are read.
        JsonObject saved = awaitRecord("triage", "customerId", "2901");
        assertEquals("1", saved.get("acceptsState").getAsString());
        assertEquals("2", saved.get("counselorId").getAsString());
        assertEquals("初诊咨询", saved.get("remark").getAsString());
        settle(); // the file reloads its tabs once, without doubling them
        // After settling, the pager has the same number of pages as before the triage.
        assertEquals(tabs, ((ViewPager) file.findViewById(R.id.my_viewpager)).getAdapter().getCount());

        ConsultActivity consult = openHospitalItem("咨询", ConsultActivity.class); // 张伟's list, today
        row(consult.findViewById(R.id.rv_items), "周敏");
    }

    private static int headerAndFooters(RecyclerView list) {
        // BaseQuickAdapter counts headers, footers and similar extra views in getItemCount, so
        // subtracting the data size leaves only those; for example one header and no data gives 1.
        com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter = (com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter();
        return adapter.getItemCount() - adapter.getData().size();
    }

    static View button(View root, int id, String text) {
        // The view is cast to TextView, so id must name one. The exact text and VISIBLE are
        // asserted before the view is returned for clicking.
        View button = root.findViewById(id);
        assertEquals(text, ((TextView) button).getText().toString());
        assertEquals(View.VISIBLE, button.getVisibility());
        return button;
    }
}
