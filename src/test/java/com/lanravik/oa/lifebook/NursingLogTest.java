/*
 * Drives the nursing-log screens through the helpers of LifeBook and AppTestSupport. One test
 * opens the 护理日志 item, goes from the day list to the new-log form, picks a customer and tags on
 * screens started for a result, adds a photo, saves, and reads back what was stored with record
 * before finding the log in the author's list. The other test checks the form's refusals through
 * the toasts that toastOf catches. chooseCustomer and addPhoto follow the same order: tap, take
 * the intent started for a result, run the next screen or answer it directly, then let the form
 * settle before it is checked.
 */
package com.lanravik.oa.lifebook;

import static com.lanravik.oa.AppTestSupport.*;
import static com.lanravik.oa.lifebook.LifeBook.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.lanravik.oa.R;
import com.lanravik.oa.view.activity.word.hosp.AddLabelActivity;
import com.lanravik.oa.view.activity.word.lifehospital.AppointmentLifeSearchActivity;
import com.lanravik.oa.view.activity.word.lifehospital.CreateNursingActivity;
import com.lanravik.oa.view.activity.word.lifehospital.NursingHomeHomeListActivity;
import com.lanravik.oa.view.activity.word.lifehospital.NursingListActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** The nursing log, written for a customer with tags and photos, listed by day and staff member. */
@RunWith(RobolectricTestRunner.class)
public class NursingLogTest {

