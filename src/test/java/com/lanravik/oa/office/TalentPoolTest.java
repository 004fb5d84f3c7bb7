/*
 * Checks the talent pool screen and the interview assessment reached from its rows. After a day is
 * picked, the list is filtered by post. Row buttons and a header button show QR-code dialogs whose
 * text is read from their arguments, and an applicant's forms open as web pages. Assessment parts
 * are opened through opinion, which grants storage permission first because signing saves an
 * image. A part is submitted through sign, and the chairman's choice then changes the applicant's
 * employmentState on the server and the row's buttons. openPool fixes the day to one with
 * applicants, and each assertion on the server waits for the asynchronous save.
 */
package com.lanravik.oa.office;

import static com.lanravik.oa.AppTestSupport.*;
import static com.lanravik.oa.office.Office.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lanravik.oa.R;
import com.lanravik.oa.view.activity.newword.NewWebViewActivity;
import com.lanravik.oa.view.activity.newword.talentpool.InterviewAssessmentActivity;
import com.lanravik.oa.view.activity.newword.talentpool.PublicOpinionActivity;
import com.lanravik.oa.view.activity.newword.talentpool.SalaryTreatmentActivity;
import com.lanravik.oa.view.activity.word.talent.PersonnelDetailActivity;
import com.lanravik.oa.view.activity.word.talent.TalentPoolActivity;
import com.lanravik.oa.view.adapter.word.PersonnelAdapter;
import com.lanravik.oa.widget.dialog.ScancodeDialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

/**
 * The talent pool (applicants of 2024-03-26: 陈静 for 护士, to be interviewed; 王芳 for 前台,
 * to join; of 2024-03-20: 刘洋, joined), the interview assessment and the applicant's decision.
 */
@RunWith(RobolectricTestRunner.class)
public class TalentPoolTest {

    /**
     * The query shared by the registration URL and the registration form's page, which adds the
     * applicant's peopleId after it.
     */
    private static final String ORGAN = "organId=1&organName=仁和医疗美容医院&logo=";

    @Test
    public void listsApplicantsByDayAndPostWithTheirQrCodesAndForms() {
        TalentPoolActivity pool = openItem("人才库", TalentPoolActivity.class);
        RecyclerView list = pool.findViewById(R.id.rv_items);
        // The pool opens on today, on which no one applied.
        assertEquals(0, list.getAdapter().getItemCount()); // nobody applied today
        // The date picker takes the day; pickDay converts the 1-based month.
        pickDay(pool, 2024, 3, 26);
        row(list, "陈静");
        row(list, "王芳");

        // 岗位: 护士
        click(pool.findViewById(R.id.ll_filter_state_s));
        click(row(pool.findViewById(R.id.rv_state), "护士"));
        assertEquals("护士", text(pool, R.id.tv_state_s));
        // Choosing a post reloads the list, so the check waits for the applicant of the other post
        // to drop out.
        waitFor("护士's applicants", () -> !shows(list, "王芳"));
        row(list, "陈静");
        click(pool.findViewById(R.id.ll_filter_state_s));
        // Resets the filter to all posts so both applicants are listed again for the rest of the
        // test.
        click(row(pool.findViewById(R.id.rv_state), "全部"));

        // the QR codes: registering (应聘登记) and, for one who is to join, onboarding
        click(pool.findViewById(R.id.tv_next));
        assertEquals("http://mobile.oa-host.example/#/registrationindex?" + ORGAN, qrCode(pool));
        // tv_ope2 offers the onboarding code only on a row that is to join.
        TextView onboarding = row(list, "王芳").findViewById(R.id.tv_ope2);
        assertEquals("入职二维码", onboarding.getText().toString());
        assertTrue(onboarding.isShown());
        click(onboarding);
        // The onboarding URL carries the tapped applicant's peopleId, here 3.
        assertEquals("http://mobile.oa-host.example/#/inductionIndex?organId=1&peopleId=3&organName=仁和医疗美容医院&logo=", qrCode(pool));

        // an applicant's forms: the registration form, and the onboarding form once joined
        click(row(list, "陈静"));
        PersonnelDetailActivity detail = next(pool, PersonnelDetailActivity.class);
        RecyclerView forms = detail.findViewById(R.id.rv);
        // The onboarding form is listed only once the applicant has joined, so it is missing for
        // one still to be interviewed.
        assertFalse(shows(forms, "入职登记表"));
        click(row(forms, "应聘登记表"));
        NewWebViewActivity registration = next(detail, NewWebViewActivity.class);
        assertEquals("应聘登记表", text(registration, R.id.tv_title_name));
        // The same URL as the registration code, plus this applicant's peopleId 1.
        assertEquals("http://mobile.oa-host.example/#/registrationindex?" + ORGAN + "&peopleId=1",
                loadedUrl(registration.findViewById(R.id.ll_Scheduling)));

        // The pool is still running behind the detail screen, so it can pick another day, where
        // the joined applicant is listed.
        pickDay(pool, 2024, 3, 20);
        click(row(list, "刘洋"));
        detail = next(pool, PersonnelDetailActivity.class);
        click(row(detail.findViewById(R.id.rv), "入职登记表"));
        NewWebViewActivity induction = next(detail, NewWebViewActivity.class);
        // The onboarding form's page uses the joined applicant's peopleId 2.
        assertEquals("http://mobile.oa-host.example/#/inductionIndex?organId=1&peopleId=2&organName=仁和医疗美容医院&logo=",
                loadedUrl(induction.findViewById(R.id.ll_Scheduling)));
    }

