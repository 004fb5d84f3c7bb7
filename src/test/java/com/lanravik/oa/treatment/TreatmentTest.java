/*
 * Runs the clinic's 诊疗 flow under Robolectric: each test opens the queue screen, acts through its
 * tagged dialogs and follow-on activities, then checks both the rows on screen and the records
 * read back with record(...). triageAndOpen, addDoctor, draw, list and treatment are shared steps
 * the tests build on. Order matters: triage must have moved treatment 1 to state "2" before a 待接诊
 * row exists. A child activity's result only reaches its caller through handBack, so each handBack
 * comes before the caller's screen is checked.
 */
package com.lanravik.oa.treatment;

import static com.lanravik.oa.AppTestSupport.*;
import static com.lanravik.oa.treatment.Hosp.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lanravik.oa.R;
import com.lanravik.oa.view.activity.newword.powergrid.CustomerDataActivity;
import com.lanravik.oa.view.activity.word.hosp.AcographyFragment;
import com.lanravik.oa.view.activity.word.hosp.AddDelimitPersonActivity;
import com.lanravik.oa.view.activity.word.hosp.AddDocumentDefineActivity;
import com.lanravik.oa.view.activity.word.hosp.ChooseMedicalValueActivity;
import com.lanravik.oa.view.activity.word.hosp.CreateCaseActivity;
import com.lanravik.oa.view.activity.word.hosp.DocNormalFragment;
import com.lanravik.oa.view.activity.word.hosp.DocumentDetailActivity;
import com.lanravik.oa.view.activity.word.hosp.UploadDocActivity;
import com.lanravik.oa.view.activity.word.hosp.DelimitActivity;
import com.lanravik.oa.view.activity.word.hosp.DiagnosisActivityNew;
import com.lanravik.oa.view.activity.word.hosp.DiagnosisFragment;
import com.lanravik.oa.view.activity.word.hosp.MedicalDocActivity;
import com.lanravik.oa.view.fragment.word.newword.his.DiagnosisHistoryFragment;
import com.lanravik.oa.view.fragment.word.newword.his.MedicalRecordFragment;
import com.lanravik.oa.view.fragment.word.newword.his.TreatmentFragment;
import com.lanravik.oa.widget.dialog.CommonDialog;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Treating a patient: 院内工作 › 诊疗's queue (吴倩 waits for triage with 玻尿酸注射 of 张伟's section and
 * 光子嫩肤 of another), triage to a doctor, starting, deducting, the deduction in her 诊疗历史, ending.
 */
@RunWith(RobolectricTestRunner.class)
public class TreatmentTest {

