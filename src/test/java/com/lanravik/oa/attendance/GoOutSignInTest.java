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
import com.lanravik.oa.R;
import com.lanravik.oa.view.MainActivity;
import com.lanravik.oa.view.activity.word.newIntelligence.GoOutSignInActivity;
import com.lanravik.oa.view.activity.word.newIntelligence.GoOutSignInDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

/** Job 13: sign in while out of the office, from 工作 › 智能内外勤 › 外出签到. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PlaceGeocoder.class)
public class GoOutSignInTest {

    @Test
    public void signsInWithARemarkAndAPhoto() throws IOException {
        MainActivity main = login(TWO_ORGANS, TWO_ORGANS_PASSWORD, HOSPITAL);
        AttendanceTest.standAt(31.239700, 121.499900, "东方明珠");
        GoOutSignInActivity out = openGoOut(main);
        waitFor("today's sign-ins", () -> out.findViewById(R.id.tv_not_sign).getVisibility() == View.VISIBLE
                || out.findViewById(R.id.ll_sign).getVisibility() == View.VISIBLE);

        click(out.findViewById(R.id.iv_go_out_background));
        GoOutSignInDetailActivity detail = start(GoOutSignInDetailActivity.class, waitForStarted(out));
        System.out.println("DBG time=" + text(detail, R.id.tv_sign_in_time) + " place=" + text(detail, R.id.tv_sign_in_place));
        System.out.println("DBG " + server().records("checkWorkOut"));
        ((EditText) detail.findViewById(R.id.et_sign_in_remak)).setText("拜访客户");
        RecyclerView pictures = detail.findViewById(R.id.rv_pictures);
        click(pictures.getChildAt(0).findViewById(R.id.iv_add_img));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_photograph));
        ShadowActivity.IntentForResult pick = shadowOf(detail).getNextStartedActivityForResult();
        shadowOf(detail).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo())));
        idle();
        click(detail.findViewById(R.id.tv_submit));

        waitFor("the sign-in", () -> server().records("checkWorkOut").stream().anyMatch(r -> r.has("remark")));
        System.out.println("DBG " + server().records("checkWorkOut"));
    }

    private static GoOutSignInActivity openGoOut(MainActivity main) {
        // as MenuIconAdapter opens 外出签到
        return start(GoOutSignInActivity.class, new Intent(main, GoOutSignInActivity.class));
    }

    private static File photo() throws IOException {
        File file = File.createTempFile("sign-in", ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        }
        return file;
    }
}
