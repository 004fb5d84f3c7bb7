package com.lanravik.oa.reception;

import static com.lanravik.oa.AppTestSupport.*;
import static com.lanravik.oa.reception.Hosp.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lanravik.oa.R;
import com.lanravik.oa.view.activity.newword.powergrid.CustomerDataActivity;
import com.lanravik.oa.view.activity.word.hosp.AddConsultActivity;
import com.lanravik.oa.view.activity.word.hosp.AddProjectActivity;
import com.lanravik.oa.view.activity.word.hosp.ConsultActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 31: a consultation and its triage (院内工作 › 咨询). */
@RunWith(RobolectricTestRunner.class)
public class ConsultTest {

    @Test
    public void acceptsAConsultWritesItsRecordTriagesItsProjectAndEndsIt() {
        ConsultActivity consult = openItem("咨询", ConsultActivity.class);
        RecyclerView list = consult.findViewById(R.id.rv_items);
        tap(consult.findViewById(R.id.ll_term_f)); // 今天 → 全部: 何静 waits since an earlier day
        assertEquals("全部", text(consult, R.id.tv_term_f));
        View row = row(list, "何静");
        tap(button(row, R.id.tv_consult_state, "开始咨询"));
        Intent opened = started(consult, CustomerDataActivity.class);
        assertEquals("1", record("counsel", "id", "3102").get("counselState").getAsString());
        CustomerDataActivity file = start(CustomerDataActivity.class, opened);
        settle();

        tap(button(file.findViewById(R.id.layout_treatment), R.id.tv_cons_write_record, "写咨询记录"));
        AddConsultActivity write = next(file, AddConsultActivity.class);
        assertEquals("添加咨询", text(write, R.id.tv_title_name));
        pickProject(write, "玻尿酸注射");
        type(write, R.id.et_consult, "建议注射1ml改善法令纹");
        click(write.findViewById(R.id.tv_reason));
        pickOption("价格原因");
        tap(write.findViewById(R.id.tv_save));
        JsonObject counsel = record("counsel", "id", "3102");
        assertEquals("建议注射1ml改善法令纹", counsel.get("counselContent").getAsString());
        assertEquals("31", counsel.get("unsettledReasonId").getAsString());
        assertTrue(counsel.get("appointmentDetailJson").getAsString().contains("\"appealObjectId\":\"1\""));

        settle(); // the file reloads the visit
        View panel = file.findViewById(R.id.layout_treatment);
        button(panel, R.id.tv_cons_write_record, "修改咨询记录");
        tap(row(panel.findViewById(R.id.rv_project_conduct), "玻尿酸注射").findViewById(R.id.tv_diagnosis_department));
        confirm("确认分诊到科室吗");
        assertEquals("310201", record("sectionTriage", "serviceRecordId", "3101").get("treatmentStatusId").getAsString());

        tap(panel.findViewById(R.id.iv_end_cons));
        confirm("是否结束咨询?");
        counsel = record("counsel", "id", "3102");
        assertEquals("2", counsel.get("counselState").getAsString());
        assertTrue(counsel.has("counselorEndTime"));
    }

    /** 添加项目 from the consult form: searches, picks and confirms. */
    static void pickProject(android.app.Activity form, String name) {
        click(form.findViewById(R.id.iv_add_appeal));
        AddProjectActivity projects = start(AddProjectActivity.class, started(form, AddProjectActivity.class));
        type(projects, R.id.et_search, name);
        ((EditText) projects.findViewById(R.id.et_search)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
        tap(row(projects.findViewById(R.id.rv_products), name));
        click(projects.findViewById(R.id.tv_right_complate));
        returnResult(form, projects);
    }

    static View button(View root, int id, String text) {
        View button = root.findViewById(id);
        assertEquals(text, ((TextView) button).getText().toString());
        assertEquals(View.VISIBLE, button.getVisibility());
        return button;
    }
}