    @Test
    public void triagesTreatsDeductsAndEnds() {
        // The queue is the entry point for every test here; the tabs below are reached through it.
        DiagnosisActivityNew queue = openHospitalItem("诊疗", DiagnosisActivityNew.class);
        // list() picks the DiagnosisFragment whose PARAMS_TYPE_KEY argument is
        // "TYPE_WAITING_TRIAGE", so each queue tab is found by its argument and not by its
        // position.
        RecyclerView waiting = list(queue, "TYPE_WAITING_TRIAGE");
        // The state button inside the customer's row starts triage, which shows the dialog tagged
        // ChoiceProjectFragment.
        clickIn(waiting, "吴倩", R.id.tv_consult_state);

        // dialog() waits until the fragment with this tag is attached and its dialog is showing,
        // so findViewById below runs against a visible dialog.
        Dialog projects = dialog(queue, "ChoiceProjectFragment").getDialog();
        RecyclerView projectList = projects.findViewById(R.id.rv_project);
        click(row(projectList, "玻尿酸注射"));
        click(projects.findViewById(R.id.tv_next_step));
        // The doctor dialog appears only after 下一步 is pressed with a valid project chosen; other
        // tests show an empty or foreign choice stopping here with a toast.
        Dialog doctors = dialog(queue, "ChoiceDoctorFragment").getDialog();
        // The row text carries a parenthesised suffix after the doctor's name, so the match uses
        // the full label.
        click(row(doctors.findViewById(R.id.rv_doctor), "张伟(1)"));
        ((EditText) doctors.findViewById(R.id.et_remarks)).setText("术前备皮");
        click(doctors.findViewById(R.id.tv_confirm));
        // Triage is confirmed by treatment 1 moving from state "1" to "2"; the doctorId and remark
        // checks read the same record after that.
        waitFor("the triage", () -> "2".equals(treatment("1").get("treatmentState").getAsString()));
        assertEquals("2", treatment("1").get("doctorId").getAsString());
        assertEquals("术前备皮", treatment("1").get("triagerRemark").getAsString());
        assertEquals("1", treatment("2").get("treatmentState").getAsString()); // 光子嫩肤 stays for its own section
        // The tab label embeds the count, so once the triaged treatment moves queues it reads
        // 待接诊(1).
        waitFor("the counts", () -> "待接诊(1)".equals(text(queue, R.id.rb_second)));

        clickIn(list(queue, "TYPE_WAITING_RECEIVE"), "吴倩", R.id.tv_consult_state); // 开始接诊
        // Starting from the 待接诊 row opens the customer file directly and moves the treatment to
        // state "3".
        CustomerDataActivity customer = next(queue, CustomerDataActivity.class);
        assertEquals("3", treatment("1").get("treatmentState").getAsString());

        // A null key makes fragment() take the first TreatmentFragment, whatever its arguments.
        RecyclerView treatments = fragment(customer, TreatmentFragment.class, null, null).getView().findViewById(R.id.rv_treatment_project);
        // Row text includes the "项目名称: " prefix, so the lookup uses the label exactly as
        // displayed.
        clickIn(treatments, "项目名称: 玻尿酸注射", R.id.tv_delimit);
        DelimitActivity delimit = next(customer, DelimitActivity.class);
        assertEquals("项目：玻尿酸注射", text(delimit, R.id.tv_project_name));
        row(delimit.findViewById(R.id.rv_products), "修复面膜"); // the project's consumables
        // A participant is added in a separate activity; it only shows in rv_persons after
        // addDoctor has handed that activity's result back.
        click(delimit.findViewById(R.id.iv_add_person));
        AddDelimitPersonActivity person = next(delimit, AddDelimitPersonActivity.class);
        addDoctor(delimit, person);
        row(delimit.findViewById(R.id.rv_persons), "张伟");
        // One press of plus in the times control; the stored deduction is checked below as
        // deductNum "1".
        click(delimit.findViewById(R.id.v_delimit_times).findViewById(R.id.tv_add));
        ((EditText) delimit.findViewById(R.id.et_remark)).setText("左侧面颊");
        click(delimit.findViewById(R.id.bt_confirm));

        // The lookup returns null until the confirm has been written, so the wait ends on the
        // first treatDeduction row for this treatment.
        waitFor("the deduction", () -> record("treatDeduction", "treatmentStatusId", "1") != null);
        JsonObject deduction = record("treatDeduction", "treatmentStatusId", "1");
        assertEquals("1", deduction.get("deductNum").getAsString());
        assertEquals("左侧面颊", deduction.get("deductRemark").getAsString());
        // participant and consumables are stored as JSON text, so contains() checks for the staff
        // and goods ids inside the string.
        assertTrue(deduction.get("participant").getAsString().contains("\"staff_id\":\"2\""));
        assertTrue(deduction.get("consumables").getAsString().contains("\"goods_id\":\"2\""));
        // The treatment's own treatmentNumUsed rises to 1 along with the new deduction row.
        assertEquals("1", treatment("1").get("treatmentNumUsed").getAsString());
        // The customer screen learns of the deduction only through its result; handBack delivers
        // it and settle lets the list redraw before the 1/3 row is looked up.
        handBack(customer, delimit);
        settle();
        row(treatments, "划扣次数: 1/3");

        // her 诊疗历史 lists the treatment; its 划扣 page lists the deduction with who took part
        RecyclerView history = fragment(customer, DiagnosisHistoryFragment.class, null, null).getView().findViewById(R.id.rv_customer_history);
        // A history row opens MedicalDocActivity for that treatment; rb_third is its 划扣 tab.
        click(row(history, "项目名称: 玻尿酸注射"));
        MedicalDocActivity documents = next(customer, MedicalDocActivity.class);
        click(documents.findViewById(R.id.rb_third));
        RecyclerView deductions = fragment(documents, AcographyFragment.class, null, null).getView().findViewById(R.id.rv);
        // v_fold expands the deduction entry, and only then can the participant and consumable
        // lines be found in the same list.
        clickIn(deductions, "玻尿酸注射", R.id.v_fold);
        row(deductions, "张伟");
        row(deductions, "修复面膜");

        click(customer.findViewById(R.id.iv_end_diagnosis));
        // getLatestDialog returns the most recently shown dialog, which here is the end
        // confirmation.
        CommonDialog end = (CommonDialog) ShadowDialog.getLatestDialog();
        assertTrue(shows(end.getWindow().getDecorView(), "是否结束诊疗?"));
        click(end.findViewById(R.id.positive));
        // Ending sets hasEnd to "1" and state to "4" on treatment 1.
        waitFor("the end", () -> "1".equals(treatment("1").get("hasEnd").getAsString()));
        assertFalse(end.isShowing()); // a second tap would end it again
        assertEquals("4", treatment("1").get("treatmentState").getAsString());
        // Treatment 2 was never triaged here, so ending leaves it without an end time.
        assertFalse(treatment("2").has("treatmentEndTime"));
    }

