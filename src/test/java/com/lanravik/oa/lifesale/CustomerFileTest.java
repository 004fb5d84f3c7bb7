/*
 * Drives the life-care customer screens under Robolectric. From the customer search opened by
 * LifeSale.openCustomerSearch, a new file form is opened, filled through its pickers, sub-screens
 * and a gallery result, saved, and then found again by search. Sub-screens started for a result go
 * through startForResult, which keeps the request in a one-slot array so handBack can later return
 * that screen's result to the form. Success is judged on the records that record(...) returns, and
 * refusals by the toasts they show.
 */
package com.lanravik.oa.lifesale;

import static com.lanravik.oa.AppTestSupport.*;
import static com.lanravik.oa.lifesale.LifeSale.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.lanravik.oa.R;
import com.lanravik.oa.view.activity.word.hosp.AddLabelActivity;
import com.lanravik.oa.view.activity.word.lifehospital.AddRecordActivity;
import com.lanravik.oa.view.activity.word.lifehospital.AppointmentLifeSearchActivity;
import com.lanravik.oa.view.activity.word.lifehospital.OtherInfomationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

/** Finding a life-care customer, or opening a new file with photos, tags and other details. */
@RunWith(RobolectricTestRunner.class)
public class CustomerFileTest {

    @Test
    public void opensANewFileAndFindsItBySearch() throws Exception {
        AppointmentLifeSearchActivity search = openCustomerSearch();
        // The search screen's next button starts the form, and waitForStarted hands over the
        // intent it sent, so the form starts as the app launched it.
        click(search.findViewById(R.id.tv_next));
        AddRecordActivity form = start(AddRecordActivity.class, waitForStarted(search));
        ((EditText) form.findViewById(R.id.edt_name)).setText("林悦");
        ((EditText) form.findViewById(R.id.edt_mobile)).setText("13900000888");
        click(form.findViewById(R.id.woman));
        ((EditText) form.findViewById(R.id.edt_WeChat)).setText("zt_wx");

        // where the customer came from
        click(form.findViewById(R.id.ry_sources));
        // The source picker shows as a fragment tagged "staff", whose view holds both the option
        // list and its confirm button; the address picker below uses the same tag.
        View sources = form.getSupportFragmentManager().findFragmentByTag("staff").getView();
        click(row(sources.findViewById(R.id.rv_content), "朋友介绍"));
        click(sources.findViewById(R.id.tv_confirm));
        assertEquals("朋友介绍", text(form, R.id.tv_sources_show));

        // a photo from the gallery, uploaded as soon as it is picked
        RecyclerView photos = form.findViewById(R.id.rv_photos);
        layOut(photos);
        // The photo grid's first cell carries the add button, so the grid must be laid out before
        // getChildAt(0) returns a cell.
        click(photos.getChildAt(0).findViewById(R.id.iv_add_picture));
        Dialog sheet = ShadowDialog.getLatestDialog();
        click(sheet.findViewById(R.id.tv_photograph)); // 从相册选择
        // Picking from the album starts an activity for a result; its request intent is taken here
        // so the result below can be matched to it.
        ShadowActivity.IntentForResult gallery = shadowOf(form).getNextStartedActivityForResult();
        // A real three-byte file gives the upload something to read, and its unique temp name
        // identifies the uploaded record afterwards.
        File picture = File.createTempFile("face", ".jpg");
        Files.write(picture.toPath(), new byte[]{1, 2, 3});
        shadowOf(form).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // The upload runs after the result arrives, so the test polls until a record with that
        // file name appears; only then must the counter read 1/5.
        waitFor("the uploaded photo", () -> record("upload", "fileName", picture.getName()) != null);
        assertEquals("1/5", text(form, R.id.pictureNum));

        // tags
        ShadowActivity.IntentForResult[] asked = new ShadowActivity.IntentForResult[1];
        // The tag screen is started for a result, and startForResult stores that request in
        // asked[0] for handBack; the same slot is reused for the other-details screen.
        click(form.findViewById(R.id.rl_label));
        AddLabelActivity labels = startForResult(form, AddLabelActivity.class, asked);
        click(label(row(labels.findViewById(R.id.rv_label), "补水"), "补水"));
        click(labels.findViewById(R.id.tv_next));
        handBack(form, asked[0], labels);
        assertEquals("补水", text(form, R.id.tv_label_show));

        // other details
        click(form.findViewById(R.id.layout_Other_information));
        OtherInfomationActivity other = startForResult(form, OtherInfomationActivity.class, asked);
        settle(); // the skin types
        click(other.findViewById(R.id.rl_skin));
        pickOption("油性");
        click(other.findViewById(R.id.marriage));
        ((EditText) other.findViewById(R.id.edt_Interests)).setText("瑜伽");
        click(other.findViewById(R.id.rl_address));
        View areas = other.getSupportFragmentManager().findFragmentByTag("staff").getView();
        // Province, city and district are tapped one after another in the same list, and the
        // chosen names are joined with no separator, as the next assertion expects.
        click(row(areas.findViewById(R.id.rv_content), "浙江省"));
        click(row(areas.findViewById(R.id.rv_content), "杭州市"));
        click(row(areas.findViewById(R.id.rv_content), "西湖区"));
        click(areas.findViewById(R.id.tv_confirm));
        assertEquals("浙江省杭州市西湖区", text(other, R.id.tv_address_choose));
        ((EditText) other.findViewById(R.id.edt_address_detailed)).setText("文三路20号");
        click(other.findViewById(R.id.tv_next));
        handBack(form, asked[0], other);

        click(form.findViewById(R.id.save));
        // The record is fetched again after the wait because the lambda keeps only whether it
        // exists.
        waitFor("the saved file", () -> record("customer", "custName", "林悦") != null);
        JsonObject saved = record("customer", "custName", "林悦");
        assertEquals("2", saved.get("organId").getAsString());
        assertEquals("13900000888", saved.get("mobile").getAsString());
        assertEquals("F", saved.get("sex").getAsString());
        assertEquals("zt_wx", saved.get("weixinAccount").getAsString());
        assertEquals("01", saved.get("sourceId").getAsString());
        // Tags are saved as a JSON array written into a string, so the one chosen tag gives a
        // one-element array.
        assertEquals("[\"0101\"]", saved.get("tags").getAsString());
        assertEquals("02", saved.get("skinTypeCode").getAsString());
        assertEquals("1", saved.get("maritalStatus").getAsString());
        assertEquals("瑜伽", saved.get("hobby").getAsString());
        assertEquals("浙江省", saved.get("province").getAsString());
        assertEquals("西湖区", saved.get("area").getAsString());
        assertEquals("文三路20号", saved.get("address").getAsString());
        assertTrue(saved.get("custPhotos").getAsString().contains(picture.getName()));
        // Saving closes the form, which returns the test to the search screen that is still open
        // underneath.
        waitFor("the form closed", form::isFinishing);

        search(search, "林悦");
        RecyclerView list = search.findViewById(R.id.rv);
        // Exactly one match is expected for the saved name, and row then locates it by the mobile
        // that was saved.
        waitFor("the search result", () -> list.getAdapter().getItemCount() == 1);
        row(list, "13900000888");
    }

    @Test
    public void asksForNameAndAValidMobile() {
        AppointmentLifeSearchActivity search = openCustomerSearch();
        click(search.findViewById(R.id.tv_next));
        AddRecordActivity form = start(AddRecordActivity.class, waitForStarted(search));
        click(form.findViewById(R.id.save));
        // With every field empty, the name check comes first.
        waitForToast("请输入姓名");
        ((EditText) form.findViewById(R.id.edt_name)).setText("林悦");
        ((EditText) form.findViewById(R.id.edt_mobile)).setText("1390000");
        click(form.findViewById(R.id.save));
        waitForToast("请输入正确手机号");
        // Neither refused save may have left a customer record behind.
        assertNull(record("customer", "custName", "林悦"));
    }
}
