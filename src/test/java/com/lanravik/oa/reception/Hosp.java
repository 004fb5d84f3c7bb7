package com.lanravik.oa.reception;

import static com.lanravik.oa.AppTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.lanravik.oa.R;
import com.lanravik.oa.view.activity.word.hosp.AddProjectActivity;
import com.lanravik.oa.widget.dialog.CommonDialog;

import org.robolectric.shadows.ShadowDialog;



/** Shared steps of the hospital jobs' tests: the 院内工作 item, the next screen, replies, dialogs. */
final class Hosp {

    private Hosp() {
    }



    /** The intent of the next started activity, checked for its class. */
    static Intent started(Activity from, Class<?> screen) {
        Intent intent = waitForStarted(from);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }



    /** The CommonDialog showing now, with its title checked. */
    static CommonDialog dialog(String title) {
        waitFor("the dialog " + title, () -> ShadowDialog.getLatestDialog() instanceof CommonDialog
                && title.equals(((CommonDialog) ShadowDialog.getLatestDialog()).getTitle()));
        return (CommonDialog) ShadowDialog.getLatestDialog();
    }

    /** Answers the CommonDialog showing now, whose title is this, with its positive button. */
    static void confirm(String title) {
        click(dialog(title).findViewById(R.id.positive));
    }

    static void type(Activity activity, int id, String text) {
        ((android.widget.EditText) activity.findViewById(id)).setText(text);
        idle();
    }

    /** In the pick-list panel (MultiSelectRvBaseFragment) under this tag, taps each item in turn, then 确定. */
    static void choose(android.support.v4.app.FragmentActivity activity, String tag, String... items) {
        settle();
        android.support.v4.app.Fragment panel = activity.getSupportFragmentManager().findFragmentByTag(tag);
        assertNotNull("no panel " + tag, panel);
        RecyclerView list = panel.getView().findViewById(R.id.rv_content);
        for (String item : items) {
            click(row(list, item));
        }
        click(panel.getView().findViewById(R.id.tv_confirm));
    }

    /** 添加项目 from the form's add view: searches the name, picks it and confirms (确定). */
    static void pickProject(Activity form, int add, String name) {
        click(form.findViewById(add));
        AddProjectActivity projects = start(AddProjectActivity.class, started(form, AddProjectActivity.class));
        type(projects, R.id.et_search, name);
        ((EditText) projects.findViewById(R.id.et_search)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
        click(row(projects.findViewById(R.id.rv_products), name));
        click(projects.findViewById(R.id.tv_right_complate));
        returnResult(form, projects);
    }

    /** Taps the picture view, picks 从相册选择 and has the gallery hand back a new picture. */
    static void pickPhoto(Activity activity, View add) {
        click(add);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_photograph));
        try {
            java.io.File file = java.io.File.createTempFile("photo", ".jpg");
            java.nio.file.Files.write(file.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
            shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent,
                    Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(file)));
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
        settle();
    }

    /** Hands the result {@code screen} set back to the activity that started it for a result. */
    static void returnResult(Activity caller, Activity screen) {
        org.robolectric.shadows.ShadowActivity.IntentForResult asked = shadowOf(caller).getNextStartedActivityForResult();
        shadowOf(caller).receiveResult(asked.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        settle();
    }

    /** The stand-in's record of the table whose field reads value, waiting for it. */
    static com.google.gson.JsonObject awaitRecord(String table, String field, String value) {
        waitFor(table + " " + value, () -> record(table, field, value) != null);
        return record(table, field, value);
    }

}