    /**
     * Covers the today tab's date range check and the queue's search box.
     */
    @Test
    public void queueTakesADateRangeAndASearch() {
        DiagnosisActivityNew queue = openHospitalItem("诊疗", DiagnosisActivityNew.class);
        // The today tab is found by its TYPE_TODAY argument so that its own range controls and
        // mRvItems can be reached.
        DiagnosisFragment today = fragment(queue, DiagnosisFragment.class, DiagnosisFragment.PARAMS_TYPE_KEY, "TYPE_TODAY");
        View page = today.getView();
        assertEquals("今日接待(0)", text(queue, R.id.rb_last)); // today holds none of the seed's treatments
        click(page.findViewById(R.id.v_start_time));
        // pickDate takes a 1-based month and subtracts 1 for DatePicker, so 5 means May; a start
        // of 7 May after an end of 6 May is rejected below.
        pickDate(2024, 5, 7);
        click(page.findViewById(R.id.v_end_time));
        pickDate(2024, 5, 6);
        click(page.findViewById(R.id.tv_confirm));
        waitForToast("开始时间需要小于结束时间，请重新选择");
        click(page.findViewById(R.id.v_start_time));
        // A start equal to the end passes the check, so a single-day range is allowed.
        pickDate(2024, 5, 6);
        click(page.findViewById(R.id.tv_confirm));
        // mRvItems is read straight from the fragment; the customer shows up once the range covers
        // her treatments.
        row(today.mRvItems, "吴倩");
        waitFor("the count", () -> "今日接待(1)".equals(text(queue, R.id.rb_last)));

        EditText search = queue.findViewById(R.id.et_search);
        RecyclerView waiting = list(queue, "TYPE_WAITING_TRIAGE");
        // A name with no waiting customer empties the triage list once the search action fires.
        search.setText("陈刚");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor("no one of that name waiting", () -> waiting.getAdapter().getItemCount() == 0);
        // This term is not a name, yet it still brings the customer's row back.
        search.setText("H0009");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        row(waiting, "吴倩");
    }

