/*
 * Journal-writing screen built on BaseJournalActivity. It sets the title and a "view history"
 * action in the title bar, then reacts to that action and to the submit button. The base setup
 * runs first in both initView and initData, because the title field belongs to the base class.
 */
package com.lanravik.oa.view.activity.newword;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanravik.oa.R;
import com.lanravik.oa.widget.dialog.SubmitSuccessDialogFragment;

public class WorkJournalActivity extends BaseJournalActivity {
    @BindView(R.id.tv_right_complate)
    TextView mTvRight;
    @BindView(R.id.bt_journal_submit)
    Button mBtJournalSubmit;

    @Override
    public int getLayoutId() {
        return R.layout.activity_work_journal;
    }

    @Override
    public void initView() {
        super.initView();

        mTvTitleName.setText("写日志");
        mTvRight.setVisibility(View.VISIBLE);
        mTvRight.setText("查看历史");
    }

    @Override
    public void initData() {
        super.initData();

        // The count 3 is handed to the base class's showCount, and its meaning is defined there.
        showCount(3);

    }

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, WorkJournalActivity.class);
        activity.startActivity(intent);
    }

    /**
     * One handler serves both views and branches on the clicked view's id.
     */
    @OnClick({R.id.tv_right_complate, R.id.bt_journal_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_right_complate:
                //查看历史
                JournalHistoryActivity.start(activity);
                break;
            case R.id.bt_journal_submit:
                //提交
                SubmitSuccessDialogFragment dialogFragment = new SubmitSuccessDialogFragment();
                // The submit branch shows the success dialog, registered in the fragment manager
                // under the tag "successFragment".
                dialogFragment.show(getFragmentManager(), "successFragment");
                break;
        }
    }
}
