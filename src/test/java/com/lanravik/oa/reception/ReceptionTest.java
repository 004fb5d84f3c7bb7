package com.lanravik.oa.reception;

import static com.lanravik.oa.AppTestSupport.*;
import static com.lanravik.oa.reception.Hosp.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.lanravik.oa.R;
import com.lanravik.oa.view.activity.newword.powergrid.CustomerDataActivity;
import com.lanravik.oa.view.activity.word.hosp.AddAppealActivity;
import com.lanravik.oa.view.activity.word.hosp.AddProjectActivity;
import com.lanravik.oa.view.activity.word.hosp.CreateClientActivityNew;
import com.lanravik.oa.view.activity.word.hosp.ReceiveActivity;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.concurrent.TimeUnit;

/** Job 29: receiving an arriving customer (院内工作 › 接待). */
@RunWith(RobolectricTestRunner.class)
public class ReceptionTest {

    /** The form's 下一步 takes one tap in two seconds; this clock lets the tests move past them. */
    private final TestScheduler clock = new TestScheduler();

    @After
    public void resetRxJava() {
        RxJavaPlugins.reset();
    }

    @Test
    public void registersANewCustomerWithAnAppealAndOpensTheirFile() {
        ReceiveActivity receive = openItem("接待", ReceiveActivity.class);
        row(receive.findViewById(R.id.rv_items), "陈刚");
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        click(receive.findViewById(R.id.iv_right)); // +
        CreateClientActivityNew form = next(receive, CreateClientActivityNew.class);
        assertEquals("新建客户", text(form, R.id.tv_title_name));
        fillForm(form, "孙悦", "13900003001");
        pickPhoto(form, form.findViewById(R.id.iv_add_avatar));
        RecyclerView idCards = form.findViewById(R.id.rv_idcards);
        layOut(idCards);
        pickPhoto(form, idCards.getChildAt(0).findViewById(R.id.iv_add_picture));
        tap(form.findViewById(R.id.bt_next));

        JsonObject customer = awaitRecord("customer", "custName", "孙悦");
        assertEquals("F", customer.get("sex").getAsString());
        assertEquals("13900003001", customer.get("mobile").getAsString());
        assertEquals("4", customer.get("area").getAsString()); // 西湖区
        assertEquals("01", customer.get("sourceClassificationId").getAsString()); // 朋友介绍
        assertTrue(uploaded(customer.get("photo").getAsString()));
        assertTrue(uploaded(customer.get("credentialsPhoto").getAsString().replaceAll("[\\[\\]\"]", "")));

        AddAppealActivity appeal = next(form, AddAppealActivity.class);
        assertEquals("孙悦", text(appeal, R.id.tv_name));
        click(appeal.findViewById(R.id.iv_add));
        AddProjectActivity projects = start(AddProjectActivity.class, started(appeal, AddProjectActivity.class));
        type(projects, R.id.et_search, "玻尿酸");
        ((EditText) projects.findViewById(R.id.et_search)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
        tap(row(projects.findViewById(R.id.rv_products), "玻尿酸注射"));
        click(projects.findViewById(R.id.tv_right_complate)); // 确定
        returnResult(appeal, projects);
        row(appeal.findViewById(R.id.rv), "玻尿酸注射");
        type(appeal, R.id.et_remark, "想改善法令纹");
        tap(appeal.findViewById(R.id.bt_save));

        Intent file = started(appeal, CustomerDataActivity.class);
        String id = customer.get("id").getAsString();
        assertEquals(id, file.getStringExtra("CUSTOMER_ID"));
        JsonObject saved = record("appeal", "customerId", id);
        assertEquals("想改善法令纹", saved.get("remark").getAsString());
        customer = record("customer", "id", id);
        assertEquals("1", customer.get("arrivedState").getAsString());
        assertEquals("玻尿酸注射", customer.get("counselProjectName").getAsString());
        CustomerDataActivity data = start(CustomerDataActivity.class, file);
        settle();
        assertEquals("孙悦", text(data, R.id.tv_cus_full_name));
    }

    /** Types the form's fields and picks gender, birthday (today), address and source. */
    private void fillForm(CreateClientActivityNew form, String name, String mobile) {
        type(form, R.id.et_name, name);
        click(form.findViewById(R.id.ll_gender));
        pickOption("女");
        type(form, R.id.et_age, "27");
        type(form, R.id.et_contact_phone, mobile);
        settle();
        click(form.findViewById(R.id.ll_birthday));
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        click(form.findViewById(R.id.ll_address));
        choose(form, "staff", "浙江省", "杭州市", "西湖区");
        click(form.findViewById(R.id.ll_source));
        choose(form, "source", "朋友介绍");
        clock.advanceTimeBy(3, TimeUnit.SECONDS);
    }

    private static boolean uploaded(String url) {
        return server().records("upload").stream().anyMatch(u -> url.equals(u.get("url").getAsString()));
    }
}