    @Test
    public void assessesAnApplicantWithSignedOpinionAndSalary() {
        InterviewAssessmentActivity assessment = assess(openPool(), "陈静");
        // Both parts are unfilled before anything is submitted.
        assertEquals("待填写", text(assessment, R.id.tv_admin_state));
        assertEquals("待填写", text(assessment, R.id.tv_salary_state));

        PublicOpinionActivity opinion = opinion(assessment, R.id.ll_admin);
        assertEquals("综合行政部评价", text(opinion, R.id.tv_my_title_name));
        click(opinion.findViewById(R.id.tv_submit));
        // Submitting checks the text first: an empty evaluation shows this toast and saves
        // nothing.
        waitForToast("请输入评价内容");
        // The text field is edited after tapping ll_write_evaluate.
        click(opinion.findViewById(R.id.ll_write_evaluate));
        ((EditText) opinion.findViewById(R.id.et_evaluate_content)).setText("形象端庄，沟通顺畅");
        click(opinion.findViewById(R.id.tv_submit));
        // With text but no signature, the second check stops the submit.
        waitForToast("请签字");
        sign(opinion);
        // Submitting the signed opinion creates the applicant's assess record, keyed by
        // personnelId "1".
        waitFor("the saved opinion", () -> record("assess", "personnelId", "1") != null);
        JsonObject saved = record("assess", "personnelId", "1");
        assertEquals("形象端庄，沟通顺畅", saved.get("adminAssess").getAsString());
        assertEquals("1", saved.get("adminPeopleId").getAsString());
        // The signature is uploaded, and the record keeps the path it was stored under.
        assertTrue(saved.get("adminSign").getAsString().contains("/upload/"));
        waitFor("the admin part complete", () -> text(assessment, R.id.tv_admin_state).equals("完整"));

        click(assessment.findViewById(R.id.ll_salary));
        SalaryTreatmentActivity salary = next(assessment, SalaryTreatmentActivity.class);
        click(salary.findViewById(R.id.tv_save));
        // The trial wage is checked before the formal wage, so each toast names the first missing
        // field.
        waitForToast("请输入试用期工资");
        ((EditText) salary.findViewById(R.id.et_on_trial_wages)).setText("4500");
        click(salary.findViewById(R.id.tv_save));
        waitForToast("请输入转正后工资");
        ((EditText) salary.findViewById(R.id.et_formal_wages)).setText("5500");
        click(salary.findViewById(R.id.tv_save));
        // field is used because the record may not have a salary yet; get would be null and the
        // wait would throw instead of retrying.
        waitFor("the salary", () -> "5500".equals(field(record("assess", "personnelId", "1"), "salary")));
        assertEquals("4500", record("assess", "personnelId", "1").get("salaryProbation").getAsString());
        // The salary is written into the same assess record as the opinion, not a second one.
        assertEquals(1, server().records("assess").size());
        waitFor("the salary part complete", () -> text(assessment, R.id.tv_salary_state).equals("完整"));

        // read back: both parts open filled in and closed to changes
        click(assessment.findViewById(R.id.ll_salary));
        salary = next(assessment, SalaryTreatmentActivity.class);
        assertEquals("4500", text(salary, R.id.et_on_trial_wages));
        // Once filled in, the salary part opens read only, with its save button gone.
        assertFalse(salary.findViewById(R.id.et_formal_wages).isEnabled());
        assertEquals(View.GONE, salary.findViewById(R.id.tv_save).getVisibility());
        opinion = opinion(assessment, R.id.ll_admin);
        assertEquals("形象端庄，沟通顺畅", text(opinion, R.id.et_evaluate_content));
        assertEquals(View.GONE, opinion.findViewById(R.id.tv_submit).getVisibility());
    }