    /**
     * Walks the validation of each triage dialog, then cancels a triage.
     */
    @Test
    public void triageAsksForAProjectAndADoctorAndCanBeCancelled() {
        DiagnosisActivityNew queue = openHospitalItem("诊疗", DiagnosisActivityNew.class);
        clickIn(list(queue, "TYPE_WAITING_TRIAGE"), "吴倩", R.id.tv_consult_state);
        Dialog projects = dialog(queue, "ChoiceProjectFragment").getDialog();
        RecyclerView projectList = projects.findViewById(R.id.rv_project);
        click(row(projectList, "光子嫩肤")); // another section's project can't be chosen
        // With only a foreign project ticked, 下一步 is refused with a toast.
        click(projects.findViewById(R.id.tv_next_step));
        waitForToast("请选择要分诊的项目");
        click(row(projectList, "玻尿酸注射"));
        click(projects.findViewById(R.id.tv_next_step));
        Dialog doctors = dialog(queue, "ChoiceDoctorFragment").getDialog();
        // The row is only looked up and not clicked, so no doctor is selected, confirm is refused
        // and the state stays "1".
        row(doctors.findViewById(R.id.rv_doctor), "张伟(1)");
        click(doctors.findViewById(R.id.tv_confirm));
        waitForToast("请选择医生");
        assertEquals("1", treatment("1").get("treatmentState").getAsString());
        click(row(doctors.findViewById(R.id.rv_doctor), "张伟(1)"));
        click(doctors.findViewById(R.id.tv_confirm));
        waitFor("the triage", () -> "2".equals(treatment("1").get("treatmentState").getAsString()));

        clickIn(list(queue, "TYPE_WAITING_RECEIVE"), "吴倩", R.id.tv_state_first); // 取消接诊
        Dialog cancel = dialog(queue, "ChoiceCancelProjectFragment").getDialog();
        // Confirming a cancel with no project ticked is refused with a toast.
        click(cancel.findViewById(R.id.tv_confirm));
        waitForToast("请先选择一个项目");
        click(row(cancel.findViewById(R.id.rv_project), "玻尿酸注射"));
        click(cancel.findViewById(R.id.tv_confirm));
        // Cancelling returns the treatment to state "1" and removes its doctorId.
        waitFor("the cancel", () -> "1".equals(treatment("1").get("treatmentState").getAsString()));
        assertFalse(treatment("1").has("doctorId"));
        // The 待接诊 count drops back to 0 once the only triaged treatment is cancelled.
        waitFor("the counts", () -> "待接诊(0)".equals(text(queue, R.id.rb_second)));
    }

    @Test
    public void triageOfAWholeSectionAfterAnEmptyTryEndsItAndCancellingOneProjectKeepsTheOther() {
        DiagnosisActivityNew queue = openHospitalItem("诊疗", DiagnosisActivityNew.class);
        clickIn(list(queue, "TYPE_WAITING_TRIAGE"), "吴倩", R.id.tv_consult_state);
        Dialog projects = dialog(queue, "ChoiceProjectFragment").getDialog();
        // Pressing 下一步 with nothing ticked shows the same toast as a foreign pick.
        click(projects.findViewById(R.id.tv_next_step));
        waitForToast("请选择要分诊的项目");
        click(row(projects.findViewById(R.id.rv_project), "玻尿酸注射"));
        // Ticking both of the section's projects triages them together.
        click(row(projects.findViewById(R.id.rv_project), "水光针"));
        click(projects.findViewById(R.id.tv_next_step));
        Dialog doctors = dialog(queue, "ChoiceDoctorFragment").getDialog();
        click(row(doctors.findViewById(R.id.rv_doctor), "张伟(1)"));
        click(doctors.findViewById(R.id.tv_confirm));
        // The success dialog follows triage; its continue button is hidden once nothing is left in
        // the section.
        Dialog success = dialog(queue, "DiagnosisSuccessFragment").getDialog();
        assertEquals(View.GONE, success.findViewById(R.id.tv_continue).getVisibility()); // no project is left to triage

        clickIn(list(queue, "TYPE_WAITING_RECEIVE"), "吴倩", R.id.tv_state_first); // 取消接诊
        Dialog cancel = dialog(queue, "ChoiceCancelProjectFragment").getDialog();
        click(row(cancel.findViewById(R.id.rv_project), "玻尿酸注射"));
        click(cancel.findViewById(R.id.tv_confirm));
        waitFor("the cancel", () -> "1".equals(treatment("1").get("treatmentState").getAsString()));
        // Cancelling one project leaves treatment 3, triaged in the same step, at state "2".
        assertEquals("2", treatment("3").get("treatmentState").getAsString());
    }

