/*
 * Drives the out-of-office sign-in screens under Robolectric against the test server that
 * AppTestSupport exposes. The first test logs in as the two-organ staff, places the device at a
 * fixed coordinate, opens the sign-in screen, enters the detail form, adds a remark and a gallery
 * photo, and submits. It then reads the record the server stored under checkWorkOut and follows
 * that sign-in through today's count, the history list and the history detail. The second test
 * logs in as the one-organ staff and checks that the screen shows its refusal and starts nothing
 * when tapped. PlaceGeocoder is installed as the Geocoder shadow, so every Geocoder the app
 * creates answers from its shared PLACES list.
 */
package com.lanravik.oa.attendance;

import static com.lanravik.oa.AppTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lanravik.oa.R;
import com.lanravik.oa.view.MainActivity;
import com.lanravik.oa.view.activity.word.newIntelligence.GoOutSignInActivity;
import com.lanravik.oa.view.activity.word.newIntelligence.GoOutSignInDetailActivity;
import com.lanravik.oa.view.activity.word.newIntelligence.SignInHistoryActivity;
import com.lanravik.oa.view.activity.word.newIntelligence.SignInHistoryDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Sign in while out of the office, from 工作 › 智能内外勤 › 外出签到. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PlaceGeocoder.class)
public class GoOutSignInTest {

    @Test
    public void signsInWithARemarkAndAPhotoAndFindsItInTheHistory() throws IOException {
        // HOSPITAL selects the organ for the two-organ login; the refusal test passes null because
        // its staff belongs to one organ.
        MainActivity main = login(TWO_ORGANS, TWO_ORGANS_PASSWORD, HOSPITAL);
        // This coordinate is what the stored checkMap must echo later: 31.239700,121.499900 comes
        // back as "31.2397,121.4999", with the trailing zeros gone.
        AttendanceTest.standAt(31.239700, 121.499900, "东方明珠");
        GoOutSignInActivity out = openGoOut(main);
        // The address line is filled asynchronously from the geocoder, so the test waits for it
        // before tapping; it shows the place name with 附近 appended.
        waitFor("the place", () -> "东方明珠附近".equals(text(out, R.id.tv_address)));

        click(out.findViewById(R.id.iv_go_out_background));
        // waitForStarted returns the intent the sign-in screen started, and start builds the
        // detail activity from it, so the detail receives the extras the app passed.
        GoOutSignInDetailActivity detail = start(GoOutSignInDetailActivity.class, waitForStarted(out));
        assertEquals("东方明珠", text(detail, R.id.tv_sign_in_place));
        ((EditText) detail.findViewById(R.id.et_sign_in_remak)).setText("拜访客户");
        RecyclerView pictures = detail.findViewById(R.id.rv_pictures);
        // The first cell of the picture list is the add button; tapping it opens a chooser dialog.
        click(pictures.getChildAt(0).findViewById(R.id.iv_add_img));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_photograph)); // 从相册选择
        // The gallery pick is answered by hand: the activity started for a result is taken off the
        // shadow's queue and given RESULT_OK with a file URI of the temporary photo.
        shadowOf(detail).receiveResult(shadowOf(detail).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo())));
        // idle lets the result be handled before submitting, so the photo is part of the
        // submission.
        idle();
        click(detail.findViewById(R.id.tv_submit));

        // Polls the server record until remark appears, because the upload and the save finish
        // asynchronously.
        waitFor("the sign-in's remark", () -> signIn().has("remark"));
        JsonObject signIn = signIn();
        assertEquals("拜访客户", signIn.get("remark").getAsString());
        assertEquals("31.2397,121.4999", signIn.get("checkMap").getAsString());
        // photo is stored as JSON array text; its first URL must equal a URL the server recorded
        // for an upload, which ties the sign-in to the uploaded picture.
        String photo = new JsonParser().parse(signIn.get("photo").getAsString()).getAsJsonArray().get(0).getAsString();
        assertTrue(server().records("upload").stream().anyMatch(u -> photo.equals(u.get("url").getAsString())));
        // After the submission the sign-in screen refreshes today's count: the count row becomes
        // visible and the not-signed notice is hidden.
        waitFor("today's count", () -> out.findViewById(R.id.ll_sign).getVisibility() == View.VISIBLE);
        assertEquals("1", text(out, R.id.tv_sign_number));
        assertEquals(View.GONE, out.findViewById(R.id.tv_not_sign).getVisibility());

        click(out.findViewById(R.id.tv_next)); // 历史
        SignInHistoryActivity history = start(SignInHistoryActivity.class, waitForStarted(out));
        RecyclerView days = history.findViewById(R.id.rv_sign_ins);
        waitFor("the history", () -> days.getChildCount() == 1);
        // Each history row is one day; its time label must equal the stored checkDate, and its
        // nested list holds that day's sign-ins.
        assertEquals(signIn.get("checkDate").getAsString(), AttendanceTest.textIn(days.getChildAt(0), R.id.tv_go_out_time));
        RecyclerView day = days.getChildAt(0).findViewById(R.id.rv_go_out_history_info);
        click(day.getChildAt(0));
        SignInHistoryDetailActivity shown = start(SignInHistoryDetailActivity.class, waitForStarted(history));
        // The detail shows the stored checkWork as its time and exactly one picture, the one
        // attached above.
        assertEquals(signIn.get("checkWork").getAsString(), text(shown, R.id.tv_sign_in_time));
        assertEquals(1, ((RecyclerView) shown.findViewById(R.id.rv_picture)).getAdapter().getItemCount());
    }

    @Test
    public void cannotSignInWithoutAnApprovedGoOutApplication() {
        MainActivity main = login(ONE_ORGAN, ONE_ORGAN_PASSWORD, null);
        AttendanceTest.standAt(31.239700, 121.499900, "东方明珠");
        GoOutSignInActivity out = openGoOut(main);

        // Without an approved go-out application the screen shows tv_cannot_sign, and the tap that
        // follows must start no activity.
        waitFor("the refusal", () -> out.findViewById(R.id.tv_cannot_sign).getVisibility() == View.VISIBLE);
        click(out.findViewById(R.id.iv_go_out_background));
        idle();
        assertNull(shadowOf(out).getNextStartedActivity());
    }

    /** The sign-in of the staff with two organs (staff 1). */
    private static JsonObject signIn() {
        // Filters the recorded checkWorkOut requests to staffId "1" and throws AssertionError when
        // there is no such record.
        return server().records("checkWorkOut").stream().filter(r -> "1".equals(r.get("staffId").getAsString()))
                .findFirst().orElseThrow(AssertionError::new);
    }

    /**
     * Starts the activity directly, with an intent that carries no extras.
     */
    private static GoOutSignInActivity openGoOut(MainActivity main) {
        // as MenuIconAdapter opens 外出签到
        return start(GoOutSignInActivity.class, new Intent(main, GoOutSignInActivity.class));
    }

    private static File photo() throws IOException {
        // Creates a temporary .jpg holding four fixed bytes, whose URI is returned as the gallery
        // pick; the test only checks that the stored photo URL matches some upload.
        File file = File.createTempFile("sign-in", ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        }
        return file;
    }
}