    @Test
    public void theChairmanHiresAndTheApplicantThenRefusesToJoin() {
        TalentPoolActivity pool = openPool();
        InterviewAssessmentActivity assessment = assess(pool, "陈静");
        PublicOpinionActivity opinion = opinion(assessment, R.id.ll_chairman);
        assertEquals("董事长意见", text(opinion, R.id.tv_my_title_name));
        // Choosing to hire, with the text and signature, sets the applicant's employmentState to
        // "H" and chairmanState to "Y".
        click(opinion.findViewById(R.id.rb_employment));
        click(opinion.findViewById(R.id.ll_write_evaluate));
        ((EditText) opinion.findViewById(R.id.et_evaluate_content)).setText("同意录用");
        sign(opinion);
        waitFor("the hired applicant", () -> "H".equals(record("personnel", "id", "1").get("employmentState").getAsString()));
        assertEquals("Y", record("assess", "personnelId", "1").get("chairmanState").getAsString());
        waitFor("the chairman's part complete", () -> text(assessment, R.id.tv_chairman_state).equals("完整"));

        // Going back from the assessment returns to the pool, whose row for the hired applicant
        // then offers refusing to join.
        click(assessment.findViewById(R.id.iv_back));
        RecyclerView list = pool.findViewById(R.id.rv_items);
        waitFor("陈静 to join", () -> ((TextView) row(list, "陈静").findViewById(R.id.tv_ope1)).getText().toString().equals("拒绝入职"));

        click(row(list, "陈静").findViewById(R.id.tv_ope1));
        // The refusal reason is asked for in the latest dialog shown.
        Dialog refuse = ShadowDialog.getLatestDialog();
        assertEquals("请输入拒绝原因", ((EditText) refuse.findViewById(R.id.et)).getHint().toString());
        click(refuse.findViewById(R.id.positive));
        waitForToast("请输入拒绝原因");
        // An empty reason shows the toast and keeps the dialog open.
        assertTrue(refuse.isShowing());
        ((EditText) refuse.findViewById(R.id.et)).setText("已接受其他机构的录用");
        click(refuse.findViewById(R.id.positive));
        // Refusing stores employmentState "R" along with the given reason as noEntryReason.
        waitFor("the refusal", () -> "R".equals(record("personnel", "id", "1").get("employmentState").getAsString()));
        assertEquals("已接受其他机构的录用", record("personnel", "id", "1").get("noEntryReason").getAsString());

        // The wait uses the adapter's data because the refused state shows only in the applicant's
        // employmentState there.
        waitFor("陈静 listed as refused", () -> ((PersonnelAdapter) list.getAdapter()).getData().stream()
                .anyMatch(person -> person.getName().equals("陈静") && "R".equals(person.getEmploymentState())));
        click(row(list, "陈静"));
        PersonnelDetailActivity detail = next(pool, PersonnelDetailActivity.class);
        // The applicant's details show the stored refusal reason.
        assertEquals("已接受其他机构的录用", text(detail, R.id.tv_reason));
    }