    /**
     * Checks the deduction form's limits: times left, participant required, count caps and
     * duplicate participants.
     */
    @Test
    public void deductionAsksForAPersonAndKeepsToTheTimesLeft() {
        // Triages two projects so one with no times left and one with times left can both be
        // tried.
        CustomerDataActivity customer = triageAndOpen("玻尿酸注射", "水光针");
        RecyclerView treatments = fragment(customer, TreatmentFragment.class, null, null).getView().findViewById(R.id.rv_treatment_project);
        clickIn(treatments, "项目名称: 水光针", R.id.tv_delimit); // its 2 times were used on earlier visits
        waitForToast("没有划扣次数了");

        clickIn(treatments, "项目名称: 玻尿酸注射", R.id.tv_delimit);
        DelimitActivity delimit = next(customer, DelimitActivity.class);
        // The form shows the maximum, 3, that the plus button stops at below.
        assertEquals("最多可划扣3次", text(delimit, R.id.tv_max_times));
        click(delimit.findViewById(R.id.bt_confirm));
        // Confirm with no participant is refused before any deduction is written.
        waitForToast("请选择参与人");
        ((EditText) row(delimit.findViewById(R.id.rv_products), "修复面膜").findViewById(R.id.et_count)).setText("10001");
        // Typing 10001 into a consumable count is refused, with the toast naming 10000 as the cap.
        waitForToast("划扣次数最多为10000次");
        View times = delimit.findViewById(R.id.v_delimit_times);
        // Four presses of plus stop at 3, the maximum shown above.
        for (int i = 0; i < 4; i++) {
            click(times.findViewById(R.id.tv_add));
        }
        assertEquals("3", ((EditText) times.findViewById(R.id.et_count)).getText().toString());
        ((EditText) times.findViewById(R.id.et_count)).setText("9"); // typed after plus was pressed at the max
        // Typing 9 after reaching the maximum is reset, so the field still reads 3.
        assertEquals("3", ((EditText) times.findViewById(R.id.et_count)).getText().toString());

        // Both passes first press 添加 with no station chosen, which toasts, then add the same
        // doctor.
        for (int i = 0; i < 2; i++) {
            click(delimit.findViewById(R.id.iv_add_person));
            AddDelimitPersonActivity person = next(delimit, AddDelimitPersonActivity.class);
            click(person.findViewById(R.id.bt_add));
            waitForToast("请先选择岗位");
            addDoctor(delimit, person);
        }
        // The second pass is refused as a duplicate, so only one participant remains.
        waitForToast("您已添加过该参与人");
        assertEquals(1, ((RecyclerView) delimit.findViewById(R.id.rv_persons)).getAdapter().getItemCount());
        click(delimit.findViewById(R.id.bt_confirm));
        waitFor("the deduction", () -> record("treatDeduction", "treatmentStatusId", "1") != null);
        // The deduction stores all 3 times, as set with plus.
        assertEquals("3", record("treatDeduction", "treatmentStatusId", "1").get("deductNum").getAsString());
        handBack(customer, delimit);
        settle();
        // With 3/3 used, the row's button reads 已划扣 and is no longer clickable.
        View deducted = row(treatments, "划扣次数: 3/3");
        assertEquals("已划扣", ((TextView) deducted.findViewById(R.id.tv_delimit)).getText().toString());
        assertFalse(deducted.findViewById(R.id.tv_delimit).isClickable());
    }

