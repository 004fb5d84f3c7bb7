package com.lanravik.oa.treatment;

import static com.lanravik.oa.AppTestSupport.*;
import static com.lanravik.oa.treatment.Hosp.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lanravik.oa.R;
import com.lanravik.oa.view.activity.newword.powergrid.CustomerDataActivity;
import com.lanravik.oa.view.activity.word.hosp.AcographyFragment;
import com.lanravik.oa.view.activity.word.hosp.AddDelimitPersonActivity;
import com.lanravik.oa.view.activity.word.hosp.DelimitActivity;
import com.lanravik.oa.view.activity.word.hosp.DiagnosisActivityNew;
import com.lanravik.oa.view.activity.word.hosp.DiagnosisFragment;
import com.lanravik.oa.view.activity.word.hosp.MedicalDocActivity;
import com.lanravik.oa.view.fragment.word.newword.his.DiagnosisHistoryFragment;
import com.lanravik.oa.view.fragment.word.newword.his.TreatmentFragment;
import com.lanravik.oa.widget.dialog.CommonDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Job 32, treating a patient: 院内工作 › 诊疗's queue (周婷 waits for triage with 玻尿酸注射 of 张伟's section and
 * 光子嫩肤 of another), triage to a doctor, starting, deducting, the deduction in her 诊疗历史, ending.
 */
@RunWith(RobolectricTestRunner.class)
public class TreatmentTest {

    @Test
    public void triagesTreatsDeductsAndEnds() {
        DiagnosisActivityNew queue = openItem("诊疗", DiagnosisActivityNew.class);
        RecyclerView waiting = list(queue, "TYPE_WAITING_TRIAGE");
        clickIn(waiting, "周婷", R.id.tv_consult_state);

        Dialog projects = dialog(queue, "ChoiceProjectFragment").getDialog();
        RecyclerView projectList = projects.findViewById(R.id.rv_project);
        click(row(projectList, "玻尿酸注射"));
        click(projects.findViewById(R.id.tv_next_step));
        Dialog doctors = dialog(queue, "ChoiceDoctorFragment").getDialog();
        click(row(doctors.findViewById(R.id.rv_doctor), "张伟(0)"));
        ((EditText) doctors.findViewById(R.id.et_remarks)).setText("术前备皮");
        click(doctors.findViewById(R.id.tv_confirm));
        waitFor("the triage", () -> "2".equals(treatment("1").get("treatmentState").getAsString()));
        assertEquals("2", treatment("1").get("doctorId").getAsString());
        assertEquals("术前备皮", treatment("1").get("triagerRemark").getAsString());
        assertEquals("1", treatment("2").get("treatmentState").getAsString()); // 光子嫩肤 stays for its own section
        waitFor("the counts", () -> "待接诊(1)".equals(text(queue, R.id.rb_second)));

        clickIn(list(queue, "TYPE_WAITING_RECEIVE"), "周婷", R.id.tv_consult_state); // 开始接诊
        CustomerDataActivity customer = open(queue, CustomerDataActivity.class);
        assertEquals("3", treatment("1").get("treatmentState").getAsString());

        RecyclerView treatments = fragment(customer, TreatmentFragment.class, null, null).getView().findViewById(R.id.rv_treatment_project);
        clickIn(treatments, "项目名称: 玻尿酸注射", R.id.tv_delimit);
        DelimitActivity delimit = open(customer, DelimitActivity.class);
        assertEquals("项目：玻尿酸注射", text(delimit, R.id.tv_project_name));
        row(delimit.findViewById(R.id.rv_products), "修复面膜"); // the project's consumables
        click(delimit.findViewById(R.id.iv_add_person));
        AddDelimitPersonActivity person = open(delimit, AddDelimitPersonActivity.class);
        click(person.findViewById(R.id.tv_station));
        pickOption("医生");
        settle();
        click(person.findViewById(R.id.tv_name));
        pickOption("张伟");
        click(person.findViewById(R.id.bt_add));
        handBack(delimit, person);
        row(delimit.findViewById(R.id.rv_persons), "张伟");
        click(delimit.findViewById(R.id.v_delimit_times).findViewById(R.id.tv_add));
        ((EditText) delimit.findViewById(R.id.et_remark)).setText("左侧面颊");
        click(delimit.findViewById(R.id.bt_confirm));

        waitFor("the deduction", () -> record("treatDeduction", "treatmentStatusId", "1") != null);
        JsonObject deduction = record("treatDeduction", "treatmentStatusId", "1");
        assertEquals("1", deduction.get("deductNum").getAsString());
        assertEquals("左侧面颊", deduction.get("deductRemark").getAsString());
        assertTrue(deduction.get("participant").getAsString().contains("\"staff_id\":\"2\""));
        assertTrue(deduction.get("consumables").getAsString().contains("\"goods_id\":\"2\""));
        assertEquals("1", treatment("1").get("treatmentNumUsed").getAsString());
        handBack(customer, delimit);
        settle();
        row(treatments, "划扣次数: 1/3");

        // her 诊疗历史 lists the treatment; its 划扣 page lists the deduction with who took part
        RecyclerView history = fragment(customer, DiagnosisHistoryFragment.class, null, null).getView().findViewById(R.id.rv_customer_history);
        click(row(history, "项目名称: 玻尿酸注射"));
        MedicalDocActivity documents = open(customer, MedicalDocActivity.class);
        click(documents.findViewById(R.id.rb_third));
        RecyclerView deductions = fragment(documents, AcographyFragment.class, null, null).getView().findViewById(R.id.rv);
        clickIn(deductions, "玻尿酸注射", R.id.v_fold);
        row(deductions, "张伟");
        row(deductions, "修复面膜");

        click(customer.findViewById(R.id.iv_end_diagnosis));
        CommonDialog end = (CommonDialog) ShadowDialog.getLatestDialog();
        assertTrue(shows(end.getWindow().getDecorView(), "是否结束诊疗?"));
        click(end.findViewById(R.id.positive));
        waitFor("the end", () -> "1".equals(treatment("1").get("hasEnd").getAsString()));
        assertEquals("4", treatment("1").get("treatmentState").getAsString());
        assertFalse(treatment("2").has("treatmentEndTime"));
    }

    static RecyclerView list(DiagnosisActivityNew queue, String type) {
        return fragment(queue, DiagnosisFragment.class, DiagnosisFragment.PARAMS_TYPE_KEY, type).mRvItems;
    }

    static JsonObject treatment(String id) {
        return record("treatmentRecord", "id", id);
    }
}