    @Test
    public void theChairmanRefusesAndTheRowOffersNoButton() {
        TalentPoolActivity pool = openPool();
        InterviewAssessmentActivity assessment = assess(pool, "陈静");
        PublicOpinionActivity opinion = opinion(assessment, R.id.ll_chairman);
        click(opinion.findViewById(R.id.rb_refuse));
        click(opinion.findViewById(R.id.ll_write_evaluate));
        ((EditText) opinion.findViewById(R.id.et_evaluate_content)).setText("不予录用");
        sign(opinion);
        // The chairman refusing sets employmentState "F" instead of "H".
        waitFor("the refused applicant", () -> "F".equals(record("personnel", "id", "1").get("employmentState").getAsString()));

        click(assessment.findViewById(R.id.iv_back));
        RecyclerView list = pool.findViewById(R.id.rv_items);
        waitFor("陈静 listed as refused", () -> ((PersonnelAdapter) list.getAdapter()).getData().stream()
                .anyMatch(person -> person.getName().equals("陈静") && "F".equals(person.getEmploymentState())));
        View refused = row(list, "陈静");
        // A row refused by the chairman hides both buttons.
        assertFalse(refused.findViewById(R.id.tv_ope1).isShown());
        assertFalse(refused.findViewById(R.id.tv_ope2).isShown());
    }

    // ---- helpers ----

    /** The pool on 2024-03-26. */
    private static TalentPoolActivity openPool() {
        TalentPoolActivity pool = openItem("人才库", TalentPoolActivity.class);
        // Applicants on 2024-03-26 include one still to be interviewed, which each assessment test
        // needs.
        pickDay(pool, 2024, 3, 26);
        return pool;
    }

    /** Opens the interview assessment of {@code name}, to be interviewed. */
    private static InterviewAssessmentActivity assess(TalentPoolActivity pool, String name) {
        View applicant = row(pool.findViewById(R.id.rv_items), name);
        // Only an applicant to be interviewed has 面试评估 as the first button; otherwise the
        // assertion fails before tapping.
        assertEquals("面试评估", ((TextView) applicant.findViewById(R.id.tv_ope1)).getText().toString());
        click(applicant.findViewById(R.id.tv_ope1));
        return next(pool, InterviewAssessmentActivity.class);
    }

    /** Taps a part of the assessment and opens its opinion form; storage may be written (the signature). */
    private static PublicOpinionActivity opinion(InterviewAssessmentActivity assessment, int part) {
        // The permission is granted before the form opens, since signing writes the signature
        // image to storage.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(assessment.findViewById(part));
        return next(assessment, PublicOpinionActivity.class);
    }

    /** Signs on the pad and submits. */
    private static void sign(PublicOpinionActivity opinion) {
        click(opinion.findViewById(R.id.tv_sign_name));
        draw(opinion.findViewById(R.id.sign_pad));
        // Submits right after the stroke, so the text must already be entered.
        click(opinion.findViewById(R.id.tv_submit));
    }

    private static void pickDay(TalentPoolActivity pool, int year, int month, int day) {
        click(pool.findViewById(R.id.ll_choose_date));
        Calendar date = Calendar.getInstance();
        // Calendar months start at 0, so pickDay(pool, 2024, 3, 26) sets 2024, 2, 26, and the date
        // then reads "2024-03-26".
        date.set(year, month - 1, day);
        pickTime(date);
        assertEquals(String.format("%d-%02d-%02d", year, month, day), text(pool, R.id.tv_date));
        // Settles so the list for the new day has loaded before rows are looked for.
        settle();
    }

    /** The text of the QR code on show, which is then closed. */
    private static String qrCode(TalentPoolActivity pool) {
        // The QR dialog is a platform DialogFragment, found by its tag in the activity's platform
        // fragment manager.
        DialogFragment dialog = (DialogFragment) pool.getFragmentManager().findFragmentByTag("ScancodeFragment");
        // The code's text is taken from the dialog's arguments rather than read from the drawn
        // image.
        String content = dialog.getArguments().getString(ScancodeDialogFragment.ARG_MSG);
        assertTrue(dialog.getDialog().isShowing());
        // ll_submit_fail closes the dialog, so the next code can be opened.
        click(dialog.getDialog().findViewById(R.id.ll_submit_fail));
        return content;
    }

    private static String field(JsonObject record, String field) {
        // Gives null for a missing record or a missing field, so a wait can check a value that has
        // not arrived yet.
        return record == null || !record.has(field) ? null : record.get(field).getAsString();
    }
}