    /**
     * Case record validation: operation time first, then template, then the saved record.
     */
    @Test
    public void caseRecordAsksForTimeAndTemplate() {
        CustomerDataActivity customer = triageAndOpen("玻尿酸注射");
        RecyclerView treatments = fragment(customer, TreatmentFragment.class, null, null).getView().findViewById(R.id.rv_treatment_project);
        clickIn(treatments, "项目名称: 玻尿酸注射", R.id.tv_open_medical_record); // 写病历
        CreateCaseActivity form = next(customer, CreateCaseActivity.class);
        RecyclerView items = form.findViewById(R.id.rv_items);
        // layOut lays out the list so getChildAt(0) returns the header row holding the time and
        // template fields.
        layOut(items);
        View header = items.getChildAt(0);
        click(form.findViewById(R.id.bt_save));
        // Saving with nothing set asks for the operation time first.
        waitForToast("请选择手术时间");
        click(header.findViewById(R.id.tv_ope_time));
        pickDate(2024, 5, 6);
        click(form.findViewById(R.id.bt_save));
        waitForToast("请选择病历模板");
        // After both refusals no caseNotes record exists for the treatment.
        assertNull(record("caseNotes", "treatmentRecordId", "1"));
        click(header.findViewById(R.id.tv_template));
        pickOption("整形外科病历");
        // The 主诉 item's choose button opens ChooseMedicalValueActivity; the picked value returns
        // through handBack.
        clickIn(items, "主诉", R.id.tv_choose);
        ChooseMedicalValueActivity values = next(form, ChooseMedicalValueActivity.class);
        click(row(values.findViewById(R.id.rv_items), "面部松弛"));
        handBack(form, values);
        click(form.findViewById(R.id.bt_save));
        waitFor("the case record", () -> record("caseNotes", "treatmentRecordId", "1") != null);
        JsonObject notes = record("caseNotes", "treatmentRecordId", "1");
        assertEquals("32", notes.get("medicalHistoryTemplateId").getAsString());
        // medicalHistoryDetail is stored as JSON keyed by the item's code, holding the chosen
        // value.
        assertEquals("{\"C01\":\"面部松弛\"}", notes.get("medicalHistoryDetail").getAsString());
        // operationTime is the picked date followed by a time part, so only its prefix is checked.
        assertTrue(notes.get("operationTime").getAsString().startsWith("2024-05-06 "));
        assertEquals("2", notes.get("author").getAsString());
        settle();
        // After settle the row's button changes from 写病历 to 修改病历.
        assertEquals("修改病历", ((TextView) row(treatments, "项目名称: 玻尿酸注射").findViewById(R.id.tv_open_medical_record)).getText().toString());
        // The 电子病历 tab then lists the treatment in its own history list.
        click(BillTest.tab(customer, "电子病历"));
        row(fragment(customer, MedicalRecordFragment.class, null, null).getView().findViewById(R.id.rv_customer_history), "玻尿酸注射");
    }

