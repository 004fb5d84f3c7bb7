/*
 * Drives the work-journal screen under Robolectric against a test server. One test writes a
 * journal, checks the staffLog record saved for it, and then follows that record through the
 * history list into its detail page. The other test checks that empty text is refused and that
 * long text is warned about. Each test reaches the screen through openItem and reads saved data
 * through record and server(), polling with waitFor before asserting on it.
 */
package com.lanravik.oa.office;

import static com.lanravik.oa.AppTestSupport.*;
import static com.lanravik.oa.office.Office.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.lanravik.oa.R;
import com.lanravik.oa.view.activity.mine.NewWorkJournalActivity;
import com.lanravik.oa.view.activity.newword.JournalHistoryActivity;
import com.lanravik.oa.view.activity.newword.NewJournalDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Writing a work journal and reading it back in the history. */
@RunWith(RobolectricTestRunner.class)
public class WorkJournalTest {

    /**
     * The typed text is also the key used to find the saved record and its history row, so it must
     * differ from the seeded history entry that is looked up later.
     */
    private static final String JOURNAL = "上午整理顾客回访记录，下午安排下周培训。";

    @Test
    public void writesAJournalAndReadsItInTheHistory() {
        NewWorkJournalActivity journal = openItem("工作日志", NewWorkJournalActivity.class);
        // The content field is checked as visible only after the write area is tapped, so this
        // click must come before typing.
        click(journal.findViewById(R.id.ll_write_journal));
        EditText content = journal.findViewById(R.id.et_journal_content);
        assertEquals(View.VISIBLE, content.getVisibility());
        content.setText(JOURNAL);
        click(journal.findViewById(R.id.tv_submission));
        // Polls until a staffLog record whose content equals JOURNAL exists, then reads it once
        // more to get a non-null object for the assertions.
        waitFor("the saved journal", () -> record("staffLog", "content", JOURNAL) != null);
        JsonObject saved = record("staffLog", "content", JOURNAL);
        assertEquals("1", saved.get("staffId").getAsString());
        assertEquals("1", saved.get("organId").getAsString());
        waitFor("the success dialog", () -> journal.getFragmentManager().findFragmentByTag("SubmitSuccessFragment") != null);
        // Advances the main looper by one second so that anything posted with a delay after the
        // success dialog has run before isFinishing is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(journal.isFinishing());

        click(journal.findViewById(R.id.tv_see_history));
        JournalHistoryActivity history = next(journal, JournalHistoryActivity.class);
        // The seeded entry must still be listed, so the history shows the old rows as well as the
        // new one.
        row(history.findViewById(R.id.rv), "上午完成门店晨会，下午回访三位术后顾客。");
        click(row(history.findViewById(R.id.rv), JOURNAL));
        NewJournalDetailsActivity details = next(history, NewJournalDetailsActivity.class);
        assertEquals(JOURNAL, text(details, R.id.tv_journal_content));
        // The shown time must equal the server's createTime string exactly.
        assertEquals(saved.get("createTime").getAsString(), text(details, R.id.tv_time));
    }

    @Test
    public void anEmptyJournalIsRefusedAndALongOneWarned() {
        NewWorkJournalActivity journal = openItem("工作日志", NewWorkJournalActivity.class);
        // Baseline count, so the test can prove that an empty submit adds no record.
        int journals = server().records("staffLog").size();
        click(journal.findViewById(R.id.tv_submission));
        waitForToast("请输入工作日志");
        // Lets pending work finish before the count is compared, so a late save could not slip
        // past the assertion.
        settle();
        assertEquals(journals, server().records("staffLog").size());

        click(journal.findViewById(R.id.ll_write_journal));
        EditText content = journal.findViewById(R.id.et_journal_content);
        // At 999 characters the counter reads 999/1000 with no warning; at exactly 1000 the
        // warning toast appears, so the warning fires at the limit itself.
        content.setText(repeat(999));
        assertEquals("999/1000", text(journal, R.id.tv_journal_length));
        assertNotEquals("工作日志不得大于1000字", ShadowToast.getTextOfLatestToast());
        content.setText(repeat(1000));
        assertEquals("工作日志不得大于1000字", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Returns exactly length copies of one character; a length of 0 or less gives an empty string.
     */
    private static String repeat(int length) {
        StringBuilder text = new StringBuilder();
        while (text.length() < length) {
            text.append('记');
        }
        return text.toString();
    }
}
