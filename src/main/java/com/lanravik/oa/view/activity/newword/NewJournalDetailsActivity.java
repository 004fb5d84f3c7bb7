/*
 * Shows one journal entry read-only. A caller launches it through start with a parcelable journal
 * record, and initData reads that record back under the same extra key and copies its content and
 * creation date into two text views. initView sizes the title-bar spacer to the status bar height
 * and sets the fixed title, and the back arrow closes the screen.
 */
package com.lanravik.oa.view.activity.newword;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanravik.oa.R;
import com.lanravik.oa.base.BaseActivity;
import com.lanravik.oa.model.word.JournalHistoryBean;
import com.lanravik.oa.utils.AppUtils;

public class NewJournalDetailsActivity extends BaseActivity {

    /**
     * Extra key shared by start and initData; if the two ever differ, the record comes back null.
     */
    private static final String JOURNAL_CONTENT_KEY = "JOURNAL_CONTENT";

    private JournalHistoryBean journalBean;


    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_journal_content)
    TextView mTvJournalContent;
    @BindView(R.id.v_title_bar)
    View mVTitleBar;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_my_title_name)
    TextView mTvMyTitleName;
    @BindView(R.id.tv_see_history)
    TextView mTvSeeHistory;
    @BindView(R.id.ll_my_title_layout)
    LinearLayout mLlMyTitleLayout;

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_journal_details;
    }

    @Override
    public void initView() {
        LinearLayout.LayoutParams meLinParam = (LinearLayout.LayoutParams) mVTitleBar.getLayoutParams();
        // Gives the spacer view the status bar's height so the title row sits just below the
        // status bar.
        meLinParam.height = AppUtils.getStatusBarHeight(activity.getApplicationContext());
        mVTitleBar.setLayoutParams(meLinParam);
        mTvMyTitleName.setText("日志详情");
        showViews(mIvBack);
    }

    @Override
    public void initData() {
        journalBean = getIntent().getParcelableExtra(JOURNAL_CONTENT_KEY);
        // Without the extra, the screen opens with its text views left as the layout defines them.
        if (journalBean != null) {
            mTvJournalContent.setText(journalBean.getContent());
            mTvTime.setText(journalBean.getCreateDate());
        }
    }

    public static void start(Activity activity, JournalHistoryBean bean) {
        Intent intent = new Intent(activity, NewJournalDetailsActivity.class);
        intent.putExtra(JOURNAL_CONTENT_KEY, bean);
        activity.startActivity(intent);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
