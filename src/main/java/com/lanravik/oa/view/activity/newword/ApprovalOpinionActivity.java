/*
 * Shows a screen where the approver types a remark and submits an approval decision that the
 * caller has already chosen. The static start packs five strings into Intent extras and launches
 * the screen with request code 1. initData reads those strings back and picks the input hint from
 * approveState. On confirm, onViewClicked checks the remark and calls submitApproval, which posts
 * a signed parameter map and, once ListObserver passes the result on, sets result code 1 for the
 * caller. The five String fields are the only state shared between these steps.
 */
package com.lanravik.oa.view.activity.newword;

import android.app.Activity;
import android.content.Intent;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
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
import com.lanravik.oa.net.ListObserver;
import com.lanravik.oa.net.SaveTransformer;
import com.lanravik.oa.utils.AppUtils;
import com.lanravik.oa.utils.SignUtils;

import java.util.HashMap;

/***
 * 类描写叙述：审批意见
 */
public class ApprovalOpinionActivity extends BaseActivity {

    @BindView(R.id.v_title_bar)
    View mVTitleBar;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_cancel)
    TextView mTvCancel;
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
    @BindView(R.id.et_agree_reason)
    EditText mEtAgreeReason;
    @BindView(R.id.bt_confirm_agree)
    Button mBtConfirmAgree;

    /**
     * Step, decision and application identifiers copied from the launching Intent in initData and
     * sent unchanged in the request; each is null if the caller left that extra out.
     */
    private String stepNo;
    private String approveState;
    private String applyId;
    private String userId;
    private String applyType;

    @Override
    public int getLayoutId() {
        return R.layout.activity_approval_opinion;
    }

    /**
     * Extra keys here must match the ones read in initData; request code 1 is what the caller sees
     * in onActivityResult.
     */
    public static void start(Activity activity, String stepNo, String userId, String approveState, String applyId, String applyType) {
        Intent intent = new Intent(activity, ApprovalOpinionActivity.class);
        intent.putExtra("stepNo", stepNo);
        intent.putExtra("userId", userId);
        intent.putExtra("approveState", approveState);
        intent.putExtra("applyId", applyId);
        intent.putExtra("applyType", applyType);
        activity.startActivityForResult(intent, 1);
    }

    @Override
    public void initView() {
        // The cast assumes the spacer's parent is a LinearLayout; any other parent throws
        // ClassCastException. Its height is set to the status bar height so the title bar sits
        // below it.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mVTitleBar.getLayoutParams();
        layoutParams.height = AppUtils.getStatusBarHeight(activity.getApplicationContext());
        mVTitleBar.setLayoutParams(layoutParams);
        mVTitleBar.setBackgroundColor(getResources().getColor(R.color.white));
        mIvBack.setVisibility(View.VISIBLE);
        mTvTitleName.setText("审批意见");
    }

    @Override
    public void initData() {
        stepNo = getIntent().getStringExtra("stepNo");
        userId = getIntent().getStringExtra("userId");
        approveState = getIntent().getStringExtra("approveState");
        applyId = getIntent().getStringExtra("applyId");
        applyType = getIntent().getStringExtra("applyType");
        // "Y" gets the agree-reason hint and "B" the refuse-reason hint; any other value, null
        // included, keeps the hint from the layout.
        if (TextUtils.equals(approveState, "Y")) {
            SpannableString ss = new SpannableString("请输入同意理由");
            mEtAgreeReason.setHint(ss);
        } else if (TextUtils.equals(approveState, "B")) {
            SpannableString ss = new SpannableString("请输入拒绝理由");
            mEtAgreeReason.setHint(ss);
        }
    }

    @OnClick({R.id.bt_confirm_agree, R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_confirm_agree:
                // A remark is optional only for "Y". For "B", or any other state, an empty field
                // shows a toast and nothing is sent.
                if (TextUtils.equals(approveState, "Y")) {
                    submitApproval();
                } else if (!TextUtils.isEmpty(mEtAgreeReason.getText())) {
                    submitApproval();
                } else {
                    showToast("请输入审批意见");
                }
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /***
     * 提交审批
     */
    private void submitApproval() {
        // The map starts from SignUtils.createParams and every request field is added before the
        // secret is computed, so the signature's input holds all of them; an entry put after that
        // line would not be part of it.
        HashMap<String, String> map = SignUtils.createParams();
        // "author" carries the userId passed in the Intent, while "userId" is taken from
        // AppUtils.getStaffOrUserId.
        map.put("author", userId);
        map.put("organId", AppUtils.getOrganId2());
        map.put("applyId", applyId);
        map.put("approveState", approveState);
        map.put("userId", AppUtils.getStaffOrUserId());
        map.put("stepNo", stepNo);
        map.put("remark", mEtAgreeReason.getText().toString());
        map.put("type", applyType);
        map.put("secret", SignUtils.sign(map));
        session.approveProcessApply(map)
                .compose(new SaveTransformer())
                .subscribe(new ListObserver(activity, true, "审批成功",true) {
                    @Override
                    public void onNext(Object o) {
                        // The cast to String assumes SaveTransformer emits a String; any other
                        // type throws ClassCastException here.
                        handleResult((String) o);
                    }

                    public void handleResult(String result) {
                        // Lets ListObserver handle the value first, then marks the result with
                        // code 1 so the launching screen can react to the submitted approval.
                        super.onNext(result);
                        ApprovalOpinionActivity.this.setResult(1);
                    }

                });
    }
}