    /**
     * A fresh folder for each test holds the photo, so the gallery can hand back a Uri to a real
     * file whose length the upload record is compared with.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void writesALogWithTagsAndAPhotoAndFindsItUnderItsAuthor() throws IOException {
        // day(0) gives today's date in the same text form as now_time, so this checks that the day
        // list opens on today.
        NursingHomeHomeListActivity days = openItem("护理日志", NursingHomeHomeListActivity.class);
        assertEquals(AppointmentTest.day(0), text(days, R.id.now_time));
        click(days.findViewById(R.id.tv_next));
        CreateNursingActivity form = next(days, CreateNursingActivity.class);
        chooseCustomer(form, "赵敏");
        // 标签: the organ's customer tags, 补水 chosen
        click(form.findViewById(R.id.v_add_tags));
        // The tags screen is started for a result, so it is run by hand from the recorded intent;
        // handBack then checks that it is finishing and passes its result to the form.
        ShadowActivity.IntentForResult request = nextForResult(form);
        AddLabelActivity labels = start(AddLabelActivity.class, request.intent);
        settle();
        // Tapping the value of the row that shows 补水 marks that tag before tv_next confirms the
        // choice.
        click(row(labels.findViewById(R.id.rv_label), "补水").findViewById(R.id.tv_value));
        click(labels.findViewById(R.id.tv_next));
        handBack(form, request, labels);
        assertTrue(text(form, R.id.tv_tags).contains("补水"));
        // a photo from the gallery
        File photo = folder.newFile("face.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // Five bytes are enough to make the file non-empty; the upload record's size below
            // must equal photo.length(), which is 5 here.
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        }
        addPhoto(form, photo);
        // With one photo added, the counter reads 1/6.
        assertEquals("1/6", text(form, R.id.pictureNum));
        ((EditText) form.findViewById(R.id.et_remark)).setText("面部补水护理，皮肤状态良好");
        click(form.findViewById(R.id.tv_right_button));
        // settle lets the save's requests finish before the stored records are read.
        settle();

        // custId 3 is the customer 赵敏 picked above. The log holds the remark, the chosen tag's
        // code as a JSON array string, author 1 and organ 2.
        JsonObject log = record("nursingLog", "custId", "3");
        assertNotNull(log);
        assertEquals("面部补水护理，皮肤状态良好", log.get("content").getAsString());
        assertEquals("[\"0101\"]", log.get("tags").getAsString());
        assertEquals("1", log.get("author").getAsString());
        assertEquals("2", log.get("organId").getAsString());
        // The stored image path ends with the picked file's name, which ties the log to the upload
        // record checked next.
        assertTrue(log.get("logImg").getAsString().endsWith("/face.jpg"));
        JsonObject upload = record("upload", "fileName", "face.jpg");
        assertEquals(photo.length(), upload.get("size").getAsLong());

        // the day's list: 王丽 wrote one; hers shows the log with its photo
        View author = row(days.findViewById(R.id.rv), "王丽(店长)");
        // The author row shows her count of logs for the day, which is 1 after the save.
        assertTrue(shows(author, "1"));
        click(author);
        NursingListActivity logs = next(days, NursingListActivity.class);
        assertEquals("王丽", text(logs, R.id.tv_title_name));
        View entry = row(logs.findViewById(R.id.rv_list), "赵敏(金卡)");
        assertTrue(shows(entry, "面部补水护理，皮肤状态良好"));
        RecyclerView images = entry.findViewById(R.id.rv_images);
        // The entry's image list is shown and holds the one photo.
        assertEquals(View.VISIBLE, images.getVisibility());
        assertEquals(1, images.getAdapter().getItemCount());
        // 全部: every day's logs of hers
        click(logs.findViewById(R.id.tv_right_button));
        settle();
        assertEquals("已显全部", text(logs, R.id.tv_right_button));
        assertTrue(shows(row(logs.findViewById(R.id.rv_list), "赵敏(金卡)"), "面部补水护理，皮肤状态良好"));
        // yesterday nobody wrote one
        pickDate(days, R.id.layout_choose_date, AppointmentTest.day(-1));
        // Moving the day list to yesterday reloads it, so waitFor keeps checking until the
        // adapter's data is empty.
        waitFor("yesterday's empty list", () -> ((BaseQuickAdapter<?, ?>) ((RecyclerView) days.findViewById(R.id.rv)).getAdapter()).getData().isEmpty());
    }

    @Test
    public void aLogNeedsACustomerAndContentOfAtMost1000Characters() {
        NursingHomeHomeListActivity days = openItem("护理日志", NursingHomeHomeListActivity.class);
        click(days.findViewById(R.id.tv_next));
        CreateNursingActivity form = next(days, CreateNursingActivity.class);
        // toastOf clears the toast record and the app's last message first, so the same 请先选择顾客 can
        // be caught twice in a row. Without a customer, both adding tags and saving are refused.
        assertEquals("请先选择顾客", toastOf(form.findViewById(R.id.v_add_tags)));
        assertEquals("请先选择顾客", toastOf(form.findViewById(R.id.tv_right_button)));
        chooseCustomer(form, "孙丽");
        assertEquals("请填写护理内容", toastOf(form.findViewById(R.id.tv_right_button)));
        EditText content = form.findViewById(R.id.et_remark);
        // 999 copies of one character make the counter read 999/1000. One more character brings
        // the length to 1000, and the limit toast is already shown at that length.
        content.setText(new String(new char[999]).replace('\0', '护'));
        assertEquals("999/1000", text(form, R.id.tv_remark_length));
        content.append("理");
        assertEquals("内容不得大于1000字", ShadowToast.getTextOfLatestToast());
        // Nothing was stored for 孙丽, whose custId is 4.
        assertNull(record("nursingLog", "custId", "4"));
    }

    /** 选择顾客: picked on the customer search and handed back. */
    private static void chooseCustomer(CreateNursingActivity form, String name) {
        click(form.findViewById(R.id.v_choose_cust));
        ShadowActivity.IntentForResult request = nextForResult(form);
        AppointmentLifeSearchActivity customers = start(AppointmentLifeSearchActivity.class, request.intent);
        settle();
        click(row(customers.findViewById(R.id.rv), name));
        handBack(form, request, customers);
        assertEquals(name, text(form, R.id.tv_name));
    }

    /** The add tile → 从相册选择 → the gallery hands back the picture. */
    private static void addPhoto(CreateNursingActivity form, File photo) {
        RecyclerView pictures = form.findViewById(R.id.rv_pics);
        layOut(pictures);
        // layOut gives the pictures list its children first, so the add tile can be taken as the
        // last laid-out child.
        click(pictures.getChildAt(pictures.getChildCount() - 1).findViewById(R.id.iv_add_img));
        Dialog source = ShadowDialog.getLatestDialog();
        click(source.findViewById(R.id.tv_photograph));
        ShadowActivity.IntentForResult gallery = nextForResult(form);
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.intent.getAction());
        // The gallery is not run. The ACTION_GET_CONTENT request is answered directly with
        // RESULT_OK and the file's Uri, and idle lets the form take the picture.
        shadowOf(form).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        idle();
    }
}
