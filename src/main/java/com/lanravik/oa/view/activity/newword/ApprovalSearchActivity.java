/*
 * Collects a search term for one of the approval lists and returns it to the caller. The static
 * start launches the screen with request code 1 and a searchType of "W", "M" or "C", which
 * initView uses only to pick the title. Pressing the keyboard's search action returns the text
 * with result code 2. Back and cancel close the screen without setting a result, and the clear
 * icon empties the field.
 */
package com.lanravik.oa.view.activity.newword;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanravik.oa.R;
import com.lanravik.oa.base.BaseActivity;
import com.lanravik.oa.utils.AppUtils;

/***
 * 类描写叙述：审批-待我审批-我审批过的-抄送我的-搜索界面
 */
public class ApprovalSearchActivity extends BaseActivity {

    @BindView(R.id.v_title_bar)
    View mVTitleBar;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title_name)
    TextView mTvTitleName;
    @BindView(R.id.cb_choice)
    CheckBox mCbChoice;
    @BindView(R.id.tv_right_button_preview)
    TextView mTvRightButtonPreview;
    @BindView(R.id.tv_right_button)
    TextView mTvRightButton;
    @BindView(R.id.im_title_add)
    ImageView mImTitleAdd;
    @BindView(R.id.tv_right_complate)
    TextView mTvRightComplate;
    @BindView(R.id.rl_layout_title)
    RelativeLayout mRlLayoutTitle;
    @BindView(R.id.et_search_content)
    EditText mEtSearchContent;
    @BindView(R.id.iv_clear)
    ImageView mIvClear;
    @BindView(R.id.tv_approval_cancel)
    TextView mTvApprovalCancel;

    /**
     * Read in initView and used only to pick the title. Any value other than "W", "M" or "C" keeps
     * the layout's title.
     */
    private String searchType; // M审批过的，C抄送人，W待我审批

    @Override
    public int getLayoutId() {
        return R.layout.activity_examination_search;
    }

    public static void start(Activity activity, String searchType) {
        Intent intent = new Intent(activity, ApprovalSearchActivity.class);
        intent.putExtra("searchType", searchType);
        // The caller tells a search result from other returns by result code 2, not by this
        // request code.
        activity.startActivityForResult(intent, 1);
    }

    @Override
    public void initView() {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mVTitleBar.getLayoutParams();
        layoutParams.height = AppUtils.getStatusBarHeight(activity.getApplicationContext());
        mVTitleBar.setLayoutParams(layoutParams);
        mVTitleBar.setBackgroundColor(getResources().getColor(R.color.white));
        mIvBack.setVisibility(View.VISIBLE);
        searchType = this.getIntent().getStringExtra("searchType");
        if (TextUtils.equals(searchType, "W")) { //  M审批过的，C抄送人，W待我审批
            mTvTitleName.setText("待我审批的");
        } else if (TextUtils.equals(searchType, "M")) {
            mTvTitleName.setText("我审批的");
        } else if (TextUtils.equals(searchType, "C")) {
            mTvTitleName.setText("抄送我的");
        }
    }

    @Override
    public void initData() {
        mEtSearchContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Stays false for editor actions other than search, so the system handles those as
                // usual.
                boolean handled = false;
                if (actionId == EditorInfo.IME_ACTION_SEARCH) { // 这里控制软件盘搜索键
                    // An empty field shows a toast, keeps the screen open and still counts as
                    // handled.
                    if (TextUtils.isEmpty(mEtSearchContent.getText())) {
                        showToast("请输入搜索内容");
                    } else {
                        Intent intent = new Intent();
                        intent.putExtra("search", mEtSearchContent.getText().toString());
                        // The text goes back under the "search" key with result code 2, then the
                        // screen closes.
                        setResult(2, intent);
                        finish();
                    }
                    // Returning true for the search action consumes it, so the keyboard gets no
                    // default handling for that key.
                    handled = true;
                }
                return handled;
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.iv_clear, R.id.tv_approval_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_approval_cancel:
                finish();
                break;
            case R.id.iv_clear:
                // Clearing through the Editable keeps the same EditText content object rather than
                // setting new text. An empty field is left untouched.
                if (!TextUtils.isEmpty(mEtSearchContent.getText())) {
                    mEtSearchContent.getText().clear();
                }
                break;
        }
    }
}
