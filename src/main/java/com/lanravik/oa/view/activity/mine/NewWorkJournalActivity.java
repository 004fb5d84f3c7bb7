/*
 * Lets the user write a work journal entry and send it to the server. initView sizes the
 * status-bar spacer, sets the title, shows the back and history controls and prints today's date.
 * The content field stays hidden behind a placeholder row until that row is tapped. All taps go
 * through onViewClicked, and a submit tap reaches submitJournal only when the field holds text,
 * while each edit of the field refreshes a length counter.
 */
package com.lanravik.oa.view.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.lanravik.oa.R;
import com.lanravik.oa.base.BaseActivity;
import com.lanravik.oa.net.ListObserver;
import com.lanravik.oa.net.SaveTransformer;
import com.lanravik.oa.utils.AppUtils;
import com.lanravik.oa.utils.DateUtil;
import com.lanravik.oa.utils.ResultDialogUtil;
import com.lanravik.oa.utils.SignUtils;
import com.lanravik.oa.view.activity.newword.JournalHistoryActivity;

import java.util.HashMap;

public class NewWorkJournalActivity extends BaseActivity {


    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_my_title_name)
    TextView mTvMyTitleName;
    @BindView(R.id.tv_see_history)
    TextView mTvSeeHistory;
    @BindView(R.id.ll_my_title_layout)
    LinearLayout mLlMyTitleLayout;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.ll_write_journal)
    LinearLayout mLlWriteJournal;
    @BindView(R.id.et_journal_content)
    EditText mEtJournalContent;
    @BindView(R.id.tv_submission)
    TextView mTvSubmission;
    @BindView(R.id.v_title_bar)
    View mVTitleBar;
    @BindView(R.id.tv_journal_length)
    TextView mTvJournalLength;

    /**
     * Launches the screen with a plain intent that carries no extras, so the screen needs nothing
     * from its caller.
     */
    public static void start(Activity context) {
        Intent intent = new Intent(context, NewWorkJournalActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_work_journal;
    }

    @Override
    public void initView() {
        // The spacer's height is set to the status bar height. The cast assumes the spacer sits in
        // a LinearLayout, or a ClassCastException is thrown.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mVTitleBar.getLayoutParams();
        layoutParams.height = AppUtils.getStatusBarHeight(activity.getApplicationContext());
        mTvMyTitleName.setText("写日志");
        showViews(mIvBack, mTvSeeHistory);
        mTvTime.setText(DateUtil.nowDate());
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void initData() {

    }


    /**
     * One handler serves all four bound views, switched on view id. Tapping the placeholder row
     * swaps it for the edit field, and nothing here shows the row again.
     */
    @OnClick({R.id.iv_back, R.id.ll_write_journal, R.id.tv_see_history, R.id.tv_submission})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_write_journal:
                hideViews(mLlWriteJournal);
                showViews(mEtJournalContent);
                break;
            case R.id.tv_see_history:
                JournalHistoryActivity.start(activity);
                break;
            case R.id.tv_submission:
                // TextUtils.isEmpty rejects only null or zero-length text, so content made only of
                // spaces still counts as filled and is submitted.
                if (!TextUtils.isEmpty(mEtJournalContent.getText())) {
                    submitJournal();
                } else {
                    showToast("请输入工作日志");
                }

                break;
        }
    }

    /**
     * Builds the map from SignUtils.createParams and adds the organisation id, staff id and raw
     * content. The secret is put last, so the map handed to sign already holds those three fields.
     */
    private void submitJournal() {
        HashMap<String, String> hashMap = SignUtils.createParams();
        hashMap.put("organId",AppUtils.getOrganId2());
        hashMap.put("staffId", AppUtils.getStaffOrUserId());
        hashMap.put("content", mEtJournalContent.getText().toString());
        hashMap.put("secret", SignUtils.sign(hashMap));
        // The observer casts each emitted value to String, which throws for any other type. It
        // then shows the success dialog without displaying the message text.
        session.saveStaffLog(hashMap)
                .compose(new SaveTransformer())
                .subscribe(new ListObserver(activity, true) {
                    @Override
                    public void onNext(Object o) {
                        showMessage((String) o);
                    }

                    public void showMessage(String message) {
                        ResultDialogUtil.showSuccess(activity);
                    }
                });
    }


    /**
     * Runs after every edit with the final text, and the count is the string's char length. Typing
     * the 1000th character sets the counter to 1000 and shows the toast, which repeats on each
     * further edit. The text is neither cut nor blocked from submission.
     */
    @OnTextChanged(value = R.id.et_journal_content, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterConsoleChanged(Editable editable) {
        int strLength = editable.toString().length();
        mTvJournalLength.setText(formatString(R.string.nursing_et_length, strLength));
        if (strLength >= 1000) {
            showToast("工作日志不得大于1000字");
        }
    }

}
