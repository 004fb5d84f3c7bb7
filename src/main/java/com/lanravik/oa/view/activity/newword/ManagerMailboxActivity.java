/*
 * Lets a staff member write a letter and submit it as a signed saveHotLine request. Each text
 * change updates a live character count. The submit button checks that the text is not empty
 * before sending. The request carries the organisation, the staff id and the content, with a
 * signature over them.
 */
package com.lanravik.oa.view.activity.newword;

import android.app.Activity;
import android.content.Intent;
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
import com.lanravik.oa.utils.SignUtils;

import java.util.HashMap;

/**
 * 总经理信箱: writes a letter to the general manager, who reads it in 我的信箱.
 */
public class ManagerMailboxActivity extends BaseActivity {
    @BindView(R.id.v_title_bar)
    View mVTitleBar;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title_name)
    TextView mTvTitleName;
    @BindView(R.id.et_mailbox_content)
    EditText mEtMailboxContent;
    @BindView(R.id.tv_mailbox_length)
    TextView mTvMailboxLength;
    @BindView(R.id.tv_submission)
    TextView mTvSubmission;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, ManagerMailboxActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_manager_mailbox;
    }

    @Override
    public void initView() {
        // The spacer is sized to the status bar, and the cast requires a LinearLayout parent.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mVTitleBar.getLayoutParams();
        layoutParams.height = AppUtils.getStatusBarHeight(activity.getApplicationContext());
        mVTitleBar.setLayoutParams(layoutParams);
        mVTitleBar.setBackgroundColor(getResources().getColor(R.color.white));
        mIvBack.setVisibility(View.VISIBLE);
        mTvTitleName.setText("总经理信箱");
    }

    @OnClick({R.id.iv_back, R.id.tv_submission})
    public void onViewClicked(View view) {
        // Both bound ids arrive here, and the switch tells them apart by view id.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_submission:
                // Only an empty field is refused. Text made only of spaces passes and is sent as
                // typed.
                if (!TextUtils.isEmpty(mEtMailboxContent.getText())) {
                    submitLetter();
                } else {
                    showToast("请输入信件内容");
                }
                break;
        }
    }

    private void submitLetter() {
        HashMap<String, String> map = SignUtils.createParams();
        map.put("organId", AppUtils.getOrganId2());
        map.put("staffId", AppUtils.getStaffOrUserId());
        // The content goes out as typed, with no trimming and no length cut.
        map.put("hotContent", mEtMailboxContent.getText().toString());
        // Signed after all other keys, so the signature covers them.
        map.put("secret", SignUtils.sign(map));
        session.saveHotLine(map)
                .compose(new SaveTransformer())
                .subscribe(new ListObserver(activity, true, "提交成功", true));
    }

    @OnTextChanged(value = R.id.et_mailbox_content, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterContentChanged(Editable editable) {
        // Counts the Java chars of the whole text; 12 chars gives 12 in the nursing_et_length
        // format.
        int length = editable.toString().length();
        mTvMailboxLength.setText(formatString(R.string.nursing_et_length, length));
        // This is only a warning. It fires on every change once the text reaches 1000 characters
        // (at 1000 and again at 1001), and the text itself is left as it is.
        if (length >= 1000) {
            showToast("信件内容不得大于1000字");
        }
    }
}