    /**
     * Covers defining a consent document, pushing it, signing it after an outside signature, and
     * uploading a report.
     */
    @Test
    public void documentIsDefinedPushedSignedAndAnExtraUploaded() throws Exception {
        CustomerDataActivity customer = triageAndOpen("玻尿酸注射");
        // Grants the storage permissions the document and upload screens may ask for.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        RecyclerView treatments = fragment(customer, TreatmentFragment.class, null, null).getView().findViewById(R.id.rv_treatment_project);
        clickIn(treatments, "项目名称: 玻尿酸注射", R.id.tv_choice_document);
        MedicalDocActivity documents = next(customer, MedicalDocActivity.class);
        // The consent list is the DocNormalFragment whose PARAMS_TYPE is TYPE_KNOWLEDGE.
        RecyclerView consents = fragment(documents, DocNormalFragment.class, "PARAMS_TYPE", "TYPE_KNOWLEDGE").getView().findViewById(R.id.rv_items);
        clickIn(consents, "注射美容知情同意书", R.id.v_container);
        AddDocumentDefineActivity define = next(documents, AddDocumentDefineActivity.class);
        RecyclerView fields = define.findViewById(R.id.rv_items);
        ((EditText) row(fields, "注射部位").findViewById(R.id.et_value)).setText("额头");
        ((EditText) row(fields, "注射剂量").findViewById(R.id.et_value)).setText("1ml");
        // Saving the filled fields creates the document and opens its detail screen.
        click(define.findViewById(R.id.bt_save));
        DocumentDetailActivity detail = next(define, DocumentDetailActivity.class);
        JsonObject document = record("medicalDocument", "treatmentStatusId", "1");
        // detailDefind holds the filled fields as JSON text, so one value is checked with
        // contains().
        assertTrue(document.get("detailDefind").getAsString().contains("\"detailContent\":\"额头\""));
        // Before any signature the detail button reads 推送; pushing records pushUserId on the
        // document.
        assertEquals("推送", text(detail, R.id.bt_save));
        click(detail.findViewById(R.id.bt_save));
        waitForToast("推送成功");
        assertEquals("1009", record("medicalDocument", "id", document.get("id").getAsString()).get("pushUserId").getAsString());

        outside("medicalDocument", document.get("id").getAsString(), "isSignature", "2"); // 吴倩 signs on her phone
        // The file is reopened so a new detail screen reflects the isSignature value set outside.
        clickIn(treatments, "项目名称: 玻尿酸注射", R.id.tv_choice_document);
        documents = next(customer, MedicalDocActivity.class);
        consents = fragment(documents, DocNormalFragment.class, "PARAMS_TYPE", "TYPE_KNOWLEDGE").getView().findViewById(R.id.rv_items);
        clickIn(consents, "注射美容知情同意书", R.id.v_container);
        detail = next(documents, DocumentDetailActivity.class);
        // With the outside signature set to "2", the button now offers 签字 rather than 推送.
        assertEquals("签字", text(detail, R.id.bt_save));
        click(detail.findViewById(R.id.bt_save));
        Dialog pad = dialog(detail, "handSignFragment").getDialog();
        // The pad needs a drawn stroke before 确认 produces 签字成功.
        draw(pad.findViewById(R.id.signature_pad));
        click(pad.findViewById(R.id.tv_confirm));
        waitForToast("签字成功");
        JsonObject signed = record("medicalDocument", "id", document.get("id").getAsString());
        // Signing sets isSignature to "1", stores an upload URL, and hides the button.
        assertEquals("1", signed.get("isSignature").getAsString());
        assertTrue(signed.get("siganUrl").getAsString().contains("/upload/"));
        assertFalse(visible(detail.findViewById(R.id.bt_save)));

        click(documents.findViewById(R.id.rb_second)); // 检查报告: the doctor uploads one
        click(documents.findViewById(R.id.iv_right));
        UploadDocActivity upload = next(documents, UploadDocActivity.class);
        // Upload validation asks for a name first, then a picture.
        click(upload.findViewById(R.id.bt_save));
        waitForToast("请输入名称");
        ((EditText) upload.findViewById(R.id.tv_name)).setText("术前血常规");
        click(upload.findViewById(R.id.bt_save));
        waitForToast("请选择图片");
        click(upload.findViewById(R.id.iv_add_picture));
        click(dialog(upload, "ObtainPhotoFragment").getDialog().findViewById(R.id.tv_photograph)); // 从相册选择
        File picture = File.createTempFile("blood", ".jpg");
        Files.write(picture.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        // The screen's gallery request is answered with RESULT_OK and the temp file's Uri; idle
        // runs the resulting work before saving.
        Intent gallery = shadowOf(upload).getNextStartedActivityForResult().intent;
        shadowOf(upload).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        idle();
        click(upload.findViewById(R.id.bt_save));
        waitFor("the report", () -> record("medicalDocument", "documentName", "术前血常规") != null);
        JsonObject report = record("medicalDocument", "documentName", "术前血常规");
        // The report is stored as medicalDocumentType "2" against treatment 1.
        assertEquals("2", report.get("medicalDocumentType").getAsString());
        assertEquals("1", report.get("treatmentStatusId").getAsString());
        assertTrue(report.get("documentUrl").getAsString().contains("/upload/"));
        // The report then appears in the TYPE_REPORT tab of the same document screen.
        row(fragment(documents, DocNormalFragment.class, "PARAMS_TYPE", "TYPE_REPORT").getView().findViewById(R.id.rv_items), "术前血常规");
    }

    /** Triages 吴倩's projects to 张伟 from the queue and opens her file from the 待接诊 row. */
    static CustomerDataActivity triageAndOpen(String... projects) {
        DiagnosisActivityNew queue = openHospitalItem("诊疗", DiagnosisActivityNew.class);
        clickIn(list(queue, "TYPE_WAITING_TRIAGE"), "吴倩", R.id.tv_consult_state);
        Dialog choice = dialog(queue, "ChoiceProjectFragment").getDialog();
        for (String project : projects) {
            // Each project given is ticked in turn before moving on, so every one is triaged in
            // the same step.
            click(row(choice.findViewById(R.id.rv_project), project));
        }
        click(choice.findViewById(R.id.tv_next_step));
        Dialog doctors = dialog(queue, "ChoiceDoctorFragment").getDialog();
        click(row(doctors.findViewById(R.id.rv_doctor), "张伟(1)"));
        click(doctors.findViewById(R.id.tv_confirm));
        // Waits only on treatment 1, so the projects passed should include the one treatment 1
        // holds.
        waitFor("the triage", () -> "2".equals(treatment("1").get("treatmentState").getAsString()));
        // The whole row is clicked, not its state button, to open the customer file.
        click(row(list(queue, "TYPE_WAITING_RECEIVE"), "吴倩"));
        return next(queue, CustomerDataActivity.class);
    }

    /** In the participant form: 医生 › 张伟, 添加, handed back to the deduction. */
    private static void addDoctor(DelimitActivity delimit, AddDelimitPersonActivity person) {
        // The station has to be picked first; settle lets the screen update after 医生 before
        // tv_name is opened.
        click(person.findViewById(R.id.tv_station));
        pickOption("医生");
        settle();
        click(person.findViewById(R.id.tv_name));
        pickOption("张伟");
        click(person.findViewById(R.id.bt_add));
        // The new participant reaches the deduction form only through this result.
        handBack(delimit, person);
    }

    /** A stroke across the signature pad. */
    static void draw(View pad) {
        // The pad is measured and laid out at 600 by 300 so every touch below falls inside it.
        pad.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        pad.layout(0, 0, 600, 300);
        long t = SystemClock.uptimeMillis();
        // DOWN at (50,150), then ten MOVEs 20 ms apart stepping 40 px right with y alternating
        // 190/150, ending at (450,150) at t+200.
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 150, 0));
        for (int i = 1; i <= 10; i++) {
            pad.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, 50 + i * 40, 150 + (i % 2) * 40, 0));
        }
        // UP at (450,150) at t+240 ends the stroke.
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 240, MotionEvent.ACTION_UP, 450, 150, 0));
    }

    public static RecyclerView list(DiagnosisActivityNew queue, String type) {
        // mRvItems of the DiagnosisFragment whose PARAMS_TYPE_KEY argument equals the type.
        return fragment(queue, DiagnosisFragment.class, DiagnosisFragment.PARAMS_TYPE_KEY, type).mRvItems;
    }

    static JsonObject treatment(String id) {
        // Looks up the treatmentRecord whose id matches.
        return record("treatmentRecord", "id", id);
    }
}
