/*
 * Checks the 抄送给我 screen, whose ViewPager holds three tabs (未读, 已读, 全部), each with its own list.
 * Opening an unread copy must mark it read on the server and move it between tabs. On the 全部 tab,
 * the filter and search screens must narrow the list together. Screens opened for a result are
 * started by the test itself, and their result is handed back with receiveResult, since
 * Robolectric does not carry it over. list and tab find a tab's RecyclerView through the pager's
 * FragmentPagerAdapter.
 */
package com.lanravik.oa.office;

import static com.lanravik.oa.AppTestSupport.*;
import static com.lanravik.oa.office.Office.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.lanravik.oa.R;
import com.lanravik.oa.view.activity.newword.ApprovalScreenActivity;
import com.lanravik.oa.view.activity.newword.ApprovalSearchActivity;
import com.lanravik.oa.view.activity.newword.CopyGiveMeActivity;
import com.lanravik.oa.view.activity.newword.PublicApprovalActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** The applies copied to 王丽 (unread: 张伟's 用章申请; read: 李娜's 请假). */
@RunWith(RobolectricTestRunner.class)
public class CopyToMeTest {

    @Test
    public void readsACopyAndItTurnsRead() {
        CopyGiveMeActivity copies = openItem("抄送给我", CopyGiveMeActivity.class);
        ViewPager pager = copies.findViewById(R.id.vp_copy);
        // The unread tab's title carries its count while a copy is unread.
        assertEquals("未读(1)", pager.getAdapter().getPageTitle(0).toString());
        RecyclerView unread = list(copies, 0);
        RecyclerView read = list(copies, 1);
        row(read, "李娜");
        // Before opening, the read tab holds only the copy that was already read.
        assertFalse(shows(read, "张伟"));

        click(row(unread, "张伟"));
        ShadowActivity.IntentForResult opened = shadowOf(copies).getNextStartedActivityForResult();
        PublicApprovalActivity apply = start(PublicApprovalActivity.class, opened.intent);
        waitFor("the apply", () -> text(apply, R.id.tv_examination_name).equals("用章申请"));
        assertEquals("抄送给我", text(apply, R.id.tv_title_name));
        // A copy opens with neither the approve/refuse bar nor the remind/revoke bar.
        assertEquals(View.GONE, apply.findViewById(R.id.ll_agree_refuse).getVisibility());
        assertEquals(View.GONE, apply.findViewById(R.id.ll_reminders_revoke).getVisibility());
        // Opening the copy sets isRead to Y in the first cc entry of the apply on the server.
        assertEquals("Y", record("processApply", "id", "3").getAsJsonObject("proData").getAsJsonArray("cc")
                .get(0).getAsJsonObject().get("isRead").getAsString());

        settle();
        // After settling, the title loses its count and the copy moves from the unread list to the
        // read one.
        assertEquals("未读", pager.getAdapter().getPageTitle(0).toString());
        assertFalse(shows(unread, "张伟"));
        row(read, "张伟");
    }

    @Test
    public void filtersAndSearchesTheCopies() {
        CopyGiveMeActivity copies = openItem("抄送给我", CopyGiveMeActivity.class);
        ViewPager pager = copies.findViewById(R.id.vp_copy);
        // By default a ViewPager creates only the pages next to the current one, so tab 2 is
        // selected before its list is looked up.
        pager.setCurrentItem(2);
        RecyclerView all = list(copies, 2);
        row(all, "张伟");
        row(all, "李娜");

        // 筛选: 请假 that were approved
        click(tab(copies, 2).findViewById(R.id.ll_screen));
        ShadowActivity.IntentForResult screen = shadowOf(copies).getNextStartedActivityForResult();
        ApprovalScreenActivity filter = start(ApprovalScreenActivity.class, screen.intent);
        settle();
        assertEquals("抄送我的", text(filter, R.id.tv_title_name));
        click(row(filter.findViewById(R.id.rv_screen_type), "请假"));
        click(filter.findViewById(R.id.rb_screen_adopt));
        click(filter.findViewById(R.id.bt_Determine));
        // Choosing 请假 and the approved option and then confirming leaves only the other
        // applicant's copy.
        shadowOf(copies).receiveResult(screen.intent, shadowOf(filter).getResultCode(), shadowOf(filter).getResultIntent());
        waitFor("the filtered list", () -> !shows(all, "张伟"));
        row(all, "李娜");

        // 搜索 by the applicant's name: the filter stays
        click(tab(copies, 2).findViewById(R.id.ll_search));
        ShadowActivity.IntentForResult asked = shadowOf(copies).getNextStartedActivityForResult();
        ApprovalSearchActivity search = start(ApprovalSearchActivity.class, asked.intent);
        EditText words = search.findViewById(R.id.et_search_content);
        // An empty search only shows a toast and leaves the search screen open.
        words.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitForToast("请输入搜索内容");
        assertFalse(search.isFinishing());
        words.setText("张伟");
        words.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(search.isFinishing());
        shadowOf(copies).receiveResult(asked.intent, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        // The filter stays in place, and the name searched has no approved 请假 copy, so neither row
        // remains.
        waitFor("no copy of 张伟's approved 请假", () -> !shows(all, "李娜"));
        assertFalse(shows(all, "张伟"));
    }

    /** The list of the tab at {@code index} (未读, 已读, 全部). */
    private static RecyclerView list(CopyGiveMeActivity copies, int index) {
        return tab(copies, index).findViewById(R.id.rv_copy);
    }

    private static View tab(CopyGiveMeActivity copies, int index) {
        ViewPager pager = copies.findViewById(R.id.vp_copy);
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(index).getView();
    }
}
